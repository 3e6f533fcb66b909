/*
 * Lists assignment history in an XListView whose adapter is built over a list that starts empty,
 * above a condition bar with four filters: village, type, time and sort. Tapping a filter
 * highlights its arrow by selecting it, builds that filter's items and passes them to
 * onConditionClick, which opens a popup through the base class. When the popup is dismissed,
 * changeIconToGray clears all four arrows, so an arrow stays highlighted only while its popup is
 * open.
 */
package com.valmedex.wiwj.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MyHistoryAssignmentAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.MyHistoryAssignmentResult;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 指派单历史记录
 */
public class MyHistoryAssignmentActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private TextView title;
	private ImageView back;
	
	private LinearLayout myhistory_assignment_village, myhistory_assignment_type, myhistory_assignment_time, myhistory_assignment_sort; // 小区、类型、时间和排序
	private ImageView myhistory_assignment_village_dropdown, myhistory_assignment_type_dropdown, myhistory_assignment_time_dropdown, myhistory_assignment_sort_dropdown; // 小区、类型、时间和排序下拉箭头
	private XListView listview;
	private MyHistoryAssignmentAdapter adapter;
	/**
	 * This is the same list instance the adapter receives in initWidget, and it starts empty.
	 */
	private ArrayList<MyHistoryAssignmentResult> list = new ArrayList<MyHistoryAssignmentResult>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhistory_assignment);
		initWidget();
	}

	private void initWidget() {
		title = (TextView) findViewById(R.id.tv_title_middle);
		back = (ImageView) findViewById(R.id.iv_title_left);
		title.setText(getResources().getString(R.string.my_history_assignment));
		listview = (XListView) findViewById(R.id.myhistory_assignment_xlistview);
		
		myhistory_assignment_village = (LinearLayout) findViewById(R.id.myhistory_assignment_village);
		myhistory_assignment_type = (LinearLayout) findViewById(R.id.myhistory_assignment_type);
		myhistory_assignment_time = (LinearLayout) findViewById(R.id.myhistory_assignment_time);
		myhistory_assignment_sort = (LinearLayout) findViewById(R.id.myhistory_assignment_sort);
		
		myhistory_assignment_village_dropdown = (ImageView) findViewById(R.id.myhistory_assignment_village_dropdown);
		myhistory_assignment_type_dropdown = (ImageView) findViewById(R.id.myhistory_assignment_type_dropdown);
		myhistory_assignment_time_dropdown = (ImageView) findViewById(R.id.myhistory_assignment_time_dropdown);
		myhistory_assignment_sort_dropdown = (ImageView) findViewById(R.id.myhistory_assignment_sort_dropdown);
		
		// All four filter cells and the back arrow share this activity's onClick, which dispatches
		// on the view id.
		myhistory_assignment_village.setOnClickListener(this);
		myhistory_assignment_type.setOnClickListener(this);
		myhistory_assignment_time.setOnClickListener(this);
		myhistory_assignment_sort.setOnClickListener(this);
		back.setOnClickListener(this);
		
		adapter = new MyHistoryAssignmentAdapter(mContext, list);

		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.myhistory_assignment_village:
			// Selecting the arrow image puts it in its highlighted state until the popup's dismiss
			// listener resets it.
			myhistory_assignment_village_dropdown.setSelected(true);
			List<String> villageItems = new ArrayList<String>();
			// Each filter builds five entries that all carry its own label, so its popup gets five
			// rows.
			for (int i = 0; i < 5; i++) {
				villageItems.add("小区");
			}
			onConditionClick(v, villageItems);
			break;
		case R.id.myhistory_assignment_type:
			myhistory_assignment_type_dropdown.setSelected(true);
			List<String> typeItems = new ArrayList<String>();
			for (int i = 0; i < 5; i++) {
				typeItems.add("类型");
			}
			onConditionClick(v, typeItems);
			break;
		case R.id.myhistory_assignment_time:
			myhistory_assignment_time_dropdown.setSelected(true);
			List<String> timeItems = new ArrayList<String>();
			for (int i = 0; i < 5; i++) {
				timeItems.add("时间");
			}
			onConditionClick(v, timeItems);
			break;
		case R.id.myhistory_assignment_sort:
			myhistory_assignment_sort_dropdown.setSelected(true);
			List<String> sortItems = new ArrayList<String>();
			for (int i = 0; i < 5; i++) {
				sortItems.add("排序");
			}
			onConditionClick(v, sortItems);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 小区、类型、时间、排序的点击事件
	 * @param v
	 * @param conditionItems
	 */
	private void onConditionClick(View v, List<String> conditionItems) {
		// The dismiss listener is registered before alertPopup is called, so it is already in
		// place when that popup closes.
		setMyDismissListener(new MyDismissListener() {
			@Override
			public void onMyDismiss() {
				LogUtil.e("property", "onMyDismiss==>");
				changeIconToGray();
			}
		});
		// alertPopup receives the tapped bar view and the items; choosing a row only logs its
		// position.
		alertPopup(v, conditionItems, new MyItemClickListener() {
			@Override
			public void click(int position, PopupWindow pop) {
				LogUtil.e("property", "position==>" + position);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	/** 将条件栏的下拉icon变为灰色 */
	private void changeIconToGray() {
		// All four arrows are cleared rather than only the one that was opened, because the
		// dismiss listener does not know which filter was open.
		myhistory_assignment_village_dropdown.setSelected(false);
		myhistory_assignment_sort_dropdown.setSelected(false);
		myhistory_assignment_time_dropdown.setSelected(false);
		myhistory_assignment_type_dropdown.setSelected(false);
	}
	
	@Override
	protected void addToList() {
		// Registers this activity through app.addActivity unless app is null.
		if(app != null) {
			app.addActivity(this);
		}
	}
}
