/*
 * Shows a contract web page whose full URL comes from the launching Intent's Constants.URL extra.
 * A JavaScript bridge named "webView" lets the page open two native list screens, close itself and
 * report statistic ids. Back steps through the page's own history before leaving the activity.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.base.BaseWebViewActivity;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.LogUtil;

/**
 * 功能 通用合同H5页面
 */
public class ContractWebViewActivity extends BaseWebViewActivity {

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

        // The caller must supply the full URL; this activity adds no token or path of its own.
        String contactUrl = getIntent().getStringExtra(Constants.URL);
        LogUtil.e("cq", contactUrl);
        showLoading();
        // setWebViewParam runs before the load here, so whatever it configures is in place for the
        // first page.
        setWebViewParam();
        mWebView.loadUrl(contactUrl);

        mWebView.addJavascriptInterface(new MyJsInterface(mContext), "webView");

    }

    /**
     * Annotated methods run on the WebView's bridge thread. All but statisticClick ignore their
     * argument.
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
        public void BackWebView(String backWebView) {
            finish();
        }
        @JavascriptInterface
        public void statisticClick(String id) {
            LogUtil.d("传送id", id);
            BaseActivity.onEvent(mContext, id);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //对返回键进行监听，实现H5的返回
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // Returning true consumes the key, so the activity only closes once the page has no
            // history left.
            mWebView.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
