/*
 * Shows a paged, pull-to-refresh list of property settlement records loaded from a server, split
 * across two tabs that each send a fixed ctType/psType pair. Each tab press, and each return to
 * the screen, goes through onRefresh, which clears the list, resets pageNum, bumps requestSeq and
 * requests page 1. Pull-up requests page pageNum + 1, and a success response is dropped if a
 * refresh has happened since it was sent. handleDataResult appends each page and rebinds the
 * adapter. Tapping a row opens one of two detail screens, chosen by the current tab, and passes
 * the record's fields as extras.
 */
package com.valmedex.wiwj.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.NewPropertyAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.NewPropertyResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.PropertySettlementRequest;
import org.app.mytask.vo.PropertySettlementVO;

public class GjPropertyListActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

	private RadioButton btn_left; // 左侧
	private RadioButton btn_right; // 委托

	private ImageView iv_dealInfo_left;
	private ImageView iv_dealInfo_right;
	/**
	 * Tab buttons, each taken as the first child of one of the two info layouts; index 0 is the
	 * left tab and 1 the right, and that index is also stored as the button's tag.
	 */
	private RadioButton[] radioButtons;

	private XListView lv_property;
	private NewPropertyAdapter adapter;

	/**
	 * Pages loaded so far for the current tab; a request asks for pageNum + 1, so after two
	 * non-empty pages it sends "3".
	 */
	private int pageNum = 0;
	/**
	 * Raised by every refresh; each request keeps the value it was sent with, so a success
	 * arriving after a later refresh is ignored.
	 */
	private int requestSeq = 0;

	private List<PropertySettlementVO> properties = new ArrayList<PropertySettlementVO>();

	private ImageView iv_title_left;

	/**
	 * Starts as the launching intent's extra, then holds the ctType of the last tab pressed, so
	 * onResume reopens that tab.
	 */
	private String whereClick = "";

	private Intent intent;
	/**
	 * Sent to the detail screen as an extra; the click handler sets it false for the delivery and
	 * reject states and otherwise leaves its previous value.
	 */
	private boolean hasDelivery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_delivery);
		whereClick = getIntent().getStringExtra("whereClick");

		// initView must run first, because initRadioButton colours the indicator views that
		// initView looks up.
		initView();
		initRadioButton();
		// No request here; the first load comes from onResume, which follows onCreate.
		properties.clear();
	}

	private void initRadioButton() {
		LinearLayout infoLL1 = (LinearLayout) findViewById(R.id.info_ll_left);
		LinearLayout infoLL2 = (LinearLayout) findViewById(R.id.info_ll_right);

		radioButtons = new RadioButton[2];
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				radioButtons[i] = (RadioButton) infoLL1.getChildAt(0);
			} else {
				radioButtons[i] = (RadioButton) infoLL2.getChildAt(0);
			}
			radioButtons[i].setTag(i);
			radioButtons[i].setChecked(false);
			radioButtons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag set below is a boxed Integer, so it is cast back to pick the tab.
					int key = (Integer) v.getTag();
					switch (key) {
					case 0:
						leftPress();
						break;
					case 1:
						rightPress();
						break;
					default:
						break;
					}
				}
			});
		}

		radioButtons[0].setChecked(true);
		radioButtons[0].setTextColor(getResources().getColor(R.color.footer_text_color_pressed));

		iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.blue));
		iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.light_gray));

	}

	/**
	 * 委托
	 */
	private void rightPress() {
		// Fixed filter pair for the right tab; both values go into every list request until the
		// other tab is pressed.
		ctType = "SF";
		psType = "1000300260001";
		whereClick = ctType;

		btn_right.setChecked(true);
		btn_left.setChecked(false);
		btn_right.setTextColor(getResources().getColor(R.color.blue));
		btn_left.setTextColor(getResources().getColor(R.color.black));
		iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.blue));
		iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.light_gray));
		// Reloads page 1 for the new filter and makes any request still in flight stale.
		onRefresh();
	}

	/**
	 * Current tab's filter, defaulting to the left tab's values; ctType also decides which detail
	 * screen a row opens.
	 */
	private String ctType = "CF";
	private String psType = "1000300260003";

	/**
	 * 左侧
	 */
	private void leftPress() {

		ctType = "CF";
		psType = "1000300260003";
		whereClick = ctType;
		btn_left.setChecked(true);
		btn_right.setChecked(false);
		btn_left.setTextColor(getResources().getColor(R.color.blue));
		btn_right.setTextColor(getResources().getColor(R.color.black));
		iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.blue));
		iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
		onRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Re-pressing the remembered tab reloads the list each time the screen returns; if
		// whereClick is null or unknown, the default filter is refreshed without restyling the
		// tabs.
		if ("SF".equals(whereClick)) {
			rightPress();
		} else if ("CF".equals(whereClick)) {
			leftPress();
		} else {
			onRefresh();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	private void initView() {

		btn_left = (RadioButton) findViewById(R.id.btn_mycustomer_left);
		btn_left.setText("承租续签交割录入");
		btn_right = (RadioButton) findViewById(R.id.btn_mycustomer_right);
		btn_right.setText("委托新收交割确认 ");

		iv_dealInfo_left = (ImageView) findViewById(R.id.iv_mycustomer_left);
		iv_dealInfo_right = (ImageView) findViewById(R.id.iv_mycustomer_right);

		lv_property = (XListView) findViewById(R.id.lv_property);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("物业交割");

		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		iv_title_left.setOnClickListener(this);
		// Pull-down calls onRefresh and pull-up calls onLoadMore through the listener set below.
		lv_property.setPullLoadEnable(true);
		lv_property.setPullRefreshEnable(true);
		lv_property.setXListViewListener(this);
		adapter = new NewPropertyAdapter(mContext, properties);
		lv_property.setAdapter(adapter);

		lv_property.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position n maps to properties.get(n - 1), so tapping position 1 opens the first
				// record; position 0 and positions beyond the list are ignored.
				if (position <= 0 || position > properties.size()) {
					return;
				} else {
					PropertySettlementVO property = properties.get(position - 1);
					if (!CommonUtils.isNull(property.getPropertySettlementState())) {
						String propertySettlementState = property.getPropertySettlementState();
						if (propertySettlementState.equals(Constant.INTERFACE_WY_DELIVERY)) {
							hasDelivery = false;
						}

						if (propertySettlementState.equals(Constant.INTERFACE_REJECT)) {
							hasDelivery = false;
						}

						// Records in this state cannot be opened and only show a toast.
						if (propertySettlementState.equals(Constant.INTERFACE_WY_DELIVERY_CONFIRM)) {
							showToast("请等待用户确认物业交割信息");
							return;
						}

					}
					// The screen follows the current tab, while the "type" extra below follows the
					// record's own contract type ("SF" gives "0", "CF" gives "1").
					if ("SF".equals(ctType)) {
						intent = new Intent(mContext, GjPropertyDeliveryOrderDetailActivity.class);
					} else if ("CF".equals(ctType)) {
						intent = new Intent(mContext, PropertyDeliveryOrderDetailActivity.class);
					}

					intent.putExtra("contractId", property.getContractId());

					// With no contract id, a toast is shown and no screen starts.
					if (CommonUtils.isNull(property.getContractId())) {
						showToast("该数据没有合同ID");
						return;
					} else {
						intent.putExtra("id", property.getId());
						if ("SF".equals(property.getContractType())) {
							intent.putExtra("type", "0");
						} else if ("CF".equals(property.getContractType())) {
							intent.putExtra("type", "1");
						}
						intent.putExtra("hasDelivery", hasDelivery);
						intent.putExtra("roomId", property.getRoomId());
					}
					if ("SF".equals(ctType)) {
						intent.putExtra("date", property.getSigningDate());
						intent.putExtra("propertySettlementState", property.getPropertySettlementState());
						intent.putExtra("remark", property.getRemark());
						intent.putExtra("settlementStateCW", property.getSettlementStateCW());
						intent.putExtra("remarkCW", property.getRemarkCW());
					} else {
						// Replaces the roomId extra put above with its String form.
						intent.putExtra("roomId", String.valueOf(property.getRoomId()));
					}
					startActivity(intent);

				}

			}
		});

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
		default:
			break;

		}

	}

	private void onConditionClick(View v, List<String> options) {
		setMyDismissListener(new MyDismissListener() {
			@Override
			public void onMyDismiss() {
				LogUtil.e("property", "onMyDismiss==>");
			}
		});
		alertPopup(v, options, new MyItemClickListener() {

			@Override
			public void click(int position, PopupWindow mPop) {
				LogUtil.e("property", "position==>" + position);
			}
		});
	}

	@Override
	public void onRefresh() {
		properties.clear();
		adapter.notifyDataSetChanged();
		pageNum = 0;
		requestSeq++;
		getwyDeliveryList();
	}

	@Override
	public void onLoadMore() {
		getwyDeliveryList();
	}

	/**
	 * Stops both the refresh and load-more indicators, whichever one is running, and stamps the
	 * refresh time.
	 */
	private void onFinish() {
		lv_property.stopRefresh();
		lv_property.stopLoadMore();
		lv_property.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	private void getwyDeliveryList() {
		final PropertySettlementRequest request = new PropertySettlementRequest();
		request.setVersion(sp.getString("version", ""));
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		// The server's pages count from 1, while pageNum counts pages already loaded.
		request.setPageNum("" + (pageNum + 1));
		request.setCtType(ctType);
		request.setPsType(psType);
		final String jsonStr = JSONObject.toJSONString(request);
		// Captured so the callback can tell whether a refresh has happened since this request was
		// sent.
		final int seq = requestSeq;

		MyHttpRequest.sendNetVoRequest(mContext,
				"http://203.0.113.10:20005/api/houseKeeper/mytask/waiting/getPropertySettlementList",
				jsonStr, new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String jsonResultStr) {
						// A stale response changes neither the list nor the indicators; the newer
						// request will stop them.
						if (seq != requestSeq) {
							return;
						}
						LogUtil.d("TAG", "物业交割列表" + jsonResultStr);
						handleDataResult(jsonResultStr);
						onFinish();
					}
				}, new MyHttpRequest.MyNetFailListener() {
					@Override
					public void onFail() {
						// On failure the list keeps its rows and pageNum is unchanged, so pull-up
						// retries the same page.
						onFinish();
					}
				});
	}

	/**
	 * Parses a page of records, appends them to properties and rebinds the adapter with the whole
	 * list and the current ctType.
	 */
	protected void handleDataResult(String jsonResultStr) {
		try {
			NewPropertyResult result = JSONObject.parseObject(jsonResultStr, NewPropertyResult.class);
			if (result == null) {
				showToast("未知错误");
				return;
			}
			if (result.success) {
				// Example: 10 records arriving onto 20 shown give 30 rows, and pageNum goes from 2
				// to 3.
				if (result.data != null && result.data.size() > 0) {
					properties.addAll(result.data);
					pageNum++;
					lv_property.setVisibility(View.GONE);
					adapter.setData(properties, ctType);
					adapter.notifyDataSetChanged();
					lv_property.setVisibility(View.VISIBLE);
				} else {
					lv_property.setVisibility(View.GONE);
					adapter.setData(properties, ctType);
					adapter.notifyDataSetChanged();
					lv_property.setVisibility(View.VISIBLE);
					showToast("没有更多数据了");
				}
			} else {
				// A response that parses but reports failure shows the server's error message.
				showToast(result.errorMsg);
			}
		} catch (Exception e) {
			showToast("失败");
		}
	}

}
