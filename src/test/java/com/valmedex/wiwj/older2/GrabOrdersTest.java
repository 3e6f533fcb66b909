/*
 * Grabs, accepts or takes private several public orders, then checks that each one turns up in the
 * broker's own lists. Every screen is started straight from an intent whose "id" extra names the
 * record. The steps run in order within one test, because the later list checks depend on the
 * earlier grabs having succeeded on the server. The other two tests open single screens: one
 * checks a result dialog's date rule, the other checks how facility names are listed.
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.moretask.EntrustDetailForTaskActivity;
import com.valmedex.wiwj.moretask.SendOrdersActivity;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.myjourney.CustomerNeedActivity;
import com.valmedex.wiwj.myjourney.MyqiangdanActivity;
import com.valmedex.wiwj.myjourney.NewOrderActivity;
import com.valmedex.wiwj.myjourney.OwnerEntrustActivity;
import com.valmedex.wiwj.publicorder.EntrustDetailActivityForPublicOrder;
import com.valmedex.wiwj.publicorder.NeedActivityForPublicOrder;
import com.valmedex.wiwj.publicorder.OrderDetailActivityForPublicOrder;
import com.valmedex.wiwj.rob.EntrustDetailActivity;
import com.valmedex.wiwj.rob.OrderDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 抢单: grabbing public entrustments and viewings, accepting a dispatched one, taking public orders private; they join my lists. */
public class GrabOrdersTest extends OlderScreens {

    /**
     * Builds the intent each detail screen is started with, with the record's id under the "id"
     * extra.
     */
    private static Intent open(Class<?> screen, String id) {
        return intent(screen).putExtra("id", id);
    }

    @Test
    public void grabbedOrdersBecomeMine() {
        loginAs("broker");
        // Entrust 9324 already belongs to another broker, so grabbing it is refused.
        EntrustDetailActivity taken = start(EntrustDetailActivity.class, open(EntrustDetailActivity.class, "9324"));
        shows(taken, "示例西苑6号楼1单元101");
        taken.findViewById(R.id.tv_accept).performClick();
        toast("该单已被其他经纪人抢走");

        EntrustDetailActivity entrust = start(EntrustDetailActivity.class, open(EntrustDetailActivity.class, "9321"));
        shows(entrust, "示例西苑1号楼2单元601");
        entrust.findViewById(R.id.tv_accept).performClick();
        toast("抢单成功");
        // A dispatched entrustment refuses input (tv_input) until it has been accepted.
        SendOrdersActivity sent = start(SendOrdersActivity.class, open(SendOrdersActivity.class, "9326"));
        sent.findViewById(R.id.tv_input).performClick();
        toast("请先受理");
        sent.findViewById(R.id.tv_accept).performClick();
        // Accepting the entrustment changes the accept button's own text to 已受理, so the test polls
        // for that text instead of a toast.
        await(() -> "已受理".equals(text(sent, R.id.tv_accept)));
        OwnerEntrustActivity entrusts = start(OwnerEntrustActivity.class);
        // Both rows must be present: the 8号楼 row and the 1号楼2单元601 entrust just grabbed as 9321.
        row((AdapterView<?>) entrusts.findViewById(R.id.lv_new_order), "示例西苑8号楼3单元701");
        tap((AdapterView<?>) entrusts.findViewById(R.id.lv_new_order), "示例西苑1号楼2单元601");
        EntrustDetailForTaskActivity toDo = next(entrusts, EntrustDetailForTaskActivity.class);
        shows(toDo, "朱业主");
        // the facility codes JJ01,JJ02 and JD01,JD03 show as the dictionary's names
        assertTrue(text(toDo, R.id.tv_house_facility).contains("衣柜"));
        assertTrue(text(toDo, R.id.tv_house_facility_jd).contains("空调"));
        // The same entrust 9321, opened through the public-order screen, now shows its owner and
        // can be called.
        EntrustDetailActivityForPublicOrder mine = start(EntrustDetailActivityForPublicOrder.class,
                open(EntrustDetailActivityForPublicOrder.class, "9321"));
        shows(mine, "朱业主");
        mine.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");

        NeedActivityForPublicOrder need = start(NeedActivityForPublicOrder.class, open(NeedActivityForPublicOrder.class, "9323"));
        shows(need, "可养猫");
        // Accepting public need 9323 makes it one of the broker's needs, so it shows up under 五道口
        // in CustomerNeedActivity.
        need.findViewById(R.id.tv_accept).performClick();
        toast("成功");
        row((AdapterView<?>) start(CustomerNeedActivity.class).findViewById(R.id.lv_new_order), "五道口");

        // The orderType extra is passed as this literal code, alongside the id.
        OrderDetailActivity order = start(OrderDetailActivity.class, open(OrderDetailActivity.class, "9322")
                .putExtra("orderType", "1000400020004"));
        shows(order, "秦租客");
        // Adding a client is refused before the order is grabbed; after the grab, the same tap
        // opens AddSikeActivity.
        order.findViewById(R.id.tv_add_client).performClick();
        toast("请先抢单");
        order.findViewById(R.id.tv_accept).performClick();
        toast("抢单成功");
        order.findViewById(R.id.tv_add_client).performClick();
        next(order, AddSikeActivity.class);
        OrderDetailActivityForPublicOrder publicOrder = start(OrderDetailActivityForPublicOrder.class,
                open(OrderDetailActivityForPublicOrder.class, "9325"));
        shows(publicOrder, "施租客");
        publicOrder.findViewById(R.id.tv_accept).performClick();
        toast("成功");
        // The new-order list must hold both viewings, the one grabbed through OrderDetailActivity
        // and the public one taken private.
        AdapterView<?> orders = start(NewOrderActivity.class).findViewById(R.id.lv_new_order);
        row(orders, "示例西苑3号楼1单元202");
        row(orders, "示例西苑4号楼2单元303");
        // 我的抢单 opens (its loader asks the server nothing)
        assertEquals("新业主委托", text(start(MyqiangdanActivity.class), R.id.tv_title_middle));
    }

