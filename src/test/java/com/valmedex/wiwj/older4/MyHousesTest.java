/*
 * Checks the housekeeper's house list. It shows only their own houses, and a keyboard search
 * narrows it to one estate. A row opens the house details, and from those the list of the house's
 * owners.
 */
package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.HouseResourceDetailsActivity;
import com.valmedex.wiwj.my.MyOwnerList;
import com.valmedex.wiwj.repairmanage.SelectHouseActivity;

import org.junit.Test;

/** 我的房源 (SelectHouseActivity without jumpType): the housekeeper's houses, searched by estate, open their details. */
public class MyHousesTest extends Older4Screens {

    @Test
    public void searchedHouseOpensItsDetails() {
        loginAs("housekeeper");
        SelectHouseActivity houses = start(SelectHouseActivity.class);
        AdapterView<?> list = houses.findViewById(R.id.lv_my_house_resource);
        shows(list, "示例花园");
        assertFalse(texts(list).contains("示例华苑")); // another housekeeper's house
        EditText search = houses.findViewById(R.id.et_search);
        search.setText("示例公寓");
        // The search runs on the keyboard's search action, so that action is sent after the text.
        // The await holds until the other estate's row is gone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !texts(list).contains("示例花园"));
        tap(list, "示例公寓");
        HouseResourceDetailsActivity details = next(houses, HouseResourceDetailsActivity.class);
        // The details screen gets the house id as a string extra.
        assertEquals("9302", details.getIntent().getStringExtra("id"));
        details.findViewById(R.id.rl_owner).performClick();
        shows(next(details, MyOwnerList.class).findViewById(R.id.lv_my_owner), "孙业主");
    }
}
