/*
 * Loads one private client's details by id and shows them as labelled rows, with actions to view
 * appointment records, edit the client or book a viewing. initData picks the id from the launching
 * intent and calls getHttpDetails. A successful response is added to mList, and setMagageData
 * flattens it into an ordered label-to-text map that a new adapter renders. mDataBean holds the
 * loaded record and gates every button except back. onRestart clears the list and map and repeats
 * the whole load so changes made on other screens show up.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.PrivateGustAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.PrivateGuestDateilsBean;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 私客详情
 */
public class PrivateGuestDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_center;
    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_right;
    private RecyclerView mPrivateGuestInfo;
    private String whereFrom;
    private List<PrivateGuestDateilsBean.DataBean> mList =new ArrayList<>();
    /**
     * Insertion-ordered, so rows display in the same order that setMagageData puts them in.
     */
    private Map<String, String> mPrivateGuestMap= new LinkedHashMap<>();
    private String logId;
    private String tenantInfoId;
    private Button mBtAlter;
    private Button mBtAbout;
    /**
     * Null until the first successful response; onClick ignores every button but back while it is
     * null.
     */
    private PrivateGuestDateilsBean.DataBean mDataBean;
    private List<PrivateGuestDateilsBean.DataBean.LineInfoBean> mLineInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_guest_details;
    }

    @Override
    protected void initTitle() {
        //标题栏左边返回按钮
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        //标题栏中间的文字
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("私客详情");

        //标题栏右边的资讯点
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        //标题栏右边文字
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("约看记录");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mPrivateGuestInfo = (RecyclerView) findViewById(R.id.rv_private_guest_info);
        RecyclerViewUtils.setDirection(mPrivateGuestInfo, mContext);
        mBtAlter = (Button) findViewById(R.id.bt_alter);
        mBtAlter.setOnClickListener(this);
        mBtAbout  = (Button) findViewById(R.id.bt_about);
        mBtAbout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String ids = intent.getStringExtra("ids");
        // A missing ids extra becomes an empty string, so logId is never null for the equals check
        // below.
        logId = ids == null ? "" : ids;
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        whereFrom = intent.getStringExtra("whereFrom");

        // "1" means the caller passes the id as "tenantId"
        if (logId.equals("1")) {
            tenantInfoId = intent.getStringExtra("tenantId");
        } else {
            // Any other ids value, including a missing extra, reads the id from tenantInfoId
            // instead.
            tenantInfoId = intent.getStringExtra("tenantInfoId");
        }
        getHttpDetails();
    }

    @Override
    protected void onRestart() {
        // Both collections are cleared before reloading. The response is appended to mList and
        // setMagageData reads element 0, so without this the old record would be shown again.
        mPrivateGuestMap.clear();
        mList.clear();
        initData();
        super.onRestart();
    }

    private void getHttpDetails() {
        Map<String, String> parmMap = HttpHelper.getParamMap();
        // The chosen id is sent under tenantId whichever intent key supplied it, and it is null if
        // the intent carried neither key.
        parmMap.put("tenantId", tenantInfoId);
        HttpHelper.postJson("/houseKeeper/tenantManager/v1/getTenantById", JsonUtil.toJsonString(parmMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("获取私客详情失败");
            }

            @Override
            public void onResponse(String response, int id) {
                PrivateGuestDateilsBean privateGuestDateilsBean = new Gson().fromJson(response, PrivateGuestDateilsBean.class);
                if (privateGuestDateilsBean.success) {
                    PrivateGuestDateilsBean.DataBean data = privateGuestDateilsBean.data;
                    if (data != null) {
                        // Appended rather than replacing, so element 0 is the fresh record only
                        // because onRestart clears mList first.
                        mList.add(data);
                        setMagageData(mList);
                    }
                } else {
                    ToastUtil.showToast(privateGuestDateilsBean.errorMsg);
                }
            }
        });
    }

    private void setMagageData(List<PrivateGuestDateilsBean.DataBean> list) {
        // Only the first record is used; its fields become rows in the order they are put into the
        // map.
        mDataBean = list.get(0);
        mPrivateGuestMap.put("租客姓名", TextMatterUtils.isTextBar(mDataBean.tenantName));
        mPrivateGuestMap.put("电话", TextMatterUtils.isTextBar(mDataBean.tenantPhone));
        mPrivateGuestMap.put("性别", TextMatterUtils.isTextBar(mDataBean.tenantSexName));
        String room = "";
        if (!TextUtils.isEmpty(mDataBean.fewRoom))
            room = mDataBean.fewRoom;
        String hall = "";
        if (!TextUtils.isEmpty(mDataBean.fewHall))
            hall = mDataBean.fewHall;
        String kitchen = "";
        if (!TextUtils.isEmpty(mDataBean.fewKitchen))
            kitchen = mDataBean.fewKitchen;
        String tiolet = "";
        if (!TextUtils.isEmpty(mDataBean.fewToilet))
            tiolet = mDataBean.fewToilet;
        // Only rooms and toilets appear in the text. Example: fewRoom 2 and fewToilet 1 give 2室1卫,
        // and missing values leave just the unit characters, 室卫.
        StringBuilder builder = new StringBuilder();
        builder.append(room + "室");
        builder.append(tiolet + "卫");
        mPrivateGuestMap.put("预定居室", builder.toString());
        // Shown as a start-to-end price range built from the two price fields.
        mPrivateGuestMap.put("预定价格", TextMatterUtils.isTextBar(mDataBean.startPrice) + " 至 " + TextMatterUtils.isTextBar(mDataBean.endPrice));
        mPrivateGuestMap.put("租客来源", TextMatterUtils.isTextBar(mDataBean.tenantSourceTypeName));
        mPrivateGuestMap.put("ERP客户编号", TextMatterUtils.isTextBar(mDataBean.erpTenantNo));
        mPrivateGuestMap.put("承租类型", TextMatterUtils.isTextBar(mDataBean.rentTypeName));
        mPrivateGuestMap.put("看房时间", TextMatterUtils.isTextBar(mDataBean.seeHouseExpectedTimeName));
        mPrivateGuestMap.put("意向租期", TextMatterUtils.isTextBar(mDataBean.intentionLeaseTimeName));
        mPrivateGuestMap.put("预计入住时间", TextMatterUtils.isTextBar(mDataBean.checkInExpectedTimeFmt));
        mPrivateGuestMap.put("商圈", TextMatterUtils.isTextBar(mDataBean.businessCircleName));
        mPrivateGuestMap.put("小区", TextMatterUtils.isTextBar(mDataBean.projectName));
        StringBuilder sb = new StringBuilder();
        mLineInfo = mDataBean.lineInfo;
        // Only the first subway line is shown: its name and a comma, then its stations joined by
        // commas with none after the last, e.g. L1,A,B. With no stations the text ends in the
        // comma after the line name, and with no lines the row is empty.
        if (mLineInfo != null && mLineInfo.size() > 0) {
            sb.append(TextMatterUtils.isTextBar(mLineInfo.get(0).lineName) + ",");
            List<PrivateGuestDateilsBean.DataBean.LineInfoBean.StationInfoBean> stationInfoBeen = mDataBean.lineInfo.get(0).stationInfo;
            for (int i = 0; stationInfoBeen != null && i < stationInfoBeen.size(); i++) {

                if (i != stationInfoBeen.size() - 1) {
                    sb.append(TextMatterUtils.isTextBar(stationInfoBeen.get(i).stationName) + ",");
                } else {
                    sb.append(TextMatterUtils.isTextBar(stationInfoBeen.get(i).stationName));
                }
            }
            mPrivateGuestMap.put("地铁站点", sb.toString());
        }else{
            mPrivateGuestMap.put("地铁站点", "");
        }
        mPrivateGuestMap.put("租客职业", TextMatterUtils.isTextBar(mDataBean.tenantOccupationName));
        mPrivateGuestMap.put("其他联系方式", TextMatterUtils.isTextBar(mDataBean.backupPhone));
        // The remark is stored as received, without the isTextBar formatting applied to the other
        // rows.
        mPrivateGuestMap.put("备注", mDataBean.remark);
        setListAdapter(mPrivateGuestMap);
    }

    private void setListAdapter(Map<String, String> privateGuestMap) {
        // A new adapter is built on each load, so a reload replaces all rows rather than adding to
        // them.
        PrivateGustAdapter privateGuestAdapter = new PrivateGustAdapter(mContext, privateGuestMap);
        mPrivateGuestInfo.setAdapter(privateGuestAdapter);

    }

    @Override
    public void onClick(View v) {
        // Until the details arrive only the back button works, because every other action reads
        // fields of mDataBean.
        if (mDataBean == null && v.getId() != R.id.iv_human) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.tv_right:
                //约看记录
                onEvent(mContext,"a_hp_pcs_list_appmlis");
                Intent intent = new Intent(mContext, AboutRecordActivity.class);
                intent.putExtra("whereFrom", "kehu");
                intent.putExtra("tenantPhone", TextMatterUtils.isTextIsEmpty(mDataBean.tenantPhone));//手机号
                intent.putExtra("tenantId", tenantInfoId);//租客ID
                intent.putExtra("houseId", "");//房源ID
                intent.putExtra("roomId","");//房间ID
                startActivity(intent);
                break;
            case R.id.bt_alter://修改私客
                onEvent(mContext,"a_hp_pcs_list_modify");
                Intent alterIntent = new Intent(this, AddSikeActivity.class);
                alterIntent.putExtra("orderType", TextMatterUtils.isTextIsEmpty(mDataBean.orderType));
                alterIntent.putExtra("mstId", TextMatterUtils.isTextIsEmpty(mDataBean.orderId + ""));
                alterIntent.putExtra("tenantPhone", TextMatterUtils.isTextIsEmpty(mDataBean.tenantPhone));
                alterIntent.putExtra("tenantInfoId", TextMatterUtils.isTextIsEmpty(mDataBean.id + ""));//租客ID
                alterIntent.putExtra("isHideControl", false);
                alterIntent.putExtra("whereFrom", "sikeList");
                startActivity(alterIntent);
                break;
            case R.id.bt_about://约看
                onEvent(mContext,"a_hp_pcs_list_appt");
                Intent aboutIntent = new Intent(mContext, AddYuekanForSikeActivity.class);
                aboutIntent.putExtra("tenantName", TextMatterUtils.isTextIsEmpty(mDataBean.tenantName));
                aboutIntent.putExtra("tenantNum", TextMatterUtils.isTextIsEmpty(mDataBean.tenantNum));
                aboutIntent.putExtra("tenantId", tenantInfoId);//租客ID
                aboutIntent.putExtra("orderId", TextMatterUtils.isTextIsEmpty(mDataBean.orderId + ""));
                aboutIntent.putExtra("orderType", TextMatterUtils.isTextIsEmpty(mDataBean.orderType));
                startActivity(aboutIntent);
                // This screen closes after starting the booking screen, so going back from booking
                // skips these details.
                finish();
                break;
        }
    }
}
