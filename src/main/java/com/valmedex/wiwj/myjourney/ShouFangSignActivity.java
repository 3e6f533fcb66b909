/*
 * Lists the house-acquisition signings waiting on the current user, with pull-to-refresh and
 * paging, and routes a tapped row to the screen that matches its status. onResume restarts loading
 * from page 1, so the list reloads every time the screen comes to the front; onRefresh does the
 * same, and onLoadMore moves to the next page. initData posts a MyTaskSignRequest and hands each
 * non-empty page to the adapter through setData. isRefreshFlg decides whether an empty result may
 * show the empty-page notice. onItemClick reads the tapped row from the shared list field and
 * branches on its status code.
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
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.property.PropertyDeliveryRoomActivity;
import com.valmedex.wiwj.sign.ContractDetailActivity;
import com.valmedex.wiwj.sign.SignNoAppActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskSignRequest;
import org.app.mytask.vo.MyTaskSignVO;

import com.valmedex.wiwj.utils.Constant;
/**
 * 
 * 收房签约
 */
public class ShouFangSignActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListView.IXListViewListener{
	
	private HouseSignAdapter		adapter;		//我的任务适配器
	private TextView                 emptyPage;
	private XListView lv_new_order;
	/**
	 * Given to the adapter and indexed by onItemClick. It is cleared on every resume and refresh.
	 */
	private List<MyTaskSignVO> list=new ArrayList<MyTaskSignVO>();
	/**
	 * One-based page index. A failed load steps it back.
	 */
	private int pageNum = 1;
	private String nameType;//类型名称
	/**
	 * True only while loading extra pages. This keeps an empty later page from showing the empty
	 * notice over rows already loaded; for the first page it is false, so an empty result shows
	 * the notice.
	 */
	private boolean isRefreshFlg = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_order);
		super.onCreate(savedInstanceState);
		initView();
	}
	
	
	private void initView(){
		TextView tv_title = (TextView) findViewById(R.id.tv_title_middle);
		tv_title.setText("收房签约 ");
		ImageView iv_title_back = (ImageView) findViewById(R.id.iv_title_left);
		emptyPage = (TextView) findViewById(R.id.emptyPage);
		emptyPage.setText("亲，目前还没有需要签约的合同， 快去开发新房源吧!");
		
		lv_new_order=(XListView) findViewById(R.id.lv_new_order);
		lv_new_order.setPullLoadEnable(true);
		lv_new_order.setPullRefreshEnable(true);
		nameType = "收房签约";
		adapter=new HouseSignAdapter(mContext,nameType ,list);
		lv_new_order.setAdapter(adapter);
		
		
		iv_title_back.setOnClickListener(this);
		lv_new_order.setOnItemClickListener(this);
		lv_new_order.setXListViewListener(this);
	}

	@Override
	protected void addToList() {
		// Registers this screen with the application object only when that object exists.
		if(app != null){
			app.addActivity(this);
		}
	}
	
	@Override
	protected void onResume() {
		// Resetting here, not only in onRefresh, means page 1 is fetched on the first show after
		// onCreate and again whenever the user returns from a screen opened by onItemClick.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		isRefreshFlg = false;
		initData();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left: //返回
			this.finish();
			break;

		default:
			break;
		}
		
	}
	
	
	
	/**
	 * 	我的任务(收房签约列表)
	 */
	private void initData() {
		MyTaskSignRequest request=new MyTaskSignRequest();
		request.setDeviceID(sp.getString("deviceID",""));
		request.setDeviceType(sp.getString("deviceType",""));
		request.setToken(sp.getString("token",""));
		request.setVersion(sp.getString("version",""));
		request.setType(Constant.INTERFACE_TASK_OWNERSIGN);
		request.setPageNum(pageNum+"");
		String url="http://203.0.113.10:20005/api/houseKeeper/mytask/waiting/getMyTaskSignList";
		String requestString=JSONObject.toJSONString(request);
		 MyHttpRequest.sendNetVoRequest(this, url, requestString, new MyHttpRequest.MyNetSuccessListener() {

		 @Override
		 public void onSuccess(String result) {
		 onFinish();
		 LogUtil.e("TAG", "收房签约列表" + result);
		 try {
			 GetHoustSignList mDetailData = JSONObject.parseObject(result, GetHoustSignList.class);
			 if(mDetailData!=null){
				 if (mDetailData.success) {
					 if (mDetailData.data!=null && mDetailData.data.size()>0) {
						 // Each non-empty page goes to the adapter through setData and hides the
						 // empty notice.
						 adapter.setData(mDetailData.data);
						 emptyPage.setVisibility(View.GONE);
					 } else {
						 showToast("没有更多数据了");
						 // When a load-more page comes back empty, only the toast appears; the
						 // notice stays hidden.
						 if (!isRefreshFlg) {
							 emptyPage.setVisibility(View.VISIBLE);
						 }
					 }
					 
				 }
				 else{
					 showToast(mDetailData.errorMsg);
				 }
				 
			 }
			 else{
				 showToast("获取数据失败");
			 }
		 } catch (Exception e) {
		 showToast("失败");
		 e.printStackTrace();
		 }

		 }

		 },new MyHttpRequest.MyNetFailListener() {
			
			@Override
			public void onFail() {
				onFinish();
				// Reverts the onLoadMore increment so the same page is requested next time. Page 1
				// stays at 1.
				if (pageNum > 1) {
					pageNum--;
				}
			}
		});
	}
	
	
	private void onFinish() {
		lv_new_order.stopRefresh();
		lv_new_order.stopLoadMore();
		lv_new_order.setRefreshTime(CommonUtils
				.getCurrentTime(mContext));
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


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are offset by one from list indices, so position 0 is ignored and, for
		// example, position 3 maps to list.get(2).
		if (position > 0 ) {
			int po = position - 1;
			// Delivery-pending and rejected signings both open the property delivery screen with
			// the same extras: type "0", hasDelivery false and isTask "Y".
			if (Constant.INTERFACE_WY_DELIVERY.equals(list.get(po).getStatusCode())) {
				Intent intent = new Intent(mContext,
						PropertyDeliveryRoomActivity.class);
				intent.putExtra("id", list.get(po).getSignId());
				intent.putExtra("contractId", list.get(po).getContractId());
				intent.putExtra("houseId", list.get(po).getHouseId());
				intent.putExtra("type", "0");
				intent.putExtra("hasDelivery", false);
				intent.putExtra("isTask","Y");
				startActivity(intent);
			} else if (Constant.INTERFACE_REJECT.equals(list.get(po).getStatusCode())) {
				Intent intent = new Intent(mContext,
						PropertyDeliveryRoomActivity.class);
				intent.putExtra("id", list.get(po).getSignId());
				intent.putExtra("contractId", list.get(po).getContractId());
				intent.putExtra("houseId", list.get(po).getHouseId());
				intent.putExtra("type", "0");
				intent.putExtra("isTask","Y");
				intent.putExtra("hasDelivery", false);
				startActivity(intent);
			} else if (Constant.INTERFACE_WAIT_SIGN.equals(list.get(po).getStatusCode())) {
				Intent intent = new Intent(mContext,
						ContractDetailActivity.class);
				intent.putExtra("id", list.get(po).getSignId());
				intent.putExtra("isOwner", true);
				startActivity(intent);
			}
			else if (Constant.INTERFACE_WAIT_RESPONSE.equals(list.get(po).getStatusCode())) {
				// If the owner has the app, only a toast is shown. Otherwise SignNoAppActivity
				// receives the owner's name and phone wrapped in a UserBaseInfo.
				if ("Y".equals(list.get(po).getIsHaveApp())) {
					showToast("请等待用户响应");
				} else {
					Intent intent = new Intent(mContext, SignNoAppActivity.class);
					intent.putExtra("type", "0");
					intent.putExtra("id", list.get(po).getSignId());
					intent.putExtra("houseId", list.get(po).getHouseId());
					UserBaseInfo uInfo = new UserBaseInfo();
					uInfo.setOwnerName(list.get(po).getOwnerName());
					uInfo.setOwnerTel(list.get(po).getOwnerPhone());
					intent.putExtra("ownerBaseInfo", uInfo);
					intent.putExtra("contractId", list.get(po).getContractId());
					mContext.startActivity(intent);
				}
			} else if(Constant.INTERFACE_WY_DELIVERY_CONFIRM.equals(list.get(po).getStatusCode())){
				// The remaining known statuses only show a toast. A status code matching none of
				// the branches does nothing.
				showToast("请等待用户确认物业交割信息");
			} else if(Constant.INTERFACE_TERMINATION.equals(list.get(po).getStatusCode())){
				showToast("该合同已被终止");
			} else if(Constant.INTERFACE_FINISH.equals(list.get(po).getStatusCode())){
				showToast("该签约已完成了");
			} else if(Constant.INTERFACE_TIMEOUT.equals(list.get(po).getStatusCode())){
				showToast("该签约已经超时了");
			} else if(Constant.INTERFACE_APPOINTMENT_RESOLVED.equals(list.get(po).getStatusCode())){
				showToast("该行程已完成了");
			}

		}
		
	}
	
	
}
