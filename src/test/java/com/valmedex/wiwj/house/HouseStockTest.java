/*
 * Checks what a house head sees in private (私盘) and public (公盘) stock. The first test lists the
 * private houses, opens FY5001, taps its masked address to reveal the full one, then opens the
 * public list from the same home screen. The second logs in as a user already at the private quota
 * and checks that adding a house is refused and the add form never starts. Absence checks for
 * FY5003 and FY5001 show that each list holds only its own stock.
 */
package com.valmedex.wiwj.house;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.HouseDetailsActivity;
import com.valmedex.wiwj.newversion.activity.PrivateHouseActivity;
import com.valmedex.wiwj.newversion.activity.PublicHouseActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** 私盘 / 公盘: the house head's private and public stock, a house's details and its masked fields. */
public class HouseStockTest extends HouseScreens {

    @Test
    public void privateHouseDetailsRevealTheAddress() {
        BrokerMainActivity home = loginAs("househead");
        menu(home, "私盘");
        PrivateHouseActivity stock = next(home, PrivateHouseActivity.class);
        ViewGroup list = stock.findViewById(R.id.xrv_sipan_list);
        row(list, "FY5002");
        row(list, "FY5001").performClick();
        // The row lookups above wait for the list to load, so FY5003's absence is only checked
        // once the list is filled.
        assertFalse(texts(list).contains("FY5003"));

        HouseDetailsActivity details = next(stock, HouseDetailsActivity.class);
        ViewGroup rows = details.findViewById(R.id.rv_house_info);
        TextView address = row(rows, "产权地址").findViewById(R.id.tv_info_value);
        assertTrue(texts(rows).contains("周业主"));
        // Tapping the address value loads the full address asynchronously, and a toast says the
        // view was recorded.
        address.performClick();
        await(() -> address.getText().toString().equals("示例市示例区示例路8号示例和苑1号楼1单元101室"));
        assertTrue(lastToast().contains("本次查看已记录"));

        menu(home, "公盘");
        PublicHouseActivity pub = next(home, PublicHouseActivity.class);
        ViewGroup publicList = pub.findViewById(R.id.xrv_gongpan_list);
        row(publicList, "FY5005");
        row(publicList, "FY5004");
        // FY5001, private in the list above, must not appear among the public houses.
        assertFalse(texts(publicList).contains("FY5001"));
    }

    @Test
    public void addingAHouseIsRefusedAtTheQuota() {
        BrokerMainActivity home = loginAs("fullhead");
        menu(home, "私盘");
        PrivateHouseActivity stock = next(home, PrivateHouseActivity.class);
        row((ViewGroup) stock.findViewById(R.id.xrv_sipan_list), "FY5006");
        stock.findViewById(R.id.tv_right).performClick();
        // The refusal toast names the quota of two houses.
        toast("您的私盘房源已达上限(2套)，不能继续添加");
        // Drains every activity the stock screen tried to start and fails if any of them is the
        // add form, so the refusal is proved by the launch never happening.
        for (Intent sent; (sent = shadowOf(stock).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(sent.getComponent()).contains(AddNewHouseActivity.class.getSimpleName()));
        }
    }
}
