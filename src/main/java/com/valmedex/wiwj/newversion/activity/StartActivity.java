/*
 * Splash screen that shows its layout with a translucent status bar, waits one second through a
 * delayed Handler message, then opens LoginActivity and finishes itself. onDestroy removes pending
 * messages, so a screen closed before the second passes does not start login.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;

public class StartActivity extends BaseActivity {

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent(mContext, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		toLogin();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void toLogin() {
		handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
	}

	@Override
	protected void addToList() {
		
	}	
}
