/*
 * Shows contract information in a plain ListView whose adapter is built from the context alone. No
 * intent data is read here, so the rows shown depend only on ContractAdapter. The title's back
 * button closes the screen.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ContractAdapter;
import com.valmedex.wiwj.base.BaseActivity;

/**
 * 合同信息列表
 */
public class ContractDetailListActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_constact;

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_contract);
        initWidget();
    }

    private void initWidget() {
        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("合同信息");
        lv_constact = (ListView) findViewById(R.id.lv_constact);
        iv_title_left.setOnClickListener(this);

        // The adapter gets no list and no extras from this screen.
        ContractAdapter adapter = new ContractAdapter(mContext);
        lv_constact.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks are ignored.
        if (v.getId() == R.id.iv_title_left) {
            finish();
        }
    }
}
