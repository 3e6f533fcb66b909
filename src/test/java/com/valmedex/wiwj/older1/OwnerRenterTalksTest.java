/*
 * Records talks from two screens, each opened by id with its extras. The signing-talk screen
 * refuses an empty result, and the saved text then shows in the customer's record for the same id.
 * The recommendation screen lets a result through only after a call, and lets input through only
 * after a submitted result. A fresh instance opened afterwards for the same task goes straight
 * from input to the save dialog, which shows both steps were kept.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.my.OwnerRecommendForMyActivity;
import com.valmedex.wiwj.my.OwnerSignRecoderForMyActivity;
import com.valmedex.wiwj.my.RecoderActivity;

import org.junit.Test;

/** 业主联系 / 租客沟通 and 业主推荐: talks recorded by the customer's phone and the task. */
public class OwnerRenterTalksTest extends OlderScreens {

    /** OwnerSignRecoderForMyActivity; RenterSignRecoderForMyActivity runs the same job the same way. */
    @Test
    public void signingTalkShowsInTheCustomersRecord() {
        loginAs("broker");
        // The id is the customer's, and the record screen below is opened with the same id.
        OwnerSignRecoderForMyActivity talk = start(OwnerSignRecoderForMyActivity.class, intent(OwnerSignRecoderForMyActivity.class)
                .putExtra("id", "8101").putExtra("contact", "13911110001"));
        talk.findViewById(R.id.tv_send_result).performClick();
        toast("请输入沟通结果");
        type(talk, R.id.et_communication, "业主要求先看合同");
        talk.findViewById(R.id.tv_send_result).performClick();
        toast("提交成功");

        RecoderActivity record = start(RecoderActivity.class, intent(RecoderActivity.class)
                .putExtra("id", "8101").putExtra("userType", "2"));
        // The saved text shows in the customer's record.
        row((AdapterView<?>) record.findViewById(R.id.lv_recoder), "业主要求先看合同");
    }

    @Test
    public void recommendationTalkIsKeptForTheTask() {
        loginAs("broker");
        OwnerRecommendForMyActivity recommend = start(OwnerRecommendForMyActivity.class, intent(OwnerRecommendForMyActivity.class)
                .putExtra("id", "9302").putExtra("isFinish", "no"));
        shows(recommend, "冯业主");
        shows(recommend, "示例南苑1号楼1单元101");
        recommend.findViewById(R.id.tv_send_result).performClick();
        toast("请先拨打电话");
        // Each gate has its own toast: first the call is asked for, then the submitted result,
        // before input is allowed.
        recommend.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        recommend.findViewById(R.id.tv_input).performClick();
        toast("请提交沟通结果");
        type(recommend, R.id.et_communication, "业主同意下周看房");
        recommend.findViewById(R.id.tv_send_result).performClick();
        toast("提交成功");

        // opened again, the task knows the call and the talk: 录入房源 goes on
        OwnerRecommendForMyActivity again = start(OwnerRecommendForMyActivity.class, intent(OwnerRecommendForMyActivity.class)
                .putExtra("id", "9302").putExtra("isFinish", "no"));
        // The second instance for task 9302 is opened with no new call made on it.
        shows(again, "冯业主");
        again.findViewById(R.id.tv_input).performClick();
        // The input action reaches the save dialog without a new call or talk, so the earlier
        // steps were stored for the task.
        dialogWith(R.id.tv_dialog_save);
    }
}
