/*
 * Configures a WebView for subclasses. setWebViewStatus turns on JavaScript, DOM storage, database
 * storage, file access and zoom. setWebViewParam installs clients that route links and show
 * JavaScript dialogs as native dialogs. http and https links stay in the WebView, other schemes go
 * to the system as ACTION_VIEW intents, and a finished page load hides the loading indicator.
 * JavaScript confirm and alert calls become AlertDialogs that cannot be dismissed by back or
 * outside taps, so a button press settles the result.
 */
package com.valmedex.wiwj.newversion.base;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class BaseWebViewActivity extends BaseActivity {

   
    /**
     * The subclass must assign this before calling setWebViewParam or setWebViewStatus, because
     * both methods dereference it.
     */
    protected WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * These builders are recreated on every dialog call, so the fields hold only the most recent
     * one.
     */
    private AlertDialog.Builder mJsConfirmBuilder;
    private AlertDialog.Builder mJsAlertbuilder;

    protected void setWebViewParam() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlLoad) {
                if (urlLoad.startsWith("http:") || urlLoad.startsWith("https:")) {
                    view.loadUrl(urlLoad);
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLoad));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this scheme; the link is ignored.
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls the inherited hideLoading once the page has loaded.
                hideLoading();
            }


        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                mJsConfirmBuilder = new AlertDialog.Builder(mContext);
                mJsConfirmBuilder.setMessage(message);
                mJsConfirmBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // confirm makes the page's confirm() call return true; cancel makes it
                        // return false.
                        result.confirm();
                    }
                });
                mJsConfirmBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        result.cancel();
                    }
                });

                AlertDialog alertDialog = mJsConfirmBuilder.create();
                // Outside touches and back are ignored, so one of the two buttons decides the result.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                alertDialog.show();
                // Returning true tells the WebView the dialog is handled here. It then shows no
                // default dialog and waits for result.confirm or result.cancel.
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                mJsAlertbuilder = new AlertDialog.Builder(mContext);
                mJsAlertbuilder.setMessage(message);
                // The positive button takes a literal label, not a system string resource like the
                // confirm dialog uses.
                mJsAlertbuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        result.confirm();
                    }
                });
                // Back cannot dismiss the alert, so the page is released only through the button.
                mJsAlertbuilder.setCancelable(false);


                AlertDialog alertDialog = mJsAlertbuilder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                return true;
            }
        });
    }

    protected void setWebViewStatus() {
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages are fetched from the network and not from the HTTP cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAllowFileAccess(true);


        // Pinch zoom is enabled while the on-screen zoom buttons are hidden.
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
    }
}
