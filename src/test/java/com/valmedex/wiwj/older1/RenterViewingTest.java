/*
 * Takes a renter with a viewing from the broker's customer list to the viewing details, where the
 * input action passes through three states. Before any call it warns, then it warns until a talk
 * result is submitted, and finally it opens the signing check screen. In between, the test makes
 * the call and saves a talk with a conclusion and a remark.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.my.MyCustomerActivity;
import com.valmedex.wiwj.my.OrderDetaiForMyActivity;
import com.valmedex.wiwj.my.RenterInfoActivity;
import com.valmedex.wiwj.rob.SignChenckActvity;

import org.junit.Test;

/** A renter of mine with a viewing (预约): its details, calling, recording the talk, then on to signing. */
public class RenterViewingTest extends OlderScreens {

    @Test
    public void callTalkThenSign() {
        loginAs("broker");
        MyCustomerActivity customers = start(MyCustomerActivity.class);
        customers.findViewById(R.id.btn_mycustomer_right).performClick();
        tap((AdapterView<?>) customers.findViewById(R.id.mycustomer_renter_xListView), "褚租客");
        RenterInfoActivity renter = next(customers, RenterInfoActivity.class);
        // Rent and payment show on the renter's details before the viewing is opened.
        shows(renter, "2500");
        shows(renter, "月付");
        renter.findViewById(R.id.btn_my_sign).performClick();
        OrderDetaiForMyActivity order = next(renter, OrderDetaiForMyActivity.class);
        shows(order, "示例花园3号楼2单元401");
        shows(order, "2500元/月");

        order.findViewById(R.id.tv_input).performClick();
        toast("请先拨打电话");
        order.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        // After the call, input still waits for a submitted talk result.
        order.findViewById(R.id.tv_input).performClick();
        toast("请提交沟通结果");
        order.findViewById(R.id.tv_send_result).performClick();
        Dialog talk = dialogWith(R.id.tv_communication_save);
        // Saving with no conclusion is refused first.
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("请填写沟通结论");
        talk.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("暂不考虑");
        ((TextView) talk.findViewById(R.id.et_communication_remark)).setText("租客想再看看隔壁房间");
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");
        // With the call and the talk done, input leads on to the signing check.
        order.findViewById(R.id.tv_input).performClick();
        next(order, SignChenckActvity.class);
    }
}
