/*
 * Shows the user's houses as a paged list with pull-to-refresh and load-more, filtered by the
 * search box text, and on a row tap either returns the chosen house to the caller or opens its
 * details screen. pageNum is shared by the search action, onRefresh, onLoadMore and initData: each
 * reset sets it to 0 and clears the list, and initData increments it before asking for that page.
 * Both server callbacks call onFinish, so the list's refresh and load-more indicators stop whether
 * the request succeeds or fails. getArea, getCommunity and getFloor send the same device and
 * session parameters to the area, community and building lookups and report any failure by toast.
 */
package com.valmedex.wiwj.repairmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.SelectHouseAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.AreaBean;
import com.valmedex.wiwj.bean.HousereSourceListResult;
import com.valmedex.wiwj.empty.HouseResourceDetailsActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.valmedex.wiwj.utils.Constant;
/**
 * 选择房源
 * 
 */
public class SelectHouseActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private XListView lv_my_house_resource;
	private View header;
	private EditText et_search;
	/**
	 * Backing list shared with the adapter; each successful page is appended to it, and a refresh
	 * or a new search clears it.
	 */
	private List<HousereSourceListResult.HouseData> list = new ArrayList<HousereSourceListResult.HouseData>();
	/**
	 * Last page number requested, with 0 meaning none yet; initData increments it before each
	 * request, so the first request after a reset asks for page 1.
	 */
	private int pageNum = 0;
	private  SelectHouseAdapter adapter;
	/**
	 * Lookup ids; getCommunity refuses to run while areaId is empty, getFloor puts xiaoquId into
	 * its request, and a refresh or a new search clears xiaoquId and floorId.
	 */
	private String areaId = "",xiaoquId = "",floorId = "";
	private int jumpType = 0;//0默认  1选择房源

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_house);
		// Read before initView, because initView passes jumpType to the adapter and uses it for
		// the hint text and the row tap behaviour.
		jumpType = getIntent().getIntExtra("jumpType", 0);
		initView();
		// Runs after initView because initData reads et_search and its callbacks use the adapter
		// and the list view.
		initData();
	}

	@Override
	protected void addToList() {

	}

	public void initView() {
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("我的房源");
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		iv_title_left.setOnClickListener(this);
		lv_my_house_resource = (XListView) findViewById(R.id.lv_my_house_resource);
		lv_my_house_resource.setPullLoadEnable(true);
		lv_my_house_resource.setPullRefreshEnable(true);
		lv_my_house_resource.setXListViewListener(this);

		// The adapter gets this same list instance, so list.addAll followed by
		// notifyDataSetChanged is enough to show new rows.
		adapter = new SelectHouseAdapter(mContext,list,String.valueOf(jumpType));
		lv_my_house_resource.setAdapter(adapter);
		
		et_search = (EditText) findViewById(R.id.et_search);
		if (jumpType != 0) {
			et_search.setHint("请输入小区名称");
		}
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts either the IME search action or a hardware Enter key; event is null for
				// IME actions, hence the null check before reading its key code.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// A new search drops the old rows and filters and sets pageNum to 0, so
					// initData fetches page 1 for the new text; returning true consumes the
					// action.
					list.clear();
					adapter.notifyDataSetChanged();
					xiaoquId = "";
					floorId = "";
					pageNum = 0;
					initData();
					return true;
				}
				return false;
			}
		});
		
		lv_my_house_resource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position counts the list's header views, so they are subtracted; with one
				// header, tapping the first house gives 1 - 1 = 0, and the bounds check ignores
				// taps on the header or footer.
				position = position - lv_my_house_resource.getHeaderViewsCount();
				if (position >= 0 && position < list.size()) {
					HousereSourceListResult.HouseData bean = list.get(position);
					// In select mode the tapped house goes back to the caller as a Serializable
					// extra under "HouseData" and the screen closes; otherwise its fields are
					// passed as extras to the details screen.
					if (jumpType == 1) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("HouseData", bean);
						Intent intent = new Intent();
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						Intent dIntent = new Intent(mContext,HouseResourceDetailsActivity.class);
						dIntent.putExtra("signingState", bean.signingState);
						dIntent.putExtra("id", bean.id);
						dIntent.putExtra("fmpic", bean.fmpic);
						dIntent.putExtra("type", bean.rentType);
						dIntent.putExtra("roomsID", bean.roomsID);
						dIntent.putExtra("taskType", bean.taskType);
						dIntent.putExtra("signingStateName", bean.signingStateName);
						dIntent.putExtra("myTag", "my");
						dIntent.putExtra("whereFrom", "selectHouse");
						dIntent.putExtra("canFix", false);
						dIntent.putExtra("contractId", bean.contractId);
						dIntent.putExtra("settlementStateCW", bean.settlementStateCW);

						startActivity(dIntent);
					}
				}
			}
		});
	}
	
	/**
	 * Builds a GET request from the saved device and session values, the page number and the
	 * search text, and appends the returned houses to the list. Example: pageNum 0 becomes request
	 * page 1; if that request fails, pageNum goes back to 0, so a retry asks for page 1 again.
	 */
	private void initData() {
		try {
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
			params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
			params.addQueryStringParameter("version", sp.getString("version", ""));
			params.addQueryStringParameter("token", sp.getString("token", ""));
			// Captured in a final local so the failure callback can tell whether this request is
			// still the latest one.
			final int requestPage = ++pageNum;
			params.addQueryStringParameter("pageNum", "" + requestPage);
		 	// Empty search text sends an empty customerName; otherwise the text is UTF-8
		 	// URL-encoded, and an encoding exception is caught by the outer try.
		 	if (TextUtils.isEmpty(et_search.getText().toString())) {
				params.addQueryStringParameter("customerName", "");
		 	} else {
				params.addQueryStringParameter("customerName", URLEncoder.encode(et_search.getText().toString(),"UTF-8"));
			}
			
			MyHttpRequest.sendNetRequest(SelectHouseActivity.this,HttpRequest.HttpMethod.GET, "http://203.0.113.1:20005/api/houseKeeper/my/houseList", params,
					new MyHttpRequest.MySuccessListener() {
						@Override
						public void onSuccess(String result) {
							// Stops the indicators first, so they end even if parsing below
							// throws.
							onFinish();
							LogUtil.e("TAG", "我的房源列表"+result);
							try {
								HousereSourceListResult bean = JSONObject.parseObject(result,HousereSourceListResult.class);
								if (bean != null) {
									if (bean.success) {
										// A missing or empty data list is treated as the end of
										// the data: the rows stay as they are and a toast is
										// shown.
										if (bean.data != null &&bean.data.size() > 0) {
											list.addAll(bean.data);
											adapter.setData(list);
											adapter.notifyDataSetChanged();
										} else {
											adapter.notifyDataSetChanged();
											showToast("没有更多数据了");
										}
									} else {
										showToast(bean.errorMsg);
									}
								} else {
									showToast("获取数据失败");
								}
							} catch (Exception e) {
								showToast("失败");
								e.printStackTrace();
							}
						}
					}, new MyHttpRequest.MyFailListener() {
						@Override
						public void onFail(HttpException err, String msg) {
							// Rolls back only if no later request has moved pageNum. Example: page
							// 2 and then page 3 are requested; page 2 fails while pageNum is 3, so
							// the counter stays at 3.
							if (pageNum == requestPage) {
								pageNum--;
							}
							onFinish();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Queries the area list using Constant.BEIJING as the id. An empty body, null data or a parse
	 * error gives a toast, and success false shows the server's errorMsg.
	 */
	private void getArea() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));

		MyHttpRequest.sendNetRequest(this,HttpRequest.HttpMethod.GET, "http://203.0.113.1:20005/api/getAreaList?id=" + Constant.BEIJING, params,
				new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "获取到的区域==>" + result);
						if (CommonUtils.isNull(result)) {
							showToast("未查询到区域信息");
							return;
						}
						try {
							AreaBean bean = JSONObject.parseObject(result, AreaBean.class);
							if (bean != null) {
								if (bean.success) {
									if (bean.data == null) {
										showToast("未查询到区域信息");
									}
								} else {
									showToast(bean.errorMsg);
								}
							} else {
								showToast("获取数据失败");
							}
						} catch (Exception e) {
							showToast("未查询到区域信息");
						}
					}
				});
	}

	private void getCommunity() {
		// The community query needs a chosen area; without one it shows a toast and sends nothing.
		if (TextUtils.isEmpty(areaId)) {
			showToast("请选择区域");
			return;
		}
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));

		MyHttpRequest.sendNetRequest(this,HttpRequest.HttpMethod.GET,"http://203.0.113.1:20005/api/getProjectList?id=" + areaId, params,
				new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "获取到的小区==>" + result);
						if (CommonUtils.isNull(result)) {
							showToast("未查询到小区信息");
							return;
						}
						try {
							AreaBean bean = JSONObject.parseObject(result, AreaBean.class);
							if (bean != null) {
								if (bean.success) {
									if (bean.data == null) {
										showToast("未查询到小区信息");
									}
								} else {
									showToast(bean.errorMsg);
								}
							} else {
								showToast("获取数据失败");
							}
						} catch (Exception e) {
							showToast("未查询到小区信息");
						}
					}
				});
	}
	
	private void getFloor() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));

		// xiaoquId goes into the query string exactly as stored.
		MyHttpRequest.sendNetRequest(this,HttpRequest.HttpMethod.GET,"http://203.0.113.1:20005/api/getBuildingInfoList?id=" + xiaoquId, params,
				new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "获取到的楼号>" + result);
						if (CommonUtils.isNull(result)) {
							showToast("未查询到楼号信息");
							return;
						}
						try {
							AreaBean bean = JSONObject.parseObject(result, AreaBean.class);
							if (bean != null) {
								if (bean.success) {
									if (bean.data == null) {
										showToast("未查询楼号信息");
									}
								} else {
									showToast(bean.errorMsg);
								}
							} else {
								showToast("获取数据失败");
							}
						} catch (Exception e) {
							showToast("未查询到楼号信息");
						}
					}
				});
	}

	@Override
	public void onRefresh() {
		// Clears the paging, the filters and the rows before fetching, so page 1 comes back into
		// an empty list and stale rows are not shown while it loads.
		pageNum = 0;
		xiaoquId = "";
		floorId = "";
		list.clear();
		adapter.notifyDataSetChanged();
		initData();
	}

	@Override
	public void onLoadMore() {
		// pageNum already holds the last page requested, so initData's increment asks for the next
		// one.
		initData();
	}
	
	/**
	 * Stops both indicators, because one callback cannot tell whether a refresh or a load-more
	 * started the request, then stamps the refresh time.
	 */
	private void onFinish() {
		lv_my_house_resource.stopRefresh();
		lv_my_house_resource.stopLoadMore();
		lv_my_house_resource.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}
	
}
