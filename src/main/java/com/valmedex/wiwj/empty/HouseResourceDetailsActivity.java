/*
 * Shows one house's detail hub: a cover image plus rows for base info, owner, renter,
 * configuration and communication history, each leading to another screen. onCreate copies the
 * Intent extras and the stored loginRole into fields. initView then decides which rows show and
 * sets the image. onClick later reads those same fields to build each outgoing Intent, so the
 * fields must be filled before initView runs and before any click. Extras absent from the
 * launching Intent stay null and are forwarded as null.
 */
package com.valmedex.wiwj.empty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.my.MyOwnerList;
import com.valmedex.wiwj.my.MyRenterList;
import com.valmedex.wiwj.property.PropertyDeliveryOrderDetailActivity;
import com.valmedex.wiwj.utils.CommonUtils;

import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.utils.Constant;
/**
 * 房源详情
 *
 */
public class HouseResourceDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Reused for every navigation; each click case replaces it with a new Intent before starting
	 * the activity.
	 */
	private Intent mIntent;
	private ImageView iv_hource_resource_details;
	private String houseId;
	private RelativeLayout rl_base_info;// 基本信息
	private RelativeLayout rl_owner;// 业主信息
	private RelativeLayout rl_renter;// 租客信息
	private RelativeLayout rl_configuration_info;// 房源配置信息
	private RelativeLayout rl_history;// 历史沟通记录
	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private TextView tv_sfxx;// 业主信息标题
	private TextView tv_cfxx;// 租客信息标题
	private String loginRole;
	private String myTag;
	private String empty;
	private String empty2;
	/**
	 * Null until a base-info click finds either empty extra set; it then becomes "1" and keeps
	 * that value for later clicks.
	 */
	private String fromEmpty;
	private String signingState;// 合同状态，租约状态
	private String fmpic;// 封面图片
	private String type;
	private String roomsID;// 房间ID
	private String contractId;// 合同ID
	private String taskType;// 租赁类型
	/**
	 * Both titles are assigned only in the selectHouse-housekeeper branch of initView. Otherwise
	 * they stay null, and the owner and renter list screens receive a null "tittle" extra.
	 */
	private String tittle0;// 页面标题
	private String tittle1;// 页面标题
	private String canDeal;
	/**
	 * onCreate replaces this empty default with the extra, which is null when absent. Comparisons
	 * put the literal first so a null value simply fails to match.
	 */
	private String whereFrom = "";// 跳转来源
	private String signingStateName;
	private String settlementStateCW;// 财务结算状态(1000300270002:已结算)
	private String ownerName;// 业主姓名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_resource_details);
		houseId = getIntent().getStringExtra("id");
		// sp is inherited from BaseActivity; a missing stored role reads as an empty string.
		loginRole = sp.getString("loginRole", "");
		myTag = getIntent().getStringExtra("myTag");
		empty = getIntent().getStringExtra("empty");
		empty2 = getIntent().getStringExtra("empty2");

		signingState = getIntent().getStringExtra("signingState");
		fmpic = getIntent().getStringExtra("fmpic");
		type = getIntent().getStringExtra("type");

		roomsID = getIntent().getStringExtra("roomsID");
		contractId = getIntent().getStringExtra("contractId");
		taskType = getIntent().getStringExtra("taskType");

		canDeal = getIntent().getStringExtra("canDeal");
		whereFrom = getIntent().getStringExtra("whereFrom");

		signingStateName = getIntent().getStringExtra("signingStateName");
		settlementStateCW = getIntent().getStringExtra("settlementStateCW");
		ownerName = getIntent().getStringExtra("ownerName");

		// Runs last because its visibility, image and title decisions read loginRole, empty,
		// empty2, myTag, fmpic and whereFrom, all set above.
		initView();
	}

	private void initView() {
		iv_hource_resource_details = (ImageView) findViewById(R.id.iv_hource_resource_details);
		rl_base_info = (RelativeLayout) findViewById(R.id.rl_base_info);
		rl_owner = (RelativeLayout) findViewById(R.id.rl_owner);
		rl_renter = (RelativeLayout) findViewById(R.id.rl_renter);
		rl_configuration_info = (RelativeLayout) findViewById(R.id.rl_configuration_info);
		rl_history = (RelativeLayout) findViewById(R.id.rl_history);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_sfxx = (TextView) findViewById(R.id.tv_sfxx);
		tv_cfxx = (TextView) findViewById(R.id.tv_cfxx);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("房源详情");
		// 判断是否能显示业主信息
		if (Constants.MANAGER_ROLE.equals(loginRole)) {
			// Managers always see the owner row. Other users see it only when myTag was passed and
			// neither empty flag was. For example, myTag="x" with no empty extras shows the row,
			// while any non-null empty hides it.
			rl_owner.setVisibility(View.VISIBLE);
		} else if (null == empty2 && null == empty && null != myTag) {
			rl_owner.setVisibility(View.VISIBLE);
		} else {
			rl_owner.setVisibility(View.GONE);
		}
		rl_base_info.setOnClickListener(this);
		rl_owner.setOnClickListener(this);
		rl_renter.setOnClickListener(this);
		rl_history.setOnClickListener(this);
		iv_title_left.setOnClickListener(this);
		rl_configuration_info.setOnClickListener(this);
		// 显示封面图片
		iv_hource_resource_details.setImageBitmap(null);
		// Clears the previous bitmap first. A blank fmpic (per CommonUtils.isNull) gets the
		// bundled placeholder; otherwise the inherited imageLoader loads the URL.
		if (CommonUtils.isNull(fmpic)) {
			iv_hource_resource_details.setImageResource(R.drawable.fangwupzh);
		} else {
			imageLoader.displayImage(fmpic, iv_hource_resource_details);
		}
		// 业管不能看配置信息
		if (("selectHouse".equals(whereFrom) && Constants.HOUSEKEEPER_ROLE
				.equals(loginRole))) {
			// Housekeepers arriving from selectHouse lose the configuration row and get fixed
			// owner/renter titles, which are also kept in fields for the list screens opened from
			// onClick.
			rl_configuration_info.setVisibility(View.GONE);
			tittle0 = "业主信息";
			tittle1 = "租客信息";
			tv_sfxx.setText(tittle0);
			tv_cfxx.setText(tittle1);
		}
	}

	@Override
	protected void addToList() {
		// Registers this screen with app only when app is set.
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			this.finish();
			break;

		case R.id.rl_base_info:
			// 跳转基本信息

			// 判断是否从空置房中跳转
			if (null != empty || null != empty2) {
				// Either empty extra marks the visit as coming from the vacant-house flow, which
				// HouseBaseInfoActivity receives as fromEmpty.
				fromEmpty = "1";
			}
			mIntent = new Intent(mContext, HouseBaseInfoActivity.class);
			mIntent.putExtra("id", houseId);
			mIntent.putExtra("type", type);
			mIntent.putExtra("roomsID", roomsID);
			mIntent.putExtra("signingState", signingState);
			mIntent.putExtra("contractId", contractId);
			// taskType travels under the key "rentType" here, but under "type" to the delivery
			// order screen.
			mIntent.putExtra("rentType", taskType);
			mIntent.putExtra("fromEmpty", fromEmpty);
			mIntent.putExtra("canDeal", canDeal);
			mIntent.putExtra("signingStateName", signingStateName);
			mIntent.putExtra("whereFrom", whereFrom);
			mIntent.putExtra("ownerName", ownerName);
			startActivity(mIntent);
			break;

		case R.id.rl_owner:
			// 业主页面跳转
			mIntent = new Intent(mContext, MyOwnerList.class);
			mIntent.putExtra("id", houseId);
			mIntent.putExtra("type", type);
			mIntent.putExtra("tittle", tittle0);
			startActivity(mIntent);
			break;

		case R.id.rl_renter:
			// 租客页面跳转
			mIntent = new Intent(mContext, MyRenterList.class);
			mIntent.putExtra("id", houseId);
			mIntent.putExtra("type", type);
			mIntent.putExtra("tittle", tittle1);
			startActivity(mIntent);
			break;
		case R.id.rl_configuration_info:
			// 配置信息详情
			if (CommonUtils.isNull(contractId)) {
				showToast("该房间是待收房状态，无配置信息");
			} else {
				// Only a settlementStateCW equal to Constant.PROPERTY_SETTLEMENT_YTG opens the
				// delivery order; any other value, including null, shows the waiting toast.
				if (Constant.PROPERTY_SETTLEMENT_YTG
						.equals(settlementStateCW)) {
					mIntent = new Intent(mContext, PropertyDeliveryOrderDetailActivity.class);
					mIntent.putExtra("settlementStateCW", settlementStateCW);
					mIntent.putExtra("contractId", contractId);
					mIntent.putExtra("houseId", houseId);
					mIntent.putExtra("type", taskType);
					mIntent.putExtra("whereFrom", "peizhixinxi");
					// These flags and the roomId "0" are fixed values, not taken from this
					// screen's state.
					mIntent.putExtra("hasDelivery", false);
					mIntent.putExtra("roomId", "0");
					mIntent.putExtra("canFix", false);
					startActivity(mIntent);
				} else {
					showToast("该房源尚未完成物业交割，请稍等!");
				}
			}
			break;
		// 历史沟通记录
		case R.id.rl_history:
			mIntent = new Intent(mContext, HouseCommunicationActivity.class);
			mIntent.putExtra("houseId", houseId);
			mIntent.putExtra("roomsId", roomsID);
			// The type "1" and visibile "Y" are fixed for this entry point. The room key here is
			// "roomsId", unlike "roomsID" used for base info.
			mIntent.putExtra("type", "1");
			mIntent.putExtra("visibile", "Y");
			startActivity(mIntent);
			break;
		}
	}
}
