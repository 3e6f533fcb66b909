/*
 * Base for the app's fragments, mirroring the activity base. onCreate takes the host activity as
 * mContext and reads the application and the config preferences from it, so the fragment must
 * already be attached. A single loading dialog is created on demand and dismissed in onStop.
 * setImmerseLayout makes the host's status bar translucent and pads the given view below it.
 */
package com.valmedex.wiwj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valmedex.wiwj.newversion.base.MyApplication;
import com.valmedex.wiwj.newversion.utils.ScreenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    public MyApplication app = null;
    protected SharedPreferences sp;
    private ProgressDialog progressDialog;
    public ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        app=(MyApplication) mContext.getApplicationContext();
        sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns what Fragment supplies by default; subclasses that show a layout override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Unlike the activity version, text is used as given, with no default message; a repeat call
     * reshows the existing dialog with its first message.
     */
    protected void showLoading(String text) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(text);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    protected void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is closed whenever the fragment stops, so it never stays over another screen.
        dismissLoading();
    }

    /**
     * 设置沉浸布局
     *
     * @param view
     */
    protected void setImmerseLayout(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏高度
            view.setPadding(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);
        }
    }
}
