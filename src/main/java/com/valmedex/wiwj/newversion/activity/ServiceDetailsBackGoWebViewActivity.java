/*
 * Hosts the web page for returning or following up a repair order: the "mark" and "maintainNo"
 * extras choose the URL from WebUrl. It exposes MyJsInterface to the page under the name
 * "webView". Through it the page can open other screens, ask for a location or an image, or close
 * this screen. Results go back to the page by loading javascript: URLs that call the page's
 * setLocation and getImageUrl functions. An image is picked with request code 1 and forwarded only
 * when result code 2 comes back, and the location client is created only when the page asks for a
 * location.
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
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.utils.LocationUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class ServiceDetailsBackGoWebViewActivity extends BaseWebViewActivity {

    /**
     * If mark is neither "back" nor "go", this keeps its earlier value, which is null on the first
     * load.
     */
    private String newUrl;
    private LocationClient mLocClient;
    private double mLongitude;
    private double mLatitude;
    private MyLocationListenner mLocListener;

    /**
     * The request code used when opening ImageSelectActivity; onActivityResult checks it together
     * with the result code below.
     */
    private static final int REQUEST_UPLOAD_REQUESTCODE = 1;
    private static final int REQUEST_UPLOAD_RESULTCODE = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        mWebView = (WebView) findViewById(R.id.wv_webview);
        //修改状态
        setWebViewStatus();

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the page and registers the interface again.
        initData();
    }
    @Override
    protected void initData() {
        //发起退单跟进维修单
        Intent intent = getIntent();
        String mark = intent.getStringExtra("mark");
        String maintainNo = intent.getStringExtra("maintainNo");
        // The "mark" extra must be present, because equals is called on it.
        if (mark.equals("back")){
            newUrl = WebUrl.getServiceDetailsBack(maintainNo);
        }
       else if (mark.equals("go")){
            newUrl = WebUrl.getServiceDetailsGo(maintainNo);
        }
        showLoading();
        mWebView.loadUrl(newUrl);
        setWebViewParam();
        // Page scripts reach the methods below through the global name "webView".
        mWebView.addJavascriptInterface(new MyJsInterface(mContext),"webView");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker result that has both codes is forwarded; the string comes from the
        // result's "mData" extra.
        if(requestCode == REQUEST_UPLOAD_REQUESTCODE && resultCode == REQUEST_UPLOAD_RESULTCODE){
            String s = data.getStringExtra("mData");
            javaMethod(mWebView,s);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void javaMethod(WebView webView, String url) {
        // The value is placed inside single quotes in a javascript: URL. Each % is written as %25
        // so that the URL's percent-decoding gives back the original text; for example "50%" is
        // sent as "50%25" and the page receives "50%". A null value becomes the text "null".
        webView.loadUrl("javascript:getImageUrl('" + String.valueOf(url).replace("%", "%25") + "')");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉返回事件
        // With web history present the back key closes this screen rather than going back a page;
        // super still handles the key afterwards.
        if(keyCode == event.KEYCODE_BACK&&mWebView.canGoBack()){
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }

    private void getLocation(double latitude, double longitude) {
        // The longitude comes first even though the parameters are latitude, longitude: latitude
        // 31.2 and longitude 121.5 give "121.5,31.2".
        final String location = longitude+","+latitude;

        // Posting to the WebView runs loadUrl on the thread that owns the WebView, as WebView
        // calls require.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String s = "javascript:setLocation('" + location + "')";
                mWebView.loadUrl(s);
            }
        });
    }
    /******************************************************************
     * 定位成功回调监听器
     *****************************************************************/
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored and the client is left running until a real fix arrives.
            if (location != null) {
                //获取经纬度
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                LogUtil.e("纬度：", String.valueOf(mLatitude));
                LogUtil.e("经度：", String.valueOf(mLongitude));

                getLocation(mLatitude,mLongitude);

                //定位成功后停止定位
                if (mLocClient.isStarted()) {
                    // Stopping after the first fix sends the page one location for each request.
                    mLocClient.stop();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is null when the page never asked for a location.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
    }

    public class MyJsInterface {

        /**
         * Used to start screens and, in getCurrentLocation, cast to Activity, so it must be an
         * Activity; initData passes this screen's context.
         */
        private final Context mContext;

        public MyJsInterface(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * 跳转历史评估单列表
         */
        @JavascriptInterface
        public void goEstimateList(String isExist){
            // The isExist argument is not used by this method or by the other navigation methods.
            Intent intent = new Intent(mContext, EvaluateAduitListActivity.class);
            startActivity(intent);
        }
        /**
         * 跳转客状密码申请列表
         */
        @JavascriptInterface
        public void goLockPasswordApplyList(String isExist){
            Intent intent = new Intent(mContext, RegionalReviewListActivity.class);
            startActivity(intent);
        }

        /**
         * h5当前的定位信息
         */
        @JavascriptInterface
        public void getCurrentLocation(String isExist){

            // Each request creates a new listener and client and replaces the fields, so onDestroy
            // only releases the latest client.
            mLocListener = new MyLocationListenner();
            mLocClient = LocationUtils.getLocation((Activity)mContext,null,mLocListener);
        }
        /**
         * h5上传图片
         */
        @JavascriptInterface
        public void upLoadImage(String isExist){
            Intent intent = new Intent(mContext, ImageSelectActivity.class);
            // The chosen image comes back through onActivityResult, which passes it to the page's
            // getImageUrl.
            startActivityForResult(intent, REQUEST_UPLOAD_REQUESTCODE);
        }
        /**
         * h5关闭当前页面
         */
        @JavascriptInterface
        public void BackWebView(String isExist){
            finish();
        }

        @JavascriptInterface
        public void gotoMaintainDetail(String id) {
            finish();
        }

        @JavascriptInterface
        public void backToMaintainList(String id) {
            finish();
            // Posting "关闭" also closes ServiceDetailsActivity, so the user lands on the screen
            // before the order details.
            EventBus.getDefault().post(new MyEventBus("关闭"));
        }
        @JavascriptInterface
        public void statisticClick(String id) {
            LogUtil.d("传送id",id);
            // Passes the page's id on to BaseActivity.onEvent together with the context.
            BaseActivity.onEvent(mContext,id);
        }
    }


}
