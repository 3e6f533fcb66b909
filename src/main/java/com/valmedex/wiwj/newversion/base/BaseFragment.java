/*
 * A base fragment that fixes the order of view setup and ties each page to analytics and EventBus.
 * onCreateView inflates the subclass layout and stores the host activity as mContext. It then
 * calls initTitle, initView and initData in that order, so initData can use views found in
 * initView. onResume and onPause mark the page start and end, onStart registers with the default
 * EventBus, and onDestroy dismisses the loading dialog and unregisters.
 */
package com.valmedex.wiwj.newversion.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private ProgressDialog mDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        // mContext is set before the init hooks run, so they can use it.
        mContext = this.getActivity();
        initTitle(view);
        initView(view);
        initData();
        return view;
    }


    protected void initTitle(View view) {

    }

    protected abstract int getContentView();


    protected abstract void initView(View view);


    protected abstract void initData();


    protected void showLoading() {
        // Each call replaces the stored dialog, so hideLoading dismisses only the latest one.
        mDialog = DialogUtils.getShowDialog(getActivity());
    }

    protected void hideLoading() {
        if (mDialog != null) mDialog.dismiss();
    }


    public static void onEvent(Context context, String eventID, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventID, map);
    }

    public static void onEvent(final Context context, final String eventID) {
        MobclickAgent.onEvent(context, eventID);
    }




    @Override
    public void onResume() {
        super.onResume();
        // The simple class name is the page key, so onPageStart and onPageEnd pair up for each
        // subclass.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyEventBus myEventBus) {
        String message = myEventBus.getMessage();

        switch (message) {
            case "刷新":
                initData();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, and this check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        EventBus.getDefault().unregister(this);
    }


}
