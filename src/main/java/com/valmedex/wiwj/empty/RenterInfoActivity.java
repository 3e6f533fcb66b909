/*
 * Lists the contracts linked to one tenant of one house, reusing the owner list adapter in
 * "renter" mode and the owner response bean. onCreate reads the type, id and tenantId extras, and
 * initView sets up the list and back button. initData then posts a request carrying device data
 * and the token from sp plus the house and tenant ids. The success callback appends results to the
 * shared list and refreshes the adapter, which initView must have created first.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.OwnerInfoAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.OwnerInfoBean;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.app.houseKeeper.vo.GetContractListByTenantIdRequest;

/**
 * 租客信息页面
 *
 */
public class RenterInfoActivity extends BaseActivity {

	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private ListView lv_renter_info;
	private String type;
	private String id;
	private String tenantId;

	private OwnerInfoAdapter rentInfoAdapter;
	/**
	 * The same list instance is handed to rentInfoAdapter and is appended to on each successful
	 * response, so repeated loads would add duplicate rows.
	 */
	private List<OwnerInfoBean.Owner> list = new ArrayList<OwnerInfoBean.Owner>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_renter_info);
		type = getIntent().getStringExtra("type");
		id = getIntent().getStringExtra("id");
		tenantId = getIntent().getStringExtra("tenantId");

		initView();
		initData();
	}

	private void initData() {
		GetContractListByTenantIdRequest getContractListByTenantIdRequest = new GetContractListByTenantIdRequest();
		getContractListByTenantIdRequest.setDeviceID(sp.getString("deviceID", ""));
		getContractListByTenantIdRequest.setDeviceType(sp.getString("deviceType", ""));
		getContractListByTenantIdRequest.setToken(sp.getString("token", ""));
		getContractListByTenantIdRequest.setVersion(sp.getString("version", ""));
		getContractListByTenantIdRequest.setHouseId(id);
		getContractListByTenantIdRequest.setTenantId(tenantId);
		String submitJosnStr = JSONObject.toJSONString(getContractListByTenantIdRequest);
		// Response handling matches OwnerInfoActivity. Blank JSON shows a toast and returns.
		// success false shows errorMsg. Empty or null data shows a no-data toast and leaves the
		// list unchanged.
		MyHttpRequest.sendNetVoRequest(mContext,"http://203.0.113.10:20005/api/houseKeeper/getContractListByTenantId", submitJosnStr, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG", "业主合同信息" + json);
				if (CommonUtils.isNull(json)) {
					showToast("返回的json为空");
					return;
				}
				OwnerInfoBean bean = JSONObject.parseObject(json, OwnerInfoBean.class);
				if(bean.success){
					if(bean.data != null && bean.data.size()>0){
						list.addAll(bean.data);
						rentInfoAdapter.setData(list);
						rentInfoAdapter.notifyDataSetChanged();
					}else{
						showToast("未查询到数据");
					}
				} else {
					showToast(bean.errorMsg);
				}
			}
		});

	}

	private void initView() {
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("租客信息");

		lv_renter_info = (ListView) findViewById(R.id.lv_renter_info);

		rentInfoAdapter = new OwnerInfoAdapter(mContext, list, "renter");
		lv_renter_info.setAdapter(rentInfoAdapter);

		// 返回按钮
		iv_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing returns to whichever screen launched this one.
				RenterInfoActivity.this.finish();
			}
		});
	}

	/**
	 * Left empty, so unlike the other screens in this package, this activity is not passed to
	 * app.addActivity.
	 */
	@Override
	protected void addToList() {

	}
}
