package com.valmedex.wiwj.newversion.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public class DialogUtils {

    /**
     * 获取一个菊花进度条的dialog
     * @param context
     * @return
     */
    public static ProgressDialog getShowDialog(Context context) {
        // The dialog is shown here, so callers get an already visible dialog.
        ProgressDialog dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在加载中,请稍后…");
        dialog.show();
        // Applied after show; back press and outside taps still cannot dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 获取一个确认信息的dialog
     * @param context
     * @param msg 消息
     * @param okListener 确定监听器
     * @param cancelListener 取消监听器
     * @return
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        return getDialog(context)
                .setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener);
    }

    /**
     * 获取一个确认信息的dialog
     * @param context
     * @param title 标题
     * @param msg 消息
     * @param okListener 确定监听器
     * @param cancelListener 取消监听器
     * @return
     */
    public static AlertDialog.Builder getConfirmDialogs(Context context, String title, String msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        return getDialog(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener);
    }

    /**
     * 获取一个提交信息的dialog
     * @param context
     * @param msg 消息
     * @param okListener 确定监听器
     * @return
     */
    public static AlertDialog.Builder getCommitDialog(Context context, String msg, DialogInterface.OnClickListener okListener) {
        // Not cancelable, so only the "确定" button closes it.
        return getDialog(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", okListener);
    }
    /**
     * 获取一个提交信息的dialog
     * @param context
     * @param title 标题
     * @param msg 消息
     * @param okListener 确定监听器
     * @return
     */
    public static AlertDialog.Builder getCommitDialogs(Context context, String title, String msg, DialogInterface.OnClickListener okListener) {
        // Same as getCommitDialog with an added title.
        return getDialog(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", okListener);
    }
    /**
     * Dialog基础方法
     */
    private static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 获取单选对话框
     * @param context
     * @param title 标题
     * @param array 内容
     * @param checkedItem 默认选中的索引
     * @param singleChoiceOnClickListener 单选点击监听器
     * @param sureOnClickListener 确定监听器
     * @return
     */
    public static AlertDialog.Builder getSingleChoiceDialog(Context context, String title, String[] array,
                                                            int checkedItem, DialogInterface.OnClickListener singleChoiceOnClickListener,
                                                            DialogInterface.OnClickListener sureOnClickListener) {
        // checkedItem selects the initial choice; clicks go to singleChoiceOnClickListener before
        // "确定".
        AlertDialog.Builder dialog = getDialog(context);
        //选择项
        dialog.setSingleChoiceItems(array, checkedItem, singleChoiceOnClickListener);
        // Title is set only when non-empty, so no empty title bar appears.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        // A null listener still lets "取消" dismiss the dialog.
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", sureOnClickListener);

        return dialog;
    }
}
