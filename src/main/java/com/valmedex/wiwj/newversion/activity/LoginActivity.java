/*
 * Runs the login screen. It restores a remembered user name and password hash from SpUtils, checks
 * the input, signs and posts a login request, then stores the returned session fields and opens a
 * screen chosen by the msgId extra. A remembered password is never shown. The password box holds a
 * fixed text, and login() and saveUserInfo() both read that exact text as "use the stored hash"
 * instead of hashing what was typed. The same screen scans a QR code to bind the device through a
 * second request. Five quick taps on the logo open a dialog that stores a test server address.
 */
package com.valmedex.wiwj.newversion.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.ErWeiBean;
import com.valmedex.wiwj.bean.LoginResult;
import com.valmedex.wiwj.bean.ReLoginBean;
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HostManager;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.PermissionUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.pgyersdk.update.PgyUpdateManager;
import com.zxing.activity.CaptureActivity;

import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_username;
    private EditText et_psw;
    private ImageView iv_remember_psw;
    private TextView tv_login;
    /**
     * Remember-password state read from "iselect" in onCreate; it must be loaded before
     * initWidget, which copies it into the checkbox.
     */
    private boolean mIselect;
    /**
     * Passed on only to OrderLookHouseActivity when msgId is WORK_YK_0003.
     */
    private String id;
    /**
     * Passed on only to AddSikeActivity when msgId is WORK_YK_0002.
     */
    private String tenantId;
    /**
     * Never null after onCreate; the empty string selects the default main screen in
     * handleLoginData.
     */
    private String mMsgId = "";
    /**
     * MD5 hash written by saveUserInfo; login() sends it unchanged when the password box still
     * holds the fixed text.
     */
    private String pswFromSave;
    /**
     * Uptime stamps of the last five logo taps, oldest first; all zero until five taps have been
     * made.
     */
    private long[] mClicks = new long[5];
    /**
     * Built once in showTestUrl and reused on later opens.
     */
    private AlertDialog mTestDialog;
    /**
     * Index last picked in the test-address dialog; it starts at 0 to match the dialog's initially
     * checked item.
     */
    private int mSelectPosition = 0;
    private TextView mTvTestName;
    private ImageView mIvLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //动态权限申请-1
        PermissionUtils.requestPermissions(this, Constants.PERMISSION_REQUEST_CODE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);

        //检查版本升级
        PgyUpdateManager.setIsForced(false);
        update();
        mIselect = SpUtils.getBoolean("iselect", false);
        Intent intent = getIntent();
        String msgId = intent.getStringExtra("msgId");
        id = intent.getStringExtra("id");
        tenantId = intent.getStringExtra("tenantId");
        // A null msgId becomes "" because a switch on a null String throws NullPointerException in
        // handleLoginData.
        if (msgId == null) {
            mMsgId = "";
        } else {
            mMsgId = msgId;
        }

        final String username = SpUtils.getString("username", "");
        pswFromSave = SpUtils.getString("psw", "");
        initWidget();
        if (!CommonUtils.isNull(username)) {
            et_username.setText(username);
            et_username.setSelection(et_username.length());
        }
        // The fixed text is shown instead of the hash, and the cursor is put at its end.
        if (!CommonUtils.isNull(pswFromSave)) {
            et_psw.setText("我的示例公司的管家密码");
            et_psw.setSelection("我的示例公司的管家密码".length());
        }
    }

    /**
     * 版本升级
     */
    private void update() {
        PgyUpdateManager.register(this);
    }


    private void initWidget() {
        mIvLogo = (ImageView) findViewById(R.id.iv_logo);
        mTvTestName = (TextView) findViewById(R.id.tv_test_name);
        et_username = (EditText) findViewById(R.id.et_username);
        et_psw = (EditText) findViewById(R.id.et_psw);
        tv_login = (TextView) findViewById(R.id.tv_login);
        RelativeLayout rl_remember_psw = (RelativeLayout) findViewById(R.id.rl_remember_psw);
        iv_remember_psw = (ImageView) findViewById(R.id.iv_remember_psw);
        if (mIselect == true) {
            iv_remember_psw.setSelected(true);
        } else {
            iv_remember_psw.setSelected(false);
        }
        rl_remember_psw.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        TextView tv_erwei = (TextView) findViewById(R.id.tv_erwei);
        ImageView erweima_iv = (ImageView) findViewById(R.id.erweima_iv);
        erweima_iv.setOnClickListener(this);
        tv_erwei.setOnClickListener(this);
        mIvLogo.setOnClickListener(this);
    }

    //动态权限申请-2
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean res = PermissionUtils.isPermissionGranted(grantResults);
        switch (requestCode) {
            case Constants.PERMISSION_REQUEST_CODE:
                // The general request code is used at startup and on login. Its result only warns
                // the user and does not retry.
                if (!res) {
                    ToastUtil.showToast("请打开相应功能权限,否则无法正常使用");
                }
                break;
            // This code comes only from the scan button, so a grant here continues straight into
            // scanning.
            case Constants.PERMISSION_CAMERA_REQUEST_CODE:
                if (!res) {
                    ToastUtil.showToast("您没有打开相机权限,不能扫码!");
                } else {
                    scan();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                changeTestUrl();
                break;
            case R.id.rl_remember_psw:
                iv_remember_psw.setSelected(!iv_remember_psw.isSelected());
                break;
            case R.id.tv_login:
                //动态权限申请-3
                boolean hasPermissions = PermissionUtils.isHasPermissions(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);

                // Login needs all six permissions granted. Otherwise the same set is requested
                // again and no request is sent.
                if (hasPermissions) {
                    if (checkInput()) {
                        showLoading("正在登录,请稍后!");
                        login();
                    }
                } else {
                    ToastUtil.showToast("请打开相应功能权限,否则无法正常使用");
                    PermissionUtils.requestPermissions(this, Constants.PERMISSION_REQUEST_CODE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.erweima_iv:
            case R.id.tv_erwei:
                //调用打开相机分为两步;
                if (!PermissionUtils.isHasPermissions(Manifest.permission.CAMERA)) {
                    PermissionUtils.requestPermissions(this, Constants.PERMISSION_CAMERA_REQUEST_CODE, Manifest.permission.CAMERA);
                } else {
                    scan();
                }
                break;
        }
    }

    /**
     * 通过连续点击5次以上切换测试地址
     */
    private void changeTestUrl() {
        // Shifts the stamps left and appends the current tap. If the oldest of five stamps is
        // within 2000 ms, five taps fell inside 2 s. Example: taps at 10000, 10400, 10800, 11200
        // and 11600 give 10000 >= 11600 - 2000, so the dialog opens. Zero stamps count as far in
        // the past.
        System.arraycopy(mClicks, 1, mClicks, 0, mClicks.length - 1);
        mClicks[mClicks.length - 1] = SystemClock.uptimeMillis();
        if (mClicks[0] >= (SystemClock.uptimeMillis() - 2000)) {
            ToastUtil.showToast("点了5下");
            // Does not reopen the dialog while it is already showing.
            if ((mTestDialog == null) || !mTestDialog.isShowing()) {
                showTestUrl();
            }
        }
    }

    /**
     * 显示测试地址
     */
    private void showTestUrl() {
        final String[] testUrlArray = HostManager.getTestUrlArray();
        if (mTestDialog == null) {
            // The first listener only records the picked row. The second reads that index, stores
            // the address under "server_test_url" and shows it in mTvTestName, so with no pick it
            // uses index 0.
            mTestDialog = DialogUtils.getSingleChoiceDialog(mContext, "测试地址", testUrlArray, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mSelectPosition = which;
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String sTestUrl = testUrlArray[mSelectPosition];
                    LogUtil.e("xy", "存储Url地址= " + sTestUrl);
                    SpUtils.putString("server_test_url", sTestUrl);
                    mTvTestName.setText(sTestUrl);
                }
            }).create();
        }
        mTestDialog.show();
    }


    private void scan() {
        Intent intent = new Intent(LoginActivity.this, CaptureActivity.class);
        // onActivityResult does not check this request code 1, so any RESULT_OK result is treated
        // as a scan.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //处理扫描结果
            Bundle bundle = data.getExtras();
            // The scanner returns the decoded text in the "result" extra.
            String code = bundle.getString("result");
            bind(code);
        }
    }

    private void bind(String code) {
        if (TextUtil.isEmpty(code)) {
            ToastUtil.showToast("请扫描正确二维码");
            return;
        }
        // Text is turned away here only when it contains none of the three keys; one is enough to
        // reach the JSON parse below, which rejects text it cannot parse.
        if (!code.contains("userId") && !code.contains("time") && !code.contains("encrypted")) {
            ToastUtil.showToast("请扫描正确二维码");
            return;
        }
        ErWeiBean erWeiBean;
        try {
            erWeiBean = JSONObject.parseObject(code, ErWeiBean.class);
        } catch (Exception e) {
            ToastUtil.showToast("请扫描正确二维码");
            return;
        }
        String userId = erWeiBean.userId;
        String time = erWeiBean.time;
        String encrypted = erWeiBean.encrypted;
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("userId", userId);
        paramMap.put("time", time);
        paramMap.put("encrypted", encrypted);
        // The device id is sent as "imei" with the QR fields so the server can tie this phone to
        // the scanned user.
        paramMap.put("imei", SystemInfoUtils.getDeviceId());
        HttpHelper.postJson("/houseKeeper/my/v1/bindingPhoneEquipment", JsonUtil.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("绑定失败,请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Parse errors in the reply are only printed, so the user sees no message in
                    // that case.
                    UpResult bindResult = JSONObject.parseObject(response, UpResult.class);
                    if (bindResult.success) {
                        ToastUtil.showToast("绑定成功");
                    } else {
                        ToastUtil.showToast(bindResult.errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void login() {
        ((InputMethodManager) tv_login.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tv_login.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        final ReLoginBean reLoginBean = new ReLoginBean();
        //获取推送注册ID
        reLoginBean.registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        reLoginBean.deviceType = SystemInfoUtils.getDeviceType();
        reLoginBean.deviceID = SystemInfoUtils.getDeviceId();
        reLoginBean.version = SystemInfoUtils.getVersionName();
        reLoginBean.userId = et_username.getText().toString().trim();
        // With the fixed text the stored hash is reused. Otherwise the trimmed typed password is
        // MD5-hashed, so the server always receives a hash.
        if ("我的示例公司的管家密码".equals(et_psw.getText().toString().trim())) {
            reLoginBean.password = pswFromSave;
        } else {
            reLoginBean.password = CommonUtils.toMd5(et_psw.getText().toString().trim().getBytes());
        }
        String key = "&houseKeeper";
        // The signature is MD5 of (MD5 of the joined fields plus "&houseKeeper"). Example: type
        // "A", device "D", version "1.0", user "u" and hash "H" give "A&D&1.0&u&H"; its MD5 gets
        // "&houseKeeper" appended and is hashed again. The field order must match the server's.
        String data = reLoginBean.deviceType + "&" + reLoginBean.deviceID + "&" + reLoginBean.version + "&" + reLoginBean.userId + "&"
                + reLoginBean.password;
        String md5Data = CommonUtils.toMd5(data.getBytes());
        md5Data += key;
        reLoginBean.sign = CommonUtils.toMd5(md5Data.getBytes());
        Map<String, String> paramMap = HttpHelper.getParamMap();
        // The whole bean, signature included, goes in one "data" form field.
        paramMap.put("data", JSONObject.toJSONString(reLoginBean));
        HttpHelper.postString("/houseKeeper/v1/login", paramMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks dismiss the loading dialog that onClick opened before calling
                // login().
                dismissLoading();
                ToastUtil.showToast("登录失败,请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoading();
                handleLoginData(response);
            }
        });
    }


    /**
     * On success with data, it stores the session fields and opens a screen by msgId. An unlisted
     * msgId opens nothing and leaves this screen up. saveUserInfo runs on every success, even when
     * data is null. Any exception, including a null errorType, is only printed.
     */
    protected void handleLoginData(String result) {
        try {
            LoginResult loginResult = JSONObject.parseObject(result, LoginResult.class);
            if (loginResult.success) {
                if (loginResult.data != null) {
                    SpUtils.putString("phoneNumber", loginResult.data.mobile);
                    SpUtils.putString("token", loginResult.token);
                    SpUtils.putString("userId", loginResult.data.userId);
                    SpUtils.putString("headPic", loginResult.data.headPic);
                    SpUtils.putString("userType", loginResult.data.userType);
                    SpUtils.putString("houseKeepId", et_username.getText().toString().trim());
                    SpUtils.putString("login", "true");
                    SpUtils.putString("loginRole", loginResult.data.userRole);
                    SpUtils.putString("username", et_username.getText().toString().trim());
                    // "" opens the main screen, and three message ids open their matching screens,
                    // each with its own extras; each branch then finishes this activity.
                    switch (mMsgId) {
                        case "":
                            Intent intentSuccess = new Intent(mContext, BrokerMainActivity.class);
                            startActivity(intentSuccess);
                            finish();
                            break;
                        case "WORK_YK_0003":
                            Intent LookIntent = new Intent(mContext, OrderLookHouseActivity.class);
                            LookIntent.putExtra("id", id);
                            startActivity(LookIntent);
                            finish();
                            break;
                        case "WORK_YK_0001":
                            Intent robIntent = new Intent(mContext, RobGuestActivity.class);
                            startActivity(robIntent);
                            finish();
                            break;
                        case "WORK_YK_0002":
                            Intent intentAddSike = new Intent(mContext, AddSikeActivity.class);
                            intentAddSike.putExtra("tenantId", tenantId);
                            intentAddSike.putExtra("isfolag", true);
                            startActivity(intentAddSike);
                            finish();
                            break;
                    }
                }
                //保存登录信息
                saveUserInfo();
            } else {
                // This error type reruns the same update check that onCreate starts. Every other
                // error shows the server message.
                if (loginResult.errorType.equals("1000100010011")) {
                    update();
                } else {
                    ToastUtil.showToast(loginResult.errorMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // Runs only after a successful login and reads the checkbox as it is then. When it is
        // ticked, the hash is stored: the old one if the fixed text is untouched, otherwise a new
        // MD5. When it is not ticked, "psw" is cleared so the next onCreate leaves the password
        // empty.
        if (iv_remember_psw.isSelected()) {
            if ("我的示例公司的管家密码".equals(et_psw.getText().toString().trim())) {
                SpUtils.putString("psw", pswFromSave);
            } else {
                SpUtils.putString("psw", CommonUtils.toMd5(et_psw.getText().toString().trim().getBytes()));
            }
            iv_remember_psw.setSelected(true);
        } else {
            SpUtils.putString("psw", "");
            iv_remember_psw.setSelected(false);
        }
        // Saves the checkbox state so the next onCreate restores it.
        SpUtils.putBoolean("iselect", iv_remember_psw.isSelected());
    }

    private boolean checkInput() {
        boolean flag = false;
        // Input is trimmed, so a spaces-only entry counts as empty. The user name is checked
        // first, and only one message shows at a time.
        flag = !CommonUtils.isNull(et_username.getText().toString().trim());
        if (!flag) {
            showToast("请输入账号");
            return false;
        }

        flag = !CommonUtils.isNull(et_psw.getText().toString().trim());
        if (!flag) {
            showToast("请输入密码");
            return false;
        }

        return true;
    }


    @Override
    protected void addToList() {
        // Registers with the application's activity list only when app is set.
        if (app != null)
            app.addActivity(this);
    }

}
