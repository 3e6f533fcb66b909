/*
 * Shows one viewing appointment: the tenant's name and phone and an expandable list of visit
 * plans. The record id from the "id" extra is sent as JSON, and the reply fills the views and the
 * shared mDatas list that the adapter reads. Tapping the phone asks for confirmation and then
 * dials. A button shown only for brokers opens AddSikeActivity with the plans, and a result code
 * of 2 from it closes this screen as well.
 */
package com.valmedex.wiwj.newversion.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.OrderElvAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.OrderLookBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.PhoneUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import com.valmedex.wiwj.utils.Constant;
/**
 * 预约看房详情
 */
public class OrderLookHouseActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_human;
	private TextView tv_center;
	private ImageView iv_news;
	private TextView tv_right;


	private TextView tv_cover1;
	private TextView tv_cover2;

	/**
	 * This list is shared by reference with elvAdapter. It is declared as ArrayList so that
	 * putExtra can take it as a Serializable extra.
	 */
	private ArrayList<OrderLookBean.DataBean.VisitPlanListBean> mDatas = new ArrayList<>();
	
	private ExpandableListView elv_list;

	private OrderElvAdapter elvAdapter;

	private ProgressDialog mDialog;

	/**
	 * Stays null until a response has been parsed; the bt_input click checks for this.
	 */
	private OrderLookBean mOrderLookBean;

	/**
	 * initView overwrites this with the "id" extra, which is null if the extra is missing.
	 */
	private String id = "";

	private Button bt_input;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_orderlookhouse;
	}

	@Override
	protected void initTitle() {
		iv_human = (ImageView) findViewById(R.id.iv_human);
		iv_human.setImageResource(R.drawable.arrow_left);
		iv_human.setOnClickListener(this);
		tv_center = (TextView) findViewById(R.id.tv_center);
		tv_center.setText("预约看房详情");

		iv_news = (ImageView) findViewById(R.id.iv_news);
		iv_news.setVisibility(View.GONE);
		tv_right = (TextView) findViewById(R.id.tv_right);
		tv_right.setVisibility(View.GONE);
	}

	private String loginRole;
	@Override
	protected void initView() {
		// Must be read before selectRloe, which decides from it whether bt_input is shown.
		loginRole = SpUtils.getString("loginRole", "");
		id = getIntent().getStringExtra("id");
		tv_cover1 = (TextView) findViewById(R.id.tv_cover1);
		tv_cover2 = (TextView) findViewById(R.id.tv_cover2);
		tv_cover2.setOnClickListener(this);

		elv_list = (ExpandableListView) findViewById(R.id.elv_list);
		bt_input = (Button) findViewById(R.id.bt_input);

		selectRloe();

		elvAdapter = new OrderElvAdapter(this, mDatas);
		elv_list.setAdapter(elvAdapter);

		initProgressDialog();
		
	}

	/**
	 * 判断按钮显示与否
	 */
	private void selectRloe() {
		// Brokers get the button and its listener, and managers have it hidden. Any other role
		// keeps the layout's default visibility with no listener attached.
		if (Constants.BROKER_ROLE.equals(loginRole)) {
			bt_input.setVisibility(View.VISIBLE);
			bt_input.setOnClickListener(this);
		} else if (Constants.MANAGER_ROLE.equals(loginRole)) {
			bt_input.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化进度对话框
	 */
	private void initProgressDialog() {
		// Both request callbacks dismiss this dialog, so it must be assigned before a reply can
		// arrive.
		mDialog = DialogUtils.getShowDialog(this);
	}

	@Override
	protected void initData() {
		// The request body is the JSON form of a RobRequestBean with only its id set.
		RobRequestBean bean = new RobRequestBean();
		bean.setId(id);
		String postParam = JSON.toJSONString(bean);
		HttpHelper.postJson("/work/order/v1/getCfAppointmentDetail", postParam, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				mDialog.dismiss();
				ToastUtil.showToast("网络请求失败");
			}

			@Override
			public void onResponse(String response, int id) {

				mDialog.dismiss();
				Gson gson = new Gson();
				mOrderLookBean = gson.fromJson(response, OrderLookBean.class);
				if (mOrderLookBean.isSuccess()) {
					List<OrderLookBean.DataBean.VisitPlanListBean> visitPlanList = mOrderLookBean.getData()
							.getVisitPlanList();
					// This appends rather than replaces, so each successful reply adds its plans
					// to whatever is already in the list.
					mDatas.addAll(visitPlanList);
					String tenantName = mOrderLookBean.getData().getTenantName();
					// These values go to the same "config" preferences that hold loginRole.
					SpUtils.putString("rentName", tenantName);
					String tenantMobile = mOrderLookBean.getData().getTenantMobile();
					SpUtils.putString("phone", tenantMobile);
					//电话判断

					if (!TextUtils.isEmpty(tenantMobile)) {
						tv_cover2.setText(tenantMobile);
					} else {
						tv_cover2.setVisibility(View.GONE);
					}

					tv_cover1.setText(tenantName);
					// The adapter holds this same mDatas list, so notifying it is enough to show
					// the new groups.
					elvAdapter.notifyDataSetChanged();
				} else {
					// When isSuccess is false, the server's error message is shown and the views
					// stay unchanged.
					ToastUtil.showToast(mOrderLookBean.getErrorMsg());
				}

			}
		});

	}


	/**
	 * 弹框显示是否拨打电话
	 */
	private void showAlert() {
		DialogUtils
				.getConfirmDialog(mContext, "确认要拨打该电话吗?",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						call();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	/**
	 * 打电话
	 */
	private void call() {
		// The number comes from the parsed bean, not from the view. Getting here needs a non-empty
		// tv_cover2, which only a successful reply sets.
		PhoneUtils.call(this, mOrderLookBean.getData().getTenantMobile());
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_human:
			finish();
			break;
		case R.id.tv_cover2:
			// The event is logged before the empty check, so a tap is counted even when no dialog
			// follows.
			onEvent(mContext, "a_hp_cfa_pcs_list_phone");
			if (!TextUtils.isEmpty(tv_cover2.getText().toString().trim())) {
				showAlert();
			}
			break;
		case R.id.bt_input:
			onEvent(mContext, "a_hp_cfa_pcs_list_add");
			// Before a successful reply the bean or its data is null, so the tap only logs the
			// event.
			if (mOrderLookBean == null || mOrderLookBean.getData() == null) {
				break;
			}
			Intent intent = new Intent(OrderLookHouseActivity.this, AddSikeActivity.class);
			intent.putExtra("mDatas", mDatas);
			intent.putExtra("whereFrom", "xuqiudanXiangqing");
			intent.putExtra("isHideControl", true);
			intent.putExtra("orderType", Constant.INTERFACE_TASK_APPOINTMENT);
			intent.putExtra("mstId", mOrderLookBean.getData().getId());
			// Request code 1 is the one onActivityResult looks for.
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only code 2 from AddSikeActivity closes this screen; any other result leaves it open.
		if (requestCode == 1 && resultCode == 2) {
			//从添加四客返回
			finish();
		}
	}

}
