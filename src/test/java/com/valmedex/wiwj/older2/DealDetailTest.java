package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.content.Intent;

import com.valmedex.wiwj.moretask.LaunchSignActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 已成交信息详情: a closed rent deal with what the tenant paid. */
public class DealDetailTest extends OlderScreens {

    @Test
    public void dealShowsWhatWasPaid() {
        session("broker");
        LaunchSignActivity deal = start(LaunchSignActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchSignActivity.class)
                .putExtra("id", "9371").putExtra("isOwner", false));
        shows(deal, "示例北苑");
        shows(deal, "14400元");
        shows(deal, "2024-04-20");
    }
}
