/*
 * Shows the details of one rental house and room given by intent extras, and lets users in two
 * login roles ask for a temporary lock password or start a rent contract. initView builds the
 * section views into one container and starts location updates. initData reads the extras and the
 * stored role, sets which buttons show, and requests the details. The response is stored in
 * mDataBean and handed to every section view. Both button paths read mDataBean: the password path
 * goes reasons request, wheel dialog, password request with the last coordinates, result dialog;
 * the contract path checks eligibility and then opens a web page.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.api.HttpParams;
import com.valmedex.wiwj.newversion.api.WebUrl;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.PassWordCauseBean;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.bean.ResponseBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.LocationUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.view.BannerView;
import com.valmedex.wiwj.newversion.view.BusinessSimilarityView;
import com.valmedex.wiwj.newversion.view.HouseInfoView;
import com.valmedex.wiwj.newversion.view.InsidePlantsView;
import com.valmedex.wiwj.newversion.view.MapInfoView;
import com.valmedex.wiwj.newversion.view.PlotSimilarityView;
import com.valmedex.wiwj.newversion.view.PublishView;
import com.valmedex.wiwj.newversion.view.RoomInfoView;
import com.valmedex.wiwj.newversion.widght.MyDialog;
import com.valmedex.wiwj.newversion.widght.RoundDialog;
import com.valmedex.wiwj.newversion.widght.wheelview.WheelView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RentHouseDetailsActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;

    private ScrollView mSvHousedetails;
    private LinearLayout ll_viewgroup;

    private BannerView bannerView;
    private PublishView publishView;
    private HouseInfoView houseInfoView;
    private InsidePlantsView mInsidePlantsView;
    private RoomInfoView mRoomInfoView;
    private PlotSimilarityView ownerSourceView;
    private BusinessSimilarityView businessSimilarityView;
    private MapInfoView mapInfoView;

    /**
     * mHouseId, mRoomId and mIsLock come from intent extras in initData and may be null when an
     * extra is absent; mLoginRole comes from SpUtils with "" as its default.
     */
    private String mHouseId;
    private String mRoomId;
    private String mLoginRole;
    private String mIsLock;
    /**
     * mPwdCauseList keeps the reason texts in server order for the wheel, and mPwdCauseMap turns
     * the text picked on the wheel back into its reason id; because the map is keyed by text, two
     * reasons with equal text keep only the later id.
     */
    private List<String> mPwdCauseList = new ArrayList<String>();
    private LinkedHashMap<String, String> mPwdCauseMap = new LinkedHashMap<String, String>();
    /**
     * Set only by the details response, so it stays null until that response arrives or when the
     * response carries no data.
     */
    private RentHouseDetailsBean.DataBean mDataBean;
    private MyDialog mMyDialog;
    private Button mBtKnockdown;
    private LocationClient mLocClient;//百度地图定位
    private MyLocationListenner mLocListener;
    /**
     * Written by MyLocationListenner and read by getPassWord; both stay 0.0 until a fix arrives.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Both filled from the temporary password response just before showRoundDialog reads them.
     */
    private String mError;
    private String mPassword;
    private RelativeLayout mNoData;
    private Button mBtMakeBargain;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mContext = this;
        setContentView(getLayoutId());
        initTitle();
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renthousedetails;
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("房源详情");

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {
        mSvHousedetails = (ScrollView) findViewById(R.id.sv_housedetails);
        ll_viewgroup = (LinearLayout) findViewById(R.id.ll_viewgroup);
        bannerView = new BannerView(this, ll_viewgroup);
        publishView = new PublishView(this, ll_viewgroup);
        houseInfoView = new HouseInfoView(this, ll_viewgroup);
        mInsidePlantsView = new InsidePlantsView(this, ll_viewgroup);
        mRoomInfoView = new RoomInfoView(this, ll_viewgroup);
        ownerSourceView = new PlotSimilarityView(this, ll_viewgroup);
        businessSimilarityView = new BusinessSimilarityView(this, ll_viewgroup);
        mapInfoView = new MapInfoView(this, ll_viewgroup);
        ll_viewgroup.addView(bannerView.onCreateView());
        ll_viewgroup.addView(publishView.onCreateView());
        ll_viewgroup.addView(houseInfoView.onCreateView());
        ll_viewgroup.addView(mInsidePlantsView.onCreateView());
        ll_viewgroup.addView(mRoomInfoView.onCreateView());
        ll_viewgroup.addView(mapInfoView.onCreateView());

        mBtKnockdown = (Button) findViewById(R.id.bt_knockdown);
        mBtKnockdown.setOnClickListener(this);

        // The listener is created before the client so the client reports to it; onDestroy
        // unregisters this same instance.
        mLocListener = new MyLocationListenner();
        mLocClient = LocationUtils.getLocation(this, null, mLocListener);

        mNoData = (RelativeLayout) findViewById(R.id.rl_no_data);

        mBtMakeBargain = (Button) findViewById(R.id.bt_make_bargain);
        mBtMakeBargain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mHouseId = intent.getStringExtra("houseId");
        mRoomId = intent.getStringExtra("roomId");
        mIsLock = intent.getStringExtra("isLock");
        mLoginRole = SpUtils.getString("loginRole", "");


        if (checkData()) {
            mBtKnockdown.setVisibility(View.VISIBLE);
        } else {
            mBtKnockdown.setVisibility(View.GONE);
        }

        getHttpHouseDetail();
    }

    /**
     * Besides returning a result, this sets the make-bargain button: visible for the two roles,
     * hidden otherwise. It returns true only for those roles with mIsLock equal to "1"; for
     * example a broker with isLock "0" sees make-bargain but not knockdown, and any other role
     * sees neither.
     */
    private boolean checkData() {

        if (mLoginRole.equals(Constants.BROKER_ROLE) || mLoginRole.equals(Constants.HOUSE_HAED)) {
            mBtMakeBargain.setVisibility(View.VISIBLE);
        } else {
            mBtMakeBargain.setVisibility(View.GONE);
            return false;
        }
        // "1".equals keeps a missing isLock extra from throwing; null simply gives false.
        if ("1".equals(mIsLock)) {
            return true;
        }

        return false;
    }

    /**
     * Posts the house and room ids as JSON; the loading view stays up until one of the two
     * callbacks hides it.
     */
    private void getHttpHouseDetail() {
        showLoading();
        RobRequestBean bean = new RobRequestBean();
        bean.setHouseId(mHouseId);
        bean.setRoomId(mRoomId);
        HttpHelper.postJson("/houseKeeper/v1/waitRentDetailNew", JsonUtil.toJsonString(bean), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request hides the knockdown and make-bargain buttons so no password or
                // contract can be requested without details.
                hideLoading();
                mBtKnockdown.setVisibility(View.GONE);
                mBtMakeBargain.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int i) {
                hideLoading();

                // A response with no data hides both buttons even when success is true, so later
                // clicks have a bean to read.
                RentHouseDetailsBean rentHouseDetailsBean = (new Gson()).fromJson(response, RentHouseDetailsBean.class);
                mDataBean = rentHouseDetailsBean.getData();
                if (mDataBean == null) {
                    // No details to act on, as after a failed request.
                    mBtKnockdown.setVisibility(View.GONE);
                    mBtMakeBargain.setVisibility(View.GONE);
                }
                boolean success = rentHouseDetailsBean.isSuccess();
                String errorType = rentHouseDetailsBean.getErrorType();
                // The sections are filled only when success is true and data is present.
                if (success) {
                    if (mDataBean != null) {
                        getDatas(mDataBean);
                    }
                } else {
                    // Only errorType "502" replaces the details with the no-data view. Any other
                    // failure leaves the details shown as they were.
                    if (errorType.equals("502")) {
                        mSvHousedetails.setVisibility(View.GONE);
                        mBtKnockdown.setVisibility(View.GONE);
                        mBtMakeBargain.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
    }

    /**
     * The same bean goes to all eight section views, and each reads the fields it shows.
     */
    private void getDatas(RentHouseDetailsBean.DataBean dataBean) {
        bannerView.setData(dataBean);
        publishView.setData(dataBean);
        houseInfoView.setData(dataBean);
        mInsidePlantsView.setData(dataBean);
        mRoomInfoView.setData(dataBean);
        ownerSourceView.setData(dataBean);
        businessSimilarityView.setData(dataBean);
        mapInfoView.setData(dataBean);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.bt_knockdown:
                // A broker's click does nothing when sfContractId is empty, while a house head's
                // click still requests reasons and sends "" as the contract id.
                if (mLoginRole.equals(Constants.BROKER_ROLE)) {
                    if (!TextUtils.isEmpty(mDataBean.getSfContractId())) {
                        if (!TextUtils.isEmpty(mDataBean.getSfContractId())) {
                            getPassWordCause(mDataBean.getSfContractId());
                        } else {
                            getPassWordCause("");
                        }
                    }
                } else if (mLoginRole.equals(Constants.HOUSE_HAED)) {
                    if (!TextUtils.isEmpty(mDataBean.getSfContractId())) {
                        getPassWordCause(mDataBean.getSfContractId());
                    } else {
                        getPassWordCause("");
                    }
                }
                break;
            case R.id.bt_make_bargain:
                checkMakeBargain();
                break;
        }
    }

    /**
     * Sends the contract, house and room ids from mDataBean. On success it opens
     * ContractWebViewActivity with a URL built from the same three ids and "" as the last
     * argument; on failure it shows the server's error text, and a network error only hides the
     * loading view.
     */
    private void checkMakeBargain() {
        showLoading();
        HttpHelper.postJson(
                "/cfContract/cfContractWork/checkIsCanSignCfContract",
                HttpParams.getCheckCanSign(mDataBean.getSfContractId(), mDataBean.getHouseId(),
                        mDataBean.getRoomId()),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int i) throws JSONException {
                        hideLoading();
                        ResponseBean responseBean = GsonUtils.toObject(response, ResponseBean.class);
                        if (responseBean.success) {
                            Intent intent = new Intent(mContext, ContractWebViewActivity.class);
                            intent.putExtra(Constants.URL,
                                    WebUrl.getAddRentContractUrl(
                                            mDataBean.getSfContractId(),
                                            mDataBean.getHouseId(),
                                            mDataBean.getRoomId(),
                                            "")
                            );
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(responseBean.error);
                        }
                    }
                }
        );
    }

    /**
     * 请求密码申请原因
     *
     * @param sfContractId sfContractId
     */
    private void getPassWordCause(String sfContractId) {
        showLoading();
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("type", "1");
        map.put("sfContractId", sfContractId);
        HttpHelper.postJson(
                "/work/applyLockPwdAction/applyreason",
                GsonUtils.toJsonString(map),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        hideLoading();
                        PassWordCauseBean causeBean = GsonUtils.toObject(
                                response,
                                PassWordCauseBean.class
                        );
                        if (causeBean.success) {
                            if (causeBean.data.reason != null && !causeBean.data.reason.isEmpty()) {
                                List<PassWordCauseBean.DataBean.ReasonBean> reasons = causeBean.data.reason;
                                // For reasons [{reason "A", reasonId "1"}, {reason "B", reasonId
                                // "2"}], the list becomes [A, B] and the map A→1, B→2.
                                for (int j = 0; j < reasons.size(); j++) {
                                    mPwdCauseList.add(reasons.get(j).reason);
                                    mPwdCauseMap.put(
                                            reasons.get(j).reason,
                                            reasons.get(j).reasonId
                                    );
                                }

                                showBottomDialog(mPwdCauseList, mPwdCauseMap);
                            } else {
                                ToastUtil.showToast(R.string.no_more_data);
                            }
                        } else {
                            ToastUtil.showToast(causeBean.error);
                        }
                    }
                }
        );
    }

    /**
     * The wheel starts on index 0, and since the dialog cannot be cancelled by back or an outside
     * tap, only the cancel and commit buttons close it. Both clear mPwdCauseList, so the next
     * reasons request does not append to old entries.
     */
    private void showBottomDialog(final List<String> list, final LinkedHashMap<String, String> pwdCauseMap) {
        mMyDialog = new MyDialog(mContext);
        mMyDialog.setContentView(R.layout.dialog_pwd_cause);// 设置弹出界面
        mMyDialog.setCancelable(false);//点击外面，和back键都不可以取消

        ((TextView) mMyDialog.findViewById(R.id.tv_cacel)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog.dismiss();
                        mPwdCauseList.clear();
                    }
                }
        );

        TextView view = (TextView) mMyDialog.findViewById(R.id.tv_commit);
        final WheelView wv_pwd_cause = (WheelView) mMyDialog.findViewById(R.id.wv_pwd_cause);
        wv_pwd_cause.setItems(list, 0);
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked text is mapped back to its id; picking "B" in the example
                        // above sends "2".
                        String item = wv_pwd_cause.getSelectedItem();
                        String reasonId = pwdCauseMap.get(item);

                        getPassWord(reasonId);

                        mPwdCauseList.clear();
                        mMyDialog.dismiss();
                    }
                }
        );

        mMyDialog.show();
    }

    /**
     * Sends the contract and room ids from mDataBean, the chosen reason id and the current
     * coordinates. The response's error and data strings are kept in fields before a dialog is
     * chosen.
     */
    private void getPassWord(String applyReason) {
        showLoading();
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("sfContractId", mDataBean.getSfContractId());
        map.put("applyReason", applyReason);
        // x carries the longitude and y the latitude, each as its String.valueOf form. The default
        // 0.0 before any fix is sent as "0.0".
        map.put("pwdUserSource", "1001500130003");
        map.put("roomId", mDataBean.getRoomId());
        map.put("x", String.valueOf(mLongitude));
        map.put("y", String.valueOf(mLatitude));

        HttpHelper.postJson("/work/applyLockPwdAction/temporarypwd", GsonUtils.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
            }

            @Override
            public void onResponse(String response, int i) throws JSONException {
                hideLoading();
                JSONObject jb = new JSONObject(response);
                // optString gives "" for a missing key, so a response without "success" takes the
                // failure branch; text that is not JSON makes the JSONObject constructor throw
                // JSONException.
                String success = jb.optString("success");
                mError = jb.optString("error");
                mPassword = jb.optString("data");
                if (success.equals("true")) {
                    showRoundDialog(true);
                } else {
                    showRoundDialog(false);
                }
            }
        });
    }

    /**
     * On success the password is shown one character per box, so mPassword must hold at least six
     * characters. Only the first six are used. The error text is shown in both branches.
     */
    private void showRoundDialog(boolean success) {
        View pwdView = View.inflate(getApplicationContext(), R.layout.dialog_about_pwd, null);
        if (success) {
            // With an empty password the six boxes keep their layout text, and only the error text
            // is set.
            if (!TextUtils.isEmpty(mPassword)) {
                char[] chars = mPassword.toCharArray();
                ((TextView) pwdView.findViewById(R.id.tv_pwd1)).setText(chars[0] + "");
                ((TextView) pwdView.findViewById(R.id.tv_pwd2)).setText(chars[1] + "");
                ((TextView) pwdView.findViewById(R.id.tv_pwd3)).setText(chars[2] + "");
                ((TextView) pwdView.findViewById(R.id.tv_pwd4)).setText(chars[3] + "");
                ((TextView) pwdView.findViewById(R.id.tv_pwd5)).setText(chars[4] + "");
                ((TextView) pwdView.findViewById(R.id.tv_pwd6)).setText(chars[5] + "");
            }
            ((TextView) pwdView.findViewById(R.id.tv_error_msg)).setText(mError);
            ImageView iv_del = (ImageView) pwdView.findViewById(R.id.iv_del);
            // The dialog cannot be cancelled by back or an outside tap; the iv_del listener below
            // is its only way to close.
            final RoundDialog roundDialog = new RoundDialog(
                    RentHouseDetailsActivity.this,
                    250,
                    200,
                    pwdView,
                    R.style.DialogTheme
            );
            roundDialog.setCancelable(false);
            roundDialog.show();
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    roundDialog.cancel();
                }
            });
        } else {
            // On failure the error text is shown in a commit dialog whose button dismisses it.
            DialogUtils.getCommitDialog(
                    mContext,
                    mError,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            ).show();
        }
    }

    /**
     * 定位监听
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                LogUtil.e("纬度：", String.valueOf(mLatitude));
                LogUtil.e("经度：", String.valueOf(mLongitude));
                if (mLocClient.isStarted()) {
                    mLocClient.stop();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
    }
}
