/*
 * Shows a paged, pull-to-refresh list of property handover records fetched over HTTP, filtered by
 * one of two sign types chosen through a pair of tabs. onCreate builds the views, selects the
 * first tab and requests page 1. Switching tabs or pulling to refresh clears the shared properties
 * list, resets pageNum and fetches again, while load-more appends the next page. Each request
 * carries a sequence number so that only the latest request's reply touches the list and stops its
 * indicators. Tapping a row copies that record's fields into an Intent for the detail screen,
 * unless the record has no contract ID or is waiting for user confirmation.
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
import com.valmedex.wiwj.adapter.PropertyAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.PropertyResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业交割
 *
 */
public class PropertyDeliveryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private ImageView purchase_class_dropdown, purchase_sales_dropdown, purchase_price_dropdown, iv_title_left;
    private LinearLayout purchase_ll_classification, purchase_ll_sales, purchase_ll_price;
    private XListView lv_property;
    /**
     * Counts pages already appended. Requests ask for pageNum + 1, and it only rises after a
     * successful non-empty page, so a failed or empty load asks for the same page again next time.
     */
    private int pageNum = 0;
    /**
     * One list instance is shared: the adapter is built on it, onRefresh clears it,
     * handleDataResult appends to it, and the row click handler indexes into it.
     */
    private List<PropertyResult.Property> properties = new ArrayList<PropertyResult.Property>();
    private PropertyAdapter adapter;
    /**
     * Starts false and is only ever assigned false in this class, so the detail screen receives
     * false as its hasDelivery extra.
     */
    private boolean hasDelivery;
    private RadioButton btn_left, btn_right;
    private ImageView iv_dealInfo_left, iv_dealInfo_right;
    /**
     * "1" for the left tab (委托) and "2" for the right tab (承租); it is sent as a query parameter
     * and handed to the adapter with each data update.
     */
    private String signType = "1";
    private RadioButton[] radioButtons;
    /**
     * Raised by one for every request, and each callback compares it with its own captured value.
     * For example, a load-more takes seq 3 and a refresh then takes seq 4, so the late reply for 3
     * is ignored.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_delivery);
        // initView must run first, because initRadioButton colours iv_dealInfo_left and
        // iv_dealInfo_right, which initView assigns.
        initView();
        initRadioButton();
        properties.clear();
        getwyDeliveryList();
    }

    /**
     * Takes the first child of each info layout as a tab and tags it with its index, so one
     * listener class can dispatch to leftPress or rightPress.
     */
    private void initRadioButton() {
        LinearLayout leftLayout = (LinearLayout) findViewById(R.id.info_ll_left);
        LinearLayout rightLayout = (LinearLayout) findViewById(R.id.info_ll_right);
        radioButtons = new RadioButton[2];
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                radioButtons[i] = (RadioButton) leftLayout.getChildAt(0);
            } else {
                radioButtons[i] = (RadioButton) rightLayout.getChildAt(0);
            }
            radioButtons[i].setTag(i);
            radioButtons[i].setChecked(false);
            radioButtons[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    switch (index) {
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
        // 默认是第一个按钮选中
        radioButtons[0].setChecked(true);
        // Sets the starting look of the left tab without calling leftPress, which would refresh
        // and send a second request on top of the one in onCreate.
        radioButtons[0].setTextColor(getResources().getColor(R.color.footer_text_color_pressed));
        iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    /**
     * Switches the filter to type "2", restyles both tabs, and then reloads from page 1 so rows of
     * the old type are not mixed with the new ones.
     */
    private void rightPress() {
        signType = "2";
        btn_right.setChecked(true);
        btn_left.setChecked(false);
        btn_right.setTextColor(getResources().getColor(R.color.blue));
        btn_left.setTextColor(getResources().getColor(R.color.black));
        iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.light_gray));
        onRefresh();
    }

    /**
     * Mirror of rightPress for type "1".
     */
    private void leftPress() {
        signType = "1";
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
        // Umeng analytics page tracking; the onResume call here is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        btn_left = (RadioButton) findViewById(R.id.btn_mycustomer_left);
        btn_left.setText("委托");
        btn_right = (RadioButton) findViewById(R.id.btn_mycustomer_right);
        btn_right.setText("承租");
        iv_dealInfo_left = (ImageView) findViewById(R.id.iv_mycustomer_left);
        iv_dealInfo_right = (ImageView) findViewById(R.id.iv_mycustomer_right);
        lv_property = (XListView) findViewById(R.id.lv_property);
        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("物业交割");
        purchase_ll_classification = (LinearLayout) findViewById(R.id.purchase_ll_classification);
        purchase_class_dropdown = (ImageView) findViewById(R.id.purchase_class_dropdown);
        purchase_ll_sales = (LinearLayout) findViewById(R.id.purchase_ll_sales);
        purchase_sales_dropdown = (ImageView) findViewById(R.id.purchase_sales_dropdown);
        purchase_ll_price = (LinearLayout) findViewById(R.id.purchase_ll_price);
        purchase_price_dropdown = (ImageView) findViewById(R.id.purchase_price_dropdown);
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);

        purchase_ll_classification.setOnClickListener(this);
        purchase_ll_sales.setOnClickListener(this);
        purchase_ll_price.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);

        lv_property.setPullLoadEnable(true);
        lv_property.setPullRefreshEnable(true);
        lv_property.setXListViewListener(this);
        // The adapter wraps the same properties instance, so notifyDataSetChanged is enough to
        // show in-place changes to the list.
        adapter = new PropertyAdapter(mContext, properties);
        lv_property.setAdapter(adapter);
        lv_property.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The XListView header takes position 0, so data rows start at 1. For example,
                // position 1 maps to index 0, and positions past properties.size(), such as the
                // footer, are ignored.
                if (position > 0 && position <= properties.size()) {// 防止listview的header被点击
                    int index = position - 1;
                    Intent intent = new Intent(mContext, PropertyDeliveryOrderDetailActivity.class);
                    intent.putExtra("contractId", properties.get(index).contractId);
                    // A record with no contractId stops here with a toast, so nothing is started.
                    if (properties.get(index).contractId == null) {
                        showToast("该数据没有合同ID");
                        return;
                    }
                    intent.putExtra("id", properties.get(index).id);
                    intent.putExtra("houseId", properties.get(index).houseId);
                    // The record's sign type is mapped to a "type" extra of "0" or "1"; any other
                    // value leaves the extra unset.
                    if (Constant.INTERFACE_TASK_OWNERSIGN.equals(properties.get(index).signType)) {
                        intent.putExtra("type", "0");
                    } else if (Constant.INTERFACE_TASK_TENANTSIGN.equals(properties.get(index).signType)) {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("roomId", properties.get(index).roomId);
                    intent.putExtra("date", properties.get(index).signingDate);
                    intent.putExtra("propertySettlementState", properties.get(index).propertySettlementState);
                    intent.putExtra("remark", properties.get(index).remark);
                    intent.putExtra("settlementStateCW", properties.get(index).settlementStateCW);
                    intent.putExtra("remarkCW", properties.get(index).remarkCW);
                    // A record still awaiting user confirmation cannot be opened; the delivery and
                    // reject states only reset hasDelivery before the screen opens.
                    if (!CommonUtils.isNull(properties.get(index).states)) {
                        String states = properties.get(index).states;
                        if (states.equals(Constant.INTERFACE_WY_DELIVERY)) {
                            hasDelivery = false;
                        }
                        if (states.equals(Constant.INTERFACE_REJECT)) {
                            hasDelivery = false;
                        }
                        if (states.equals(Constant.INTERFACE_WY_DELIVERY_CONFIRM)) {
                            showToast("请等待用户确认物业交割信息");
                            return;
                        }
                    }
                    intent.putExtra("hasDelivery", hasDelivery);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void addToList() {
        // Registers this screen with the application's activity list, but only when app is
        // non-null.
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View view) {
        // All three arrows are reset first, so only the bar just tapped ends up highlighted.
        changeIconToGray();
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.purchase_ll_classification:
                purchase_class_dropdown.setSelected(true);
                // Each condition bar builds five identical option strings for its popup.
                List<String> options1 = new ArrayList<String>();
                for (int i = 0; i < 5; i++) {
                    options1.add("雪诺");
                }
                onConditionClick(view, options1);
                break;
            case R.id.purchase_ll_sales:
                purchase_sales_dropdown.setSelected(true);
                List<String> options2 = new ArrayList<String>();
                for (int i = 0; i < 5; i++) {
                    options2.add("布兰");
                }
                onConditionClick(view, options2);
                break;

            case R.id.purchase_ll_price:
                purchase_price_dropdown.setSelected(true);
                List<String> options3 = new ArrayList<String>();
                for (int i = 0; i < 5; i++) {
                    options3.add("艾莉亚");
                }
                onConditionClick(view, options3);
                break;
        }
    }

    /**
     * When the popup is dismissed, the arrows are reset to grey; choosing an item only logs its
     * position, so the list is not filtered.
     */
    private void onConditionClick(View view, List<String> datas) {
        setMyDismissListener(new BaseActivity.MyDismissListener() {

            @Override
            public void onMyDismiss() {
                LogUtil.e("property", "onMyDismiss==>");
                changeIconToGray();
            }
        });
        alertPopup(view, datas, new BaseActivity.MyItemClickListener() {

            @Override
            public void click(int position, PopupWindow popup) {
                LogUtil.e("property", "position==>" + position);
            }
        });
    }

    private void changeIconToGray() {
        purchase_class_dropdown.setSelected(false);
        purchase_sales_dropdown.setSelected(false);
        purchase_price_dropdown.setSelected(false);
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying right away empties the list on screen before the reply arrives;
        // pageNum 0 makes the next request ask for page 1.
        properties.clear();
        adapter.notifyDataSetChanged();
        pageNum = 0;
        getwyDeliveryList();
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this keeps the current rows and pageNum, so the reply is appended as
        // the next page.
        getwyDeliveryList();
    }

    private void onFinish() {
        // Both indicators are stopped because this one method ends both refresh and load-more
        // requests.
        lv_property.stopRefresh();
        lv_property.stopLoadMore();
        lv_property.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    // 物业交割列表
    private void getwyDeliveryList() {
        RequestParams params = new RequestParams();
        // Device and session values are read from the shared preferences sp, and each defaults to
        // an empty string.
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("searchType", "");// 查找条件，暂时传空
        params.addQueryStringParameter("signType", signType);
        // The server pages start at 1: pageNum 0 sends "1", and after two loaded pages it sends
        // "3".
        params.addQueryStringParameter("pageNum", "" + (pageNum + 1));
        final int seq = ++requestSeq;
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/wyDeliveryList", params,
                new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String response) {
                // A stale reply returns without calling onFinish; the indicators are left for the
                // newer request's callback to stop.
                if (seq != requestSeq) {
                    return;
                }
                LogUtil.d("TAG", "物业交割列表" + response);
                handleDataResult(response);
                onFinish();
            }

        }, new MyHttpRequest.MyFailListener() {
            @Override
            public void onFail(HttpException error, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // On failure the list and pageNum stay unchanged, so retrying asks for the same
                // page.
                onFinish();
            }
        });
    }

    protected void handleDataResult(String response) {
        try {
            // Any exception thrown while parsing or applying the reply is caught below and shown
            // as the "失败" toast.
            PropertyResult result = JSONObject.parseObject(response, PropertyResult.class);
            if (null != result) {
                if (result.success) {
                    // Only a non-empty page is appended and advances pageNum. An empty page leaves
                    // both unchanged and shows a "no more data" toast.
                    if (result.data != null && result.data.size() > 0) {
                        properties.addAll(result.data);
                        pageNum++;
                        // The list is hidden while the adapter receives the data and the current
                        // signType, then shown again.
                        lv_property.setVisibility(View.GONE);
                        adapter.setData(properties, signType);
                        adapter.notifyDataSetChanged();
                        lv_property.setVisibility(View.VISIBLE);
                    } else {
                        lv_property.setVisibility(View.GONE);
                        adapter.setData(properties, signType);
                        adapter.notifyDataSetChanged();
                        lv_property.setVisibility(View.VISIBLE);
                        showToast("没有更多数据了");
                    }
                } else {
                    // The server reported failure, so its errorMsg is shown as a toast and the
                    // list is left as it was.
                    showToast(result.errorMsg);
                }
            } else {
                showToast("未知错误");
            }
        } catch (Exception e) {
            showToast("失败");
        }
    }

}
