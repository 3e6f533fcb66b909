/*
 * Handles JPush broadcasts. Registration, custom messages and incoming notifications are logged,
 * and the latter two also set the "isHasMessage" preference. Tapping a notification opens the
 * message center behind the main screen, or the login screen when no session is stored. Helpers
 * parse a notification's extras JSON to route WORK_YK messages through JP_Intent, broadcast a
 * message under a fixed action, post a bare notification, and render a Bundle for logging. The
 * NotificationManager is fetched once per receiver instance and cached in nm.
 */
package com.valmedex.wiwj.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.LoginActivity;
import com.valmedex.wiwj.newversion.activity.MessageCenterActivity;
import com.valmedex.wiwj.newversion.activity.OrderLookHouseActivity;
import com.valmedex.wiwj.newversion.activity.RobGuestActivity;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;
import com.valmedex.wiwj.newversion.utils.LogUtil;

import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

	private static final String TAG = "JPushReceiver";
	/**
	 * Never reassigned here, so both message branches store true.
	 */
	private boolean isHasMessage = true;
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.e("jpush", "收到了一条消息=================>");
		// A null context or intent, or an intent without extras, ends handling before the extras
		// are logged or dispatched.
		if (null == context || null == intent) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if(bundle == null){
			return;
		}
		if (null == nm) {
			nm = ((NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE));
		}

		LogUtil.d(TAG, "onReceive - " + intent.getAction() + ", extras: "
				+ printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

			LogUtil.d(TAG, "JPush用户注册成功");

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {

			LogUtil.e(TAG, "接受到推送下来的自定义消息");
			SpUtils.putBoolean("isHasMessage",isHasMessage);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {

			LogUtil.d(TAG, "接受到推送下来的通知");
			SpUtils.putBoolean("isHasMessage",isHasMessage);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {

			LogUtil.d(TAG, "用户点击打开了通知");
			skipActivity(context);

		} else {
			LogUtil.d(TAG, "Unhandled intent - ACTION ==>" + intent.getAction());
		}
	}

	private void skipActivity(Context context) {
		String username = SpUtils.getString("username", "");
		String login = SpUtils.getString("login", "");
		// Login is judged by the "username" and "login" preferences; if either is empty, a toast
		// is shown and the user goes to LoginActivity.
		if (TextUtil.isEmpty(username) || TextUtil.isEmpty(login)) {
			ToastUtil.showToast("对不起,你还没有登录,请登录!");
			Intent inten = new Intent(context, LoginActivity.class);
			inten.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(inten);
		}else {
			Intent intent0 = new Intent(context, BrokerMainActivity.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			Intent intent2 = new Intent(context, MessageCenterActivity.class);
			// startActivities stacks MessageCenterActivity on top of BrokerMainActivity, so Back
			// from the message center lands on the main screen. The first intent carries NEW_TASK
			// because a receiver's context is not an Activity.
			context.startActivities(new Intent[]{intent0, intent2});
		}
	}

	private void receivingNotification(Context context,Bundle bundle){
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		LogUtil.d(TAG, " title : " + title);
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		LogUtil.d(TAG, "message : " + message);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		LogUtil.d(TAG, "extras : " + extras);
		try {
			// The extras string holds a "json_data" field whose value is itself a JSON string, so
			// it is parsed twice. All four keys must exist, since getString throws on a missing
			// key and the catch then returns silently. Example: json_data
			// {"firstType":"WORK_YK","msgId":"WORK_YK_0002","id":"5","tenantId":"t1"} opens
			// AddSikeActivity with tenantId "t1".
			JSONObject obj = new JSONObject(extras);
			String data = obj.getString("json_data");
			JSONObject jsonObject = new JSONObject(data);
			if(jsonObject != null){
				String firstType = jsonObject.getString("firstType");
				// firstType is saved before routing, even when it is not WORK_YK.
				SpUtils.putString("first_type",firstType);
				String secondType = jsonObject.getString("msgId");
				String id =jsonObject.getString("id");
				String tenantId =jsonObject.getString("tenantId");
				if(firstType.equals("WORK_YK")){
					switch (secondType){
						case "WORK_YK_0001":  //1.抢客消息
							JP_Intent.getSkip(context,RobGuestActivity.class,secondType,tenantId,id);
							break;
						case "WORK_YK_0002":  //2.司客消息
							JP_Intent.getSkip(context,AddSikeActivity.class,secondType,tenantId,id);
							break;
						case "WORK_YK_0003":  //3.预约看房
							JP_Intent.getSkip(context,OrderLookHouseActivity.class,secondType,tenantId,id);
							break;
						default:
							break;
					}
				}
			}
		} catch (Exception e) {
			return  ;
		}
	}

	private void sendBroad(Context context, String message, String firstType, String secondType) {
		Intent intent = new Intent();
		// Receivers registered for this action get both type strings and the message text as
		// extras.
		intent.setAction("com.valmedex.wiwj.ACTION_HOUSEKEE_GROPORDER");
		intent.putExtra("first_type", firstType);
		intent.putExtra("second_type", secondType);
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
	}

	/**
	 * 打开通知功能
	 */
	private void openNotifate(Context context, String title, String content) {
		NotificationManager mNM;
		mNM = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.iconLevel = R.drawable.ic_launcher;// 软件图标
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// The id 0 is fixed, so each call replaces the previous notification with that id;
		// FLAG_AUTO_CANCEL removes it once tapped.
		mNM.notify(0, notification);
	}

	// 打印所有的 intent extra 数据
	private String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Bundle.getString returns null for a non-String value, so the known int and boolean
			// keys are read with their own getters to show their real values.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
