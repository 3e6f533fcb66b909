package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.customerdevelop.SignInfoCFActivity;

import org.junit.Test;

/** 承租合同录入 from a deal (DealInfoActivity's extras): the contract's terms load, are edited and saved, and show again. */
public class CfContractEntryTest extends Older4Screens {

    private static SignInfoCFActivity open() {
        Intent deal = intent(SignInfoCFActivity.class).putExtra("contractId", "9101").putExtra("last_view", "DealInfoActivity")
                .putExtra("houseId", "9001").putExtra("customerType", "2").putExtra("id", "4002").putExtra("roomId", "1")
                .putExtra("printCheckStateId", "1011701").putExtra("isPrint", "0").putExtra("cwCheckStatus", "0")
                .putExtra("contractProcessCode", "3");
        SignInfoCFActivity entry = start(SignInfoCFActivity.class, deal);
        await(() -> !text(entry, R.id.yuezujin_num).isEmpty());
        return entry;
    }

    @Test
    public void editedTermsAreSavedAndShowAgain() {
        loginAs("broker");
        SignInfoCFActivity entry = open();
        assertEquals("2600", text(entry, R.id.yuezujin_num));
        type(entry, R.id.yuezujin_num, "2000");
        entry.findViewById(R.id.save_btn).performClick();
        toast("出房价格低于定价（2400），请先调价！");
        type(entry, R.id.yuezujin_num, "2800");
        type(entry, R.id.people_num, "2");
        type(entry, R.id.yongjin_num, "600");
        entry.findViewById(R.id.save_btn).performClick();
        toast("保存成功");

        SignInfoCFActivity again = open();
        assertEquals("2800", text(again, R.id.yuezujin_num));
        assertEquals("2", text(again, R.id.people_num));
        assertEquals("600", text(again, R.id.yongjin_num));
    }
}
