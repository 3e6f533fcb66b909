/*
 * Shows one room's details from the launching intent and, for rooms in the waiting-for-rent
 * signing state, offers reserve and sign buttons. Both buttons open ZXingActivity with their own
 * extras and then close this screen. onCreate must read the extras before initView, because
 * initView uses roomDetails for the title and to decide whether the buttons are visible; setData
 * then fills the remaining text fields.
 */
package com.valmedex.wiwj.empty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.HouseDetailBean;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.utils.CommonUtils;

import com.valmedex.wiwj.utils.Constant;
public class RoomDetailsActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_room_reserve,tv_room_sign;
	private TextView tv_room_name,tv_room_area,tv_room_price,tv_room_status;
	/**
	 * These default instances are replaced in onCreate by the values read from the intent extras.
	 */
	private HouseDetailBean.Room roomDetails = new HouseDetailBean().new Room();
	private UserBaseInfo userBaseInfo = new UserBaseInfo();
	/**
	 * Only passed on to ZXingActivity by the sign button; nothing on this screen displays it.
	 */
	private String contractId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_room_details);
		super.onCreate(savedInstanceState);
		roomDetails = (HouseDetailBean.Room) getIntent().getSerializableExtra("roomDetails");
		userBaseInfo = (UserBaseInfo) getIntent().getSerializableExtra("userBaseInfo");
		contractId = getIntent().getStringExtra("contractId");
		initView();
		setData(roomDetails);
	}

	/**
	 * Each field shows an empty string when CommonUtils.isNull reports the value as null;
	 * otherwise it shows the raw value with any unit suffix appended. For example, roomArea "20"
	 * shows as "20m²" and roomPalePrice "1500" shows as "1500元/月".
	 */
	private void setData(HouseDetailBean.Room roomDetails) {
		tv_room_name.setText(CommonUtils.isNull(roomDetails.roomName)?"":roomDetails.roomName);
		tv_room_area.setText(CommonUtils.isNull(roomDetails.roomArea)?"":roomDetails.roomArea+"m²");
		tv_room_price.setText(CommonUtils.isNull(roomDetails.roomPalePrice)?"":roomDetails.roomPalePrice+"元/月");
		tv_room_status.setText(CommonUtils.isNull(roomDetails.signingStateName)?"":roomDetails.signingStateName);
	}

	private void initView() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText(CommonUtils.isNull(roomDetails.roomName)?"":roomDetails.roomName);
		tv_room_name = (TextView) findViewById(R.id.tv_room_name);
		tv_room_area = (TextView) findViewById(R.id.tv_room_area);
		tv_room_price = (TextView) findViewById(R.id.tv_room_price);
		tv_room_reserve = (TextView) findViewById(R.id.tv_room_reserve);
		tv_room_sign = (TextView) findViewById(R.id.tv_room_sign);
		tv_room_status = (TextView) findViewById(R.id.tv_room_status);

		// reserve and sign are offered only for this signing state
		if(Constant.WAIT_RENT.equals(roomDetails.signingState)){
			tv_room_reserve.setVisibility(View.VISIBLE);
			tv_room_sign.setVisibility(View.VISIBLE);
		}else{
			tv_room_reserve.setVisibility(View.GONE);
			tv_room_sign.setVisibility(View.GONE);
		}

		tv_room_reserve.setOnClickListener(this);
		tv_room_sign.setOnClickListener(this);
		iv_title_left.setOnClickListener(this);
	}

	@Override
	protected void addToList() {
		if(app!=null)app.addActivity(this);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent;
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;

		// The type "predetermine" makes ZXingActivity build its reservation code; finishing here
		// means Back from the QR screen skips this one.
		case R.id.tv_room_reserve:
			mIntent = new Intent(mContext, ZXingActivity.class);
			mIntent.putExtra("type", "predetermine");
			mIntent.putExtra("rentType", "2");
			mIntent.putExtra("roomsID", roomDetails.id);
			mIntent.putExtra("isPredetermine", "Y");
			mIntent.putExtra("houseId", "");
			mIntent.putExtra("id", "");

			startActivity(mIntent);
			finish();
			break;

		// The type "1" makes ZXingActivity build its rent code. The user info is sent under the
		// key "ownerBaseInfo" because ZXingActivity reads it under that key.
		case R.id.tv_room_sign:
			mIntent = new Intent(mContext, ZXingActivity.class);
			mIntent.putExtra("hasDelivery", true);
			mIntent.putExtra("canFix", true);
			mIntent.putExtra("type", "1");
			mIntent.putExtra("houseId", "");
			mIntent.putExtra("contractId", contractId);
			mIntent.putExtra("ownerBaseInfo", userBaseInfo);
			mIntent.putExtra("roomsID", roomDetails.id);
			mIntent.putExtra("id", "");
			mIntent.putExtra("rentType", "2");
			startActivity(mIntent);
			finish();
			break;
		}
	}
}
