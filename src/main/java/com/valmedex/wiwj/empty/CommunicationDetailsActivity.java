/*
 * Shows the full text of one communication record, passed from the list screen as the "remark"
 * extra, with a back button that closes the screen.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.utils.CommonUtils;

/**
 * 沟通记录详情
 */
public class CommunicationDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_communication_details;
    private String remark;

    /**
     * Left empty, so unlike the list screen this one does not register itself with app.
     */
    @Override
    protected void addToList() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commubication_details);
        super.onCreate(savedInstanceState);
        remark = getIntent().getStringExtra("remark");
        initView();
    }

    private void initView() {
        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("沟通内容");
        tv_communication_details = (TextView) findViewById(R.id.tv_communication_details);
        // A remark that CommonUtils.isNull treats as empty is shown as blank text.
        tv_communication_details.setText(CommonUtils.isNull(remark) ? "" : remark);
        iv_title_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
