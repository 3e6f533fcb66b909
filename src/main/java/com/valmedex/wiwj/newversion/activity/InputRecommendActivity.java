/*
 * Shows the house evaluation entry web page in a WebView and connects it to native screens.
 * initData builds the page URL from intent extras and the stored token, and it uses mWebView
 * created in initView, so it must run after initView. The page calls upLoadImage on the webView
 * JavaScript object to open ImageSelectActivity. When that screen returns result code 2, its data
 * string is passed back by calling the page's getImageUrl. JavaScript alert and confirm appear as
 * native dialogs, and BackWebView closes the screen.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.api.WebUrl;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.utils.SpUtils;

/**
 * 加载房源评价录入网页
 */
public class InputRecommendActivity extends BaseActivity {
    private WebView mWebView;
    private android.support.v7.app.AlertDialog.Builder mBuilder;
    private android.support.v7.app.AlertDialog.Builder mBuilder1;
    /**
     * Request code for ImageSelectActivity; result code 2 is what that activity sets after a
     * successful upload.
     */
    private static final int REQUEST_UPLOAD_REQUESTCODE = 1;
    private static final int REQUEST_UPLOAD_RESULTCODE = 2;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        mBuilder = new android.support.v7.app.AlertDialog.Builder(mContext);
        mWebView = (WebView)findViewById(R.id.wv_webview);
        WebSettings webSettings=mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//设置出现缩放工具
        // Methods of MyJsInterface marked with JavascriptInterface become callable from page
        // scripts as webView.upLoadImage and webView.BackWebView.
        mWebView.addJavascriptInterface(new MyJsInterface(mContext),"webView");
        // With no cache, the page is fetched from the network on every load.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Both codes must match before data is read. ImageSelectActivity always attaches an
            // intent when it returns 2, while a cancel comes back with a different code.
            if(requestCode==REQUEST_UPLOAD_REQUESTCODE && resultCode==REQUEST_UPLOAD_RESULTCODE){
                String mData = data.getStringExtra("mData");
                javaMethod(mWebView,mData);
            }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bridge object exposed to the page; WebView invokes its methods on a background thread, not
     * the main thread.
     */
    public class MyJsInterface {
        private Context mContext;
        public MyJsInterface(Context mContext){
            this.mContext = mContext;
        }
        @JavascriptInterface
        public void upLoadImage(String msg) {
            Intent intent = new Intent(mContext, ImageSelectActivity.class);
            // Calls the enclosing activity's startActivityForResult, so the result arrives in
            // onActivityResult above.
            startActivityForResult(intent,REQUEST_UPLOAD_REQUESTCODE);
        }

        @JavascriptInterface
        public void BackWebView(String msg) {
            finish();
        }
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The token defaults to an empty string when none is stored.
        String token =  SpUtils.getString("token", "");
        String houseId = intent.getStringExtra("houseId");
        boolean mIsPublic = intent.getBooleanExtra("isPublic",false);
        int projectInfoId = intent.getIntExtra("projectInfoId",0);
        int ownerInfoId = intent.getIntExtra("ownerInfoId",0);
        // Values are appended without URL encoding. A missing houseId becomes the text null, the
        // missing ids default to 0 and isPublic defaults to false, giving for example
        // houseId=null&projectId=0&ownerId=0.
        String  url= WebUrl.getAbsoluteWebUrl("/houseKeeper/houseManager/appAddEvaluate")+"?houseId="+houseId+"&projectId="+projectInfoId+"&ownerId="+ownerInfoId+"&token="+token+"&isPublic="+mIsPublic;
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                mBuilder1 = new android.support.v7.app.AlertDialog.Builder(mContext);
                mBuilder1.setMessage(message);
                mBuilder1.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        dialog.dismiss();
                    }
                });
                mBuilder1.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                        dialog.dismiss();

                    }
                });
                android.support.v7.app.AlertDialog alertDialog=mBuilder1.create();
                // Outside touches and the back key (below) are blocked, so the dialog can only
                // close through a button, and each button answers the pending JsResult.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode==KeyEvent.KEYCODE_BACK)
                        {
                            return true;
                        }else {
                            return false;
                        }

                    }
                });
                alertDialog.show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                mBuilder = new android.support.v7.app.AlertDialog.Builder(mContext);
                mBuilder.setMessage(message);
                mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        dialog.dismiss();
                    }
                });
                android.support.v7.app.AlertDialog alertDialog=mBuilder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode==KeyEvent.KEYCODE_BACK)
                        {
                            return true;
                        }else {
                            return false;
                        }

                    }
                });
                alertDialog.show();
                return true;
             }
        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView instead of an external browser; returning
                // true marks the navigation as handled.
                view.loadUrl(url);
                return true;
            }
        });
    }
    /**
     * java调用js方法
     * @param webView
     * @param mData
     */
    private void javaMethod(WebView webView, String mData) {
        // 转义后放入js单引号字符串
        String escaped = String.valueOf(mData).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r").replace("%", "%25");
        // Example: an mData of a'b produces javascript:getImageUrl('a\'b'). Percent signs become
        // %25 because a javascript: URL is percent-decoded before it runs, so 50% arrives
        // unchanged. A null mData is sent as the text null.
        webView.loadUrl("javascript:getImageUrl('" + escaped + "')");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the screen closes instead of going back one page; without
        // history, the default back handling runs.
        if(keyCode==KeyEvent.KEYCODE_BACK&&mWebView.canGoBack()){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_recom_webview;
    }
}
