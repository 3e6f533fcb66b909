/*
 * Shows a history menu under a titled bar whose back arrow finishes the screen; tapping the
 * assignment entry opens MyHistoryAssignmentActivity.
 */
package com.valmedex.wiwj.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;

/**
 * 历史记录
 */
public class MyHistoryActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView title;
	private ImageView back;
	private LinearLayout myhistory_assignment, myhistory_home;	//myhistory_assignment是指派单历史记录，myhistory_home是其它历史记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhistory);
		title = (TextView) findViewById(R.id.tv_title_middle);
		back = (ImageView) findViewById(R.id.iv_title_left);
		myhistory_assignment = (LinearLayout) findViewById(R.id.myhistory_assignment);
		myhistory_home = (LinearLayout) findViewById(R.id.myhistory_home);
		
		// Both entries send their taps to onClick below, which switches on the view id.
		myhistory_assignment.setOnClickListener(this);
		myhistory_home.setOnClickListener(this);
		
		title.setText(getResources().getString(R.string.my_history));
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.myhistory_assignment:
			// Opens the assignment history list on top of this screen, so this screen stays on the
			// back stack.
			startActivity(new Intent(MyHistoryActivity.this, MyHistoryAssignmentActivity.class));
			break;
		case R.id.myhistory_home:
			break;
		default:
			break;
		}
	}

	@Override
	protected void addToList() {
		// Registers this activity through app.addActivity and is skipped when app is null.
		if(app != null) {
			app.addActivity(this);
		}
	}
}
