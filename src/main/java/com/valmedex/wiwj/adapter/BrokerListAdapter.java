/*
 * Lists brokers from HumanResourceResult.Data and lets the user transfer a deposit order, whose id
 * is fixed at construction, to one of them. A tap on a row's transfer button calls turnBill.
 * turnBill builds a ShiftDepositOrderRequest from values kept in the config SharedPreferences and
 * posts it as JSON through MyHttpRequest. On success it shows a toast and opens
 * OwnerEntrustActivity. getItem and getItemId carry no data, so row lookups go through the list
 * passed in.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.HumanResourceResult;
import com.valmedex.wiwj.myjourney.OwnerEntrustActivity;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.util.List;

import org.app.houseKeeper.vo.ShiftDepositOrderRequest;

public class BrokerListAdapter extends BaseAdapter {

	private List<HumanResourceResult.Data> list;
	private Context ctx;
	private String id;

	private SharedPreferences sp;
	public BrokerListAdapter(Context ctx,List<HumanResourceResult.Data> list,String id) {
		this.list = list;
		this.ctx = ctx;
		this.id = id;
		sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
	}
	/**
	 * Swaps the list without calling notifyDataSetChanged, so rows already on screen stay as they
	 * were until the adapter is notified.
	 */
	public void setData(List<HumanResourceResult.Data> list) {
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null) {
			convertView = View.inflate(ctx,R.layout.item_border, null);
			holder = new ViewHolder();
			holder.tv_broker_phone = (TextView) convertView.findViewById(R.id.tv_broker_phone);
			holder.tv_broker_name = (TextView) convertView.findViewById(R.id.tv_broker_name);
			holder.tv_broker_level = (TextView) convertView.findViewById(R.id.tv_broker_level);
			holder.tv_zhuandan = (TextView) convertView.findViewById(R.id.tv_zhuandan);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is reattached on each bind, so a recycled row transfers to the broker now
		// at its position.
		if(list != null && list.size() > 0) {
			holder.tv_zhuandan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LogUtil.d("TAG", "转单成功");
					turnBill(position);
				}
			});
			holder.tv_broker_name.setText(CommonUtils.isNull(list.get(position).username) ? "" : list.get(position).username);
			holder.tv_broker_phone.setText(CommonUtils.isNull(list.get(position).mobile) ? "" : list.get(position).mobile);
			holder.tv_broker_level.setText(CommonUtils.isNull(list.get(position).position) ? "" : list.get(position).position);
		}
		return convertView;
	}
	private void turnBill(int position) {
		ShiftDepositOrderRequest request = new ShiftDepositOrderRequest();

		// Each preference read defaults to an empty string, so a missing key is sent as an empty
		// value.
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		request.setTargetUserId(list.get(position).userId);
		request.setDepositId(id);
		MyHttpRequest.sendNetVoRequest(ctx, "http://203.0.113.10:20005/api/houseKeeper/shiftDepositOrder", JSONObject.toJSONString(request),
				new MyHttpRequest.MyNetSuccessListener() {

			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG", "转单" + result);
				// An empty response stops with a toast. Otherwise the body is parsed as
				// HumanResourceResult, and only its success flag and errorMsg are used.
				if (CommonUtils.isNull(result)) {
					ToastUtil.showToast("返回的json为空");
					return;
				}
				HumanResourceResult data = JSONObject.parseObject(result, HumanResourceResult.class);
				if(data.success){
					ToastUtil.showToast("转单成功");
					// The activity is started from the context passed to the constructor.
					Intent intent = new Intent(ctx, OwnerEntrustActivity.class);
					ctx.startActivity(intent);
				}else{
					ToastUtil.showToast(data.errorMsg);
				}
			}
		});
	}

	class ViewHolder {
		public TextView tv_broker_name,tv_broker_phone,tv_broker_level,tv_zhuandan;
	}
}
