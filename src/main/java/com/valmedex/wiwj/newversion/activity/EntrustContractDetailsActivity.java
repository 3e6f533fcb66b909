/*
 * Shows one entrust contract, fetched by the contract id in the launching intent, and offers the
 * actions that contract allows. initTitle and initView look up the views and start a location
 * client, and initData posts the detail request. Its callback stores the result in mData, fills
 * the banner, labels and room list, and chooses which password buttons and which repair link to
 * show. Every click except back is ignored while mData is null, because each action reads ids from
 * it. The location listener writes the coordinates that both password requests send, and the
 * reason lists filled by the reason requests are shared with the picker dialogs that clear them.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.EntrustRoomInfoAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.EntrustContractDetailsBean;
import com.valmedex.wiwj.newversion.bean.PassWordCauseBean;
import com.valmedex.wiwj.newversion.bean.PrivilegedPwdBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.LocationUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.PhoneUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.FlyBanner;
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

/**
 * 委托合同详情
 */
public class EntrustContractDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_center;
    private TextView tv_right;
    /**
     * Single local banner image, used only when the contract has no house pictures.
     */
    private List<Integer> mImages;
    private FlyBanner mBannner;
    private TextView mHouseCode;
    private TextView mRentType;
    private TextView mArea;
    private TextView mPropertyAddress;
    private TextView mEntrustNumber;
    private TextView mOwnerName;
    private TextView mOwnerPhone;
    private TextView mOwnerPayment;
    private RecyclerView mRoomList;
    private EntrustRoomInfoAdapter mRoomInfoAdapter;
    /**
     * Read from the "contractId" intent extra in initData; it is the only input to the detail
     * request and is resent on every reload.
     */
    private String mContractId;
    /**
     * Detail payload from the last successful request; it stays null until then, and onClick uses
     * that null as the gate for every action except back.
     */
    private EntrustContractDetailsBean.DataBean mData;
    /**
     * The same list instance is handed to the room adapter, so it must be changed in place and
     * followed by a notify call, never replaced.
     */
    private List<EntrustContractDetailsBean.DataBean.RoomInfoBean> list = new ArrayList<>();
    private Button mPrerogativePwd;
    private Button mGetPwd;
    private LocationClient mLocClient;
    private MyLocationListenner mLocListener;
    /**
     * Coordinates from the first location fix; both stay 0.0 until the listener runs and are sent
     * as text with each password request.
     */
    private double mLongitude;
    private double mLatitude;
    /**
     * Data and error text of the last temporary password response, stored by getPassWord and read
     * by showRoundDialog.
     */
    private String mNumString;
    private String mError;
    private MyDialog mMyDialog;
    private MyDialog mMyDialog2;
    /**
     * Temporary-password reason labels for the picker, and the map from each label back to its
     * reason id; the list is emptied when the picker closes, the map is not.
     */
    private List<String> mPwdCauseList = new ArrayList<>();
    private LinkedHashMap<String, String> mPwdCauseMap = new LinkedHashMap<>();
    /**
     * Privileged-password reason id per label, filled by getPrivilegedPwd; a repeated label keeps
     * only the id seen last.
     */
    private LinkedHashMap<String, String> ReasonMap = new LinkedHashMap<>();
    private List<PrivilegedPwdBean.DataBean.ReasonBean> mReason;
    /**
     * Labels for the privileged reason picker; each request appends to it, and both picker buttons
     * clear it.
     */
    private List<String> mReasonData = new ArrayList<>();

    @Override
    protected void initTitle() {
        // Back control; onClick finishes the activity for it even before any data has loaded.
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("合同详情");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        // Repair entry; each detail response sets its visibility again from isShowRepairButton.
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("报修");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mImages = new ArrayList<>();
        mImages.add(R.mipmap.home_banner);
        mBannner = (FlyBanner) findViewById(R.id.fl_banner);

        mHouseCode = (TextView) findViewById(R.id.tv_house_code);
        mRentType = (TextView) findViewById(R.id.tv_rent_type);
        mArea = (TextView) findViewById(R.id.tv_area);
        mPropertyAddress = (TextView) findViewById(R.id.tv_property_address);
        // Clicking the address or phone label fetches the value from the secret-info endpoint
        // instead of showing it from the detail payload.
        mPropertyAddress.setOnClickListener(this);
        mEntrustNumber = (TextView) findViewById(R.id.tv_entrust_number);
        mOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        mOwnerPhone = (TextView) findViewById(R.id.tv_owner_phone);
        mOwnerPhone.setOnClickListener(this);
        mOwnerPayment = (TextView) findViewById(R.id.tv_owner_payment);
        mRoomList = (RecyclerView) findViewById(R.id.ry_room_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRoomList.setLayoutManager(manager);
        // The adapter keeps a reference to list, which the detail callback refills.
        mRoomInfoAdapter = new EntrustRoomInfoAdapter(this, list);
        mRoomList.setAdapter(mRoomInfoAdapter);
        mPrerogativePwd = (Button) findViewById(R.id.bt_prerogative_pwd);
        mPrerogativePwd.setOnClickListener(this);
        mGetPwd = (Button) findViewById(R.id.bt_get_pwd);
        mGetPwd.setOnClickListener(this);
        // The listener is kept in a field so onDestroy can unregister this same instance.
        mLocListener = new MyLocationListenner();
        // The returned client is kept so the listener can stop it after its first fix and
        // onDestroy can release it.
        mLocClient = LocationUtils.getLocation(this, null, mLocListener);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra leaves the id null, and it is still put into the request map.
        mContractId = intent.getStringExtra("contractId");
        gethttpData();
    }

    /**
     * Loads the contract detail and redraws the screen from it; onActivityResult also calls it
     * after a repair, so each step must be safe to repeat on a screen that is already filled.
     */
    private void gethttpData() {
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("contractId", mContractId);
        HttpHelper.postJson("/work/sfContractAppAction/sfContractDetail",
                GsonUtils.toJsonString(paramMap),
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int code) {
                        hideLoading();
                        // Parsed into the bean; its success flag decides between filling the
                        // screen and toasting the server's error text.
                        EntrustContractDetailsBean bean = GsonUtils.toObject(response, EntrustContractDetailsBean.class);
                        if (bean.success) {
                            mData = bean.data;
                            // The repair link shows only when data exists and its flag is true;
                            // null data hides it.
                            if (mData != null && mData.isShowRepairButton) {
                                tv_right.setVisibility(View.VISIBLE);
                            } else {
                                tv_right.setVisibility(View.GONE);
                            }
                            if (mData != null) {
                                List<String> housePic = mData.housePic;
                                // Server pictures take priority; a null or empty list falls back
                                // to the single local banner image.
                                if (housePic != null && !housePic.isEmpty()) {
                                    mBannner.setImagesUrl(housePic);
                                } else {
                                    mBannner.setImages(mImages);
                                }
                                mHouseCode.setText(TextMatterUtils.isTextIsEmpty(mData.houseCode));
                                mRentType.setText(TextMatterUtils.isTextIsEmpty(mData.structureType));
                                // The unit sign is appended after the helper's output, so a value
                                // of "85" reads "85㎡".
                                mArea.setText(TextMatterUtils.isTextIsEmpty(mData.houseSpace) + "㎡");
                                mEntrustNumber.setText(TextMatterUtils.isTextIsEmpty(mData.sfContractCode));
                                mOwnerName.setText(TextMatterUtils.isTextIsEmpty(mData.ownerName));
                                mOwnerPayment.setText(TextMatterUtils.isTextIsEmpty(mData.paymentType));

                                // Rows replace those in the list the adapter already holds.
                                if (mData.roomInfo != null && !mData.roomInfo.isEmpty()) {
                                    // An empty or missing room list skips this block, so rows from
                                    // a previous load stay on screen.
                                    List<EntrustContractDetailsBean.DataBean.RoomInfoBean> roomInfo = mData.roomInfo;
                                    list.clear();
                                    list.addAll(roomInfo);
                                    mRoomInfoAdapter.notifyDataSetChanged();
                                }
                                // An empty flag leaves both password buttons as they were.
                                if (!TextUtils.isEmpty(mData.applyForPassword)) {

                                    // The flag picks the buttons: "0" hides both; "1" shows only
                                    // the privileged one, purple with white text; "2" shows only
                                    // the temporary one; "3" shows both, with the privileged one
                                    // white with dark text. Any other value changes nothing.
                                    switch (mData.applyForPassword) {
                                        case "0":
                                            mPrerogativePwd.setVisibility(View.GONE);
                                            mGetPwd.setVisibility(View.GONE);
                                            break;
                                        case "1":
                                            mPrerogativePwd.setVisibility(View.VISIBLE);
                                            mPrerogativePwd.setBackgroundResource(R.color.purple);
                                            mPrerogativePwd.setTextColor(getResources().getColorStateList(R.color.white));
                                            mGetPwd.setVisibility(View.GONE);
                                            break;
                                        case "2":
                                            mPrerogativePwd.setVisibility(View.GONE);
                                            mGetPwd.setVisibility(View.VISIBLE);
                                            break;
                                        case "3":
                                            mPrerogativePwd.setVisibility(View.VISIBLE);
                                            mPrerogativePwd.setBackgroundResource(R.color.white);
                                            mPrerogativePwd.setTextColor(getResources().getColorStateList(R.color.text_282828));
                                            mGetPwd.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            } else {
                                // Success with no data only shows a toast; mData is now null, so
                                // later clicks other than back do nothing.
                                ToastUtil.showToast("没有更多数据了");
                            }
                        } else {
                            ToastUtil.showToast(bean.error);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int code) {
                        // A failure only hides the spinner; mData keeps its earlier value, or
                        // stays null on the first load.
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Back is let through so the screen can be left before data arrives; every other branch
        // below reads mData.
        if (mData == null && view.getId() != R.id.iv_human) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.bt_prerogative_pwd:
                onEvent(mContext, "a_hp_wtcon_list_afpwd");
                // Rent type "1" fetches reasons and shows a picker here, "2" opens a separate
                // screen with the contract id, and any other value does nothing.
                if (mData.rentType.equals("1")) {
                    getPrivilegedPwd(mData.sfContractId);

                } else if (mData.rentType.equals("2")) {
                    Intent intent = new Intent(this, PrivilegedPwdActivity.class);
                    intent.putExtra("sfContractId", mData.sfContractId);
                    startActivity(intent);
                }
                break;
            case R.id.bt_get_pwd:
                // No request is made without a contract id.
                if (!TextUtils.isEmpty(mData.sfContractId)) {
                    getPassWordCause(mData.sfContractId);
                }
                break;
            case R.id.tv_property_address:
                getHttpAddress();
                break;
            case R.id.tv_owner_phone:
                lookPhone();
                break;
            case R.id.tv_right:
                // The repair link can be visible and still refuse: with isRepair false, only the
                // notice is shown.
                if (!mData.isRepair) {
                    ToastUtil.showToast("房源处于承租期间,只能由租客自己报修!");
                    return;
                }
                iWantToRepair();
                break;
        }
    }

    /**
     * Passes the whole detail bean as the "data" extra, so it must be a type an Intent extra
     * accepts; request code 0 is the one onActivityResult checks for.
     */
    private void iWantToRepair() {
        Intent intent = new Intent(mContext, IwantToRepairActivity.class);
        intent.putExtra("data", mData);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 0 triggers a reload; any other result leaves the screen
        // as it is.
        if (resultCode == 2) {
            if (requestCode == 0) {
                gethttpData();
            }
        }

    }
    //  获取特权密码原因
    private void getPrivilegedPwd(String contractId) {
        // Type "0" selects the privileged reason list; getPassWordCause sends "1" to the same
        // endpoint for temporary reasons.
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("type", "0");
        paramMap.put("sfContractId", contractId);
        HttpHelper.postJson("/work/applyLockPwdAction/applyreason", GsonUtils.toJsonString(paramMap),
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int code) {
                        PrivilegedPwdBean bean = GsonUtils.toObject(response, PrivilegedPwdBean.class);
                        if (bean.success) {
                            // A null reason list skips the loop but still opens the picker, with
                            // whatever mReasonData already holds.
                            if (bean.data.reason != null) {
                                mReason = bean.data.reason;
                                // Each label is appended to the picker list and mapped to its id,
                                // so two reasons with the same label appear twice but both resolve
                                // to the later id.
                                for (int i = 0; i < mReason.size(); i++) {
                                    String reason = mReason.get(i).reason;
                                    String reasonId = mReason.get(i).reasonId;
                                    mReasonData.add(reason);
                                    ReasonMap.put(reason, reasonId);

                                }
                            }
                            // The picker opens even when no labels were added.
                            setTagFlowLayout(mReasonData,ReasonMap);
                        } else {
                            ToastUtil.showToast(bean.error);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int code) {
                    }
                });
    }

    /**
     * Builds the privileged reason picker. reasonData is mReasonData itself, so clearing it on
     * cancel or commit empties the field, and the next request starts from an empty list.
     */
    private void setTagFlowLayout(final List<String> reasonData, final LinkedHashMap<String, String> reasonMap) {
        mMyDialog2 = new MyDialog(mContext);
        mMyDialog2.setContentView(R.layout.dialog_pwd_cause);
        mMyDialog2.setCancelable(false);
        TextView tv_cacel = (TextView) mMyDialog2.findViewById(R.id.tv_cacel);
        tv_cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog2.dismiss();
                reasonData.clear();
            }
        });
        TextView view = (TextView) mMyDialog2.findViewById(R.id.tv_commit);
        final WheelView wv_pwd_cause = (WheelView) mMyDialog2.findViewById(R.id.wv_pwd_cause);
        // The wheel starts on the first item.
        wv_pwd_cause.setItems(reasonData, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen label is turned back into its id through the map; a label missing
                // from the map gives null, which is then sent as applyReason.
                String selectedItem = wv_pwd_cause.getSelectedItem();
                String applyReason = reasonMap.get(selectedItem);
                // The request is sent before the list is cleared and the dialog closed; it uses
                // only the id, not the list.
                setSubmitApplyFor(applyReason);
                reasonData.clear();
                mMyDialog2.dismiss();
            }
        });
        mMyDialog2.show();
    }

    //    申请特权密码
    private void setSubmitApplyFor(String applyReason) {
        // Sends the chosen reason with the contract id and the current coordinates; the server's
        // reply text is shown in a hint dialog.
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("sfContractId", mData.sfContractId);
        paramMap.put("applyReason", applyReason);
        paramMap.put(Constants.FRONTDOOR, "1");
        // Sends the coordinate's decimal text. Before any fix arrives the field is still 0.0,
        // which is sent as "0.0".
        paramMap.put("x", String.valueOf(mLongitude));
        paramMap.put("y", String.valueOf(mLatitude));
        HttpHelper.postJson("/work/applyLockPwdAction/applytqpwd", GsonUtils.toJsonString(paramMap),
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int code) throws JSONException {
                        hideLoading();
                        // success is compared as text, so a boolean true or the string "true" both
                        // count, and anything else shows the error toast.
                        JSONObject object = new JSONObject(response);
                        if (object.optString("success").equals("true")) {
                            String hint = object.optString("data");
                            showHihtDialog(hint);
                        } else {
                            ToastUtil.showToast(object.optString("error"));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int code) {
                        hideLoading();
                    }
                });
    }

    /**
     * Modal hint showing the server's text; because it is not cancelable, only its confirm label
     * closes it.
     */
    private void showHihtDialog(final String hint) {
        final View view = View.inflate(getApplicationContext(), R.layout.dialog_privileged_pwd_hint, null);
        TextView tv_hint_info = (TextView) view.findViewById(R.id.tv_hint_info);
        tv_hint_info.setText(hint);
        TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        final RoundDialog builder = new RoundDialog(this, 250, 180, view, R.style.DialogTheme);
        builder.setCancelable(false);
        builder.show();
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.cancel();
            }
        });
    }

    //  获取临时原因
    private void getPassWordCause(String contractId) {
        // Same reason endpoint as getPrivilegedPwd but with type "1"; here an empty list shows a
        // toast instead of opening the picker.
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("type", "1");
        paramMap.put("sfContractId", contractId);
        HttpHelper.postJson("/work/applyLockPwdAction/applyreason", GsonUtils.toJsonString(paramMap),
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int code) throws JSONException {
                        PassWordCauseBean bean = GsonUtils.toObject(response, PassWordCauseBean.class);
                        if (bean.success) {
                            if (bean.data.reason != null && !bean.data.reason.isEmpty()) {
                                List<PassWordCauseBean.DataBean.ReasonBean> reason = bean.data.reason;
                                // Appends to mPwdCauseList; the picker's buttons empty it again,
                                // so each opening shows only this response's items.
                                for (int i = 0; i < reason.size(); i++) {
                                    mPwdCauseList.add(reason.get(i).reason);
                                    mPwdCauseMap.put(reason.get(i).reason, reason.get(i).reasonId);
                                }
                                showBottomDialog(mPwdCauseList, mPwdCauseMap);
                            } else {
                                ToastUtil.showToast(R.string.no_more_data);
                            }
                        } else {
                            ToastUtil.showToast(bean.error);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int code) {
                    }
                });
    }

    /**
     * Temporary-password picker; list is mPwdCauseList, which is cleared directly on cancel and
     * after submitting.
     */
    private void showBottomDialog(final List<String> list, final LinkedHashMap<String, String> pwdCauseMap) {
        mMyDialog = new MyDialog(mContext);
        mMyDialog.setContentView(R.layout.dialog_pwd_cause);
        mMyDialog.setCancelable(false);
        TextView tv_cacel = (TextView) mMyDialog.findViewById(R.id.tv_cacel);
        tv_cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                mPwdCauseList.clear();
            }
        });
        TextView view = (TextView) mMyDialog.findViewById(R.id.tv_commit);
        final WheelView wv_pwd_cause = (WheelView) mMyDialog.findViewById(R.id.wv_pwd_cause);
        wv_pwd_cause.setItems(list, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedItem = wv_pwd_cause.getSelectedItem();
                // Label-to-id lookup; with duplicate labels, the id stored last wins.
                String applyReason = pwdCauseMap.get(selectedItem);
                getPassWord(applyReason);
                mPwdCauseList.clear();
                mMyDialog.dismiss();

            }
        });
        mMyDialog.show();
    }

    //  获取密码
    private void getPassWord(String applyReason) {
        // Requests a temporary password for the whole contract with the chosen reason and the
        // current coordinates; roomId is sent empty.
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("sfContractId", mData.sfContractId);
        paramMap.put("applyReason", applyReason);
        paramMap.put("pwdUserSource", "1001500130002");
        paramMap.put("roomId", "");
        // Same form as the privileged request: each coordinate's decimal text.
        paramMap.put("x", String.valueOf(mLongitude));
        paramMap.put("y", String.valueOf(mLatitude));
        HttpHelper.postJson("/work/applyLockPwdAction/temporarypwd", GsonUtils.toJsonString(paramMap),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int code) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int code) throws JSONException {
                        hideLoading();
                        JSONObject object = new JSONObject(response);
                        String success = object.optString("success");
                        // Both fields are stored before branching so showRoundDialog can read them
                        // in either case; a missing field becomes an empty string.
                        mNumString = object.optString("data");
                        mError = object.optString("error");
                        if (success.equals("true")) {
                            showRoundDialog(true);
                        } else {
                            showRoundDialog(false);
                        }
                    }
                });
    }

    /**
     * On success, shows the password in six digit boxes with the error text as a note; on failure,
     * shows the error text in a confirm dialog.
     */
    private void showRoundDialog(boolean success) {
        final View view = View.inflate(getApplicationContext(), R.layout.dialog_about_pwd, null);
        if (success) {
            if (!TextUtils.isEmpty(mNumString)) {
                // Each of the first six characters fills one box, so "482913" puts "4" in the
                // first box and "3" in the sixth; this indexing needs at least six characters and
                // ignores any after the sixth.
                char[] cs = mNumString.toCharArray();

                ((TextView) view.findViewById(R.id.tv_pwd1)).setText("" + cs[0]);
                ((TextView) view.findViewById(R.id.tv_pwd2)).setText("" + cs[1]);
                ((TextView) view.findViewById(R.id.tv_pwd3)).setText("" + cs[2]);
                ((TextView) view.findViewById(R.id.tv_pwd4)).setText("" + cs[3]);
                ((TextView) view.findViewById(R.id.tv_pwd5)).setText("" + cs[4]);
                ((TextView) view.findViewById(R.id.tv_pwd6)).setText("" + cs[5]);
            }

            ((TextView) view.findViewById(R.id.tv_error_msg)).setText(mError);
            // Only the close icon dismisses this dialog, since it is not cancelable.
            ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
            final RoundDialog builder = new RoundDialog(this, 250, 200, view, R.style.DialogTheme);
            builder.setCancelable(false);
            builder.show();
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.cancel();
                }
            });
        } else {
            DialogUtils.getCommitDialog(mContext, mError, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    //     获取物业地址
    private void getHttpAddress() {
        // Asks for the address using the house id and the address secrecy tag from the detail
        // payload.
        onEvent(mContext, "a_hp_wtcon_list_address");
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("houseId", mData.houseId);
        paramMap.put("tabInfo", mData.adminAddressSecrecy);
        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo",
                JsonUtil.toJsonString(paramMap), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int code) {
                        // A failed request leaves the label clickable so the user can try again.
                        mPropertyAddress.setClickable(true);
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int code) throws JSONException {
                        hideLoading();
                        JSONObject object = new JSONObject(response);
                        // A present "data" object means success; otherwise the top-level
                        // "errorMsg" text is shown in a dialog.
                        if (object.optJSONObject("data") != null) {
                            JSONObject dataObject = object.optJSONObject("data");
                            String info = dataObject.optString("info");
                            String msg = dataObject.optString("msg");
                            ToastUtil.showToast(msg);
                            // After a reveal, the label stops being clickable, drops its
                            // background and turns opaque grey (ARGB with full alpha), so the
                            // address is not requested again.
                            mPropertyAddress.setClickable(false);
                            mPropertyAddress.setText(info);
                            mPropertyAddress.setBackgroundResource(0);
                            mPropertyAddress.setTextColor(0xffa0a0a0);
                        } else {
                            String errorMsg = object.optString("errorMsg");
                            DialogUtils.getCommitDialog(mContext, errorMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                });
    }

    //  点击查看房主电话
    private void lookPhone() {
        // Same endpoint as the address lookup but with the phone secrecy tag; the result goes into
        // a call confirmation rather than onto the label.
        onEvent(mContext, "a_hp_wtcon_list_phone");
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("houseId", mData.houseId);
        paramMap.put("tabInfo", mData.ownerMobileSecrecy);
        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo",
                JsonUtil.toJsonString(paramMap), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int code) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int code) throws JSONException {
                        hideLoading();
                        JSONObject object = new JSONObject(response);
                        if (object.optJSONObject("data") != null) {
                            JSONObject dataObject = object.optJSONObject("data");
                            // info is the number to dial and msg becomes the dialog body.
                            final String info = dataObject.optString("info");
                            String msg = dataObject.optString("msg");
                            showAlert(info, msg);
                        } else {
                            String errorMsg = object.optString("errorMsg");
                            DialogUtils.getCommitDialog(mContext, errorMsg, new DialogInterface.OnClickListener() {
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
     * The positive button dismisses the dialog and then dials the number; the negative button only
     * dismisses.
     */
    private void showAlert(final String phone, String message) {

        DialogUtils.getConfirmDialogs(mContext, "确认要拨打该电话 " + phone, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        call(phone);

                    }
                },
                new DialogInterface.OnClickListener() {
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
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance, then stops the client if it is still running,
        // for example when no fix arrived before the screen closed.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
    }

    /**
     * Takes one fix: it stores latitude and longitude, logs them and stops the client. A null
     * location is ignored and the client keeps running.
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
    protected int getLayoutId() {
        // Layout id for this screen; the views found in initTitle and initView are looked up in
        // it.
        return R.layout.activity_entrust_contract_details;
    }
}
