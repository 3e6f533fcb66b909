/*
 * Takes a broker through a new rent need, from the need list to its detail screen and back again.
 * The test checks the order the detail screen requires: recommending is refused until the tenant
 * is called, and then refused until a result is sent. The result dialog refuses to save until a
 * conclusion is picked. The list activity stays open throughout, so the same row can be tapped a
 * second time after the submit.
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.moretask.NeedForTaskActivity;
import com.valmedex.wiwj.myjourney.CustomerNeedActivity;

import org.junit.Test;

/** 新租房需求: a tenant's need, calling them and recording the result, after which a house may be recommended. */
public class CustomerNeedsTest extends OlderScreens {

    @Test
    public void needIsCalledAndAnswered() {
        loginAs("broker");
        CustomerNeedActivity needs = start(CustomerNeedActivity.class);
        tap((AdapterView<?>) needs.findViewById(R.id.lv_new_order), "望京");
        NeedForTaskActivity need = next(needs, NeedForTaskActivity.class);
        shows(need, "韩租客");
        shows(need, "4000元~6000元");
        shows(need, "近地铁");
        // Recommending before any call is refused with the call-first toast.
        need.findViewById(R.id.tv_recommend).performClick();
        toast("请先拨打电话");
        need.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        // After the call, recommending is still refused, now because no communication result has
        // been entered.
        need.findViewById(R.id.tv_recommend).performClick();
        toast("请输入沟通结果");
        need.findViewById(R.id.tv_send_result).performClick();
        Dialog result = dialogWith(R.id.tv_communication_save);
        // Saving the dialog with no conclusion picked is refused.
        result.findViewById(R.id.tv_communication_save).performClick();
        toast("请填写沟通结论");
        result.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("暂不考虑");
        ((TextView) result.findViewById(R.id.et_communication_remark)).setText("预算不够");
        result.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");

        // opened again, the need holds the call and the result the server keeps
        tap((AdapterView<?>) needs.findViewById(R.id.lv_new_order), "望京");
        NeedForTaskActivity again = next(needs, NeedForTaskActivity.class);
        shows(again, "韩租客");
        // Old toasts are cleared so that a null lastToast below means the second tap raised no
        // refusal at all.
        clearToasts();
        again.findViewById(R.id.tv_recommend).performClick();
        org.junit.Assert.assertNull(lastToast());
    }
}
