/*
 * Shows the items of a repair order by parsing the JSON string passed in the "dataResult" extra
 * into RepairDetailsResult and, when it reports success, adding a WeixiuwupinView built from its
 * data to the container. The title's back arrow closes the screen, and addToList registers the
 * activity with the application object.
 */
package com.valmedex.wiwj.repairmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.RepairDetailsResult;

import org.app.repair.dto.RepairOrdersDto;

public class WaitForAcceptMaintainDetailActivity extends BaseActivity{
	
	private LinearLayout ll_container;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.wait_for_accept_maintain_details);
		super.onCreate(savedInstanceState);
		ImageView iv_title_left=(ImageView)findViewById(R.id.iv_title_left);
		TextView tv_title_middle=(TextView)findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("维修物品");
		iv_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
			String data=this.getIntent().getStringExtra("dataResult");
			RepairDetailsResult repairDetailsResult = JSONObject.parseObject(data,
					RepairDetailsResult.class);
			// A null parse result or success false leaves the container empty, with no message
			// shown.
			if (repairDetailsResult != null) {
				if (repairDetailsResult.success) {
					RepairOrdersDto repairOrdersDto = repairDetailsResult.data;
					WeixiuwupinView weixiuwupinView = new WeixiuwupinView(mContext,repairOrdersDto);
					// TableLayout.LayoutParams is a LinearLayout.LayoutParams subtype, so this
					// gives full width, wrapped height and weight 1 inside the container.
					TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1);
					weixiuwupinView.setLayoutParams(layoutParams);
					ll_container.addView(weixiuwupinView);
				}
			}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void addToList() {
		// Registers only when the application reference has been set.
		if (app != null) {
			app.addActivity(this);
		}
	}

}
