/*
 * Loads the myAllOrders web page in a WebView, with the stored token in the query string, and
 * registers a "webView" JavaScript bridge. The page uses the bridge to open native screens, ask
 * for a location fix, pick an image or close the screen. Results go back to the page by running
 * JavaScript. A picked image path arrives through onActivityResult and is passed to getImageUrl. A
 * location fix from the Baidu listener is passed to setLocation. The location client exists only
 * after the page asks for a fix, and onDestroy releases it.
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

public class DeliveryConfirmingWebViewActivity extends BaseWebViewActivity {

    /**
     * Created only when the page calls getCurrentLocation, so it stays null until then; onDestroy
     * checks for that.
     */
    private LocationClient mLocClient;
    private MyLocationListenner mLocListener;
    private double mLatitude;
    private double mLongitude;
    /**
     * ImageSelectActivity is started with request code 1, and only a result that comes back with
     * code 2 is treated as a picked image.
     */
    private static final int REQUEST_UPLOAD_REQUESTCODE = 1;
    private static final int REQUEST_UPLOAD_RESULTCODE = 2;

    protected void initTitle() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        //初始化WebView
        mWebView = (WebView) findViewById(R.id.wv_webview);
        setWebViewStatus();
    }

    @Override
    protected void initData() {

        // Read from shared preferences with an empty default and appended to the URL as it is.
        String token = SpUtils.getString("token", "");
        // 服务端地址
        String serverUrl = WebUrl.getAbsoluteWebUrl("/houseKeeper/houseManager/myAllOrders");

        String url = serverUrl + "?token=" + token;
        showLoading();
        mWebView.loadUrl(url);
        setWebViewParam();
        // The bridge is registered under the name "webView", so page scripts call its methods as
        // webView.methodName(...).
        mWebView.addJavascriptInterface(new MyJsInterface(mContext), "webView");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result only goes on to super.
        if (requestCode == REQUEST_UPLOAD_REQUESTCODE && resultCode == REQUEST_UPLOAD_RESULTCODE) {
            String mPath = data.getStringExtra("mData");
            javaMethod(mWebView, mPath);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void javaMethod(final WebView mWebView, final String path) {
        // A javascript: URL passed to loadUrl is URL-decoded, so a literal percent sign is escaped
        // as %25 to reach the page unchanged. String.valueOf turns a null path into the text
        // "null".
        mWebView.loadUrl("javascript:getImageUrl('" + String.valueOf(path).replace("%", "%25") + "')");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When back is pressed and the WebView has history, the activity is finished instead of
        // navigating back in the page; super still receives the key in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MyJsInterface {
        private final Context mContext;

        public MyJsInterface(Context mContext) {
            this.mContext = mContext;
        }


        /**
         * 跳转到评估单审核页面
         */
        @JavascriptInterface
        public void goEstimateList(String parameter) {
            Intent intent = new Intent(mContext, EvaluateAduitListActivity.class);
            startActivity(intent);
        }

        /**
         * 跳转到对区域经理权限口令申请单的审核页面
         */
        @JavascriptInterface
        public void goLockPasswordApplyList(String parameter) {
            Intent intent = new Intent(mContext, RegionalReviewListActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getCurrentLocation(String parameter) {
            mLocListener = new MyLocationListenner();
            // Each call builds a fresh listener and client and replaces the earlier references;
            // the fix arrives later in MyLocationListenner.onReceiveLocation.
            mLocClient = LocationUtils.getLocation((Activity) mContext, null, mLocListener);
        }

        @JavascriptInterface
        public void upLoadImage(String isDelivery) {
            Intent intent = new Intent(mContext, ImageSelectActivity.class);
            // The extra is always the fixed value "50", whatever the page passes as isDelivery;
            // the chosen path comes back through onActivityResult.
            intent.putExtra(Constants.ISDELIVERY, "50");
            startActivityForResult(intent, REQUEST_UPLOAD_REQUESTCODE);
        }

        @JavascriptInterface
        public void BackWebView(String isBack) {
            finish();
        }

        @JavascriptInterface
        public void statisticClick(String eventId) {
            LogUtil.d("传送id", eventId);
            // Passes the page-supplied event id to the same statistics call the native screens
            // use.
            BaseActivity.onEvent(mContext, eventId);
        }

    }

    private void getLocation(final double latitude, final double longitude) {

        // Longitude comes first: a fix at latitude 31.2 and longitude 121.5 becomes "121.5,31.2".
        final String newLocation = longitude + "," + latitude;

        // post queues the call on the WebView's thread, because loadUrl must run there.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String address = "javascript:setLocation('" + newLocation + "')";
                mWebView.loadUrl(address);
            }
        });
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                LogUtil.e("纬度：", String.valueOf(mLatitude));
                LogUtil.e("经度：", String.valueOf(mLongitude));
                getLocation(mLatitude, mLongitude);

                // The client is stopped after the first non-null fix, so each getCurrentLocation
                // request leads to one setLocation call; a null fix is ignored and the client
                // keeps running.
                if (mLocClient.isStarted()) {
                    mLocClient.stop();
                }
            }
        }
    }

    //在页面销毁时，注销定位监听
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the page never asked for a location.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
    }

}
