/*
 * Opens the colleague card as a broker for a userId passed as an extra, and checks that the name,
 * department, mail and mobile number shown are that user's.
 */
package com.valmedex.wiwj.older4;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.housedevelop.KeeperDetailsActivity;

import org.junit.Test;

/** 人力详情: a colleague's card, by the userId the caller passes. */
public class KeeperDetailsTest extends Older4Screens {

    @Test
    public void showsTheColleague() {
        loginAs("broker");
        KeeperDetailsActivity keeper = start(KeeperDetailsActivity.class, intent(KeeperDetailsActivity.class).putExtra("userId", "20002"));
        shows(keeper, "王管家");
        shows(keeper, "示例业务一部");
        shows(keeper, "housekeeper@example.com");
        org.junit.Assert.assertEquals("13800000002", text(keeper, R.id.tv_mobile_content));
    }
}
