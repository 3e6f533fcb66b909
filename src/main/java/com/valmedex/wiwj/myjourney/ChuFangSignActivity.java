/*
 * Lists the current user's tenant-signing tasks in a paged, pull-to-refresh list and routes each
 * tapped task by its status code. The list is reloaded from page 1 in every onResume, so returning
 * from a delivery or contract screen shows fresh statuses; pull-to-refresh does the same, while
 * load-more requests the next page. pageNum and isRefreshFlg are shared between these entry points
 * and the request callbacks, which use them to roll back a failed page and to decide whether an
 * empty reply means the whole list is empty.
 */
package com.valmedex.wiwj.myjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HouseSignAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetHoustSignList;
import com.valmedex.wiwj.property.PropertyDeliveryRoomActivity;
import com.valmedex.wiwj.sign.ContractDetailActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskSignRequest;
import org.app.mytask.vo.MyTaskSignVO;

import com.valmedex.wiwj.utils.Constant;
public class ChuFangSignActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener,
		AdapterView.OnItemClickListener {

	private XListView lv_new_order;
	private HouseSignAdapter adapter;	//自定义的Adapter
	private List<MyTaskSignVO> list = new ArrayList<MyTaskSignVO>();	
	
	/**
	 * Page to request next; it starts at 1 and never drops below 1.
	 */
	private int pageNum = 1;
	/**
	 * Set true by load-more and false by refresh or resume; when true, an empty reply only means
	 * the end of the list, so the empty-page message stays hidden.
	 */
	private boolean isRefreshFlg = false;
	
	private String nameType;
	private TextView emptyPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_order);
		super.onCreate(savedInstanceState);
		
		nameType = getIntent().getStringExtra("nameType");
		initView();
		
	}
	private void initView() {
		lv_new_order = (XListView) findViewById(R.id.lv_new_order);
		
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		// The title is fixed here, replacing whatever nameType came in the intent, and the same
		// value is passed to the adapter.
		nameType = "出房签约";
		tv_title_middle.setText(nameType);
		
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		emptyPage = (TextView) findViewById(R.id.emptyPage);
		emptyPage.setText("亲，目前还没有需要签约的合同， 快去开发新房源吧!");
		
		lv_new_order.setPullLoadEnable(true);
		lv_new_order.setPullRefreshEnable(true);
		
		adapter = new HouseSignAdapter(mContext,nameType,list);
		lv_new_order.setAdapter(adapter);
		lv_new_order.setXListViewListener(ChuFangSignActivity.this);
		
		iv_title_left.setOnClickListener(ChuFangSignActivity.this);
		lv_new_order.setOnItemClickListener(this);
		
		lv_new_order.setXListViewListener(this);
		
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
		case R.id.iv_title_left:
			this.finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// Resets everything a refresh resets and loads page 1; since onResume also runs after
		// onCreate, this is where the first load happens.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		isRefreshFlg = false;
		initData();
		super.onResume();
	}

	private void initData() {
		
		MyTaskSignRequest request = new MyTaskSignRequest();
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		request.setType(Constant.INTERFACE_TASK_TENANTSIGN);
		request.setPageNum(pageNum +"");
		
		MyHttpRequest.sendNetVoRequest(ChuFangSignActivity.this, "http://203.0.113.10:20005/api/houseKeeper/mytask/waiting/getMyTaskSignList", JSONObject.toJSONString(request), new MyHttpRequest.MyNetSuccessListener() {
						
			@Override
			public void onSuccess(String result) {
				// Indicators are stopped before parsing, so they stop even when the reply cannot
				// be read.
				onFinish();
				LogUtil.e("TAG", "出房合同到期列表"+result);
				
				try {
					GetHoustSignList data = JSONObject.parseObject(result, GetHoustSignList.class);
					if (data != null) {
						if (data.success) {
							if (data.data != null && data.data.size() > 0) {
								// Rows reach the adapter through setData, while onItemClick reads
								// entries from the list field that was given to the adapter at
								// construction.
								adapter.setData(data.data);
								emptyPage.setVisibility(View.GONE);
							} else {
								showToast("没有更多数据了");
								if (!isRefreshFlg ) {
									emptyPage.setVisibility(View.VISIBLE);
								}
							}
						} else {
							showToast(data.errorMsg);
						}
					} else {
						showToast("获取数据失败");
					}
				} catch (Exception e) {
					showToast("失败");
					e.printStackTrace();
				}
					
			}
		}, new MyHttpRequest.MyNetFailListener() {
			
			@Override
			public void onFail() {
				onFinish();
				// Undoes load-more's increment so the same page is asked for again: after pages 1
				// to 3, a failed load-more for page 4 resets pageNum to 3, while a failed first
				// page stays at 1.
				if (pageNum > 1) {
					pageNum--;
				}
			}
		});
	}
	
	
	/**
	 * 停止刷新
	 * 
	 */
	private void onFinish() {
		lv_new_order.stopRefresh();
		lv_new_order.stopLoadMore();
		lv_new_order.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		isRefreshFlg = false;
		list.clear();
		adapter.notifyDataSetChanged();
		initData();
	}

	@Override
	public void onLoadMore() {
		pageNum++;
		isRefreshFlg = true;
		initData();
	}
	
	/**
	 * Maps the tapped row's status code to an action: delivery pending or rejected opens the
	 * property delivery screen with type "1", awaiting signature opens the contract details as a
	 * non-owner, several other statuses only show a toast, and an unknown code does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {	//当点击listView的item的时候
			// For example, tapping position 3 reads list entry 2.
			int index = position - 1;	//因为这个list加入了一个头部的控件，所以要减去 1
			if (Constant.INTERFACE_WY_DELIVERY.equals(list.get(index).getStatusCode())) {
				Intent intent = new Intent(mContext, PropertyDeliveryRoomActivity.class);	//跳转到物业交割页面
				intent.putExtra("id", list.get(index).getSignId());
				intent.putExtra("contractId", list.get(index).getContractId());
				intent.putExtra("houseId", list.get(index).getHouseId());
				intent.putExtra("type", "1");	//出房
				intent.putExtra("hasDelivery", false);
				intent.putExtra("isTask", "Y");
				startActivity(intent);
				
			} else if (Constant.INTERFACE_REJECT.equals(list.get(index).getStatusCode())) {
				Intent intent = new Intent(mContext, PropertyDeliveryRoomActivity.class);//跳转到物业交割
				intent.putExtra("id", list.get(index).getSignId());
				intent.putExtra("contractId", list.get(index).getContractId());
				intent.putExtra("houseId", list.get(index).getHouseId());
				intent.putExtra("type", "1");
				intent.putExtra("isTask", "Y");
				intent.putExtra("hasDelivery", false);
				startActivity(intent);
				
			} else if (Constant.INTERFACE_WAIT_SIGN.equals(list.get(index).getStatusCode())) {
				Intent intent = new Intent(mContext, ContractDetailActivity.class);	//跳转到合同细节
				intent.putExtra("id", list.get(index).getSignId());
				intent.putExtra("isOwner", false);
				startActivity(intent);
				
			} else if (Constant.INTERFACE_WAIT_RESPONSE.equals(list.get(index).getStatusCode())) {
				showToast("请等待用户响应");
				
			} else if (Constant.INTERFACE_WY_DELIVERY_CONFIRM.equals(list.get(index).getStatusCode())) {
				showToast("请等待用户确认物业交割信息");
				
			} else if (Constant.INTERFACE_TERMINATION.equals(list.get(index).getStatusCode())) {
				showToast("该合同已被终止");
				
			} else if (Constant.INTERFACE_FINISH.equals(list.get(index).getStatusCode())) {
				showToast("该签约已完成了");
				
			} else if (Constant.INTERFACE_TIMEOUT.equals(list.get(index).getStatusCode())) {
				showToast("该签约已经超时了");
				
			} else if (Constant.INTERFACE_APPOINTMENT_RESOLVED.equals(list.get(index).getStatusCode())) {
				showToast("该行程已完成了");
				
			}
		}
	}
	
}
