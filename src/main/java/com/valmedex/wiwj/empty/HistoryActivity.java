/*
 * Menu screen titled 历史 with four text links, each starting its own history screen: tenancies,
 * entrusts, viewing records and communications. The back arrow closes it, and the screen registers
 * itself with the app object through addToList.
 */
package com.valmedex.wiwj.empty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;

/**
 * @ClassName HistoryActivity
 * @Description 历史
 */
public class HistoryActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private String id;
    private TextView tv_history_tenant;
    private TextView tv_history_entrust;
    private TextView tv_record;
    private Intent mIntent;
    private TextView tv_history_communication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate here; initView runs after both, so its lookups
        // see the inflated layout.
        setContentView(R.layout.activity_history);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        initView();
    }

    /**
     * 描述：初始化控件
     */
    private void initView() {
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_history_entrust = (TextView) findViewById(R.id.tv_history_entrust);
        tv_history_tenant = (TextView) findViewById(R.id.tv_history_tenant);
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_history_communication = (TextView) findViewById(R.id.tv_history_communication);
        tv_title_middle.setText("历史");

        tv_history_tenant.setOnClickListener(this);
        tv_history_entrust.setOnClickListener(this);
        tv_record.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        tv_history_communication.setOnClickListener(this);
    }

    @Override
    protected void addToList() {
        // If app is null the screen is simply not registered, instead of failing.
        if (app != null) {
            app.addActivity(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Each link builds a fresh intent with no extras and starts it without asking for a
        // result; this menu is not finished, so back returns to it.
        switch (v.getId()) {
            case R.id.tv_history_tenant://跳转到查看历史承租
                mIntent = new Intent(mContext, HistoryTenantActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_history_entrust://跳转到查看历史委托
                mIntent = new Intent(mContext, HistoryEntrustActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_record://带看历史
                mIntent = new Intent(mContext, SeeHouseHistoryActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_history_communication://跳转到查看历史沟通
                mIntent = new Intent(mContext, CommunicationActivity.class);
                startActivity(mIntent);
                break;

            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
