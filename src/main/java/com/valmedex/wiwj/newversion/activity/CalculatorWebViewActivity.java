/*
 * Hosts the calculator web page in a WebView, with the stored token in its URL. It exposes
 * MyJsInterface as "webView" so page scripts can open native list screens, request the current
 * location, pick an image or close the page. Results go back into the page as javascript: URLs:
 * picked image data through getImageUrl and a one-shot location fix through setLocation. onDestroy
 * unregisters the listener and stops the location client if a location request was ever made.
 */
package com.valmedex.wiwj.newversion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.api.WebUrl;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.base.BaseWebViewActivity;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.LocationUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;

/**
 * 功能 计算器
 */
public class CalculatorWebViewActivity extends BaseWebViewActivity {

    private double mLatitude;//纬度
    private double mLongitude;//经度
    /**
     * Null until the page requests a location. The listener stops it after one fix, and onDestroy
     * releases it.
     */
    private LocationClient mLocClient;
    private MyLocationListenner mLocListener;

    @Override
    protected void initView() {
        mWebView = (WebView) findViewById(R.id.wv_webview);

        setWebViewStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        String token = SpUtils.getString("token", "");
        // With no stored token the URL ends in "?token=" and is still loaded.
        String calculatorUrl = WebUrl.getAbsoluteWebUrl("/houseKeeper/caclculator/selectStore")
                + "?token=" + token;

        showLoading();

        mWebView.loadUrl(calculatorUrl);
        setWebViewParam();
        mWebView.addJavascriptInterface(new MyJsInterface(mContext), "webView");

    }

    /**
     * Methods annotated for JavaScript run on the WebView's bridge thread and use the outer
     * activity's startActivity or finish. All but statisticClick ignore their string argument.
     */
    public class MyJsInterface {

        private final Context mContext;

        public MyJsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void goEstimateList(String goEstimateList) {
            Intent intent = new Intent(mContext, EvaluateAduitListActivity.class);
            startActivity(intent);

        }

        @JavascriptInterface
        public void goLockPasswordApplyList(String lockPasswordApplyList) {

            Intent intent = new Intent(mContext, RegionalReviewListActivity.class);
            startActivity(intent);

        }

        @JavascriptInterface
        public void getCurrentLocation(String currentLocation) {

            mLocListener = new MyLocationListenner();
            // Each call replaces any previous listener and client with a new pair. mContext must
            // be an Activity for the cast to succeed.
            mLocClient = LocationUtils.getLocation((Activity) mContext, null, mLocListener);

        }

        @JavascriptInterface
        public void upLoadImage(String uploadImage) {

            Intent intent = new Intent(mContext, ImageSelectActivity.class);
            // The picker is started with Constants.ISDELIVERY set to "50", and its result returns
            // under request code 1.
            intent.putExtra(Constants.ISDELIVERY, "50");
            startActivityForResult(intent, REQUEST_UPLOAD_REQUESTCODE);

        }

        @JavascriptInterface
        public void BackWebView(String backWebView) {
            finish();
        }

        @JavascriptInterface
        public void statisticClick(String id) {
            LogUtil.d("传送id", id);
            // The id from the page is logged and then passed to BaseActivity.onEvent together with
            // the context.
            BaseActivity.onEvent(mContext, id);

        }

    }

    //上传
    private static final int REQUEST_UPLOAD_REQUESTCODE = 1;
    private static final int REQUEST_UPLOAD_RESULTCODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The page only receives a result that pairs request code 1 with result code 2. A matching
        // result must carry an Intent, because data is read without a null check.
        if (requestCode == REQUEST_UPLOAD_REQUESTCODE && resultCode == REQUEST_UPLOAD_RESULTCODE) {
            String mData = data.getStringExtra("mData");
            javaMethod(mWebView, mData);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void javaMethod(WebView mycWebView, String mydata) {

        // Escaping % as %25 keeps literal percent signs intact through the URL decoding applied to
        // javascript: URLs. A null value is sent as the text "null".
        mycWebView.loadUrl("javascript:getImageUrl('" + String.valueOf(mydata).replace("%", "%25") + "')");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //对返回键进行监听，网页可后退时关闭页面
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getLocation(double latitude, double longitude) {

        // Longitude comes first: latitude 30.5 and longitude 114.3 produce
        // setLocation('114.3,30.5').
        final String newLocation = longitude + "," + latitude;

        // WebView calls must run on its UI thread, so the script load is posted there.
        mWebView.post(new Runnable() {

            @Override
            public void run() {
                final String callUrl = "javascript:setLocation('" + newLocation + "')";
                mWebView.loadUrl(callUrl);
            }
        });

    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                mLatitude = bdLocation.getLatitude();//获取纬度信息
                mLongitude = bdLocation.getLongitude();//获取经度信息
                LogUtil.e("纬度：", String.valueOf(mLatitude));
                LogUtil.e("经度：", String.valueOf(mLongitude));
                getLocation(mLatitude, mLongitude);
                // Stopping here limits each getCurrentLocation request to the first non-null fix.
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
            // The stop call is skipped when the client has already stopped after delivering a fix.
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
    }

}
