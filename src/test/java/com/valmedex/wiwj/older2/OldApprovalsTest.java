/*
 * Logs in as the store head, rejects and approves waiting print requests, and checks where they
 * end up. Each waiting row's check_tv opens the screen for its contract type: SF-numbered rows
 * open SFPrintShenpiActivity and CZ-numbered rows open CFContractInfoPrintActivity. Both screens
 * raise a remark dialog before submitting. The last waiting item is approved through a direct
 * server call. After that, the reloaded waiting list is empty, and the history and progress
 * screens show the decisions, including the approval remark and today's date.
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.moretask.ShenpiDetailForTaskActivity;
import com.valmedex.wiwj.myjourney.ApprovalHistoryActivity;
import com.valmedex.wiwj.myjourney.CFContractInfoPrintActivity;
import com.valmedex.wiwj.myjourney.DaiShenPiSeeActivity;
import com.valmedex.wiwj.myjourney.SFPrintShenpiActivity;
import com.valmedex.wiwj.myjourney.ShenPiHistoryActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 我的审批: the store head approves one contract print request and rejects another; both move to the approval history. */
public class OldApprovalsTest extends OlderScreens {

    @Test
    public void printRequestsAreDecided() throws Exception {
        loginAs("househead");
        DaiShenPiSeeActivity waiting = start(DaiShenPiSeeActivity.class);
        AdapterView<?> list = waiting.findViewById(R.id.listview);
        row(list, "SF-2024-9361").findViewById(R.id.check_tv).performClick();
        SFPrintShenpiActivity contract = next(waiting, SFPrintShenpiActivity.class);
        shows(contract, "吕业主");
        shows(contract, "6100元");
        // Rejecting with an empty reason is refused. That dialog is then dismissed so the approve
        // dialog opened next is the one found.
        contract.findViewById(R.id.bt_bohui).performClick();
        dialogWith(R.id.check_remark).findViewById(R.id.submit).performClick();
        toast("请填写驳回原因");
        dialogWith(R.id.check_remark).dismiss();
        // Approving uses a different dialog from rejecting (et_shenpi_remark with tv_sendResult).
        // The remark typed here is the one later shown on the progress screen.
        contract.findViewById(R.id.bt_tongguo).performClick();
        Dialog remark = dialogWith(R.id.et_shenpi_remark);
        ((TextView) remark.findViewById(R.id.et_shenpi_remark)).setText("资料已核对");
        remark.findViewById(R.id.tv_sendResult).performClick();
        toast("审核通过");

        waiting = start(DaiShenPiSeeActivity.class);
        row((AdapterView<?>) waiting.findViewById(R.id.listview), "CZ-2024-9363").findViewById(R.id.check_tv).performClick();
        CFContractInfoPrintActivity rental = next(waiting, CFContractInfoPrintActivity.class);
        shows(rental, "魏租客");
        // The rental contract's term is shown in months and days, here 1月0天.
        shows(rental, "1月0天");
        rental.findViewById(R.id.butongguo).performClick();
        Dialog reject = dialogWith(R.id.check_remark);
        ((TextView) reject.findViewById(R.id.check_remark)).setText("租期有误");
        reject.findViewById(R.id.submit).performClick();
        toast("驳回成功");
        // the last one waiting is approved elsewhere; the list, reloaded, holds nothing more
        http("/approval/agree?taskId=P880004-1&targetId=880004");
        // The reload finds no more items: the toast appears and the rejected CZ-2024-9363 row is
        // gone from the list.
        waiting.onRefresh();
        toast("没有更多数据了");
        gone((ViewGroup) waiting.findViewById(R.id.listview), "CZ-2024-9363");

        ShenPiHistoryActivity history = start(ShenPiHistoryActivity.class,
                intent(ShenPiHistoryActivity.class).putExtra("jumpFlag", "1"));
        row((AdapterView<?>) history.findViewById(R.id.shenpi_history_list), "CZ-2024-9363");
        row((AdapterView<?>) history.findViewById(R.id.shenpi_history_list), "SF-2024-9361")
                .findViewById(R.id.check_progress).performClick();
        ApprovalHistoryActivity progress = next(history, ApprovalHistoryActivity.class);
        shows(progress, "资料已核对");
        // The approval date is expected to be the day the test runs, formatted as yyyy-MM-dd.
        shows(progress, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        // The detail screen needs the contract id, the task id, the process type code and the
        // customer type, all passed as extras.
        ShenpiDetailForTaskActivity detail = start(ShenpiDetailForTaskActivity.class, intent(ShenpiDetailForTaskActivity.class).putExtra("contractId", "9361").putExtra("taskId", "P9361-1")
                .putExtra("processTypeId", "1000600010047").putExtra("customerType", "1"));
        shows(detail, "SF-2024-9361");
        shows(detail, "6100元/月");
        shows(detail, "示例南苑");
        // The term is matched with the exact spacing the screen puts around 至.
        shows(detail, "2024-06-01  至   2027-05-31");
        shows(detail, "王管家");
    }
}
