/*
 * Shows one follow-up record as read-only: the "result" and "form" intent extras are placed into
 * the add-record layout, which is retitled as a detail view. The only click action is the back
 * arrow, which finishes the activity.
 */
package com.valmedex.wiwj.money;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;

/*
 * 跟进记录详情界面
*/

public class HomeMoneyFolllowRecordDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView title, followup_result, followup_form, followup_peopler, followup_date;
    private Button followup_clear, followup_submit;
    private String result,form;


    /**
     * Registers this screen with app only when app is set.
     */
    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the add-follow-up layout; initWidget retitles it and disables the result view
        // instead of using a separate detail layout.
        setContentView(R.layout.activity_house_money_add_follow_record);
        // A missing extra gives null, which TextView.setText shows as empty text.
        result=getIntent().getStringExtra("result");
        form=getIntent().getStringExtra("form");
        initWidget();
        initData();
    }

    private void initWidget() {
        followup_form = (TextView) findViewById(R.id.house_money_followup_form);
        followup_result = (TextView) findViewById(R.id.house_money_followup_result);
        title = (TextView) findViewById(R.id.tv_title_middle);
        title.setText("跟进记录详情");
        back = (ImageView) findViewById(R.id.iv_title_left);
        back.setOnClickListener(this);
        // Disabled so the shown result cannot be edited in this detail view.
        followup_result.setEnabled(false);

    }

    private void initData() {
        followup_form.setText(form);
        followup_result.setText(result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
