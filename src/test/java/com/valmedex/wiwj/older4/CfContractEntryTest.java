package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.customerdevelop.SignInfoCFActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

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

    @Test
    public void termsEndingInJanuaryAndInAPlainFebruaryCountTheirDays() {
        loginAs("broker");
        SignInfoCFActivity entry = open();
        // a lease from 20 December next year (the start may not be past); the year after next has no 29 February
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        year += new GregorianCalendar().isLeapYear(year + 2) ? 1 : 0;
        date(entry, R.id.contract_end_date, year + 2, 1, 10);
        date(entry, R.id.contract_start_date, year, 12, 20);
        // to 19 December a year on is 12 months; 20 December to 10 January is 12 + 10 days
        assertEquals("12 22", text(entry, R.id.sign_cycle_month) + " " + text(entry, R.id.sign_cycle_day));
        date(entry, R.id.contract_end_date, year + 2, 3, 5);
        // to 19 February is 14 months; 20 to 28 February and 1 to 5 March are 9 + 5 days
        assertEquals("14 14", text(entry, R.id.sign_cycle_month) + " " + text(entry, R.id.sign_cycle_day));
    }
}
