/*
 * Starts the talk screen for an owner of house 9001 with the extras AddNewHouseActivity passes. It
 * checks that a call needs a selected number and that an empty note is refused, then submits a
 * note and finds it in the house's communication record.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.AddCommActivity;
import com.valmedex.wiwj.empty.HouseCommunicationActivity;

import org.junit.Test;

/** 沟通: calling one of an owner's numbers and writing down the talk, which the house's record then shows. */
public class AddCommTest extends OlderScreens {

    @Test
    public void ownerTalkShowsInTheHouseRecord() {
        loginAs("broker");
        AddCommActivity talk = start(AddCommActivity.class, intent(AddCommActivity.class)
                .putExtra("flag", "AddNewHouseActivity").putExtra("ownerId", "7101").putExtra("houseId", "9001")
                .putExtra("orderType", "1").putExtra("mstId", ""));
        AdapterView<?> phones = talk.findViewById(R.id.list);
        // The lookup of the masked number waits for the phone list to load.
        row(phones, "139****0001");
        talk.findViewById(R.id.call_phone).performClick();
        toast("请选择");
        // Setting the row's select flag is what lets the second call attempt go through.
        row(phones, "139****0001").findViewById(R.id.select_flag).performClick();
        talk.findViewById(R.id.call_phone).performClick();
        toast("拨打成功，请耐心等待接听电话");
        talk.findViewById(R.id.submit_comm).performClick();
        toast("请输入沟通记录");
        type(talk, R.id.input_comm, "业主同意周六带看");
        talk.findViewById(R.id.submit_comm).performClick();
        toast("提交成功");

        // The record screen is started with the same houseId, so the note just submitted must
        // appear there.
        HouseCommunicationActivity record = start(HouseCommunicationActivity.class,
                intent(HouseCommunicationActivity.class).putExtra("houseId", "9001"));
        shows(record, "业主同意周六带看");
    }
}
