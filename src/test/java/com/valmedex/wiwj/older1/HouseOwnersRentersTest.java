/*
 * Opens one of the broker's houses through openHouse, then goes from its detail screen to the
 * owner and renter lists, their contract screens and the house's communication record. The first
 * test adds a talk from the owner list and finds it, beside an older entry, in the house record.
 * The second test adds a talk through the record's own dialog. Each test logs in again through
 * openHouse, so neither depends on the other's state.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.AddCommunicationActivity;
import com.valmedex.wiwj.empty.HouseCommunicationActivity;
import com.valmedex.wiwj.empty.HouseResourceDetailsActivity;
import com.valmedex.wiwj.empty.OwnerInfoActivity;
import com.valmedex.wiwj.empty.RenterInfoActivity;
import com.valmedex.wiwj.my.MyOwnerList;
import com.valmedex.wiwj.my.MyRenterList;

import org.junit.Test;

/** 房源详情: a house's owners and renters with their contracts, and its communication record with each. */
public class HouseOwnersRentersTest extends OlderScreens {

    /** As SelectHouseActivity opens it for one of my houses. */
    private HouseResourceDetailsActivity openHouse() {
        // The extras describe a house of mine as it is picked: id and contractId 9001, type 1, the
        // my tag and the signed state.
        loginAs("broker");
        return start(HouseResourceDetailsActivity.class, intent(HouseResourceDetailsActivity.class)
                .putExtra("id", "9001").putExtra("type", "1").putExtra("myTag", "my").putExtra("whereFrom", "selectHouse")
                .putExtra("contractId", "9001").putExtra("signingStateName", "已签约"));
    }

    @Test
    public void talkWithAnOwnerShowsInTheHouseRecord() {
        HouseResourceDetailsActivity house = openHouse();
        house.findViewById(R.id.rl_owner).performClick();
        MyOwnerList owners = next(house, MyOwnerList.class);
        AdapterView<?> list = owners.findViewById(R.id.lv_my_owner);
        // Each owner row has its own add-communication button; it is clicked here on 周业主's row
        // rather than on the row itself.
        row(list, "周业主").findViewById(R.id.btn_add_communication).performClick();
        AddCommunicationActivity add = next(owners, AddCommunicationActivity.class);
        // An empty remark is refused before anything is sent.
        add.findViewById(R.id.tv_communication_save).performClick();
        toast("请填写沟通内容");
        type(add, R.id.et_communication_remark, "业主要求更换门锁");
        add.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");

        // Tapping the row itself, not its button, opens the owner's contracts.
        tap(list, "周业主");
        OwnerInfoActivity contracts = next(owners, OwnerInfoActivity.class);
        shows(contracts, "5200元/月");
        shows(contracts, "月付");

        // The house record lists the talk just added beside the older 业主同意续签 entry.
        house.findViewById(R.id.rl_history).performClick();
        HouseCommunicationActivity record = next(house, HouseCommunicationActivity.class);
        shows(record, "业主要求更换门锁");
        shows(record, "业主同意续签");
    }

    @Test
    public void rentersAndTheirContracts() {
        HouseResourceDetailsActivity house = openHouse();
        house.findViewById(R.id.rl_renter).performClick();
        MyRenterList renters = next(house, MyRenterList.class);
        // The renter list reuses the owner list's view id.
        AdapterView<?> list = renters.findViewById(R.id.lv_my_owner);
        row(list, "冯租客");
        tap(list, "郑租客");
        RenterInfoActivity contracts = next(renters, RenterInfoActivity.class);
        shows(contracts, "2600元/月");
        shows(contracts, "月付");

        house.findViewById(R.id.rl_history).performClick();
        HouseCommunicationActivity record = next(house, HouseCommunicationActivity.class);
        // The right tab switches the record to the renters' talks.
        record.findViewById(R.id.btn_mycustomer_right).performClick();
        shows(record, "租客反映热水器故障");
        // The title's right action opens a dialog for a new talk instead of a new screen.
        record.findViewById(R.id.tv_title_right).performClick();
        Dialog talk = dialogWith(R.id.tv_communication_save);
        // Saving with no conclusion picked is refused; the conclusion is then picked from a list
        // dialog.
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("请填写沟通结论");
        talk.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("暂不考虑");
        ((TextView) talk.findViewById(R.id.et_communication_remark)).setText("租客同意下周三维修");
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");
        // The saved talk shows in the record without the screen being reopened.
        shows(record, "租客同意下周三维修");
    }
}
