/*
 * Shows one repair order, whose number comes in the "maintainNo" extra, for repair staff. It posts
 * that number to the order-detail endpoint, shows the follow-up and return buttons according to
 * two response flags, and fills an ordered label/value map that a ServiceDetailsAdapter renders in
 * the RecyclerView. Tapping the address row sends a second request for the house address and
 * writes it into that row; tapping a phone row asks for confirmation and then dials. The buttons
 * open ServiceDetailsBackGoWebViewActivity with mark "go" or "back", the title's right text opens
 * RecordActivity, and onRestart reloads the order so changes made on those screens show up.
 */
package com.valmedex.wiwj.newversion.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.ServiceDetailsAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.bean.ServiceDetailsBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.PhoneUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修中心详情（维修人员）
 */

public class ServiceDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mTitleLeft;
    private TextView mTitleMiddle;
    private RecyclerView mRvServiceDetails;
    /**
     * Insertion order is kept, so rows show in the order setManageData puts them. The click
     * handler's positions 1 and 3 match the address and reporter-phone entries in that order. The
     * map is cleared and refilled on every load, so no entry from an earlier load remains.
     */
    private Map<String, String> mRepairMap = new LinkedHashMap<>();
    private ServiceDetailsAdapter mDetailsAdapter;
    private ServiceDetailsBean.DataBean mData;
    private Button mBack;
    private Button mFollowIn;
    private LinearLayout mLlButton;
    private String mMaintainNo;
    private View mVLine;
    private TextView mTitleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_details;
    }

    @Override
    protected void initTitle() {
        mTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        mTitleLeft.setOnClickListener(this);

        mTitleMiddle = (TextView) findViewById(R.id.tv_title_middle);

        mTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mTitleRight.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        mRvServiceDetails = (RecyclerView) findViewById(R.id.xrv_service_details);
        RecyclerViewUtils.setDirection(mRvServiceDetails, this);

        mBack = (Button) findViewById(R.id.bt_back);
        mBack.setOnClickListener(this);

        mVLine = (View) findViewById(R.id.v_line);

        mFollowIn = (Button) findViewById(R.id.bt_follow_in);
        mFollowIn.setOnClickListener(this);

        mLlButton = (LinearLayout) findViewById(R.id.ll_button);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The order is fetched again whenever the screen comes back from being stopped, for
        // example after the web view or the record screen. The buttons and the rows then show the
        // order's current state.
        initData();
    }

    @Override
    protected void initData() {
        //维修单号
        Intent intent = getIntent();
        // The order number is stored in a field because backOrGo and record pass the same number
        // on to the screens they open.
        mMaintainNo = intent.getStringExtra("maintainNo");
        //获取数据
        getHttpData(mMaintainNo);
    }

    private void getHttpData(String maintainNo) {
        // Starts from the map that HttpHelper.getParamMap returns, adds the order number and sends
        // the whole map as a JSON body.
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("maintainNo", maintainNo);

        HttpHelper.postJson("/houseKeeper/houseManager/maintainOrdersDetail", GsonUtils.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Only a response with success set to true updates the screen; otherwise the
                // server's error text is shown as a toast.
                ServiceDetailsBean detailsBean = GsonUtils.toObject(response, ServiceDetailsBean.class);
                if (detailsBean.success == true) {

                    // Kept in a field because lookAdminAddress later reads houseInfoId and tabInfo
                    // from it.
                    mData = detailsBean.data;
                    // Both flags are compared as the strings "true" and "false". The bar is hidden
                    // when neither flag is "true". The per-button
                    // blocks below run afterwards, and each one hides the divider again when its
                    // button is hidden, so the divider shows only when neither block hides it.
                    String mark = mData.isShowFollow;
                    String markBack = mData.isShowBack;
                    //实现样式的变化
                    if (!mark.equals("true") && !markBack.equals("true")) {

                        mLlButton.setVisibility(View.GONE);
                        mVLine.setVisibility(View.GONE);
                    } else {
                        mLlButton.setVisibility(View.VISIBLE);
                        mVLine.setVisibility(View.VISIBLE);
                    }
                    // Example with isShowFollow "true" and isShowBack "false": the first block
                    // shows the bar and the divider, and this block shows the follow-up button.
                    // The back block further down then hides the return button and the divider, so
                    // only the follow-up button shows. If isShowFollow is neither "true" nor
                    // "false", the follow-up button's visibility is left unchanged.
                    if (mark.equals("true")) {
                        mFollowIn.setVisibility(View.VISIBLE);
                    } else if (mark.equals("false")) {
                        mFollowIn.setVisibility(View.GONE);
                        mVLine.setVisibility(View.GONE);
                    }

                    if (mData != null) {
                        // Rebuilds the rows before the return button's flag is applied; the row
                        // content does not depend on the flags.
                        setManageData(mData);
                    }
                    if (markBack.equals("true")) {
                        mBack.setVisibility(View.VISIBLE);
                    } else {
                        mBack.setVisibility(View.GONE);
                        mVLine.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtil.showToast(detailsBean.error);
                }
            }
        });
    }

    /**
     * 管家给的数据
     *
     * @param bean
     */
    private void setManageData(ServiceDetailsBean.DataBean bean) {
        // Clearing first keeps the row order fixed on every reload, because LinkedHashMap keeps an
        // existing key at its first insertion position.
        mRepairMap.clear();
        mRepairMap.put("维修单信息", bean.maintainType);
        // The address row holds only the link text at first. The real address is requested only
        // when this row is tapped, through lookAdminAddress.
        mRepairMap.put("维修地址", "查看地址");
        mRepairMap.put("客户姓名", bean.customerName);
        mRepairMap.put("报修人电话", bean.contactTel);
        mRepairMap.put("维修物品", bean.maintainGood);
        mRepairMap.put("物品故障", bean.breakDownInfo);
        mRepairMap.put("问题描述", bean.breakDownDesc);
        mRepairMap.put("维修单状态", bean.status);
        mRepairMap.put("当前处理人", bean.currroleName);
        mRepairMap.put("重单维修单号", bean.repeatMaintainNo);
        mRepairMap.put("主维修单号", bean.mainMaintainNo);
        // In insertion order, the repairer's phone is entry 11, which is the position the click
        // handler dials. When the phone is empty the entry is left out, and entry 11 becomes the
        // picture label instead. The handler then finds an empty string there and does nothing.
        if (!TextUtils.isEmpty(bean.repairPeoplePhone)) {
            mRepairMap.put("维修师傅电话", bean.repairPeoplePhone);
        }
        // The picture label with an empty value and the "image" entry holding the picture value
        // are always the last two entries, so they follow all the text rows.
        mRepairMap.put("故障图片", "");
        mRepairMap.put("image", bean.breakDownPic);

        // The title shows the order number from the response, not the one from the intent.
        mTitleMiddle.setText(bean.maintainNo);
        setHouseInfo(mRepairMap);
    }

    /**
     * 设置管家房屋信息
     *
     * @param map
     */
    private void setHouseInfo(Map<String, String> map) {
        // A new adapter and new listeners are created on every load, so the clicks always act on
        // the current map and data.
        mDetailsAdapter = new ServiceDetailsAdapter(mContext, map);
        mRvServiceDetails.setAdapter(mDetailsAdapter);
        // Row clicks are ignored; only clicks on views inside a row, reported through
        // setOnViewClickListener, do anything.
        mDetailsAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {

            }
        });
        mDetailsAdapter.setOnViewClickListener(new OnViewOnClickListener() {
            @Override
            public void onViewClick(View view, int pos, Object data) {
                // The click data is cast to String for the phone rows; the address row does not
                // use it and passes the clicked view instead.
                String phone = (String) data;
                if (pos == 1) {
                    //获取房屋信息
                    lookAdminAddress(view);
                } else if (pos == 3) {
                    // The reporter phone is dialed after confirmation without an emptiness check,
                    // unlike position 11.
                    showAlert(phone, "");
                } else if (pos == 11) {
                    // An empty repairer phone opens no prompt.
                    if (!TextUtils.isEmpty(phone))
                        showAlert(phone, "");
                }
            }
        });
    }


    /**
     * 展示“是否拨打该电话”弹窗
     */
    private void showAlert(final String phone, String message) {
        // The prompt text has the number appended. Confirming dismisses the dialog and then dials;
        // cancelling only dismisses. Both callers pass an empty message.
        Dialog dilog = DialogUtils.getConfirmDialogs(mContext, "确认要拨打该电话 " + phone, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                call(phone);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        dilog.show();
    }

    private void call(String phone) {
        PhoneUtils.call(mContext, phone);
    }



    private void lookAdminAddress(final View view) {
        // The view passed here must be the address row's TextView, because the fetched address is
        // written straight into it.
        final TextView text = (TextView) view;
        //获取房屋地址
        Map<String, String> map = HttpHelper.getParamMap();
        // This needs mData from a successful detail load, because the house id and tab info come
        // from it.
        map.put("houseId", mData.houseInfoId);
        map.put("tabInfo", mData.tabInfo);

        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo", JsonUtil.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                // Parsed with org.json; a body that is not valid JSON throws the JSONException
                // that this callback declares.
                JSONObject json = new JSONObject(response);
                JSONObject jsonData = null;
                // Success is decided only by a "data" object being present. Without one, the
                // response's errorMsg is shown in a dialog whose two buttons both only close it.
                if (json.optJSONObject("data") != null) {
                    jsonData = json.optJSONObject("data");
                    // The address is kept in LeaseContractDetailsActivity's static mInfo field, so
                    // it is shared with that class.
                    LeaseContractDetailsActivity.mInfo = jsonData.optString("info");
                    ToastUtil.showToast(jsonData.optString("msg"));
                    // The row is made unclickable, so the address is not requested a second time.
                    // The address is also passed to the adapter through setAddress, in addition to
                    // being written into the view.
                    text.setClickable(false);
                    text.setText(LeaseContractDetailsActivity.mInfo);
                    mDetailsAdapter.setAddress(LeaseContractDetailsActivity.mInfo);
                    text.setTextColor(0xff585858);
                } else {
                    String msg = json.optString("errorMsg");
                    Dialog dialog = DialogUtils.getConfirmDialog(mContext, msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    dialog.show();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The four ids are the title's back icon, the follow-up button, the return button and the
        // title's right text; any other id is ignored.
        switch (id) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.bt_follow_in:
                //跟进维修单
                String mark = "go";
                backOrGo(mark);
                break;
            case R.id.bt_back:
                //发起退单
                String markBack = "back";
                backOrGo(markBack);
                break;
            case R.id.tv_title_right:
                record();
                break;
        }
    }

    private void backOrGo(String mark) {
        // The web screen chooses its page from mark: "back" for a return and "go" for a follow-up.
        // The order number goes along so the page loads the same order.
        Intent intent = new Intent(mContext, ServiceDetailsBackGoWebViewActivity.class);
        intent.putExtra("mark", mark);
        intent.putExtra("maintainNo", mMaintainNo);
        startActivity(intent);
    }
    private void record() {
        // Opens the record screen for the same order number.
        Intent intent = new Intent(mContext, RecordActivity.class);
        intent.putExtra("maintainNo", mMaintainNo);
        startActivity(intent);
    }

    @Override
    public void onMoonEvent(MyEventBus event) {
        // The message "关闭" is posted by ServiceDetailsBackGoWebViewActivity.backToMaintainList, so
        // this screen closes together with the web page. Any other message is ignored.
        String message = event.getMessage();
        switch (message) {
            case "关闭":
                finish();
                break;
        }
    }
}
