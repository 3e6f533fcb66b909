/*
 * Fills the cleaning-order form as a housekeeper, trying the commit button at each stage to see
 * every refusal toast before the order is accepted. The house comes from pickHouse, which answers
 * the form's house request with the row tapped. The payer buttons reload the applicant spinner
 * with that party's name. The test finally reads the housekeeper's order list from the test server
 * to see what was stored.
 */
package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.cleanmanage.AddHourseCleanActivity;

import org.junit.Test;

/** 新增保洁单: a house of the housekeeper's, who pays, the visit and its contact, sent as a cleaning order. */
public class CleaningOrderTest extends Older4Screens {

    @Test
    public void cleaningOrderReachesTheHousekeepersOrders() throws Exception {
        loginAs("housekeeper");
        AddHourseCleanActivity form = start(AddHourseCleanActivity.class);
        // Committing before any house is chosen is refused first, which is why the empty form is
        // tried.
        form.findViewById(R.id.hourse_clean_commit).performClick();
        toast("请先获取房源信息");
        form.findViewById(R.id.hourse_clean_add_address).performClick();
        pickHouse(form, "示例花园");
        shows(form, "85m²");
        form.findViewById(R.id.hourse_clean_pay_tenant).performClick();
        Spinner applicant = form.findViewById(R.id.hourse_clean_add_applicant);
        // Choosing who pays reloads the applicant spinner; the await holds until it has exactly
        // one entry with that party's name.
        await(() -> applicant.getCount() == 1 && "赵租客".equals(applicant.getItemAtPosition(0)));
        // the owner pays after all: the order is his
        form.findViewById(R.id.hourse_clean_pay_owner).performClick();
        await(() -> applicant.getCount() == 1 && "钱业主".equals(applicant.getItemAtPosition(0)));
        form.findViewById(R.id.hourse_clean_commit).performClick();
        toast("请设置期望上门时间");
        date(form, R.id.hourse_clean_add_time, 2030, 3, 10);
        date(form, R.id.tv_house_clean_end_time, 2030, 3, 10);
        type(form, R.id.contacts, "李师傅");
        type(form, R.id.contacts_phone, "1391111");
        form.findViewById(R.id.hourse_clean_commit).performClick();
        // A seven-digit number is refused; the eleven-digit one typed next passes.
        toast("请输入正确的电话号码！");
        type(form, R.id.contacts_phone, "13911112222");
        type(form, R.id.hourse_clean_add_note, "厨房重点清洁");
        form.findViewById(R.id.hourse_clean_commit).performClick();
        toast("订单提交成功");

        String orders = http("/getCleaningOrderListForHkeeper");
        // The stored order must name the payer chosen last, not the first, and carry the fee
        // shown. The whole answer is the assertion message, so a failure prints it.
        assertTrue(orders, orders.contains("李师傅") && orders.contains("厨房重点清洁") && orders.contains("示例花园3号楼1单元502")
                && orders.contains("13911112222") && orders.contains("\"clnTargetUsername\":\"钱业主\"") && orders.contains("\"clnAutoFee\":\"160.0\""));
    }
}
