/*
 * Builds the user's profile page: name, level and avatar, plus entry rows that open customer care,
 * own listings and the message center. The stored loginRole decides which rows are visible.
 * onCreateView must find the views before selectRloe can toggle them. The profile is re-fetched
 * from "/houseKeeper/my/myInfo" on every onStart, including when returning from another screen.
 * The last parsed result is kept in myInfoResult and passed to PersonalInfoChangeActivity when the
 * header is tapped.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseFragment;
import com.valmedex.wiwj.bean.MyInfoResult;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.MessageCenterActivity;
import com.valmedex.wiwj.newversion.activity.PersonalInfoChangeActivity;
import com.valmedex.wiwj.newversion.activity.PrivateHouseActivity;
import com.valmedex.wiwj.newversion.activity.YiRobGuestActivity;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.CircularImage;

import java.util.Map;

import okhttp3.Call;

import com.valmedex.wiwj.newversion.constant.Constants;
public class MyFragment extends BaseFragment implements View.OnClickListener {

	private ImageView back_image;
	private RelativeLayout rl_head,rl_my_house_source, rl_my_news, rl_kehu_care;
	private CircularImage iv_head_pic;
	private TextView tv_my_name, tv_my_group;
	private String loginRole;
	/**
	 * Set by every parsed response, successful or not; still null until the first response arrives
	 * or if the request fails.
	 */
	private MyInfoResult myInfoResult;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my, null);
		// Read once when the view is created, so the visible rows only follow a role change after
		// the view is recreated.
		loginRole = SpUtils.getString("loginRole", "");
		initWidget(view);
		selectRloe();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		getMyInfo();
	}

	/**
	 * The broker role shows care and messages, the store head role shows messages and listings,
	 * and the eight roles in the last branch show messages only. Any other role keeps the
	 * visibility defined in the layout.
	 */
	private void selectRloe() {
		if (Constants.BROKER_ROLE.equals(loginRole)) {// 客户经理
			rl_kehu_care.setVisibility(View.VISIBLE);
			rl_my_news.setVisibility(View.VISIBLE);
			rl_my_house_source.setVisibility(View.GONE);
		} else if (Constants.HOUSE_HAED.equals(loginRole)) {//店长
			rl_kehu_care.setVisibility(View.GONE);
			rl_my_news.setVisibility(View.VISIBLE);
			rl_my_house_source.setVisibility(View.VISIBLE);
		} else if (Constants.REGIONAL_MANAGER.equals(loginRole) || Constants.HOUSEKEEPER_ROLE.equals(loginRole)|| Constants.MANAGER_ROLE.equals(loginRole)
				|| Constants.BUSINESS_DIRECTOR.equals(loginRole)|| Constants.DEPUTY_CHIEF.equals(loginRole) || Constants.DISTRICT_MANAGER.equals(loginRole)
				|| Constants.MEET_MANAGER.equals(loginRole)|| Constants.REGIONAL_DIRECTOR.equals(loginRole)) {//居间人  钥匙管家 房屋管家 置业顾问 保洁经理 财务  运营 代理 维修师傅
			rl_kehu_care.setVisibility(View.GONE);
			rl_my_news.setVisibility(View.VISIBLE);
			rl_my_house_source.setVisibility(View.GONE);
		}

	}

	private void initWidget(View view) {
		back_image = (ImageView) view.findViewById(R.id.back_image);
		back_image.setOnClickListener(this);
		rl_head = (RelativeLayout) view.findViewById(R.id.rl_head);
		iv_head_pic = (CircularImage) view.findViewById(R.id.iv_head_pic);
		tv_my_name = (TextView) view.findViewById(R.id.tv_my_name);
		tv_my_group = (TextView) view.findViewById(R.id.tv_my_group);
		rl_my_house_source = (RelativeLayout) view.findViewById(R.id.rl_my_house_source);
		rl_my_news = (RelativeLayout) view.findViewById(R.id.rl_my_news);
		rl_kehu_care = (RelativeLayout) view.findViewById(R.id.rl_kehu_care);
		rl_kehu_care.setOnClickListener(this);
		rl_my_house_source.setOnClickListener(this);
		rl_my_news.setOnClickListener(this);
		rl_head.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_image:
				getActivity().finish();
				break;
			case R.id.rl_head:
				Intent intent = new Intent(mContext, PersonalInfoChangeActivity.class);
				// May be null if the profile request has not answered yet or failed.
				intent.putExtra("myinfo", myInfoResult);
				startActivity(intent);
				break;
			case R.id.rl_kehu_care://客户关怀
				Intent intent2 = new Intent(getActivity(), YiRobGuestActivity.class);
				getActivity().startActivity(intent2);
				break;
			case R.id.rl_my_house_source://我的房源
				startActivity(new Intent(mContext, PrivateHouseActivity.class));
				break;
			case R.id.rl_my_news://我的消息
				mContext.startActivity((new Intent(mContext, MessageCenterActivity.class)));
				break;
		}

	}

	/**
	 * Errors are ignored without feedback, and a response whose success flag is false changes
	 * nothing on screen. A parse exception is caught and only printed.
	 */
	private void getMyInfo() {
		Map paramMap = HttpHelper.getParamMap();
		HttpHelper.get("/houseKeeper/my/myInfo", paramMap, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					// Assigned to the field before any check, so the header click later forwards
					// even an unsuccessful result.
					myInfoResult = JSONObject.parseObject(response, MyInfoResult.class);
					if (myInfoResult == null) {
						ToastUtil.showToast("未知错误");
						return;
					}
					if (myInfoResult.success) {
						if (null != myInfoResult.data) {
							tv_my_name.setText(myInfoResult.data.username);
							tv_my_group.setText(myInfoResult.data.level_num);
							// Only a non-empty avatar URL is displayed and cached under
							// "headpicurl"; otherwise the previous image and cached value remain.
							if (!CommonUtils.isNull(myInfoResult.data.headPic)) {
								imageLoader.displayImage(myInfoResult.data.headPic, iv_head_pic);
								SpUtils.putString("headpicurl", myInfoResult.data.headPic);
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}
}
