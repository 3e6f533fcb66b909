/*
 * Lets a user request a privileged lock password for the contract whose sfContractId arrives in
 * the launching intent. initView sets up two single-choice tag layouts and starts a location
 * request whose listener fills mLatitude and mLongitude. initData posts for the reason list and
 * tenant contracts; the response fills the label lists and lookup maps, and only after that are
 * the tag adapters installed. Tapping tags sets mRoomid and mReasonId, and the apply button checks
 * both before posting them with the coordinates. A successful reply shows a blocking dialog whose
 * button closes the activity.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.PrivilegedPwdBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.LocationUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.RoundDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请特权密码
 */
public class PrivilegedPwdActivity extends BaseActivity implements View.OnClickListener {
    private TagFlowLayout mFlowlayout1;
    private TagFlowLayout mFlowlayout2;
    private Button mAppplyFor;
    /**
     * Maps each reason label shown in mFlowlayout2 to its reasonId. A label that appears twice
     * keeps only the last id here, while mReasonData lists it twice.
     */
    private LinkedHashMap<String, String> ReasonMap = new LinkedHashMap<String, String>();
    /**
     * Maps each "roomOrder roomName:tenantName" label to the room id as text. Contracts without a
     * room name still appear in mCfContractsData but get no entry here, so tapping them leaves
     * mRoomid null.
     */
    private LinkedHashMap<String, String> CfContractsMap = new LinkedHashMap<String, String>();
    /**
     * Tag labels in server order. A tapped tag's position indexes these lists, so they must be the
     * same lists that are handed to the adapters.
     */
    private List<String> mReasonData = new ArrayList<>();
    private List<String> mCfContractsData = new ArrayList<>();
    private List<PrivilegedPwdBean.DataBean.ReasonBean> mReason;
    private List<PrivilegedPwdBean.DataBean.CfContractsBean> mCfContracts;
    private String mClickedReason;
    private String mRoomid;
    private String mSfContractId;
    private String mReasonId;
    /**
     * Last tapped tag in each layout, kept so its selected state can be cleared when another tag
     * is tapped. mTempView1 also tells onClick whether any tenant was chosen.
     */
    private View mTempView1;
    private View mTempView2;
    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_center;
    private TextView tv_right;
    private LocationClient mLocClient;
    private MyLocationListenner mLocListener;
    /**
     * Both stay 0.0 until the first location callback arrives.
     */
    private double mLongitude;
    private double mLatitude;

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("申请特权密码");

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilegedpwd;
    }

    @Override
    protected void initView() {
        //租客姓名流布局
        mFlowlayout1 = (TagFlowLayout) findViewById(R.id.tfl_flowlayout1);
        mFlowlayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Selection is kept by hand. The tapped tag is marked, and the previous one is
                // unselected unless it is the same view, so tapping the same tag again leaves it
                // selected.
                view.setSelected(true);
                if (mTempView1 != null) {
                    if (!mTempView1.equals(view)) {
                        mTempView1.setSelected(false);
                    }
                }
                mTempView1 = view;//吧当前的view作为上一次选中的View
                // position matches mCfContractsData because that list backs mFlowlayout1's
                // adapter. A label with no map entry gives a null mRoomid.
                String contract = mCfContractsData.get(position);
                mRoomid = CfContractsMap.get(contract);
                return true;
            }
        });
        //申请原因流布局
        mFlowlayout2 = (TagFlowLayout) findViewById(R.id.tfl_flowlayout2);
        mFlowlayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                view.setSelected(true);
                if (mTempView2 != null) {
                    if (!mTempView2.equals(view)) {
                        mTempView2.setSelected(false);
                    }
                }
                mTempView2 = view;//吧当前的view作为上一次选中的View
                // The label is turned back into its id through ReasonMap, so the last id wins for
                // duplicate labels.
                mClickedReason = mReasonData.get(position);
                mReasonId = ReasonMap.get(mClickedReason);
                return true;
            }
        });
        //提交申请按钮
        mAppplyFor = (Button) findViewById(R.id.bt_appply_for);
        mAppplyFor.setOnClickListener(this);
        //百度定位
        mLocListener = new MyLocationListenner();
        // The listener passed here stops the client after one fix, and onDestroy unregisters it.
        mLocClient = LocationUtils.getLocation(this, null, mLocListener);
    }

    @Override
    protected void initData() {
        //获取合同id
        mSfContractId = getIntent().getStringExtra("sfContractId");
        getPrivilegedPwd(mSfContractId);
    }

    /**
     * 获取特权密码申请理由
     *
     * @param sfContractId
     */
    private void getPrivilegedPwd(String sfContractId) {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("type", "0");
        paramMap.put("sfContractId", sfContractId);
        HttpHelper.postJson("/work/applyLockPwdAction/applyreason", GsonUtils.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                PrivilegedPwdBean privilegedPwdBean = GsonUtils.toObject(response, PrivilegedPwdBean.class);
                if (privilegedPwdBean.success) {
                    // Each list is optional. A null list adds no tags for that layout, and the
                    // adapters are still set with whatever was collected.
                    if (privilegedPwdBean.data.reason != null) {
                        mReason = privilegedPwdBean.data.reason;
                        for (int i = 0; i < mReason.size(); i++) {
                            String reason = mReason.get(i).reason;
                            String reasonId = mReason.get(i).reasonId;
                            mReasonData.add(reason);
                            ReasonMap.put(reason, reasonId);
                        }
                    }
                    if (privilegedPwdBean.data.cfContracts != null) {
                        mCfContracts = privilegedPwdBean.data.cfContracts;
                        for (int i = 0; i < mCfContracts.size(); i++) {
                            String roomOrder = mCfContracts.get(i).roomOrder;
                            String roomName = mCfContracts.get(i).roomName;
                            String tenantName = mCfContracts.get(i).tenantName;
                            int roomId = mCfContracts.get(i).roomId;
                            // roomId + "" always yields digits, so only a null or empty roomName
                            // takes this branch, which shows the tenant name alone and adds no map
                            // entry. Example: roomOrder "3", roomName "A", tenantName "T", roomId
                            // 12 gives the label "3 A:T" mapped to "12".
                            if (TextUtils.isEmpty(roomName) || TextUtils.isEmpty(roomId + "")) {
                                mCfContractsData.add(tenantName);
                            } else {
                                String roomCode = roomOrder + " " + roomName + ":" + tenantName;
                                mCfContractsData.add(roomCode);
                                CfContractsMap.put(roomCode, roomId + "");
                            }
                        }
                    }
                    //设置流布局
                    setTagFlowLayout(mReasonData, mCfContractsData);

                } else {
                    // A reply with success false shows the server's error text and sets no tags.
                    ToastUtil.showToast(privilegedPwdBean.error);
                }
            }
        });
    }

    /**
     * 设置流布局
     *
     * @param reasonData
     * @param cfContractsData
     */
    private void setTagFlowLayout(final List<String> reasonData, List<String> cfContractsData) {
        //设置设配器
        mFlowlayout1.setAdapter(new TagAdapter<String>(cfContractsData) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_flowlayout, mFlowlayout1, false);
                tv.setText(s);
                return tv;
            }

        });
        //设置设配器
        mFlowlayout2.setAdapter(new TagAdapter<String>(reasonData) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_flowlayout, mFlowlayout2, false);
                tv.setText(s);
                return tv;
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.bt_appply_for:
                //判断是不是为空
                if (getCheckHint(mTempView1 == null ? null : mRoomid + "", mReasonId)) {
                    //提交申请
                    setSubmitApplyFor();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是不是为空
     *
     * @param roomid
     * @param reasonId
     * @return
     */
    private boolean getCheckHint(String roomid, String reasonId) {
        // The tenant is checked first, so with neither chosen only the tenant prompt shows.
        if (TextUtils.isEmpty(roomid)) {
            ToastUtil.showToast("请选择租客姓名");
            return false;
        }
        if (TextUtils.isEmpty(reasonId)) {
            ToastUtil.showToast("请选择申请原因");
            return false;
        }
        return true;
    }

    /**
     * 提交申请特权
     */
    private void setSubmitApplyFor() {
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("sfContractId", mSfContractId);
        paramMap.put("applyReason", mReasonId);
        // roomId and the FRONTDOOR flag are sent only together, and only when mRoomid holds a
        // non-empty id.
        if (!TextUtils.isEmpty(mRoomid)) {
            paramMap.put("roomId", mRoomid);
            paramMap.put(Constants.FRONTDOOR, "0");
        }
        // Sends the decimal text of each coordinate. An unset 0.0 is sent as "0.0", so the result
        // depends on whether a location fix arrived before submit.
        paramMap.put("x", String.valueOf(mLongitude));
        paramMap.put("y", String.valueOf(mLatitude));

        HttpHelper.postJson("/work/applyLockPwdAction/applytqpwd", GsonUtils.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                // Loading is hidden before parsing, so a malformed body that makes JSONObject
                // throw does not leave the loading state showing.
                hideLoading();
                JSONObject jsonObject = new JSONObject(response);
                String success = jsonObject.optString("success");
                String error = jsonObject.optString("error");
                String data = jsonObject.optString("data");
                // optString returns "" for a missing key, so only a success value reading "true"
                // (boolean or string) reaches the hint dialog. Anything else shows the error text
                // in a dialog that only dismisses.
                if(success.equals("true")){
                    showHihtDialog(data);
                }else{
                    DialogUtils.getCommitDialog(mContext, error, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 显示门锁申请特权密码提示语
     *
     * @param data
     */
    private void showHihtDialog(String data) {
        //设置布局
        View layout = View.inflate(getApplicationContext(), R.layout.dialog_privileged_pwd_hint, null);
        TextView tv_hit_info = (TextView) layout.findViewById(R.id.tv_hint_info);
        tv_hit_info.setText(data);
        TextView tv_commit = (TextView) layout.findViewById(R.id.tv_commit);

        RoundDialog dialog = new RoundDialog(this, 250, 180, layout, R.style.DialogTheme);
        // The dialog is not cancelable, so its only exit is tv_commit, which closes both the
        // dialog and the activity.
        dialog.setCancelable(false);
        dialog.show();
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                PrivilegedPwdActivity.this.finish();
            }
        });

    }

    /**
     * 监听回调
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The first non-null fix is stored and the client stopped, so every later submit sends
            // this single reading.
            if (location != null) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                LogUtil.e("纬度：", mLatitude + "");
                LogUtil.e("经度：", mLongitude + "");
                //在获取到一次位置都就停止定位
                if (mLocClient.isStarted()) {
                    mLocClient.stop();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client started in initView: the listener is removed, and the client is
        // stopped if still running, for example when no fix arrived before leaving.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }

    }
}
