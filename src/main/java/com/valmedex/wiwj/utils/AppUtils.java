/*
 * Static helpers that ask the system, through the Context passed in, about other packages. They
 * check whether a package is installed or has a running service, launch a package, and print
 * installed packages or log matching running services. No state is kept between calls.
 */
package com.valmedex.wiwj.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class AppUtils {

	public static boolean isAppInstalled(Context context,
			String packageName) {
		// getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
		// return means the package exists. The returned info itself is ignored.
		try {
			context.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isAppRunning(Context context,
			String packageName) {
		boolean isAppRunning = false;
		try {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// At most 180 running services are examined. A package counts as running only if one
			// of its services is in that list, so an app with no running service gives false.
			List<ActivityManager.RunningServiceInfo> list = activityManager
					.getRunningServices(180);
			Iterator<ActivityManager.RunningServiceInfo> iterator = list
					.iterator();
			while (iterator.hasNext()) {
				String runningPackage = iterator.next().service
						.getPackageName();
				// The loop does not stop at the first match, and the flag is never cleared once
				// set. A null packageName throws here and is caught, giving false.
				if (packageName.equals(runningPackage)) {
					isAppRunning = true;
				}
			}
		} catch (Exception e) {
			isAppRunning = false;
		}
		return isAppRunning;
	}

	public static void startApp(Context context, String packageName)
			throws Exception {
		try {
			Intent intent = context.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			// A null launch intent, for example when the package is missing or has no launchable
			// activity, becomes a plain Exception so the caller sees the failure.
			if (intent == null) {
				throw new Exception();
			}
			context.startActivity(intent);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 遍历所有安装的软件
	 * @param ctx 上下文对象 如 this
	 */
	public static void getInstallPackage(Context ctx){
		
		PackageManager pm = ctx.getPackageManager();

		List<PackageInfo> packageinfos = pm.getInstalledPackages(0);
		
		StringBuffer appPackName = new StringBuffer();
		
		// Builds one CRLF-separated line per installed package and prints them to standard output
		// in a single call.
		for(int i=0;i<packageinfos.size();i++){
			
			String pname = packageinfos.get(i).packageName;
			appPackName.append(pname);
			appPackName.append("\r\n");
		}
		//遍历结果。
		System.out.println(appPackName.toString());
	}
	

	
	/**
	 * 获取所有正在运行的服务
	 * @param ctx 上下文对象 如 this
	 */
	public static void getRunningServiceInfo(Context ctx){
		
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		
		// Only the first 200 running services returned by the system are listed.
		List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(200);
		System.out.println(infos.size());
		
		for(ActivityManager.RunningServiceInfo info : infos){
			
			int pid = info.pid;//所在进程id
			int uid = info.uid;
			String processName = info.process; //所在进程名
			long activeSince = info.activeSince; //service启动的时间值
			int clientCount = info.clientCount; //客户端绑定数目
			ComponentName serviceName = info.service;
			String shortClassName = serviceName.getShortClassName(); //该service的组件信息
			String packageName = serviceName.getPackageName();
			
			// Only packages whose name contains "eps" or
			// "print" are logged.
			if(packageName.contains("eps")||packageName.contains("print")){
				Log.i("TAG", "所在进程id :"+pid+" 所在进程名："+processName+" 所在进程uid:"+uid+"\n" +
						" service启动的时间值："+activeSince+" 客户端绑定数目:"+clientCount+"\n"+
						"该service的组件信息:"+shortClassName+" and "+packageName);
			}
			
			
			PackageManager pm = ctx.getPackageManager();
			try {
				pm.getApplicationInfo(packageName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
		}
	}
}
