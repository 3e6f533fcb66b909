/*
 * Shows one contract due-date reminder from values passed in the launching Intent and lets the
 * user open the full contract. onCreate copies the extras into fields before initView writes the
 * state, follow-up date and deal end into their TextViews. The contract-detail row's click then
 * forwards id, type and contractType to ContractDetailsActivity. Nothing is fetched over the
 * network, so every value shown comes from the Intent.
 */
package com.valmedex.wiwj.myjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.my.ContractDetailsActivity;

public class ContractDueDateInfoActivity extends BaseActivity implements View.OnClickListener{
    private ImageView back;
    private TextView title;
    private RelativeLayout rl_contractDetail,rl_followRecord;
    private TextView tv_taskState,tv_followtime,tv_dealend,tv_remainderdays;
    private String type;
    private Long id;
    private String reminderdays;
    private String state;
    private String dealend;
    private String followDate;
    private String contractType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_due_date_info);
        // getLongExtra returns 0 when no "id" extra was passed, and that 0 is later forwarded as
        // the string "0".
        id = getIntent().getLongExtra("id", 0);
        type = getIntent().getStringExtra("type");
        contractType = getIntent().getStringExtra("contractType");
        // getStringExtra gives null for a missing key, and TextView.setText(null) leaves the view
        // empty rather than failing.
        state = getIntent().getStringExtra("state");
        dealend = getIntent().getStringExtra("dealend");
        followDate = getIntent().getStringExtra("followDate");
        // Must run after the extras are read, because initView copies these fields into the views
        // only once.
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_title_middle);
        back = (ImageView) findViewById(R.id.iv_title_left);
        tv_taskState = (TextView) findViewById(R.id.tv_contract_state);
        tv_followtime = (TextView) findViewById(R.id.tv_followdate);
        tv_dealend = (TextView) findViewById(R.id.tv_contract_dealend);
        rl_contractDetail = (RelativeLayout) findViewById(R.id.rl_contract_detail);
        title.setText("合同到期提醒详情");
        tv_taskState.setText(state);
        tv_followtime.setText(followDate);
        tv_dealend.setText(dealend);
        back.setOnClickListener(this);
        rl_contractDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_contract_detail:
                // Only id, type and contractType are forwarded; state, dealend and followDate stay
                // on this screen.
                Intent intent = new Intent(this, ContractDetailsActivity.class);
                // The Long id is turned into a String under the key "businessId", e.g. 42 becomes
                // "42".
                intent.putExtra("businessId",id + "");
                intent.putExtra("type",type);
                intent.putExtra("contractType",contractType);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void addToList() {
        // Registration with app is skipped when the base class left app null.
        if (app != null) {
            app.addActivity(this);
        }
    }
}
