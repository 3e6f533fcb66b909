/*
 * Displays the signing state and owner name passed in the "signingStateName" and "ownerName"
 * extras, with no network call. A missing extra shows as empty text, and the title bar's back
 * arrow finishes the screen.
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
 * 房源基本信息: the signing state and owner that the house screen hands over.
 */
public class HouseBaseInfoActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_base_info);
		String signingStateName = getIntent().getStringExtra("signingStateName");
		String ownerName = getIntent().getStringExtra("ownerName");

		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("基本信息");
		TextView tv_signing_state = (TextView) findViewById(R.id.tv_signing_state);
		TextView tv_owner_name = (TextView) findViewById(R.id.tv_owner_name);
		// Either extra may be absent; the view then shows empty text instead of the missing value.
		tv_signing_state.setText(CommonUtils.isNull(signingStateName) ? "" : signingStateName);
		tv_owner_name.setText(CommonUtils.isNull(ownerName) ? "" : ownerName);
		iv_title_left.setOnClickListener(this);
	}

	@Override
	protected void addToList() {
		// app may be unset, so the screen registers only when it is present, which avoids a
		// NullPointerException.
		if (app != null) {
			app.addActivity(this);
		}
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
