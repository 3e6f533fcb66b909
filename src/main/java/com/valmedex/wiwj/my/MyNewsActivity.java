/*
 * Shows the user's push messages in a pull-to-refresh, load-more XListView, fetched page by page
 * over HTTP and merged by id. nowPage counts the pages loaded since the last refresh. A refresh
 * resets it to 0 and requests page 1, load-more requests nowPage + 1, and handleResult clears the
 * list when nowPage is 0 and increments it only when a page brings rows. A long press on a row or
 * a tap on the delete-all title text asks for confirmation, then posts a delete request and
 * refreshes when it succeeds; users whose stored loginRole equals Constants.HOUSEKEEPER_ROLE are
 * refused with a toast.
 */
package com.valmedex.wiwj.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MyNewsAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.DeletPushMessageResult;
import com.valmedex.wiwj.bean.DeletResult;
import com.valmedex.wiwj.bean.MyNewsResult;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.valmedex.wiwj.newversion.constant.Constants;
/**
 * 我的消息
 */
public class MyNewsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, AdapterView.OnItemLongClickListener {

	private ImageView iv_title_left;
	private TextView tv_title_right;
	private TextView tv_title_middle;
	private XListView listview;
	private MyNewsAdapter adapter;
	View header;
	
	/**
	 * Rows shown by the adapter; handleResult may replace this with the server's list object, so
	 * it hands data to the adapter again after every change.
	 */
	private ArrayList<MyNewsResult.MyNewsData> data = new ArrayList<MyNewsResult.MyNewsData>();
	/**
	 * Ids queued for the next delete request; the list is cleared before each fill and after a
	 * successful delete.
	 */
	private List<String> deleteList = new ArrayList<String>();
	private int nowPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mynews);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		tv_title_right.setText("全部删除");
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		listview = (XListView) findViewById(R.id.mynews_xlistview);
		
		iv_title_left.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);

		tv_title_middle.setText(getResources().getText(R.string.myinfo_title));
		adapter = new MyNewsAdapter(mContext, data);

		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		listview.setOnItemLongClickListener(this);

		nowPage = 0;
		getMyNews(1);
	}

	/** 获取我的消息 */
	public void getMyNews(int pageNum) {
		RequestParams params = new RequestParams();
		// Device and session values come from stored preferences and are sent as empty strings
		// when absent.
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));
		params.addQueryStringParameter("pageNum", pageNum + "");
		// The current time in milliseconds is appended as timestamp, so each request URL differs.
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/messageService/myPushMessage?timestamp=" + new Date().getTime(), params, new MyHttpRequest.MySuccessListener() {

			@Override
			public void onSuccess(String str) {
				LogUtil.e("TAG", "我的消息==>"+str);
				handleResult(str);
			}
		}, new MyHttpRequest.MyFailListener(){

			@Override
			public void onFail(HttpException error, String msg) {
				// Both indicators are stopped here because handleResult, which normally stops
				// them, is not reached on failure.
				listview.stopLoadMore();
				listview.stopRefresh();
			}
		});
	}
	
	protected void handleResult(String str) {
		try {
			MyNewsResult result = JSONObject.parseObject(str, MyNewsResult.class);
			if(result == null) {
				showToast("未知错误");
				return;
			}
			if(result.success) {
				if (data != null) {
					if(nowPage == 0){
						this.data.clear();
					}
					if (result.data != null && !result.data.isEmpty()) {
						// Example: after a refresh the list is empty, so a 10-row page becomes the
						// list and nowPage goes to 1; a load-more page of 10 rows with 2 known ids
						// then adds 8 rows and nowPage goes to 2.
						if (data.isEmpty()) {
							data = result.data;
						} else {
							setMyNewsDataView(result.data);
						}
						nowPage = nowPage + 1;
					} else {
						// An empty page leaves nowPage unchanged, so the next load-more asks for
						// the same page again.
						showToast("没有更多数据了");
					} 
					adapter.setData(data);
					adapter.notifyDataSetChanged();
				} else {
					showToast("未知错误");
				}
			}
		} catch (Exception e) {
			showToast("失败");
		}
		listview.stopLoadMore();
		listview.stopRefresh();
	}
	
	protected void setMyNewsDataView(List<MyNewsResult.MyNewsData> result) {
		// dataSize is fixed on entry, so each new row is compared only with the rows that existed
		// before this call.
		int dataSize = this.data.size();
		int resultSize = result.size();
		for(int j = 0 ; j < resultSize ; j ++){
			MyNewsResult.MyNewsData resultUser = result.get(j);
			boolean isAdd = true;
			for(int i = 0 ; i < dataSize ; i ++){
				MyNewsResult.MyNewsData dataUser = this.data.get(i);
				// Rows are matched by id; when an id matches, the existing row stays and the new
				// one is dropped.
				if(resultUser.id.equals(dataUser.id)){
					isAdd = false;
					break;
				}
			}
			if(isAdd){
				this.data.add(resultUser);
			}
		}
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
			finish();
			break;
		case R.id.tv_title_right:
			// The empty check and the role check both run before the dialog, so neither case sends
			// a request.
			if(data.size()<=0){
				showToast("没有可以删除的数据了");
				return;
			}
			if(Constants.HOUSEKEEPER_ROLE.equals(sp.getString("loginRole", ""))){
				showToast("权限不足,无法删除");
				return;
			}
			
			new AlertDialog.Builder(this).setTitle("是否删除所有消息").setPositiveButton("确定",new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					deletAllMessage();
				}}).setNegativeButton("取消",null).show();
			break;
		default:
			break;
		}
	}

	// 长按删除消息
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 and any position past the last row are consumed with no action; other
		// positions map to data after the header count is subtracted.
		if(position <= 0 || position > data.size()){
			return true;
		}
		int dataPos = position - listview.getHeaderViewsCount();
		if(Constants.HOUSEKEEPER_ROLE.equals(sp.getString("loginRole", ""))){
			showToast("权限不足,无法删除");
			return false;
		}
		deleteList.clear();
		final String messageId = data.get(dataPos).id;
		deleteList.add(messageId);
		
		new AlertDialog.Builder(this).setTitle("是否删除当前消息").setPositiveButton("确定",new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				deletPushMessage(deleteList,"");
			}}).setNegativeButton("取消",null).show();
		return true;
	}
	
	/**
	 * 删除推送消息
	 * @param list
	 * @param all 当需要删除所有消息时赋值为：all；其他情况赋值为：‘’
	 */
	private void deletPushMessage(List<String> list, String all) {
		// This local data is the request body and hides the message list field inside this method.
		DeletPushMessageResult data = new DeletPushMessageResult();
		data.deviceID = sp.getString("deviceID", "");
		data.deviceType = sp.getString("deviceType", "");
		data.token = sp.getString("token", "");
		data.version = sp.getString("version", "");
		data.type = all;
		// The id list is attached only when the second argument is not "all"; a delete-all request
		// carries the type field and no id list.
		if(!"all".equals(all)) {
			data.list = list;
		}
		String json = JSONObject.toJSONString(data);
		RequestParams params = new RequestParams();
		params.addBodyParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/deletPushMessage", params, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("TAG", "我的消息删除==>"+result);
				handleDeletResult(result);
			}
		});
	}
	
	protected void handleDeletResult(String result) {
		// On success the queue is cleared and onRefresh reloads page 1; otherwise the server's
		// errorMsg is shown.
		DeletResult deletResult = JSONObject.parseObject(result, DeletResult.class);
		if(deletResult.success){
			showToast("删除成功");
			deleteList.clear();
			onRefresh();
		}else{
			showToast(deletResult.errorMsg);
		}
	}

	private void deletAllMessage() {
		deleteList.clear();
		// The ids are collected here, but deletPushMessage leaves the list out when its second
		// argument is "all".
		for(int i = 0 ; i < data.size();i++){
			deleteList.add(data.get(i).id);
		}
		deletPushMessage(deleteList, "all");
	}
	
	// 刷新
	@Override
	public void onRefresh() {
		nowPage = 0;
		getMyNews(1);
	}

	// 加载更多
	@Override
	public void onLoadMore() {
		getMyNews(nowPage + 1);
	}

	// 查看消息详情
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Same header and range check as the long press; dataPos turns the list position into an
		// index into data.
		if(position <= 0 || position > data.size()){
			return ;
		}
		int dataPos = position - listview.getHeaderViewsCount();
		// The tapped message's type, alert text, creation time and both ids are passed to the
		// detail screen as extras.
		Intent intent = new Intent(MyNewsActivity.this, NewsDetailActivity.class);
		intent.putExtra("type", data.get(dataPos).type);
		intent.putExtra("alert", data.get(dataPos).alert);
		intent.putExtra("date", data.get(dataPos).createTime);
		intent.putExtra("id", data.get(dataPos).id);
		intent.putExtra("businessId", data.get(dataPos).businessId);//业务id
		startActivity(intent);
	}

}
