/*
 * Every screen is built in a fixed order: layout, title, views, then data. The base class also
 * reports analytics sessions, shows a loading dialog and listens on the default EventBus. mContext
 * and the content view are set before the hooks run, so initView can find views that initData then
 * fills. The bus is registered in onStart and unregistered in onDestroy. A "刷新" message calls
 * initData again on the main thread, so initData must be safe to run more than once.
 */
package com.valmedex.wiwj.newversion.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity that builds its screen through template steps, reports analytics and listens on
 * the default event bus, like the newversion BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        initTitle();
        initView();
        initData();
    }

    protected void initTitle() {

    }

    protected abstract int getLayoutId();


    protected abstract void initView();


    protected abstract void initData();


    protected void showLoading() {
        // Each call replaces mDialog with the dialog DialogUtils returns, so hideLoading dismisses
        // only the most recent one.
        mDialog = DialogUtils.getShowDialog(this);
    }

    protected void hideLoading() {
        if (mDialog != null) mDialog.dismiss();
    }


    public static void onEvent(Context context, String eventID) {
        MobclickAgent.onEvent(context, eventID);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyEventBus myEventBus) {
        String message = myEventBus.getMessage();

        // Messages other than "刷新" are ignored, and a null message makes the String switch throw a
        // NullPointerException.
        switch (message) {
            case "刷新":
                initData();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so this check avoids registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so it does not outlive the activity's window.
        hideLoading();
        EventBus.getDefault().unregister(this);
    }
}
