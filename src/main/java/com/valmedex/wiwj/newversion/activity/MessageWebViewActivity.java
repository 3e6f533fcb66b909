/*
 * Loads the private-letter web page, with the stored token and pageType=searchs added to the URL.
 * It also exposes a JavaScript bridge named "webView" so the page can open native screens, record
 * statistics events or close this activity. The back key first steps back through the WebView's
 * history and only then falls through to the default handling.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.api.WebUrl;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.base.BaseWebViewActivity;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;

public class MessageWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void initView() {
        mWebView = (WebView) this.findViewById(R.id.wv_webview);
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
    protected void onRestart() {
        super.onRestart();
        // Reloads the page and registers the bridge again whenever the activity returns from the
        // stopped state.
        initData();
    }
@Override
    protected void initData() {
        String token = SpUtils.getString("token", "");
        // Adds the token read from SpUtils (default "") and a fixed pageType to the absolute page
        // URL.
        String url = WebUrl.getAbsoluteWebUrl("/houseKeeper/privateLeter/privateLeterLists") + "?token="+token+"&pageType=searchs";
        showLoading();
        mWebView.loadUrl(url);
        setWebViewParam();
    // The page script reaches the bridge below under the global name "webView".
    mWebView.addJavascriptInterface(new MyJsInterface(mContext),"webView");
}


    /**
     * Bridge methods are called from page script. The navigation methods ignore their json
     * argument and only start the target activity.
     */
    public class MyJsInterface{
        private final Context mContext;

        public MyJsInterface(Context context) {
                this.mContext = context;
        }


        @JavascriptInterface
        public void goEstimateList(String json) {

            Intent intent = new Intent(mContext, EvaluateAduitListActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goLockPasswordApplyList(String json) {

            Intent intent = new Intent(mContext, RegionalReviewListActivity.class);
            startActivity(intent);
        }


        @JavascriptInterface
        public void statisticClick(String id) {

            LogUtil.d("传送id", id);
            // Passes the id sent by the page straight through as the statistics event name.
            BaseActivity.onEvent(mContext,id);
        }

        @JavascriptInterface
        public void BackWebView(String json) {
            finish();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous web page while the WebView has history. When there is none it
        // falls through and the activity handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();    //goBack()表示返回上一层网页
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
