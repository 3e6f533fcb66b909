/*
 * Personal-centre screen that shows the user's name, level and avatar from the myInfo endpoint. It
 * shows or hides menu rows by the login role saved in SpUtils. It also shows a new-message dot
 * while the stored "isHasMessage" flag is true. The info is fetched in initData and fetched again
 * on each onRestart, and the parsed result is kept so that tapping the header can pass it to the
 * edit screen.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.MyInfoResult;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.GlideImageLoader;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.CircularImage;

import okhttp3.Call;

/**
 * Function: 我页面
 */

public class MineActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_image;
    private TextView tv_my_name, tv_my_group;
    private RelativeLayout rl_head, rl_my_house_source, rl_my_news, rl_kehu_care;
    private CircularImage iv_head_pic;
    /**
     * Holds the last parsed myInfo response. It is null until a response has been parsed, and the
     * header click sends it as is.
     */
    private MyInfoResult myInfoResult;
    private String loginRole;
    private ImageView mDot;
    /**
     * Mirrors the "isHasMessage" preference. Opening the message row clears both this field and
     * the preference.
     */
    private boolean mHasMessage;
    private ImageView iv_human, iv_news;
    private TextView tv_center, tv_right;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    protected void initTitle() {
        iv_human = this.findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = this.findViewById(R.id.tv_center);
        tv_center.setText("个人中心");
        iv_news = this.findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = this.findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mDot = (ImageView) findViewById(R.id.iv_dot);
        mHasMessage = SpUtils.getBoolean("isHasMessage", false);
        if (mHasMessage) {
            mDot.setVisibility(View.VISIBLE);
        } else {
            mDot.setVisibility(View.GONE);
        }
        // Must be read before selectRloe, which decides row visibility from it.
        loginRole = SpUtils.getString("loginRole", "");
        back_image = (ImageView) this.findViewById(R.id.back_image);
        back_image.setOnClickListener(this);
        rl_head = (RelativeLayout) this.findViewById(R.id.rl_head);
        iv_head_pic = (CircularImage) this.findViewById(R.id.iv_head_pic);
        tv_my_name = (TextView) this.findViewById(R.id.tv_my_name);
        tv_my_group = (TextView) this.findViewById(R.id.tv_my_group);
        rl_my_house_source = (RelativeLayout) this.findViewById(R.id.rl_my_house_source);
        rl_my_news = (RelativeLayout) this.findViewById(R.id.rl_my_news);
        rl_kehu_care = (RelativeLayout) this.findViewById(R.id.rl_kehu_care);

        rl_kehu_care.setOnClickListener(this);

        rl_my_house_source.setOnClickListener(this);
        rl_my_news.setOnClickListener(this);
        rl_head.setOnClickListener(this);
        // Runs after every row view is found, because it changes the visibility of three of them.
        selectRloe();
    }

    @Override
    protected void initData() {
        getMyInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMyInfo();
    }

    /**
     * A broker sees client care and messages. A house head sees messages and house source. The
     * eight manager-type roles see only messages. Any other role leaves the rows as the layout
     * defines them.
     */
    private void selectRloe() {
        if (Constants.BROKER_ROLE.equals(loginRole)) {
            rl_kehu_care.setVisibility(View.VISIBLE);
            rl_my_news.setVisibility(View.VISIBLE);
            rl_my_house_source.setVisibility(View.GONE);
        } else if (Constants.HOUSE_HAED.equals(loginRole)) {
            rl_kehu_care.setVisibility(View.GONE);
            rl_my_news.setVisibility(View.VISIBLE);
            rl_my_house_source.setVisibility(View.VISIBLE);
        } else if (Constants.REGIONAL_MANAGER.equals(loginRole) || Constants.HOUSEKEEPER_ROLE.equals(loginRole) || Constants.MANAGER_ROLE.equals(loginRole)
                || Constants.BUSINESS_DIRECTOR.equals(loginRole) || Constants.DEPUTY_CHIEF.equals(loginRole) || Constants.DISTRICT_MANAGER.equals(loginRole)
                || Constants.MEET_MANAGER.equals(loginRole) || Constants.REGIONAL_DIRECTOR.equals(loginRole)) {
            rl_kehu_care.setVisibility(View.GONE);
            rl_my_news.setVisibility(View.VISIBLE);
            rl_my_house_source.setVisibility(View.GONE);
        }
    }

    private void getMyInfo() {
        HttpHelper.get("/houseKeeper/my/myInfo", HttpHelper.getParamMap(), new StringCallback() {
            @Override
            public void onResponse(String res, int checkCode) {
                try {
                    // Parses with fastjson. A null result shows "未知错误" and stops before any view
                    // is updated.
                    myInfoResult = JSONObject.parseObject(res, MyInfoResult.class);
                    if (myInfoResult == null) {
                        ToastUtil.showToast("未知错误");
                        return;
                    }
                    if (myInfoResult.success) {
                        if (myInfoResult.data != null) {
                            tv_my_name.setText(myInfoResult.data.username);
                            tv_my_group.setText(myInfoResult.data.level_num);
                            // The avatar is loaded and its URL stored under "headpicurl" only when
                            // headPic is non-empty, so an empty value keeps the current image.
                            if (!CommonUtils.isNull(myInfoResult.data.headPic)) {
                                GlideImageLoader.displayNoBackImage(mContext, myInfoResult.data.headPic, iv_head_pic);
                                SpUtils.putString("headpicurl", myInfoResult.data.headPic);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception ex, int checkCode) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.iv_human:
                finish();
                break;
            case R.id.rl_head:
                onEvent(mContext, "a_hp_psnl_mpp");
                Intent intent = new Intent(mContext, PersonalInfoChangeActivity.class);
                intent.putExtra("myinfo", myInfoResult);
                startActivity(intent);
                break;
            case R.id.rl_kehu_care:
                onEvent(mContext, "a_hp_psnl_mcfa");
                startActivity(new Intent(this, YiRobGuestActivity.class));
                break;
            case R.id.rl_my_house_source:
                onEvent(mContext, "a_hp_psnl_privh");
                startActivity(new Intent(mContext, PrivateHouseActivity.class));
                break;
            case R.id.rl_my_news:
                onEvent(mContext, "a_hp_psnl_mms");
                // Clears the dot state in memory, in preferences and on screen before leaving, so
                // the dot stays hidden when this screen comes back.
                mHasMessage = false;
                SpUtils.remove("isHasMessage");
                SpUtils.putBoolean("isHasMessage", mHasMessage);
                mDot.setVisibility(View.GONE);
                // Reuses the intent variable declared in the rl_head case; a switch shares one
                // scope across all its cases.
                intent = new Intent(mContext, MessageCenterActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }
}
