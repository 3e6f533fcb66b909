/*
 * Base for the app's activities. It locks the screen to portrait, keeps the font scale at its
 * default, hides the soft keyboard when a touch lands outside the focused EditText, swallows the
 * menu key, and reports resume and pause to MobclickAgent. onCreate calls the subclass hook
 * addToList before app and sp are set, so the hook cannot use them. Helpers provide toasts from
 * any thread, a full-screen choice popup with listeners, a translucent status bar, window alpha
 * and one loading dialog, which is dismissed at the latest in onDestroy.
 */
package com.valmedex.wiwj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.PopupAdapter;
import com.valmedex.wiwj.newversion.base.MyApplication;
import com.valmedex.wiwj.newversion.utils.ScreenUtil;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity{

    protected Context mContext;
    public MyApplication app = null;
    protected SharedPreferences sp;
    private     ProgressDialog progressDialog;

    //加载图片
    public ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Called from onCreate right after super.onCreate, when mContext is set but app and sp are not
     * yet assigned.
     */
    protected abstract void addToList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        addToList();
        app = (MyApplication) getApplicationContext();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sp = getSharedPreferences("config", Context.MODE_PRIVATE);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale is not passed to super; getResources is called instead, which
        // resets the configuration.
        if (newConfig.fontScale != 1)//非默认值
        {
            getResources();
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();

        if (res.getConfiguration().fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();  //设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    @Override
    protected void onResume() {
        // The fields are set again on every resume. MobclickAgent.onResume pairs with onPause
        // below.
        app = (MyApplication) getApplicationContext();
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        mContext = this;
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * 封装好的Toast,在召唤Toast之时,无须考虑线程问题
     *
     * @param text
     */
    public void showToast(final String text) {

        // Compares the calling thread with the main looper's thread; from any other thread the
        // toast is posted with runOnUiThread.
        Looper looper = Looper.getMainLooper();
        Thread runThread = Thread.currentThread();
        if (runThread == looper.getThread()) {
            ToastUtil.showToast(text);
        } else {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastUtil.showToast(text);
                }
            });
        }

    }

    /**
     * 点击EditText以外区域自动隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a gesture can hide the keyboard only at its start; the
        // event always goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 点击事件的时机
            View v = getCurrentFocus();//当前获取焦点的控件
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());//隐藏软键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focus is an EditText and the touch falls outside its window
        // rectangle. For example, an EditText at left 100 that is 200 wide spans 100 to 300, and a
        // touch at x 300 counts as outside because the bounds are strict. Null or non-EditText
        // focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // A view without a window token is skipped. HIDE_NOT_ALWAYS does not hide a keyboard shown
        // with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     *
     * 屏蔽菜单键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {

        } else
            return super.onKeyDown(keyCode, event);
        return true;
    }


    /**
     * Does nothing for null or empty data. Tapping tv_gray closes the popup. An item tap closes it
     * first and then passes the position and the popup to the listener. Any dismissal calls the
     * dismiss listener that is set at that moment.
     */
    public void alertPopup(View view, List<String> data, final MyItemClickListener myItemClickListener) {

        if (data != null && data.size() > 0) {

            View pupwindowview = View.inflate(mContext, R.layout.popup_choose_conditions, null);
            final PopupWindow  areaPup = new PopupWindow(pupwindowview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            areaPup.setContentView(pupwindowview);
            areaPup.setOutsideTouchable(true);
            areaPup.setFocusable(true);
            // A background drawable lets outside touches close the popup on older platform
            // versions.
            areaPup.setBackgroundDrawable(new BitmapDrawable());
            areaPup.showAsDropDown(view);
            ListView lvPopup = (ListView) pupwindowview.findViewById(R.id.lv_popup);
            lvPopup.setSelector(new ColorDrawable(Color.TRANSPARENT));

            TextView grayView = (TextView) pupwindowview.findViewById(R.id.tv_gray);
            grayView.setBackgroundColor(getResources().getColor(R.color.transparency));
            grayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areaPup != null && areaPup.isShowing()) {
                        areaPup.dismiss();
                    }
                }
            });
            lvPopup.setAdapter(new PopupAdapter(mContext, data));
            lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (areaPup != null && areaPup.isShowing()) {
                        areaPup.dismiss();
                    }

                    if (myItemClickListener != null) {
                        myItemClickListener.click(position, areaPup);
                    }
                }
            });

            areaPup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (myDismissListener != null) {
                        myDismissListener.onMyDismiss();
                    }
                }
            });
        }
    }



    public interface MyItemClickListener {
        void click(int position, PopupWindow popupWindow);
    }

    /**
     * 设置沉浸布局
     *
     * @param view
     */
    protected void setImmerseLayout(View view) {
        // On KitKat and later the status bar turns translucent, and the top padding keeps the
        // view's content below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏高度
            view.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        }
    }


    /**
     * Sets the alpha of the whole window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private BaseActivity.MyDismissListener myDismissListener;

    public interface MyDismissListener {
        void onMyDismiss();
    }

    public void setMyDismissListener(BaseActivity.MyDismissListener myDismissListener) {
        this.myDismissListener = myDismissListener;
    }


    /**
     * 显示加载中
     */
    protected void showLoading(String text) {
        // Only the first call after a dismiss builds the dialog, using text or the default message
        // when text is empty. Later calls reshow the same dialog with its old message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            if (TextUtils.isEmpty(text)) {
                text = "玩命加载中...";
            }
            progressDialog.setMessage(text);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载中
     */
    protected void dismissLoading() {
        // Clearing the field makes the next showLoading build a fresh dialog with the new text.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 友盟分析
     *
     * @param context
     * @param eventId
     * @param map
     */
    public static void onEvent(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }
    /**
     * 友盟分析
     *
     * @param context
     * @param eventId
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog so it does not outlive the activity.
        dismissLoading();
    }
}
