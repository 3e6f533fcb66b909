/*
 * A form for entering a new private client or editing an existing one. The boolean "isFlag" intent
 * extra, read in initTitle, picks the title and decides whether initData reads a SerializableMap
 * from the "map" extra. initData relies on mIntent and mIsFlag being set by initTitle, so it has
 * to run after it. onClick handles three taps: the back arrow, showing or hiding the
 * optional-fields section, and opening the check-in time selector built in initView.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.SerializableMap;
import com.valmedex.wiwj.newversion.utils.DateTimeUtils;
import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description:  私客录入/修改页面
 */
public class PrivateGuestEntryActivity extends BaseActivity implements View.OnClickListener {
    private TimeSelector timeSelector;
    public String date;
    private EditText mEtTenantName,mEtPhone,et_sex,et_room,et_toilet,et_cost1,et_cost2,
            et_client,et_tenanttype,et_lookhousetime,et_tenancyterm,et_business,et_plot,et_subway,
            et_contact,et_require;//私客信息输入框
    private TextView tv_title_middle,tv_checkintime,tv_output;
    private ImageView iv_title_left,iv_updown;
    private LinearLayout ll_select,ll_output;
    /**
     * True while ll_select is shown. It starts true, so the first tap on ll_output hides the
     * optional section.
     */
    private boolean isSelecter=true;
    private Intent mIntent;
    private boolean mIsFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_guest_entry;
    }

    @Override
    protected void initTitle() {
        mIntent = getIntent();
        // Defaults to false when the extra is absent, so a launch without "isFlag" gets the edit
        // title and makes initData read the "map" extra.
        mIsFlag = mIntent.getBooleanExtra("isFlag",false);

        iv_title_left= (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle= (TextView) findViewById(R.id.tv_title_middle);
        if(mIsFlag){
            tv_title_middle.setText("私客录入");
        }else{
            tv_title_middle.setText("私客修改");
        }
        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        //        初始化界面
        mEtTenantName=(EditText) findViewById(R.id.et_tenant_name);
        mEtPhone=(EditText) findViewById(R.id.et_phone);
        et_sex=(EditText) findViewById(R.id.et_sex);
        et_room=(EditText) findViewById(R.id.et_room);
        et_toilet=(EditText) findViewById(R.id.et_toilet);
        et_cost1=(EditText) findViewById(R.id.et_cost1);
        et_cost2=(EditText) findViewById(R.id.et_cost2);
        et_client=(EditText) findViewById(R.id.et_client);
        et_tenanttype=(EditText) findViewById(R.id.et_tenanttype);
        et_lookhousetime=(EditText) findViewById(R.id.et_lookhousetime);
        et_tenancyterm=(EditText) findViewById(R.id.et_tenancyterm);
        tv_checkintime=(TextView) findViewById(R.id.tv_checkintime);
        tv_checkintime.setOnClickListener(this);
        // The selector is built once here and bound to tv_checkintime. Tapping the text view later
        // only calls show() on this same instance.
        timeSelector = DateTimeUtils.getTimes(mContext,tv_checkintime);
        et_business=(EditText) findViewById(R.id.et_business);
        et_plot=(EditText) findViewById(R.id.et_plot);
        et_subway=(EditText) findViewById(R.id.et_subway);
        et_contact=(EditText) findViewById(R.id.et_contact);
        et_require=(EditText) findViewById(R.id.et_require);
        ll_select=(LinearLayout) findViewById(R.id.ll_select);
        ll_output=(LinearLayout) findViewById(R.id.ll_output);
        ll_output.setOnClickListener(this);
        iv_updown=(ImageView) findViewById(R.id.iv_updown);
        tv_output=(TextView) findViewById(R.id.tv_output);
    }

    @Override
    protected void initData() {
        //        读取传入的私客信息
        if(!mIsFlag){           //true=添加私客，false=修改私客信息
            // In edit mode both the extras bundle and its "map" entry must be present, because
            // neither is null-checked before being dereferenced.
            Bundle bundle = mIntent.getExtras();
            SerializableMap serializableMap = (SerializableMap) bundle.get("map");
            List<String> list = new ArrayList<>();
            // Only the values are collected, in the map's iteration order; the keys are dropped.
            for(Map.Entry<String,String> entry:serializableMap.map.entrySet()){
                list.add(entry.getValue());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_output:
                // Each tap flips isSelecter and changes the section's visibility, the label text
                // and the arrow icon together, so all four stay in step.
                if(isSelecter){
                    ll_select.setVisibility(View.GONE);
                    tv_output.setText("展开选填项");
                    iv_updown.setImageResource(R.drawable.arraw_down);
                    isSelecter=false;
                }else{
                    ll_select.setVisibility(View.VISIBLE);
                    tv_output.setText("收起选填项");
                    iv_updown.setImageResource(R.drawable.arrow_up);
                    isSelecter=true;
                }
                break;
            case R.id.tv_checkintime:
                timeSelector.show();
                break;
        }
    }
}