    @Test
    public void aViewingTalkWhoseResultListWasDismissedStillNeedsItsDate() throws Exception {
        loginAs("broker");
        NeedActivityForPublicOrder need = start(NeedActivityForPublicOrder.class, open(NeedActivityForPublicOrder.class, "9323"));
        shows(need, "可养猫");
        // The result dialog is opened without calling first, since this screen's dialog is reached
        // straight from tv_send_result.
        need.findViewById(R.id.tv_send_result).performClick();
        Dialog talk = dialogWith(R.id.tv_communication_save);
        talk.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("约定看房");
        // the list opened again and closed with back, nothing chosen: 约定看房 stays, and so must its date
        talk.findViewById(R.id.tv_communication_result).performClick();
        // Pressing back on the reopened list dialog leaves 约定看房 as the chosen result, so the date
        // it requires is still checked on save.
        dialogWith(R.id.lv_dialog).onBackPressed();
        ((TextView) talk.findViewById(R.id.et_communication_remark)).setText("周六上午看房");
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("请填写约定日期");
        // The server's contact-result list is fetched directly. Passing its body as the assertion
        // message prints it if the remark was stored anyway.
        String talks = http("/houseKeeper/v1/contactResultList");
        assertFalse(talks, talks.contains("周六上午看房"));
    }

    @Test
    public void anEntrustsFacilitiesAreListedApart() {
        loginAs("broker");
        EntrustDetailActivity entrust = start(EntrustDetailActivity.class, open(EntrustDetailActivity.class, "9321"));
        // Each facility group is shown as its names joined by a comma: 床,衣柜 for furniture and
        // 冰箱,空调 for appliances.
        shows(entrust, "床,衣柜");
        shows(entrust, "冰箱,空调");
    }
}
