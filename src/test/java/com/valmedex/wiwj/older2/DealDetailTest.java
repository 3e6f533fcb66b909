/*
 * Opens the closed-deal screen directly for deal 9371, with isOwner set to false. It then checks
 * that the screen shows the community, the amount paid and the date.
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;


import com.valmedex.wiwj.moretask.LaunchSignActivity;

import org.junit.Test;

/** 已成交信息详情: a closed rent deal with what the tenant paid. */
public class DealDetailTest extends OlderScreens {

    @Test
    public void dealShowsWhatWasPaid() {
        loginAs("broker");
        LaunchSignActivity deal = start(LaunchSignActivity.class, intent(LaunchSignActivity.class)
                .putExtra("id", "9371").putExtra("isOwner", false));
        shows(deal, "示例北苑");
        shows(deal, "14400元");
        shows(deal, "2024-04-20");
    }
}
