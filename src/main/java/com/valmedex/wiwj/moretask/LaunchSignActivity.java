/*
 * Shows the details of one closed deal. onCreate reads an id and an owner flag from the launching
 * Intent, binds the views, and then asks the server for the detail. initView hides the deposit and
 * service-charge views for owners. initData sends a GET request that carries the session values
 * from sp and the id. Its success callback parses the reply into MoneyManageDetail and passes the
 * data to setData, which fills every text view. The three configuration rows open ConfigActivity,
 * and the back arrow finishes the screen.
 */
package com.valmedex.wiwj.moretask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.MoneyManageDetail;
import com.valmedex.wiwj.property.ConfigActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 发起委托签约详情
 */
public class LaunchSignActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void addToList() {
	}

	
	/** id 获取数据所需 */
	private String id;
	/**
	 * Defaults to false when the Intent has no "isOwner" extra. It must be set before initView
	 * runs, because initView reads it to choose which fee views are visible.
	 */
	private boolean isOwner;
	//以下是item内部的
	/** 小区 */
	private TextView community;
	/** 房屋样式 */
	private TextView tv_style;
	/** 房屋面积 */
	private TextView tv_space;
	/** 大概地址 */
	private TextView tv_area;
	/** 成交时间 */
	private TextView tv_sub_are;
	/** 租金方式 */
	private TextView tv_rent_style;
	/** 租金PRICE */
	private TextView tv_price;
	/**图片*/
	private ImageView iv_icon;
	/**
	 * Views of the fee section, filled by setData; initView hides the deposit and service-charge
	 * views when isOwner is true.
	 */
	private TextView tv_actual_toll;
	private TextView tv_deal_rent;
	private TextView tv_deal_service_charge;
	private TextView tv_deal_money;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_deal_info_details);
		// The layout is set before super.onCreate is called, and initView runs after both, so its
		// findViewById calls find the views of this layout.
		super.onCreate(savedInstanceState);
		id = getIntent().getStringExtra("id");
		isOwner = getIntent().getBooleanExtra("isOwner", false);
		// initView must run before initData, because the request callback calls setData, which
		// writes to the views bound here.
		initView();
		initData();
	}

	private TextView tv_title_middle;
	private ImageView iv_title_left;
	private void initView() {
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle.setText("已成交信息详情");
		RelativeLayout rl_key = (RelativeLayout) findViewById(R.id.rl_key);
		RelativeLayout rl_living_goods = (RelativeLayout) findViewById(R.id.rl_living_goods);
		RelativeLayout rl_configuration = (RelativeLayout) findViewById(R.id.rl_configuration);
		tv_actual_toll = (TextView) findViewById(R.id.tv_actual_toll);
		tv_deal_rent = (TextView) findViewById(R.id.tv_deal_rent);
		tv_deal_money = (TextView) findViewById(R.id.tv_deal_money);
		tv_deal_service_charge = (TextView) findViewById(R.id.tv_deal_service_charge);
		
		if(isOwner){//如果是业主 不显示押金和服务费
			tv_deal_money.setVisibility(View.GONE);
			tv_deal_service_charge.setVisibility(View.GONE);
		}else{
			tv_deal_money.setVisibility(View.VISIBLE);
			tv_deal_service_charge.setVisibility(View.VISIBLE);
		}
		//以下是item内部view
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_style = (TextView) findViewById(R.id.tv_style);
		community = (TextView) findViewById(R.id.community);
		tv_space = (TextView) findViewById(R.id.tv_space);
		tv_sub_are = (TextView) findViewById(R.id.tv_sub_are);
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_rent_style = (TextView) findViewById(R.id.tv_rent_style);
		tv_price = (TextView) findViewById(R.id.tv_price);

		rl_key.setOnClickListener(this);
		rl_living_goods.setOnClickListener(this);
		rl_configuration.setOnClickListener(this);
		iv_title_left.setOnClickListener(this);
	}

	// 获取详情
	private void initData() {

		RequestParams params = new RequestParams();

		// Each session value defaults to an empty string when its key is absent from sp.
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));// 设备类型
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));// 设备ID
		params.addQueryStringParameter("token", sp.getString("token", ""));// 令牌
		params.addQueryStringParameter("version", sp.getString("version", ""));// 当前手机版本号

		params.addQueryStringParameter("id", id);
		String url = "http://203.0.113.10:20005/api/houseKeeper/houseAmount/getHouseDetail";
		
		 // Only a success listener is passed here; the reply string goes to onSuccess.
		 MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET, url, params, new MyHttpRequest.MySuccessListener() {

			@Override
			public void onSuccess(String result) {
				 LogUtil.e("TAG", "发起委托签约详情==>" + result);
				// A parse failure, and any exception thrown inside setData, falls into the catch
				// below and shows a generic toast.
				try {
					MoneyManageDetail bean = JSONObject.parseObject(result, MoneyManageDetail.class);
					if (bean != null) {
						if (bean.success) {
							if (bean.data != null) {// 查询到数据
								setData(bean.data);

							} else {// 查询不到数据
								showToast("未查询到数据");

							}
						} else {
							// When success is false, the server's errorMsg is shown as it is.
							showToast(bean.errorMsg);
						}
					} else {
						showToast("获取数据失败");
					}

				} catch (Exception e) {
					showToast("失败");
				}

			}
		});
	}

	/**
	 * Each field falls back to an empty string when CommonUtils.isNull reports it, so a unit
	 * suffix can still show on its own. For example, a missing space gives "m²", and fewRoom "3"
	 * with fewHall missing gives "3室厅".
	 */
	private void setData(MoneyManageDetail.MoneyDetail data) {
		 community.setText(CommonUtils.isNull(data.getProjectName()) ? "" : data.getProjectName());//小区名称
		 tv_style.setText((CommonUtils.isNull(data.getFewRoom()) ? "" : data.getFewRoom()) + "室" + (CommonUtils.isNull(data.getFewHall()) ? "" : data.getFewHall()) + "厅");//房屋样式
		 tv_space.setText((CommonUtils.isNull(data.getSpace()) ? "" : data.getSpace()) + "m\u00B2");//房屋面积
		 tv_area.setText(CommonUtils.isNull(data.getDistrictName()) ? "" : data.getDistrictName());//大致位置
		 tv_rent_style.setText(CommonUtils.isNull(data.getRentType()) ? "" : data.getRentType());//租售类型
		 tv_sub_are.setText(CommonUtils.isNull(data.getDealTime()) ? "" : data.getDealTime());//成交时间
		 tv_price.setText(CommonUtils.isNull(data.getMonthRent()) ? "" : data.getMonthRent());//租金
		 // With no image URL, the default icon is set explicitly, so the view shows the
		 // placeholder and not whatever it held before.
		 if (CommonUtils.isNull(data.getFmpica())) {// 房屋图片
			 iv_icon.setImageResource(R.drawable.icon_default);
		 } else {
			 imageLoader.displayImage(data.getFmpica(), iv_icon);
		 }

		 tv_actual_toll.setText((CommonUtils.isNull(data.getActualPay()) ? "" : data.getActualPay())+"元");//实缴租金
		 // This is the same monthRent value as tv_price, shown in the deal section with no "元"
		 // suffix.
		 tv_deal_rent.setText(CommonUtils.isNull(data.getMonthRent()) ? "" : data.getMonthRent());//月租金
		 tv_deal_money.setText((CommonUtils.isNull(data.getPayDeposit()) ? "" : data.getPayDeposit())+"元");//支付的押金
		 tv_deal_service_charge.setText(CommonUtils.isNull(data.getServiceFee()) ? "" : data.getServiceFee());//服务费  
	}
	@Override
	public void onClick(View v) {
		// All three configuration rows open the same ConfigActivity with no extras, so the next
		// screen is not told which row was tapped.
		switch (v.getId()) {
		case R.id.rl_key:
			showConfigDetail();
			break;
		case R.id.rl_living_goods:
			showConfigDetail();
			break;
		case R.id.rl_configuration:
			showConfigDetail();
			break;
		case R.id.iv_title_left:
			finish();
			break;
		}
	}

	private void showConfigDetail(){
		startActivity(new Intent(mContext,ConfigActivity.class));
	}
}
