/*
 * Shows one house listing's details as a scrolling list and drives the actions on it. initData
 * reads houseId, recordcreatorid and isPublic from the intent, and getHouseDetails posts them to
 * the server. On a successful reply the parsed data is kept in mData, flattened into the ordered
 * mHouseInfoMap and handed to a new HouseInfoAdapter, while the bottom buttons and the count badge
 * are set from the same data. A tap on the entry button runs a region check and then an evaluation
 * check before the input screen opens, and tapping a phone item fetches the full number and offers
 * to dial it. The details are fetched again on every onRestart.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.HouseInfoAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.HouseDetailsBean;
import com.valmedex.wiwj.newversion.bean.SiPanHouseDetailBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GetAdapterHttpUtils;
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
 * Handles its own header and button taps through the single onClick switch; the listeners are
 * registered in initTitle and initView.
 */
public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced by a new instance on each successful details load, so it always wraps the latest
     * mData and map values.
     */
    private HouseInfoAdapter mHouseInfoAdapter;
    private RecyclerView mRvHouseInfo;
    /**
     * True for a public listing and false for a private one. It is read from the intent with true
     * as the default, sent to the server as the text "true" or "false", and passed to every screen
     * this activity opens.
     */
    private boolean mIsPublic;
    private Button mBtEntry;
    private String mHouseId;
    private TextView mTvCount;
    /**
     * Data part of the last details reply. It is assigned even when the reply reports failure, and
     * the click handlers read ids, secrecy values and mstId from it later.
     */
    private HouseDetailsBean.DataBean mData;
    private Button mBtAlter;
    /**
     * Creator id from the intent, sent with the details request and passed on to the edit screen.
     */
    private String mRecordcreatorid;
    /**
     * Copied from a successful details reply and sent with the region and evaluation checks; it
     * stays 0 until such a reply arrives.
     */
    private int mProjectInfoId;
    /**
     * LinkedHashMap keeps insertion order, and the numbered positions in setManageData and the
     * click handlers depend on that order. Because this is a field, a reload overwrites values
     * under the same keys without changing their order.
     */
    private Map<String, String> mHouseInfoMap = new LinkedHashMap<>();
    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private int mOwnerInfoId;
    /**
     * "0" means no assessment form exists yet. The value chooses both the entry button's label and
     * what a tap on it does, and it is null until the first successful load.
     */
    private String mEstimateFlag;
    /**
     * Holds the bottom buttons and is shown only after a reply whose success is true.
     */
    private LinearLayout mLlButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_house_details;
    }

    /**
     * Reloads whenever the activity returns after being stopped, for example after the edit or
     * assessment screens it opens are closed, so the list and buttons match the server's current
     * state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getHouseDetails();
    }

    /**
     * 页面销毁的时候,清空接口中的地址保存
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets both static address fields to empty strings when this screen is destroyed, so
        // their values do not carry over to the next reader.
        GetAdapterHttpUtils.sAdminAddress = "";
        GetAdapterHttpUtils.sEquityAddress = "";
    }

    @Override
    protected void initTitle() {
        iv_human = ((ImageView) findViewById(R.id.iv_human));
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = ((TextView) findViewById(R.id.tv_center));
        tv_center.setText("房源详情");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.VISIBLE);
        // The header icon opens the recommendation list; see the iv_news case in onClick.
        iv_news.setImageResource(R.mipmap.btn_details_recommend);
        iv_news.setOnClickListener(this);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);


        // Badge for evaluateAssessNum, hidden when that count is 0.
        mTvCount = (TextView) findViewById(R.id.tv_count);

    }

    @Override
    protected void initView() {
        mRvHouseInfo = (RecyclerView) findViewById(R.id.rv_house_info);
        mBtEntry = (Button) findViewById(R.id.bt_entry);
        mBtEntry.setOnClickListener(this);
        mBtAlter = ((Button) findViewById(R.id.bt_alter));
        mBtAlter.setOnClickListener(this);
        mLlButton = ((LinearLayout) findViewById(R.id.ll_button));

        RecyclerViewUtils.setDirection(mRvHouseInfo, mContext);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mHouseId = intent.getStringExtra("houseId");
        mRecordcreatorid = intent.getStringExtra("recordcreatorid");
        mIsPublic = intent.getBooleanExtra("isPublic", true);
        // Whichever callback of getHouseDetails runs hides this indicator again.
        showLoading();
        getHouseDetails();
    }


    /**
     * Posts the house id, creator id and public flag as JSON. On a reply it updates mData, the
     * list, the entry button and the count badge. Both callbacks hide the loading indicator first,
     * and a failed request leaves the screen as it was.
     */
    private void getHouseDetails() {


        SiPanHouseDetailBean siPanHouseDetailBean = new SiPanHouseDetailBean();
        siPanHouseDetailBean.setHouseId(mHouseId);
        siPanHouseDetailBean.setRecordcreatorid(mRecordcreatorid);
        // String concatenation turns the boolean into "true" or "false".
        siPanHouseDetailBean.setIsPublic(mIsPublic + "");

        HttpHelper.postJson("/houseKeeper/houseManager/getHouseById", JsonUtil.toJsonString(siPanHouseDetailBean),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();


                        // The reply is parsed with Gson into HouseDetailsBean, and its success
                        // flag gates all of the updates below.
                        HouseDetailsBean houseDetailsBean = new Gson().fromJson(response, HouseDetailsBean.class);
                        boolean success = houseDetailsBean.success;

                        mData = houseDetailsBean.data;
                        // On a failed reply the button row is hidden, so neither entry nor edit
                        // can be tapped.
                        mLlButton.setVisibility(success ? View.VISIBLE : View.GONE);
                        if (success) {
                            setManageData(mData);
                            mProjectInfoId = mData.projectInfoId;
                            mOwnerInfoId = mData.ownerInfoId;
                            mEstimateFlag = mData.estimateFlag;

                            //1.公盘
                            if (mIsPublic) {
                                // Public listing: the entry button is hidden when isBelongHouse or
                                // houseToplimit is the text "true". Otherwise it is shown,
                                // labelled to enter an assessment form when estimateFlag is "0"
                                // and to view forms otherwise.
                                if (mData.isBelongHouse.equals("true") || mData.houseToplimit.equals("true")) {
                                    mBtEntry.setVisibility(View.GONE);

                                } else {
                                    mBtEntry.setVisibility(View.VISIBLE);
                                    mBtEntry.setText(mEstimateFlag.equals("0") ? "录入评估单" : "查看评估单");
                                }

                            } else {//私盘
                                // Private listing: only isBelongHouse hides the button, and
                                // houseToplimit is not consulted.
                                if (mData.isBelongHouse.equals("true")) {
                                    mBtEntry.setVisibility(View.GONE);
                                } else {
                                    mBtEntry.setVisibility(View.VISIBLE);
                                    mBtEntry.setText(mEstimateFlag.equals("0") ? "录入评估单" : "查看评估单");
                                }
                            }
                            //判断推荐单列表是否有数据
                            if ((String.valueOf(mData.evaluateAssessNum).equals("0") || TextUtils.isEmpty(String.valueOf(mData.evaluateAssessNum)))) {
                                mTvCount.setVisibility(View.GONE);
                            } else {
                                mTvCount.setVisibility(View.VISIBLE);
                                mTvCount.setText(mData.evaluateAssessNum + "");
                            }

                        }
                    }
                });
    }


    /**
     * Flattens the reply into label/value pairs in display order. Section headers such as 业主信息,
     * 房源信息 and 其他信息 are put with empty values. The owner fields at positions 1 to 6 are put as
     * received, while most later string fields go through an isEmpty check that turns null into
     * "".
     */
    private void setManageData(HouseDetailsBean.DataBean data) {

        //数据的展示   (住宅数据)
        // 0
        mHouseInfoMap.put("业主信息", "");
        // 1
        mHouseInfoMap.put("业主姓名", data.ownerName);
        // 2
        mHouseInfoMap.put("移动电话", data.ownerPhone);
        // 3
        mHouseInfoMap.put("固定电话", data.homePhone);
        // 4
        mHouseInfoMap.put("登记人类型", data.registrarTypeName);
        // 5
        mHouseInfoMap.put("代理人姓名", data.agencyName);
        // 6
        mHouseInfoMap.put("代理人电话", data.agencyPhone);
        // 7
        mHouseInfoMap.put("房源信息", "");
        // 8
        String houseCode = data.houseCode;
        // From here on, each value of the form TextUtils.isEmpty(x) ? "" : x stores "" for null
        // and the text itself otherwise.
        mHouseInfoMap.put("房屋编号", TextUtils.isEmpty(houseCode) ? "" : houseCode);
        // 9
        String propertyAddress = data.propertyAddress;
        mHouseInfoMap.put("产权地址", TextUtils.isEmpty(propertyAddress) ? "" : propertyAddress);
        // 10
        String adminAddress = data.adminAddress;
        mHouseInfoMap.put("行政地址", TextUtils.isEmpty(adminAddress) ? "" : adminAddress);
        // 11
        String ownershipTypeName = data.ownershipTypeName;
        mHouseInfoMap.put("产权类型", TextUtils.isEmpty(ownershipTypeName) ? "" : ownershipTypeName);
        // 12
        String area = data.area + "㎡";
        mHouseInfoMap.put("建筑面积", TextUtils.isEmpty(area) ? "" : area);
        // 13
        String houseOrientationName = data.houseOrientationName;
        mHouseInfoMap.put("朝向", TextUtils.isEmpty(houseOrientationName) ? "" : houseOrientationName);
        // 14
        String roomPart = !TextUtils.isEmpty(data.fewRoom) ? data.fewRoom + "室" : "";
        String hallPart = !TextUtils.isEmpty(data.fewHall) ? data.fewHall + "厅" : "";
        String kitchenPart = !TextUtils.isEmpty(data.fewKitchen) ? data.fewKitchen + "厨" : "";
        String toiletPart = !TextUtils.isEmpty(data.fewToilet) ? data.fewToilet + "卫" : "";

        String fewRoom = roomPart + hallPart + kitchenPart + toiletPart;
        mHouseInfoMap.put("居室", TextUtils.isEmpty(fewRoom) ? "" : fewRoom);
        // 15
        String commissionPrice = data.commissionPrice;
        mHouseInfoMap.put("预计委托价格", TextUtils.isEmpty(commissionPrice) ? "" : commissionPrice);
        // 16
        String statusName = data.statusName;
        mHouseInfoMap.put("房源追踪状态", TextUtils.isEmpty(statusName) ? "" : statusName);
        // 17
        String houseStatus = data.houseStatus;
        mHouseInfoMap.put("目前房源状态", TextUtils.isEmpty(houseStatus) ? "" : houseStatus);
        // 18
        String expEndMonth = data.expEndMonth;
        mHouseInfoMap.put("预计到期月", TextUtils.isEmpty(expEndMonth) ? "" : expEndMonth);
        // 19
        String houseCreatorName = data.houseCreatorName;
        mHouseInfoMap.put("业主来源", TextUtils.isEmpty(houseCreatorName) ? "" : houseCreatorName);


        // 20
        mHouseInfoMap.put("推荐单列表", "");
        // A fixed label put as a key with an empty value; the actual count comes from
        // evaluateAssessNum and is shown in mTvCount.
        mHouseInfoMap.put("本房源当前共有两个推荐单", "");

        mHouseInfoMap.put("其他信息", "");

        String houseCertificateType = data.houseCertificateType;
        mHouseInfoMap.put("房产证明类型", TextUtils.isEmpty(houseCertificateType) ? "" : houseCertificateType);

        String otherCertificateName = data.otherCertificateName;
        mHouseInfoMap.put("其他证件名称", TextUtils.isEmpty(otherCertificateName) ? "" : otherCertificateName);

        String houseCertificateNO = data.houseCertificateNO;
        mHouseInfoMap.put("房屋所有权证编号", TextUtils.isEmpty(houseCertificateNO) ? "" : houseCertificateNO);

        String elevatorHouseholds = data.elevatorHouseholds;
        mHouseInfoMap.put("电梯户数", TextUtils.isEmpty(elevatorHouseholds) ? "" : elevatorHouseholds);

        String elevatorInfo = data.elevatorInfo;
        mHouseInfoMap.put("电梯数量", TextUtils.isEmpty(elevatorInfo) ? "" : elevatorInfo);

        String structure = data.structure;
        mHouseInfoMap.put("户型结构", TextUtils.isEmpty(structure) ? "" : structure);

        String totalFloor = data.totalFloor;
        mHouseInfoMap.put("总楼层", TextUtils.isEmpty(totalFloor) ? "" : totalFloor);

        String heating = data.heating;
        mHouseInfoMap.put("供暖方式", TextUtils.isEmpty(heating) ? "" : heating);

        String configureId = data.configureId;
        mHouseInfoMap.put("配置产品", TextUtils.isEmpty(configureId) ? "" : configureId);

        // Built the same way as the 居室 entry but from the newFew fields. All four empty give "".
        String newFewRoom = !TextUtils.isEmpty(data.newFewRoom) ? data.newFewRoom + "室" : "";
        String newFewHall = !TextUtils.isEmpty(data.newFewHall) ? data.newFewHall + "厅" : "";
        String newFewKitchen = !TextUtils.isEmpty(data.newFewKitchen) ? data.newFewKitchen + "厨" : "";
        String newFewToilet = !TextUtils.isEmpty(data.newFewToilet) ? data.newFewToilet + "卫" : "";
        mHouseInfoMap.put("装配后户型", newFewRoom + newFewHall + newFewKitchen + newFewToilet);

        int surveyStatus = data.surveyStatus;
        // The int status is stored as its decimal text, so 1 becomes "1".
        mHouseInfoMap.put("房源实勘", (TextUtils.isEmpty("" + surveyStatus)) ? "" : "" + surveyStatus);

        String pzVersionNo = data.pzVersionNo;
        mHouseInfoMap.put("配置版本", TextUtils.isEmpty(pzVersionNo) ? "" : pzVersionNo);

        String tabInfo = data.tabInfo;
        mHouseInfoMap.put("更多信息", TextUtils.isEmpty(tabInfo) ? "" : tabInfo);

        String decorationStatus = data.decorationStatus;
        mHouseInfoMap.put("装修情况", TextUtils.isEmpty(decorationStatus) ? "" : decorationStatus);

        String indoorsNames = data.indoorsNames;
        mHouseInfoMap.put("室内设施-家电", TextUtils.isEmpty(indoorsNames) ? "" : indoorsNames);

        String indoorsJJNames = data.indoorsJJNames;
        mHouseInfoMap.put("室内设施-家具", TextUtils.isEmpty(indoorsJJNames) ? "" : indoorsJJNames);

        String persIntroduction = data.persIntroduction;
        mHouseInfoMap.put("备注", (!TextUtils.isEmpty(persIntroduction)) ? persIntroduction : "");


        setHouseInfo(mHouseInfoMap);

    }


    /**
     * Creates a new adapter over the map and mData, then wires two listeners: one for taps on a
     * whole item and one for taps on a view inside an item.
     */
    private void setHouseInfo(Map<String, String> houseInfo) {

        mHouseInfoAdapter = new HouseInfoAdapter(mContext, houseInfo, mData);

        mRvHouseInfo.setAdapter(mHouseInfoAdapter);

        mHouseInfoAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object values) {
                // Position 20 is the 推荐单列表 key in setManageData's insertion order. Tapping it
                // opens the recommendation list with flags 1, the same as the header icon.
                if (position == 20) {
                    Intent intent = new Intent(getApplicationContext(), RecommendListActivity.class);
                    intent.putExtra("houseId", mHouseId);
                    intent.putExtra("isPublic", mIsPublic);
                    intent.setFlags(1);
                    startActivity(intent);
                }

            }
        });

        mHouseInfoAdapter.setOnViewClickListener(new OnViewOnClickListener() {
            @Override
            public void onViewClick(View v, int position, Object values) {
                //查看完整电话按钮点击事件
                onEvent(mContext, "a_hp_pubh_list_yzmb");
                // values is the tapped item's phone text, and an empty one does nothing. Positions
                // 2, 3 and 6 are 移动电话, 固定电话 and 代理人电话, and each one sends the matching secrecy
                // value from mData rather than the displayed text.
                String phone = (String) values;
                if (!TextUtils.isEmpty(phone)) {
                    if (position == 2) {
                        lookPhone(mData.ownerPhoneSecrecy);
                    } else if (position == 3) {
                        lookPhone(mData.homePhoneSecrecy);
                    } else if (position == 6) {
                        lookPhone(mData.agencyPhoneSecrecy);
                    }
                }
            }

        });
    }

    //查看完整电话

    private void lookPhone(String tabInfo) {
        // Asks the server for the full number of one phone field, identified by mData.id and that
        // field's secrecy value. A reply with a data object supplies info, the number, and msg for
        // the confirm dialog. Without a data object, errorMsg is shown in a commit dialog whose
        // button only dismisses it. A failed request shows nothing.
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("houseId", mData.id + "");
        paramMap.put("tabInfo", tabInfo);
        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo", JsonUtil.toJsonString(paramMap),
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) throws JSONException {

                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.optJSONObject("data") != null) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            String info = data.optString("info");
                            String msg = data.optString("msg");

                            showAlert(info, msg);
                        } else {
                            String errorMsg = jsonObject.optString("errorMsg");
                            DialogUtils.getCommitDialog(mContext, errorMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * The dialog title includes the number and its body is the server message. Only the confirm
     * button dials, through PhoneUtils.call, after dismissing the dialog; the other button just
     * dismisses it.
     */
    private void showAlert(final String phone, String message) {
        DialogUtils.getConfirmDialogs(mContext, "确认要拨打该电话 " + phone, message, new DialogInterface.OnClickListener() {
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
        }).show();

    }


    private void call(String phone) {
        PhoneUtils.call(mContext, phone);

    }


    @Override
    public void onClick(View v) {
        // All taps registered in initTitle and initView arrive here, and each case logs its own
        // event name through onEvent before acting.
        switch (v.getId()) {
            case R.id.bt_entry:
                onEvent(mContext, "a_hp_pubh_list_valview");
                // The comparison is written as "0".equals so it handles null. Before the first
                // successful load mEstimateFlag is null, so a tap opens the list instead of
                // starting the checks.
                if ("0".equals(mEstimateFlag)) {
                    checkRegion();
                } else {
                    // An assessment already exists, so the existing forms are listed instead of
                    // starting a new one.
                    Intent intent1 = new Intent(mContext, RecommendListActivity.class);
                    intent1.putExtra("houseId", mHouseId);
                    intent1.putExtra("isPublic", mIsPublic);
                    intent1.setFlags(0);//0表示底部评估单按钮进来的
                    startActivity(intent1);
                }
                break;

            case R.id.bt_alter:
                onEvent(mContext, "a_hp_pubh_list_modify");
                // The edit screen gets whereFrom "GongPan" for public or "SiPan" for private,
                // along with the creator id, mData.mstId and the same isPublic flag.
                Intent intent = new Intent(mContext, AddNewHouseActivity.class);
                intent.putExtra("houseId", mHouseId);
                if (mIsPublic) {
                    intent.putExtra("whereFrom", "GongPan");
                } else {
                    intent.putExtra("whereFrom", "SiPan");
                }
                intent.putExtra("recordcreatorid", mRecordcreatorid);
                intent.putExtra("mstId", mData.mstId);
                intent.putExtra("isPublic", mIsPublic);

                startActivity(intent);
                break;


            case R.id.iv_human:
                finish();
                break;

            case R.id.iv_news://跳转到查看推荐单列表

                onEvent(mContext, "a_hp_pubh_list_valuation");
                Intent intent2 = new Intent(mContext, RecommendListActivity.class);
                intent2.putExtra("houseId", mHouseId);
                intent2.putExtra("isPublic", mIsPublic);
                // Flags 1 marks entry from the header icon, the same value the list item at
                // position 20 uses.
                intent2.setFlags(1);
                startActivity(intent2);
                break;
        }
    }

    /**
     * First of two server checks before a new assessment form. It posts houseId and projectId and
     * reads success as text. Only "true" moves on to checkEvaluate, and anything else shows the
     * server's error text as a toast. Because optString returns "" for a missing key, a reply
     * without success counts as a failure.
     */
    private void checkRegion() {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("houseId", mHouseId);
        paramMap.put("projectId", mProjectInfoId + "");
        HttpHelper.postJson("/houseKeeper/houseManager/ajaxCheckRegion", JsonUtil.toJsonString(paramMap),

                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) throws JSONException {

                        JSONObject jsonObject = new JSONObject(response);

                        String success = jsonObject.optString("success");
                        String error = jsonObject.optString("error");

                        if (success.equals("true")) {
                            checkEvaluate();
                        } else {
                            //如果不在片区
                            ToastUtil.showToast(error);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    /**
     * Second check, using the same request shape as checkRegion. On "true" it opens
     * InputRecommendActivity; otherwise it shows the error text as a toast.
     */
    private void checkEvaluate() {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("houseId", mHouseId);
        paramMap.put("projectId", mProjectInfoId + "");
        HttpHelper.postJson("/houseKeeper/houseManager/checkEvaluate", JsonUtil.toJsonString(paramMap),

                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) throws JSONException {
                        JSONObject jsonObject = new JSONObject(response);

                        String success = jsonObject.optString("success");
                        String error = jsonObject.optString("error");

                        if (success.equals("true")) {

                            Intent intent = new Intent(mContext, InputRecommendActivity.class);
                            intent.putExtra("houseId", mHouseId);
                            // projectInfoId and ownerInfoId are ints kept from the last successful
                            // details reply.
                            intent.putExtra("projectInfoId", mProjectInfoId);
                            intent.putExtra("ownerInfoId", mOwnerInfoId);
                            intent.putExtra("isPublic", mIsPublic);

                            startActivity(intent);

                        } else {

                            ToastUtil.showToast(error);

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });


    }
}
