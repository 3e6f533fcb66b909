/*
 * Opens the screen for a WORK_YK push message, or the login screen when no saved credentials
 * exist. It reads "username" and "psw" from SpUtils. If either is empty, msgId, tenantId and id
 * ride along on the login intent, marked with "isfolag". Otherwise goActivity is started with
 * extras chosen by msgId.
 */
package com.valmedex.wiwj.jpush;

import android.content.Context;
import android.content.Intent;

import com.valmedex.wiwj.newversion.activity.LoginActivity;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;

public class JP_Intent {

	/**
	 *
	 * @param cx       上下文
	 * @param goActivity       跳转的Activity
	 * @param msgId     判断是哪一个消息通知
	 * @param tenantId  租客ID
	 * @param id 	    房间Id
	 */
	public static void getSkip(Context cx,Class<?> goActivity,String msgId,String tenantId,String id) {
		String username = SpUtils.getString("username", "");
		String psw = SpUtils.getString("psw", "");

		if (TextUtil.isEmpty(username) || TextUtil.isEmpty(psw)) {
			ToastUtil.showToast("对不起,你还没有登录,请登录!");
			Intent login = new Intent(cx, LoginActivity.class);
			login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			login.putExtra("msgId", msgId);
			login.putExtra("tenantId", tenantId);
			login.putExtra("id", id);
			login.putExtra("isfolag", true);
			cx.startActivity(login);
		}else {
			Intent intent2 = new Intent(cx, goActivity);
			intent2.putExtra("ids", "1");
			// NEW_TASK is needed because cx may be a receiver context rather than an Activity.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			// msgId must be non-null, since equals is called on it; an unknown id gets only the
			// "ids" extra.
			if(msgId.equals("WORK_YK_0001")){
				//1.抢客消息，不需要额外参数
			}else if(msgId.equals("WORK_YK_0002")) {
				//2.司客消息
				intent2.putExtra("tenantId",tenantId);
				intent2.putExtra("whereFrom", "sikeList");
			}else if(msgId.equals("WORK_YK_0003")) {
				//3.预约看房
				intent2.putExtra("id",id);
			}
			cx.startActivity(intent2);
		}
	}
}
