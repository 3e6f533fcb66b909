/*
 * Checks the broker's contracts that are due soon. The entrust list opens a contract's details and
 * leaves out SF-2020-9343, and the rent-out list does the same for a tenant. The due-date info
 * screen, opened with its extras, leads to the details of contract 9341.
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.my.ContractDetailsActivity;
import com.valmedex.wiwj.myjourney.ContractDueDateInfoActivity;
import com.valmedex.wiwj.myjourney.InContactDueDateActivity;
import com.valmedex.wiwj.myjourney.OutContractDueDateActivity;

import org.junit.Test;

/** 合同到期提醒: my entrust (收房) and rent-out (出房) contracts ending soon, and their details. */
public class ContractDueDatesTest extends OlderScreens {

    @Test
    public void dueContractsOpenTheirDetails() {
        loginAs("broker");
        InContactDueDateActivity in = start(InContactDueDateActivity.class);
        AdapterView<?> inList = in.findViewById(R.id.lv_contact_due_date);
        tap(inList, "SF-2021-9341");
        // The tap on the listed contract comes before the absence check, but both read the same
        // list.
        gone(inList, "SF-2020-9343");
        shows(next(in, ContractDetailsActivity.class), "孔业主");

        OutContractDueDateActivity out = start(OutContractDueDateActivity.class);
        tap((AdapterView<?>) out.findViewById(R.id.lv_contact_due_date), "CF-2023-9342");
        shows(next(out, ContractDetailsActivity.class), "曹租客");

        // The id extra here is a long, unlike the string ids in the other tests, and the remaining
        // extras fill in the info screen.
        ContractDueDateInfoActivity info = start(ContractDueDateInfoActivity.class, intent(ContractDueDateInfoActivity.class).putExtra("id", 9341L).putExtra("contractType", "SF").putExtra("state", "待跟进")
                .putExtra("dealend", "2024-05-31").putExtra("followDate", "2024-05-01"));
        info.findViewById(R.id.rl_contract_detail).performClick();
        shows(next(info, ContractDetailsActivity.class), "SF-2021-9341");
    }
}
