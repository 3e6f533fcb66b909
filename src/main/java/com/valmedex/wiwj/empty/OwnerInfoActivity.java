/*
 * Lists the contracts linked to one owner of one house. onCreate reads the house id and OwnerId
 * extras, then builds the list view with an adapter over the shared ownerList. It then posts a
 * request carrying device data and the token from sp plus both ids. The success callback appends
 * the returned entries to ownerList and refreshes the adapter. initView must therefore run before
 * initData, or the callback would find no adapter.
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

import org.app.houseKeeper.vo.GetContractListByOwnerIdRequest;

/**
 * 业主信息页面
 *
 */
public class OwnerInfoActivity extends BaseActivity implements View.OnClickListener {

	private ListView xlv_owner;
	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private String id;
	private int pageNum;
	/**
	 * Shared with ownerInfoAdapter from its construction. The callback appends to it, so a second
	 * initData call would add duplicate rows.
	 */
	private List<OwnerInfoBean.Owner> ownerList = new ArrayList<OwnerInfoBean.Owner>();

	private OwnerInfoAdapter ownerInfoAdapter;

	private String OwnerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onwer_info);
		//房子id
		id = getIntent().getStringExtra("id");
		OwnerId = getIntent().getStringExtra("OwnerId");

		initView();
		initData();
	}

	private void initData() {
		GetContractListByOwnerIdRequest getContractListByOwnerIdRequest = new GetContractListByOwnerIdRequest();
		getContractListByOwnerIdRequest.setDeviceID(sp.getString("deviceID", ""));
		getContractListByOwnerIdRequest.setDeviceType(sp.getString("deviceType", ""));
		getContractListByOwnerIdRequest.setToken(sp.getString("token", ""));
		getContractListByOwnerIdRequest.setVersion(sp.getString("version", ""));
		getContractListByOwnerIdRequest.setHouseId(id);
		getContractListByOwnerIdRequest.setOwnerId(OwnerId);
		// fastjson serializes the request object, and that JSON string is what sendNetVoRequest
		// submits.
		String submitJosnStr = JSONObject.toJSONString(getContractListByOwnerIdRequest);
		MyHttpRequest.sendNetVoRequest(mContext,"http://203.0.113.10:20005/api/houseKeeper/getContractListByOwnerId", submitJosnStr, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG", "业主合同信息" + json);
				// A blank response stops here with a toast, and the list keeps its current rows.
				if (CommonUtils.isNull(json)) {
					showToast("返回的json为空");
					return;
				}
				OwnerInfoBean bean = JSONObject.parseObject(json, OwnerInfoBean.class);
				// When success is false, the server's errorMsg is shown. When success is true but
				// data is null or empty, a no-data toast appears and the list is not cleared.
				if(bean.success){
					if(bean.data != null && bean.data.size()>0){
						ownerList.addAll(bean.data);
						// setData passes in the same list the adapter already holds, and
						// notifyDataSetChanged then redraws the rows.
						ownerInfoAdapter.setData(ownerList);
						ownerInfoAdapter.notifyDataSetChanged();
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
		tv_title_middle.setText("业主信息");

		xlv_owner = (ListView) findViewById(R.id.xlv_owner);

		ownerInfoAdapter = new OwnerInfoAdapter(mContext, ownerList, "owner");
		xlv_owner.setAdapter(ownerInfoAdapter);

		//返回按钮
        iv_title_left.setOnClickListener(this);
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// 返回上一页
			case R.id.iv_title_left:
				this.finish();
				break;
			default:
				break;
		}
	}
}
