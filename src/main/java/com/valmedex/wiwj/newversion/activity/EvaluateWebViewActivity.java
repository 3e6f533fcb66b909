/*
 * Shows the evaluation-to-estimate web page in a WebView. initView sets up the WebView, and
 * initData loads the page only when the "isFlag" extra is true and then installs the navigation
 * client, the dialog client and the JavaScript bridge. The page's script uses the bridge to pick
 * an image, log statistic events or close the screen. The picked image's data comes back through
 * onActivityResult and is passed to the page's getImageUrl function. The back key moves through
 * page history before it leaves the activity.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;

public class EvaluateWebViewActivity extends BaseActivity{
    private WebView mWebview;
    /**
     * Request code for ImageSelectActivity, which onActivityResult matches to recognise the
     * image-picker result.
     */
    private static final int REQUEST_UPLOAD_REQUESTCODE = 0x01;
    /**
     * Result code the image picker must return for its data to reach the page.
     */
    private static final int REQUEST_UPLOAD_RESULTCODE = 0x02;
    /**
     * Dialog builders; each JavaScript alert or confirm replaces them with a new one.
     */
    private AlertDialog.Builder mBuilder;
    private AlertDialog.Builder mBuilder1;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mWebview = (WebView) findViewById(R.id.wv_webview);
        // JavaScript is needed by the page and by the webView bridge added in initData.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setBuiltInZoomControls(true);//设置页面可缩放
        mWebview.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebview.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebview.getSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮
        mWebview.getSettings().setUseWideViewPort(true);//自适应屏幕
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//网页缓存
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // When "isFlag" is false nothing is loaded, yet the clients and the bridge are still
        // installed on the empty WebView.
        boolean isEva2Est = intent.getBooleanExtra("isFlag", false);
        boolean isPublic = intent.getBooleanExtra("isPublic", false);
        String token = SpUtils.getString("token","");
        if(isEva2Est) {
            int evaluateId = intent.getIntExtra("evaluateId", 0);
            // isEva2Est is always true in this branch; for example evaluateId 5 and isPublic false
            // give the absolute appEvalEstiPageTab URL plus ?evaluateId=5&token=<saved
            // token>&isEva2Est=true&isPublic=false.
            String mNewUrl = WebUrl.getAbsoluteWebUrl("/houseKeeper/houseManager/appEvalEstiPageTab") + "?evaluateId=" + evaluateId + "&token=" + token + "&isEva2Est=" + isEva2Est + "&isPublic="+isPublic;
            mWebview.loadUrl(mNewUrl);
        }
        // 设置setWebViewClient对象
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // http and https links stay inside this WebView.
                    view.loadUrl(url);
                    return false;
                }
                // Other schemes go to the system as ACTION_VIEW, so another app can handle them.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the link it is only logged, and returning true keeps
                    // the WebView from loading it.
                    LogUtil.d("EvaluateWebView", "no app for " + url);
                }
                return true;
            }
        });
        // 设置setWebChromeClient对象
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) {
                // Turns the page's confirm() into a native dialog with OK and Cancel buttons.
                mBuilder1 = new AlertDialog.Builder(mContext);
                mBuilder1.setMessage(message);
                mBuilder1.setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each button settles the JsResult; until then the page's
                                // confirm() call is still waiting.
                                result.confirm();
                                dialog.dismiss();
                            }
                        });
                mBuilder1.setNegativeButton(android.R.string.cancel,
                        new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                                dialog.dismiss();
                            }
                        });
                AlertDialog dialog = mBuilder1.create();
                // Outside taps and the back key below are blocked, so only a button can close the
                // dialog and settle the result.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                dialog.show();
                // Returning true means this client shows the dialog, not the WebView.
                return true;

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Native version of alert(); its single button confirms the JsResult so the script
                // can continue.
                mBuilder = new AlertDialog.Builder(mContext);
                mBuilder.setMessage(message);
                mBuilder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = mBuilder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                dialog.show();
                return true;
            }
        });
        //设置js方法
        mWebview.addJavascriptInterface(new MyJsInterface(mContext),"webView");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Bridge exposed to page script as webView; the WebView calls these methods on its own
     * background thread.
     */
    public class MyJsInterface{
        private final Context mContext;

        public MyJsInterface(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * 上传图片
         */
        @JavascriptInterface
        public void upLoadImage(String str){
            Intent intent = new Intent(mContext, ImageSelectActivity.class);
            // The page's argument is ignored; the selected image comes back through
            // onActivityResult.
            startActivityForResult(intent,REQUEST_UPLOAD_REQUESTCODE);
        }


        /**
         * 埋点
         */
        @JavascriptInterface
        public void statisticClick(String pageId){
            LogUtil.d("传送id",pageId);
            // Sends the page ID from the script to BaseActivity.onEvent for click statistics.
            BaseActivity.onEvent(mContext,pageId);
        }

        @JavascriptInterface
        public void BackWebView(String str){
            // Lets the page close this activity.
            EvaluateWebViewActivity.this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair forwards the "mData" extra into the page.
        if (requestCode == REQUEST_UPLOAD_REQUESTCODE && resultCode == REQUEST_UPLOAD_RESULTCODE) {
            String mData = data.getStringExtra("mData");
            javaMethod(mWebview,mData);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void javaMethod(WebView mWebview, String mData) {
        // javascript: URLs are percent-decoded before they run, so % becomes %25 to arrive
        // unchanged; a null value becomes the text "null".
        mWebview.loadUrl("javascript:getImageUrl('"+String.valueOf(mData).replace("%", "%25")+"')");
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the WebView's history, and only with no history left does the
        // activity handle it.
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()){
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears history and form data when the screen closes; the WebView itself is not destroyed
        // here.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//网页缓存
        mWebview.clearHistory();
        mWebview.clearFormData();
    }
}
