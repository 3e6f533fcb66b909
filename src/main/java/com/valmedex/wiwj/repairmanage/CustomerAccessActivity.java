/*
 * Shows a list of repair-order evaluations titled "用户评价" and closes when the title bar's back
 * image is tapped. onCreate takes the list from the Intent's "accessList" serializable extra and
 * hands it to RepairAccessAdapter for the ListView.
 */
package com.valmedex.wiwj.repairmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.RepairAccessAdapter;
import com.valmedex.wiwj.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.app.repair.dto.MaintainOrdersDto;
import org.app.repair.dto.RepairOrdersDto;

/**
 *
 * 	用户评价
 */
public class CustomerAccessActivity extends BaseActivity implements View.OnClickListener{
	private ListView lv_customer_access;
	private RepairAccessAdapter adapter;
	private List<MaintainOrdersDto> accessList = new ArrayList<MaintainOrdersDto>();
	private RepairOrdersDto data = new RepairOrdersDto();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_access);
		super.onCreate(savedInstanceState);
		// Unchecked cast of the extra; if the extra is absent, getSerializableExtra returns null
		// and replaces the empty list created at the field.
		accessList = (List<MaintainOrdersDto>) getIntent().getSerializableExtra("accessList");
		initView();
	}

	private void initView() {
		//功能描述为用户评价
		TextView tv_title_middle = (TextView)findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("用户评价");
		//设置返回键
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		//评价的维修单子ui
		lv_customer_access = (ListView) findViewById(R.id.lv_customer_access);
		adapter = new RepairAccessAdapter(mContext,accessList);
		lv_customer_access.setAdapter(adapter);
		// The same list reaches the adapter twice, through the constructor and setData, followed
		// by a redraw request.
		adapter.setData(accessList);
		adapter.notifyDataSetChanged();
		iv_title_left.setOnClickListener(this);
	}

	@Override
	protected void addToList() {
		if(app!=null){
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image is registered with this listener, so its id is the single case
		// handled.
		switch (v.getId()) {
			case R.id.iv_title_left:
				finish();
				break;
		}
	}

	
	
}
