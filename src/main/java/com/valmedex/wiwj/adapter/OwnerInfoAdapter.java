/*
 * Lists owner or tenant contract records, one row each with name, masked phone, address, payment
 * type, monthly price, contract id, term and status. The tag given at construction picks the price
 * label: "owner" shows the entrusted monthly rent label, and "renter" shows the outgoing contract
 * price label. Tapping the call icon hands the full number to callOwner. callOwner builds a
 * request from values in the "config" shared preferences, posts it as JSON to the dial endpoint,
 * and reports the outcome with toasts. Rows are recycled through a view holder stored in each
 * row's tag.
 */
package com.valmedex.wiwj.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.OwnerInfoBean;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 业主信息的适配器
 */
public class OwnerInfoAdapter extends BaseAdapter {

	private Context context;
	private List<OwnerInfoBean.Owner> list;
	private Dialog communicationDialog;
	private ImageView iv_communication_line;
	private EditText et_communication_remark;
	/**
	 * Only "owner" and "renter" set the price label and payment text in getView; any other value
	 * leaves those two views untouched.
	 */
	private String tag;
	/**
	 * Read on each dial for the caller's phone number, token and device fields.
	 */
	private SharedPreferences sp;

	public OwnerInfoAdapter(Context context, List<OwnerInfoBean.Owner> list, String tag) {
		super();
		this.context = context;
		this.list = list;
		this.tag = tag;
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/**
	 * Swaps the reference without notifying; the caller refreshes the list view.
	 */
	public void setData(List<OwnerInfoBean.Owner> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.items_house_owner, null);
			holder.tv_owner_name = (TextView) convertView.findViewById(R.id.tv_owner_name);
			holder.tv_owner_mobile = (TextView) convertView.findViewById(R.id.tv_owner_mobile);
			holder.tv_house_address = (TextView) convertView.findViewById(R.id.tv_house_address);
			holder.tv_house_payment = (TextView) convertView.findViewById(R.id.tv_house_payment);
			holder.tv_house_pay_money = (TextView) convertView.findViewById(R.id.tv_house_pay_money);
			holder.tv_contractId = (TextView) convertView.findViewById(R.id.tv_contractId);
			holder.iv_call = (ImageView) convertView.findViewById(R.id.iv_call);
			holder.tv_contractDate = (TextView) convertView.findViewById(R.id.tv_contractDate);
			holder.contract_status = (TextView) convertView.findViewById(R.id.contract_status);
			holder.tv_house_money = (TextView) convertView.findViewById(R.id.tv_house_money);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (list != null && list.size() > 0) {
			holder.tv_owner_name.setText(CommonUtils.isNull(list.get(position).customName) ? "" : list.get(position).customName);
			holder.tv_house_address.setText(CommonUtils.isNull(list.get(position).adminAddress) ? "" : list.get(position).adminAddress);
			//付款方式和金额的显示，当业主只看到明细中显示租金的信息，当租客只看到明细中显示出房合同价
			if ("owner".equals(tag)) {//针对业主
				holder.tv_house_money.setText("委托月租金");
				holder.tv_house_payment.setText(list.get(position).payType);
			} else if ("renter".equals(tag)) {//针对租客
				holder.tv_house_money.setText("出房合同价");
				holder.tv_house_payment.setText(CommonUtils.isNull(list.get(position).payType)?"":list.get(position).payType);
			}
			// The per-month suffix is added only when a price is present; for example, a price of
			// "3500" displays as "3500元/月".
			holder.tv_house_pay_money.setText(CommonUtils.isNull(list.get(position).price)?"":(list.get(position).price+"元/月"));
			holder.tv_contractId.setText(CommonUtils.isNull(list.get(position).contractId)?"":list.get(position).contractId);
			holder.tv_contractDate.setText(list.get(position).contractDateStart + "     至" + list.get(position).contractDateEnd);
			// 手机号显示处理
			if (!CommonUtils.isNull(list.get(position).customPhone) && list.get(position).customPhone.length() == 11) {
				// Kept final so the click listener can capture the full, unmasked number.
				final String phone = list.get(position).customPhone;
				holder.tv_owner_mobile.setText(CommonUtils.jqStr(phone, 0, 3) + "****" + CommonUtils.jqStr(phone, 7, phone.length()));
				holder.iv_call.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						callOwner(phone);	
					}
				});
			} else {
				// 复用的条目不能保留上一位业主的号码
				holder.tv_owner_mobile.setText("");
				holder.iv_call.setOnClickListener(null);
			}
			holder.contract_status.setText(list.get(position).contractStateName);
		}
		return convertView;
	}

	/**
	 * 隐式拨打
	 */
	private void callOwner(String toPhoneNum){
		// Missing preference keys become empty strings; companyId and houseId are always sent
		// empty.
		CallOwnerBean callBean = new CallOwnerBean();
		callBean.fromPhone = sp.getString("phoneNumber", "");
		callBean.toPhone = toPhoneNum;
		callBean.token = sp.getString("token", "");
		callBean.companyId = "";//管家的公司id，预留
		callBean.deviceType = sp.getString("deviceType", "");
		callBean.deviceID = sp.getString("deviceID", "");
		callBean.version = sp.getString("version", "");
		callBean.houseId = "";//当前的任务houseId，预留
		final String data = JSONObject.toJSONString(callBean);//拨打的bean，需要转化为Json格式进行接口请求
		RequestParams rp = new RequestParams();
		// The whole bean travels as one JSON string in the "data" query parameter, even though the
		// request method is POST.
		rp.addQueryStringParameter("data", data);
		MyHttpRequest.sendNetRequest(context, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/dail", rp, new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "隐式拨打" + result);
						try {
						// A null parse result or any parse exception shows the generic failure
						// toast; a parsed reply with success false shows the server's errorMsg.
						CallBeanResult callBeanResult = JSONObject.parseObject(result, CallBeanResult.class);
						if (callBeanResult != null) {
							if (callBeanResult.success) {
								ToastUtil.showToast("拨打成功，请耐心等待接听电话");
							} else {
								ToastUtil.showToast(callBeanResult.errorMsg);
							}
						} else {
							ToastUtil.showToast("拨打失败");
						}
						} catch (Exception e) {
							ToastUtil.showToast("拨打失败");
						}
					}
				}, new MyHttpRequest.MyFailListener() {
					@Override
					public void onFail(HttpException error, String msg) {
						// Network failures are only logged, so the user sees no toast in this
						// case.
						LogUtil.e("隐式拨打失败", msg);
					}
				});
	}
	/**
	 * Child views of one row, filled once when the row is inflated and reused after that.
	 */
	class ViewHolder {
		public TextView tv_owner_name;
		public TextView tv_owner_mobile;
		public TextView tv_contractDate;
		public TextView tv_house_address;
		public TextView tv_house_payment;
		public TextView tv_house_money;
		public TextView tv_house_pay_money;
		public TextView tv_contractId;
		public ImageView iv_call;
		public TextView contract_status;
	}
}
