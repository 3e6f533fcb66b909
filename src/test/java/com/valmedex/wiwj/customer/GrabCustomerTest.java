/*
 * Covers grabbing customers from the broker's grab list. Tapping a row's grab button brings a
 * success alert, and confirming it opens the viewing appointment. There the customer's name, phone
 * and houses are checked before the enter button carries them into the customer form. The grab
 * list's right-hand action leads to the broker's grabbed customers, which must not include a
 * seeded customer left ungrabbed. A second grab of the same customer yields the server's refusal
 * as a toast, and opening an appointment's house group reveals its viewing time and house number.
 */
package com.valmedex.wiwj.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.OrderLookHouseActivity;
import com.valmedex.wiwj.newversion.activity.RobGuestActivity;
import com.valmedex.wiwj.newversion.activity.YiRobGuestActivity;

import org.junit.Test;

/** 抢客: grabbing a new customer, its viewing appointment (and entering it from there), and my grabbed customers. */
public class GrabCustomerTest extends CustomerScreens {

    private RobGuestActivity openGrabList() {
        BrokerMainActivity home = loginAs("broker");
        menu(home, "抢客");
        return next(home, RobGuestActivity.class);
    }

    @Test
    public void grabbedCustomerShowsItsAppointmentAndInMine() {
        RobGuestActivity rob = openGrabList();
        ViewGroup list = rob.findViewById(R.id.xrv_wait_houses);
        // The grab button sits inside the customer's row, so the row is found by name first.
        row(list, "周先生").findViewById(R.id.tv_robguest).performClick();
        alert("抢客成功，是否查看预约看房详情？");
        confirm();

        OrderLookHouseActivity detail = next(rob, OrderLookHouseActivity.class);
        // The appointment loads after the screen opens, so the name is waited for before the other
        // fields are read.
        await(() -> text(detail, R.id.tv_cover1).equals("周先生"));
        assertEquals("13911110001", text(detail, R.id.tv_cover2));
        assertTrue(texts(detail.findViewById(R.id.elv_list)).contains("示例花园1号楼"));
        detail.findViewById(R.id.bt_input).performClick();
        AddSikeActivity enter = next(detail, AddSikeActivity.class);
        assertEquals("周先生", text(enter, R.id.et_name));
        assertEquals("13911110001", text(enter, R.id.et_tel));
        assertTrue(texts(enter.findViewById(R.id.lv_list)).contains("示例家园2号楼"));

        rob.findViewById(R.id.tv_right).performClick();
        YiRobGuestActivity mine = next(rob, YiRobGuestActivity.class);
        ViewGroup mineList = mine.findViewById(R.id.xrv_wait_houses);
        row(mineList, "周先生");
        // Another seeded customer, not grabbed in this test, must not appear among mine.
        assertFalse(texts(mineList).contains("郑先生"));
    }

    @Test
    public void secondGrabGetsTheServersMessage() {
        RobGuestActivity rob = openGrabList();
        ViewGroup list = rob.findViewById(R.id.xrv_wait_houses);
        row(list, "吴女士").findViewById(R.id.tv_robguest).performClick();
        alert("抢客成功，是否查看预约看房详情？");
        // The success alert is left unconfirmed and the same row is grabbed again.
        row(list, "吴女士").findViewById(R.id.tv_robguest).performClick();
        toast("该客户已被抢，不能重复抢客");
    }

    @Test
    public void anAppointmentsHouseOpensToShowItsViewingTime() {
        RobGuestActivity rob = openGrabList();
        row(rob.findViewById(R.id.xrv_wait_houses), "周先生").findViewById(R.id.tv_robguest).performClick();
        alert("抢客成功，是否查看预约看房详情？");
        confirm();
        OrderLookHouseActivity detail = next(rob, OrderLookHouseActivity.class);
        ExpandableListView plans = detail.findViewById(R.id.elv_list);
        // Clicks flat position 0, the first group, passing its row view, to expand it.
        plans.performItemClick(row(plans, "示例花园1号楼"), 0, 0);
        // the group's last row, 约看时间, is a plain title/value row
        await(() -> texts(plans).contains("工作日晚上"));
        assertTrue(texts(plans).contains("GH3001"));
    }
}
