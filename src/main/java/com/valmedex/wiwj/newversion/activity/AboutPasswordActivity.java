/*
 * Lists the broker's smart-lock viewing appointments page by page and fetches a lock's temporary
 * password. getHttpData loads page pageNum into the list the adapter shares, clearing it for page
 * 1 and appending otherwise. Tapping 获取密码 stores the row in mDataBean and fetches the allowed
 * reasons into mPwdCauseList and mPwdCauseMap. The wheel dialog's confirm passes the chosen
 * reason's id to getPassWord, which sends it with the row's contract, room and last location fix;
 * showRoundDialog then shows the reply. The location client obtained in initView is stopped at its
 * first fix or in onDestroy.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.AboutPasswordAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.api.PortUrl;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.AboutPasswordBean;
import com.valmedex.wiwj.newversion.bean.PassWordCauseBean;
import com.valmedex.wiwj.newversion.interf.OnAddressViewListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GetAdapterHttpUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.LocationUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.MyDialog;
import com.valmedex.wiwj.newversion.widght.RoundDialog;
import com.valmedex.wiwj.newversion.widght.wheelview.WheelView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 约看密码: the broker's viewing appointments at smart-lock houses, one page at a time. Calling the
 * tenant is offered by the adapter on the phone number; 获取密码 asks a reason and gets the lock's
 * temporary password for the phone's position, 查看地址 reveals the house's address.
 */
