/*
 * Shows a contract's payment records in a pull-to-refresh, load-more list. Each request asks for
 * the page after the last one loaded. A page's items are appended to list, which is shared with
 * MoneyAdapter, and the page counter advances only when the page has items. Refresh empties the
 * list and starts again from the first page.
 */
package com.valmedex.wiwj.my;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MoneyAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.MoneyResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.MyHttpRequest.MyNetSuccessListener;
import com.valmedex.wiwj.widget.XListView;
import com.valmedex.wiwj.widget.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.app.pay.dto.GetPaymentInfoListInVO;
import org.app.pay.dto.GetPaymentInfoListOutVO;
import org.app.pay.dto.PaymentInfoVO;

public class MoneyActivity extends BaseActivity implements IXListViewListener,
		OnClickListener {
	private XListView lv_money;
	private List<PaymentInfoVO> list = new ArrayList<PaymentInfoVO>();
	private GetPaymentInfoListOutVO outVO = new GetPaymentInfoListOutVO();
	/**
	 * Number of pages loaded so far; starts at 0, so the first request asks for page 1.
	 */
	private int pageNum;
	private MoneyAdapter moneyAdapter;
	/**
	 * Taken from the intent and sent unchanged with every page request.
	 */
	private String contractId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_money);
		super.onCreate(savedInstanceState);
		contractId = this.getIntent().getStringExtra("contractId");
		initView();
		getDate();
	}

	private void initView() {
		lv_money = (XListView) findViewById(R.id.lv_money);
		ImageView back = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv = (TextView) findViewById(R.id.tv_title_middle);
		tv.setText("交款记录");
		moneyAdapter = new MoneyAdapter(mContext, list);
		lv_money.setAdapter(moneyAdapter);
		lv_money.setPullLoadEnable(true);
		lv_money.setPullRefreshEnable(true);
		lv_money.setXListViewListener(this);
		back.setOnClickListener(this);
	}

	/**
	 * Builds the request from the stored device fields, the contract id and the next page number,
	 * then applies the response in the callback.
	 */
	private void getDate() {
		GetPaymentInfoListInVO vo = new GetPaymentInfoListInVO();
		vo.setDeviceID(sp.getString("deviceID", ""));
		vo.setDeviceType(sp.getString("deviceType", ""));
		vo.setToken(sp.getString("token", ""));
		vo.setVersion(sp.getString("version", ""));
		vo.setContractId(contractId);
		// Numeric addition happens before string concatenation, so pageNum 2 sends "3".
		vo.setPageNum(pageNum + 1 + "");
		String jsonString = JSONObject.toJSONString(vo);
		MyHttpRequest.sendNetVoRequest(mContext,
				"http://203.0.113.1:20005/api/houseKeeper/remind/getPaymentInfoList",
				jsonString, new MyNetSuccessListener() {
					@Override
					public void onSuccess(String json) {
						// Called first, so the refresh and load-more indicators stop even when the
						// response is empty or reports failure.
						onFinish();
						LogUtil.d("TAG", "缴款记录" + json);
						if (CommonUtils.isNull(json)) {
							showToast("返回的json为空");
							return;
						}
						MoneyResult result = JSONObject.parseObject(json,
								MoneyResult.class);
						if (result.success) {
							if (result.data != null) {
								outVO = result.data;
								if (outVO.getList() != null
										&& outVO.getList().size() > 0) {
									list.addAll(outVO.getList());
									// Advanced only after a non-empty page, so an empty or failed
									// load asks for the same page again next time.
									pageNum++;
									moneyAdapter.setData(list);
									moneyAdapter.notifyDataSetChanged();
								} else {
									showToast("没有更多数据了");
								}
							} else {
								showToast("没有更多数据了");
							}
						} else {
							showToast(result.errorMsg);
						}
					}

				});
	}

	private void onFinish() {
		lv_money.stopRefresh();
		lv_money.stopLoadMore();
		lv_money.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	public void onRefresh() {
		// The list is emptied and the adapter notified before the request, so the old rows vanish
		// while page 1 loads.
		list.clear();
		moneyAdapter.notifyDataSetChanged();
		pageNum = 0;
		getDate();
	}

	@Override
	public void onLoadMore() {
		// Load more reuses getDate(); the page number comes from pageNum, so no counter is changed
		// here.
		getDate();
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

	@Override
	protected void addToList() {

	}

}
