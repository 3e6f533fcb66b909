package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.moretask.MoreTaskActivity;
import com.valmedex.wiwj.myjourney.ChuFangSignActivity;
import com.valmedex.wiwj.rob.SignChenckActvity;

import org.junit.Test;

/** 请填写签约信息: signing a viewed house for the tenant at no less than its priced rent; 出房签约 then lists it. */
public class SignCheckTest extends OlderScreens {

    /** The sign form of tenant task 9305 with its payment and term filled in. */
    private static SignChenckActvity form() {
        SignChenckActvity sign = start(SignChenckActvity.class, intent(SignChenckActvity.class)
                .putExtra("id", "9305").putExtra("houseId", "9305").putExtra("roomId", "0"));
        // the payment choices are the house's pricing's, once it has arrived
        pickInLoadedListDialog(sign, R.id.tv_house_rent_type, "季付");
        pickInListDialog(sign, R.id.tv_house_rent_ya, "押一");
        // what the date pickers put in
        type(sign, R.id.tv_startTime, "2024-6-1");
        type(sign, R.id.tv_endTime, "2025-5-31");
        return sign;
    }

    @Test
    public void signingAtThePricedRent() {
        loginAs("broker");
        SignChenckActvity sign = form();
        type(sign, R.id.et_house_price, "4000");
        type(sign, R.id.et_house_service_money, "500");
        sign.findViewById(R.id.btn_submit).performClick();
        toast("价格不能小于最低租金4500.0元");
        type(sign, R.id.et_house_price, "4700");
        sign.findViewById(R.id.btn_submit).performClick();
        toast("提交并签约成功");

        MoreTaskActivity centre = start(MoreTaskActivity.class);
        ((ViewPager) centre.findViewById(R.id.vp_my_news)).setCurrentItem(1);
        String row = texts(row((AdapterView<?>) centre.findViewById(R.id.lv_lessee_task), "吕租客"));
        org.junit.Assert.assertTrue(row, row.contains("待签约"));

        // 出房签约 lists the signing to do
        ChuFangSignActivity signings = start(ChuFangSignActivity.class);
        String signing = texts(row((AdapterView<?>) signings.findViewById(R.id.lv_new_order), "示例北苑7号楼1单元102"));
        org.junit.Assert.assertTrue(signing, signing.contains("待签约"));
    }

    @Test
    public void aRentWithCentsIsSigned() throws Exception {
        loginAs("broker");
        SignChenckActvity sign = form();
        type(sign, R.id.et_house_price, "4700.5");
        type(sign, R.id.et_house_service_money, "500.5");
        sign.findViewById(R.id.btn_submit).performClick();
        toast("提交并签约成功");
        String task = http("/houseKeeper/tenantTaskDetail?id=9305");
        org.junit.Assert.assertTrue(task, task.contains("\"signPrice\":\"4700.5\""));
    }
}