public class AboutPasswordActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Back arrow in the title bar; onClick finishes the activity when it is tapped.
     */
    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_center;
    private TextView tv_right;

    private XRecyclerView mXrvPasswordList;
    private RelativeLayout mNoData;
    private AboutPasswordAdapter mPasswordAdapter;

    /**
     * The adapter holds this same list, so it is only cleared and appended to.
     */
    private List<AboutPasswordBean.DataBean> list = new ArrayList<>();
    /**
     * The 1-based page last requested. onRefresh resets it to 1 and onLoadMore raises it before
     * asking. A failed or refused reply lowers it again, never below 1, so the next load-more asks
     * for the same page: a failed page 3 leaves it at 2.
     */
    private int pageNum = 1;
    /**
     * Reason texts shown on the wheel. getPassWordCause fills it, and it is emptied when the
     * dialog closes by either button.
     */
    private List<String> mPwdCauseList = new ArrayList<String>();
    /**
     * Maps a reason's text to its reasonId and is looked up by the wheel's selected text. Two
     * reasons with the same text share whichever id was added last.
     */
    private LinkedHashMap<String, String> mPwdCauseMap = new LinkedHashMap<String, String>();
    private AboutPasswordBean.DataBean mDataBean;//获取密码的约看
    private MyDialog mMyDialog;
    private LocationClient mLocClient;//百度地图定位
    /**
     * Both stay 0.0 until the first fix arrives, and 0.0 is what getPassWord sends before then.
     */
    private double mLatitude;
    private double mLongitude;

    @Override
    protected void initTitle() {
        iv_human = findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("约看密码");

        iv_news = findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mNoData = findViewById(R.id.rl_no_data);
        mXrvPasswordList = findViewById(R.id.xrv_password_list);
        RecyclerViewUtils.setAttribute(mXrvPasswordList, this);

        mPasswordAdapter = new AboutPasswordAdapter(mContext, list);
        mXrvPasswordList.setAdapter(mPasswordAdapter);
        mPasswordAdapter.setOnViewOnClickListener(new OnViewOnClickListener<AboutPasswordBean.DataBean>() {
            @Override
            public void onViewClick(View view, int position, AboutPasswordBean.DataBean model) {
                // Remembered for getPassWord, which runs later from the dialog and reads
                // contractId and roomId from this row.
                mDataBean = model;
                getPassWordCause(model.contractId);
            }
        });
        mPasswordAdapter.setOnAddressViewListener(new OnAddressViewListener<AboutPasswordBean.DataBean>() {
            @Override
            public void onAddressViewClick(View view, int position, AboutPasswordBean.DataBean model) {
                // position -1: not a row of the house's info, whose addresses GetAdapterHttpUtils keeps
                GetAdapterHttpUtils.getHttpAddress(mContext, -1, (TextView) view, model.houseAddressSecrecy, model);
            }
        });
        // stopped by the listener at the first fix
        mLocClient = LocationUtils.getLocation(this, null, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null location leaves both the coordinates and the client as they are.
                if (location != null) {
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    if (mLocClient.isStarted()) {
                        mLocClient.stop();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Whichever of getHttpData's callbacks runs hides the loading view again.
        showLoading();
        getHttpData();
    }

    /**
     * Posts the page request as JSON. Both callbacks hide the loading view and the list header
     * before doing anything else.
     */
    private void getHttpData() {
        Map<String, String> map = HttpHelper.getParamMap();
        // Each request carries the common parameters from HttpHelper.getParamMap plus the page
        // number as text.
        map.put("pageNum", pageNum + "");
        HttpHelper.postJson(PortUrl.ABOUT_SMARTLOCK_LIST, JsonUtil.toJsonString(map), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvPasswordList);
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvPasswordList);
                AboutPasswordBean bean = new Gson().fromJson(response, AboutPasswordBean.class);
                if (bean.success) {
                    // Page 1 replaces the list, so a refresh drops the rows of earlier pages;
                    // later pages append.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (bean.data != null && bean.data.size() > 0) {
                        RecyclerViewUtils.showData(mXrvPasswordList, mNoData);
                        list.addAll(bean.data);
                    } else {
                        // An empty page adds nothing. On page 1 the list was already cleared
                        // above, so the view ends up empty.
                        RecyclerViewUtils.setNoData(mXrvPasswordList, mNoData, pageNum);
                    }
                    mPasswordAdapter.notifyDataSetChanged();
                } else {
                    // The server refused the page, so pageNum steps back as in onError, and the
                    // error text is shown.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtil.showToast(bean.error);
                }
            }
        });
    }

    /**
     * 请求密码申请原因
     */
    private void getPassWordCause(String sfContractId) {
        showLoading();
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("type", "1");
        map.put("sfContractId", sfContractId);
        // The reasons arrive asynchronously, and the dialog is only built once they are in.
        HttpHelper.postJson(PortUrl.GET_PASSWORD_CAUSE, GsonUtils.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
            }

            @Override
            public void onResponse(String response, int i) {
                hideLoading();
                PassWordCauseBean causeBean = GsonUtils.toObject(response, PassWordCauseBean.class);
                if (causeBean.success) {
                    if (causeBean.data.reason != null && !causeBean.data.reason.isEmpty()) {
                        // Appends to both collections. mPwdCauseList is emptied only when the
                        // dialog closes, so it starts empty on each fetch that follows a closed
                        // dialog.
                        for (PassWordCauseBean.DataBean.ReasonBean reason : causeBean.data.reason) {
                            mPwdCauseList.add(reason.reason);
                            mPwdCauseMap.put(reason.reason, reason.reasonId);
                        }
                        showBottomDialog();
                    } else {
                        // With no reasons no dialog opens, so no password can be requested for
                        // this row.
                        ToastUtil.showToast(R.string.no_more_data);
                    }
                } else {
                    ToastUtil.showToast(causeBean.error);
                }
            }
        });
    }

    /**
     * 选择申请原因，确定后获取密码
     */
    private void showBottomDialog() {
        mMyDialog = new MyDialog(mContext);
        mMyDialog.setContentView(R.layout.dialog_pwd_cause);
        // Not cancelable, so only the cancel and confirm buttons close it, and each of them
        // empties mPwdCauseList.
        mMyDialog.setCancelable(false);
        mMyDialog.findViewById(R.id.tv_cacel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                mPwdCauseList.clear();
            }
        });
        final WheelView wv_pwd_cause = (WheelView) mMyDialog.findViewById(R.id.wv_pwd_cause);
        // The wheel starts on the first reason.
        wv_pwd_cause.setItems(mPwdCauseList, 0);
        mMyDialog.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected text is mapped back to its reasonId before the list is cleared.
                getPassWord(mPwdCauseMap.get(wv_pwd_cause.getSelectedItem()));
                mPwdCauseList.clear();
                mMyDialog.dismiss();
            }
        });
        mMyDialog.show();
    }

    /**
     * 获取临时密码: x is the longitude and y the latitude, each as its decimal text
     */
    private void getPassWord(String applyReason) {
        showLoading();
        Map<String, String> map = HttpHelper.getParamMap();
        // mDataBean is the row whose button opened the reason dialog.
        map.put("sfContractId", mDataBean.contractId);
        map.put("applyReason", applyReason);
        map.put("pwdUserSource", "1001500130003");
        map.put("roomId", mDataBean.roomId);
        map.put("x", String.valueOf(mLongitude));
        map.put("y", String.valueOf(mLatitude));
        HttpHelper.postJson(PortUrl.GET_SMART_LOCK_PASSWORD, GsonUtils.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
            }

            @Override
            public void onResponse(String response, int i) throws JSONException {
                hideLoading();
                // A body that is not JSON throws a JSONException here, which by Callback's
                // contract goes to onError.
                JSONObject jb = new JSONObject(response);
                // optString turns a boolean true into "true" and a missing key into "", so a reply
                // without data fills no password box.
                showRoundDialog("true".equals(jb.optString("success")), jb.optString("data"), jb.optString("error"));
            }
        });
    }

    /**
     * The password one character per box (the first six), or the error in a dialog.
     */
    private void showRoundDialog(boolean success, String password, String error) {
        // On failure only the error text is shown, in a dialog whose button listener just
        // dismisses it.
        if (!success) {
            DialogUtils.getCommitDialog(mContext, error, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        View pwdView = View.inflate(getApplicationContext(), R.layout.dialog_about_pwd, null);
        int[] boxes = {R.id.tv_pwd1, R.id.tv_pwd2, R.id.tv_pwd3, R.id.tv_pwd4, R.id.tv_pwd5, R.id.tv_pwd6};
        // Fills at most six boxes from the start of the password. For example, "12345678" shows
        // 123456, and "1234" fills four boxes and leaves the last two as the layout has them.
        for (int i = 0; i < boxes.length && !TextUtils.isEmpty(password) && i < password.length(); i++) {
            ((TextView) pwdView.findViewById(boxes[i])).setText(password.charAt(i) + "");
        }
        ((TextView) pwdView.findViewById(R.id.tv_error_msg)).setText(error);
        final RoundDialog roundDialog = new RoundDialog(this, 250, 200, pwdView, R.style.DialogTheme);
        // Not cancelable, so the delete icon wired below is the only way to close it.
        roundDialog.setCancelable(false);
        roundDialog.show();
        pwdView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundDialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client if no fix arrived before the activity is destroyed, since the listener
        // only stops it on a fix.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_password;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener.
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reset before fetching so the reply replaces the list instead of appending to it.
        pageNum = 1;
        getHttpData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; getHttpData's failure paths undo the increase.
        pageNum++;
        getHttpData();
    }
}
