/*
 * Opens one owner recommendation from its list, then works a viewing from the new-order list.
 * Sending a result is refused until the tenant is called, and then the result dialog is filled and
 * saved. The viewing is opened again from the still-open list: with a call and a result recorded,
 * its input button leads on to the sign check screen.
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.moretask.OrderDetailForTaskActivity;
import com.valmedex.wiwj.moretask.OwnerRecommendActivity;
import com.valmedex.wiwj.myjourney.NewOrderActivity;
import com.valmedex.wiwj.myjourney.NewOwnerRecommendActivity;
import com.valmedex.wiwj.rob.SignChenckActvity;

import org.junit.Test;

/** 新预约看房 and 新业主推荐: a viewing's details, calling the tenant, its result, then on to the sign check. */
public class NewOrdersAndRecommendationsTest extends OlderScreens {

    @Test
    public void viewingIsCalledAnsweredAndGoesToSigning() {
        loginAs("broker");
        // Only the recommendation's detail is checked here; tapping its row must open
        // OwnerRecommendActivity showing the owner.
        NewOwnerRecommendActivity recommendations = start(NewOwnerRecommendActivity.class);
        tap((AdapterView<?>) recommendations.findViewById(R.id.lv_new_order), "示例南苑1号楼1单元101");
        shows(next(recommendations, OwnerRecommendActivity.class), "冯业主");

        NewOrderActivity orders = start(NewOrderActivity.class);
        tap((AdapterView<?>) orders.findViewById(R.id.lv_new_order), "示例北苑5号楼2单元302");
        OrderDetailForTaskActivity order = next(orders, OrderDetailForTaskActivity.class);
        shows(order, "何租客");
        shows(order, "4800元/月");
        // Sending a result before any call is refused.
        order.findViewById(R.id.tv_send_result).performClick();
        toast("请先拨打电话");
        order.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        // After the call, the same button opens the communication dialog instead of a toast.
        order.findViewById(R.id.tv_send_result).performClick();
        Dialog result = dialogWith(R.id.tv_communication_save);
        result.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("暂不考虑");
        ((TextView) result.findViewById(R.id.et_communication_remark)).setText("租客下周再看");
        result.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");

        // opened again, the viewing holds the call and its result: it goes on to the sign check
        tap((AdapterView<?>) orders.findViewById(R.id.lv_new_order), "示例北苑5号楼2单元302");
        OrderDetailForTaskActivity again = next(orders, OrderDetailForTaskActivity.class);
        shows(again, "何租客");
        // On the reopened viewing, tv_input must open SignChenckActvity. next fails the test if
        // another screen opens.
        again.findViewById(R.id.tv_input).performClick();
        next(again, SignChenckActvity.class);
    }
}
