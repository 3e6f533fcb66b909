/*
 * Sends the app's HTTP requests in three ways and routes every URL through HostManager.swapHost
 * before use. The first is a blocking HttpURLConnection POST of raw bytes that returns the body.
 * The second is an asynchronous xUtils call that shows a progress dialog and reports to listener
 * callbacks. The third is a worker-thread Apache HttpClient JSON POST that posts its results back
 * with runOnUiThread. That third way casts the Context to Activity, so callers must pass an
 * Activity. The download variant saves the response to a timestamped file and reports its path, or
 * unpacks it and reports the sorted paths of the extracted files.
 */
package com.valmedex.wiwj.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.valmedex.wiwj.isv.print.CommonFileUtil;
import com.valmedex.wiwj.newversion.api.HostManager;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class MyHttpRequest {

	private static final String TAG = MyHttpRequest.class.getSimpleName();

	/**
	 * One instance is shared by both sendNetRequest overloads, and each call writes its own cache
	 * and timeout settings into it before sending.
	 */
	private static HttpUtils httpUtils = new HttpUtils();

	/**
	 * 发送 post请求上传文件
	 */
	public static String load(String urlPath, byte[] data) {
		/* 建立HTTP Post联机 */
		String result = null;
		// Returns null if any step throws, such as a bad URL, a failed connect or a timeout; a
		// non-200 status gives an empty string, because the body is read only on HTTP 200.
		HttpURLConnection httpConn = null;
		try {
			URL url = new URL(HostManager.swapHost(urlPath));
			httpConn = (HttpURLConnection) url
					.openConnection();
			httpConn.setRequestProperty(
							"Accept",
							"image/gif,   image/x-xbitmap,   image/jpeg,   image/pjpeg,   application/vnd.ms-excel,   application/vnd.ms-powerpoint,   application/msword,   application/x-shockwave-flash,   application/x-quickviewplus,   */*");
			httpConn.setRequestProperty("Accept-Language", "zh-cn");
			httpConn.setRequestProperty("-type",
					"multipart/form-data;   boundary=---------------------------7d318fd100112");
			httpConn.setRequestProperty("Accept-EncodingContent", "gzip,   deflate");
			httpConn.setRequestProperty("User-Agent",
					"Mozilla/4.0   (compatible;   MSIE   6.0;   Windows   NT   5.1)");
			httpConn.setRequestProperty("Connection", "Keep-Alive");
			httpConn.setDoOutput(true);
			httpConn.setRequestMethod("POST");
			// Output to the connection. Default is false, set to true because
			// post
			// method must write something to the connection
			httpConn.setDoOutput(true);

			// Post 请求不能使用缓存
			httpConn.setUseCaches(false);
			// Only the connect phase gets a limit here (8000 ms); no read timeout is set.
			httpConn.setConnectTimeout(8 * 1000);
			OutputStream os = httpConn.getOutputStream();
			// The stream is closed in finally even if write throws; that exception then goes to
			// the outer catch and the method returns null.
			try {
				os.write(data);
				os.flush();
			} finally {
				os.close();
			}
			int code = httpConn.getResponseCode();// 访问服务器，服务器需要接收图片
			String response = "";
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream in = httpConn.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in));
				try {
					String strLine = "";
					// Each line is trimmed and appended with no separator, and empty lines are
					// skipped, so the lines "  {\"a\":1} ", "" and " " become "{\"a\":1}".
					while ((strLine = reader.readLine()) != null) {
						if (strLine.length() > 0) {
							response += strLine.trim();
						}
					}
				} finally {
					reader.close();
				}
			}
			result = response;
			LogUtil.e("net",result);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the connection is released on every path out of
			// the try.
			if (httpConn != null) {
				httpConn.disconnect();
			}
		}
		return result;
	}

	/**
	 * When the network check fails, only a toast is shown and no callback runs. Otherwise the
	 * shared client is set to no caching and 10000 ms connect and socket timeouts, and the request
	 * is sent asynchronously.
	 */
	public static void sendNetRequest(final Context ctx,
			HttpRequest.HttpMethod requestMethod, final String url, RequestParams rp,
			final MySuccessListener mySuccessListener) {
		if (!CommonUtils.isNetworkAvailable(ctx)) {
			Toast.makeText(ctx, "请检查您的网络配置", Toast.LENGTH_SHORT).show();
			return;
		}
		httpUtils.configDefaultHttpCacheExpiry(0);
		httpUtils.configSoTimeout(10000);
		httpUtils.configTimeout(10000);
		httpUtils.send(requestMethod, HostManager.swapHost(url), rp, new RequestCallBack<String>() {
			private ProgressDialog dialog;

			@Override
			public void onStart() {
				super.onStart();
				LogUtil.e("TAG", "URL==>" + url);
				// The dialog lives in the callback object, so each request has its own dialog.
				try {
					// If the dialog cannot be shown, the exception is swallowed and dialog stays
					// null; the null checks below allow for this.
					dialog = ProgressDialog.show(ctx, "", "玩命加载中...");
				} catch (Exception e) {

				}

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// This overload takes no failure listener, so a failed request ends with the
				// dialog dismissed and a toast, and the success listener is not called.
				LogUtil.e("TAG", "fail==>" + error.getMessage());
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
				Toast.makeText(ctx, "失败", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A null ResponseInfo gives a toast instead of a callback; either way the dialog
				// is dismissed after the listener returns.
				if (responseInfo != null) {
					if (null != mySuccessListener) {
						mySuccessListener.onSuccess(responseInfo.result);
					}
				} else {
					Toast.makeText(ctx, "未知错误", Toast.LENGTH_SHORT).show();
				}
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		});
	}

	/**
	 * Same flow as the overload above, but with 100000 ms timeouts (ten times longer) and a
	 * failure listener.
	 */
	public static void sendNetRequest(final Context ctx,
			HttpRequest.HttpMethod requestMethod, final String url, RequestParams rp,
			final MySuccessListener mySuccessListener,
			final MyFailListener myFailListener) {
		if (!CommonUtils.isNetworkAvailable(ctx)) {
			Toast.makeText(ctx, "请检查您的网络配置", Toast.LENGTH_SHORT).show();
			return;
		}
		httpUtils.configDefaultHttpCacheExpiry(0);
		httpUtils.configSoTimeout(100000);
		httpUtils.configTimeout(100000);
		httpUtils.send(requestMethod, HostManager.swapHost(url), rp, new RequestCallBack<String>() {
			private ProgressDialog dialog;

			@Override
			public void onStart() {
				super.onStart();
				try {
					dialog = ProgressDialog.show(ctx, "", "玩命加载中...");	
				} catch (Exception e) {
					
				}
				LogUtil.e("TAG", "URL==>" + url);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				LogUtil.e("TAG", error.getMessage());
				if (null != myFailListener) {
					// The failure listener runs before the dialog is dismissed and before the
					// toast appears.
					myFailListener.onFail(error, msg);
				}
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
				Toast.makeText(ctx, "获取数据失败", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo != null) {
					mySuccessListener.onSuccess(responseInfo.result);
				} else {
					Toast.makeText(ctx, "未知错误", Toast.LENGTH_SHORT).show();
				}
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		});
	}

	/**
	 * Unlike the four-argument overload, this one makes no network check; it uses a 20000 ms
	 * timeout and passes no fail listener, so failures show only a toast.
	 */
	public static void sendNetVoRequest(Context context, String url,
			String json, MyNetSuccessListener successListener) {
		commonNetVoRequest(context, url, json, 20*1000, successListener, null);
	}
	
	
	/**
	 * timeOut is in milliseconds and is used as both the connect and the socket timeout; there is
	 * no network check and no dialog.
	 */
	public static void sendNetVoRequestNoInnerProgress(Context context, String url,
			String json,int timeOut, MyNetSuccessListener successListener,
			MyNetFailListener failListener){
		commonNetVoRequestNoInnerProgress(context, url, json,timeOut, successListener, failListener);
	}

	public static void sendNetVoRequest(Context context, String url,
			String json, MyNetSuccessListener successListener,
			MyNetFailListener failListener) {

		// When offline, neither listener is called; the caller sees only the toast.
		if (!CommonUtils.isNetworkAvailable(context)) {
			Toast.makeText(context, "请检查您的网络配置", Toast.LENGTH_SHORT).show();
			return;
		}
		commonNetVoRequest(context, url, json, 10*1000, successListener, failListener);
	}

	@SuppressWarnings("deprecation")
	public Runnable getDataFromNet() {
		return new Thread() {
		};
	}

	/* 公共网络数据请求方法 */
	private static void commonNetVoRequest(final Context ctx,
			final String url, final String json,
			final int timeOut, final MyNetSuccessListener successListener,
			final MyNetFailListener failListener) {
		// The whole exchange runs on a new thread, and every dialog, toast and listener call is
		// posted with runOnUiThread. runOnUiThread queues posted tasks in order, so the task that
		// shows the dialog runs before any task that dismisses it.
		Thread thread = new Thread(new Runnable() {
			private ProgressDialog dialog;

			@Override
			public void run() {

				HttpClient httpClient = null;
				try {
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog = ProgressDialog.show(ctx, "", "玩命加载中...");
						}
					});
					StringEntity se = new StringEntity(json, "utf-8");
					httpClient = new DefaultHttpClient();
					// 该方法要设置一个毫秒值，
					// 即在这个时间内客户端若没有获得服务端响应，则抛异常
					httpClient.getParams().setParameter(
							CoreConnectionPNames.CONNECTION_TIMEOUT, timeOut);
					httpClient.getParams().setParameter(
							CoreConnectionPNames.SO_TIMEOUT, timeOut);
					HttpRequestBase request = new HttpPost(HostManager.swapHost(url));
					((HttpPost) request).setHeader("Content-Type",
							"application/json");
					LogUtil.e(TAG, "post body= " + json);
					((HttpPost) request).setEntity(se);
					HttpResponse httpResponse = httpClient.execute(request);// 发送请求获取返回数据
					// Only 200 and 500 are handled by name. Any other status ends in the catch below.
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						HttpEntity httpEntity = httpResponse.getEntity();
						final String result = EntityUtils.toString(httpEntity);// 取出应答字符串
						// An empty body counts as an error: the dialog is dismissed and a toast is
						// shown, but neither listener is called.
						if (!CommonUtils.isNull(result)) {
							((Activity) ctx).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									successListener.onSuccess(result);
									// The success listener runs first; the dialog is dismissed
									// only while the Activity is not finishing.
									if (ctx != null
											&& !((Activity) ctx).isFinishing()) {
										if (null != dialog
												&& dialog.isShowing()) {
											dialog.dismiss();
										}
									}
								}
							});

						} else {
							if (Thread.currentThread() == Looper
									.getMainLooper().getThread()) {
								if (null != dialog && dialog.isShowing()) {
									dialog.dismiss();
								}
								Toast.makeText(ctx, "未知错误",
										Toast.LENGTH_SHORT).show();
							} else {
								((Activity) ctx).runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (null != dialog && dialog.isShowing()) {
											dialog.dismiss();
										}
										Toast.makeText(ctx, "未知错误",
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						}
					} else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
						// 一般是内部服务器错误
						((Activity) ctx).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (null != dialog && dialog.isShowing()) {
									dialog.dismiss();
								}
								if (failListener != null) {
									failListener.onFail();
								}

								Toast.makeText(ctx, "内部服务器错误",
										Toast.LENGTH_SHORT).show();
							}
						});

					} else {
						// Any other status becomes an exception, so it takes the catch block's
						// dismiss, fail-listener and toast path; a 404, for example, prints "HTTP
						// 404".
						throw new IllegalStateException("HTTP " + httpResponse.getStatusLine().getStatusCode());
					}
				} catch (Exception e) {
					// Catches I/O errors, timeouts and the status exception alike; the cleanup is
					// posted because this code runs on the worker thread.
					e.printStackTrace();
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (null != dialog && dialog.isShowing()) {
								dialog.dismiss();
							}
							if (failListener != null) {
								failListener.onFail();
							}

							Toast.makeText(ctx, "获取数据失败", Toast.LENGTH_SHORT)
									.show();
						}
					});
				} finally {
					if (httpClient != null) {
						// Each call builds its own client, so shutting down its connection manager
						// here releases that request's connections on every path.
						httpClient.getConnectionManager().shutdown();
					}
				}
			}
		});
		thread.start();
	}

	/**
	 * Same request flow as commonNetVoRequest, but without the progress dialog.
	 */
	private static void commonNetVoRequestNoInnerProgress(final Context ctx,
			final String url, final String json, final int timeOut, final MyNetSuccessListener successListener,
			final MyNetFailListener failListener) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				HttpClient httpClient = null;
				try {
					StringEntity se = new StringEntity(json, "utf-8");
					httpClient = new DefaultHttpClient();
					httpClient.getParams().setParameter(
							CoreConnectionPNames.CONNECTION_TIMEOUT, timeOut);
					httpClient.getParams().setParameter(
							CoreConnectionPNames.SO_TIMEOUT, timeOut);
					HttpRequestBase request = new HttpPost(HostManager.swapHost(url));
					((HttpPost) request).setHeader("Content-Type",
							"application/json");
					((HttpPost) request).setEntity(se);
					HttpResponse httpResponse = httpClient.execute(request);// 发送请求获取返回数据
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						HttpEntity httpEntity = httpResponse.getEntity();
						final String result = EntityUtils.toString(httpEntity);// 取出应答字符串
						// Unlike the dialog variant, an empty body still reaches the success
						// listener, as "", and a toast follows; the fail listener is not called.
						if (!CommonUtils.isNull(result)) {
							((Activity) ctx).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									successListener.onSuccess(result);
								}
							});

						} else {
							((Activity) ctx).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									successListener.onSuccess("");
								}
							});
							if (Thread.currentThread() == Looper
									.getMainLooper().getThread()) {
								Toast.makeText(ctx, "未知错误",
										Toast.LENGTH_SHORT).show();
							} else {
								((Activity) ctx).runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(ctx, "未知错误",
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						}
					} else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
						// 一般是内部服务器错误
						((Activity) ctx).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								
								if (failListener != null) {
									failListener.onFail();
								}

								Toast.makeText(ctx, "内部服务器错误",
										Toast.LENGTH_SHORT).show();
							}
						});

					} else {
						throw new IllegalStateException("HTTP " + httpResponse.getStatusLine().getStatusCode());
					}
				} catch (Exception e) {
					e.printStackTrace();
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (failListener != null) {
								failListener.onFail();
							}

							Toast.makeText(ctx, "获取数据失败", Toast.LENGTH_SHORT)
									.show();
						}
					});
				} finally {
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
				}
			}
		});
		thread.start();
	}

	/**
	 * Posts JSON and streams the response body to a file. The file path is the string
	 * CommonFileUtil.createDir returns for the current millisecond timestamp, with extType
	 * appended. Only extType ".pdf" is reported as a single file; any other value is unzipped into
	 * BASE_PATH/<time>.
	 */
	public static void noInnerProgressNetVoRequest4Download(final Context ctx,
			final String url,final String json,final String extType,final int timeOut,
			final DownLoadSuccessListener successListener,
			final MyNetFailListener failListener) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient httpClient = null;
				try {
					StringEntity se = new StringEntity(json,"UTF-8");
					httpClient = new DefaultHttpClient();
					httpClient.getParams().setParameter(
							CoreConnectionPNames.CONNECTION_TIMEOUT, timeOut);
					httpClient.getParams().setParameter(
							CoreConnectionPNames.SO_TIMEOUT, timeOut);
					HttpRequestBase request = new HttpPost(HostManager.swapHost(url));
					((HttpPost) request).setHeader("Content-Type","application/json");
					((HttpPost) request).setEntity(se);
					HttpResponse httpResponse = httpClient.execute(request);// 发送请求获取返回数据
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						InputStream is = httpResponse.getEntity().getContent();
						// The same timestamp names both the download location and the extraction
						// directory.
						long time = System.currentTimeMillis();
						
						String zipPath = CommonFileUtil.createDir(CommonFileUtil.BASE_PATH,time+"");
						final List<String> downloadPaths = new ArrayList<String>();
						//下载文件地址
						String itemPath = zipPath+extType;
						int count = 0;
						byte[] buffer = new byte[8192];
						BufferedInputStream bis = new BufferedInputStream(is);
						BufferedOutputStream fos = null;
						try {
							fos = new BufferedOutputStream(
									new FileOutputStream(itemPath));
							// read returns -1 at end of stream, so the loop copies the whole body
							// in chunks of up to 8192 bytes.
							while ((count = bis.read(buffer)) > -1) {
								fos.write(buffer, 0, count);
							}
							fos.flush();
						} finally {
							// Both streams are closed even if a write fails; that exception then
							// takes the outer catch path.
							if (fos != null) {
								fos.close();
							}
							bis.close();
						}
						// Matching is exact and case-sensitive, so ".PDF" would go to the unzip
						// branch.
						if(".pdf".equals(extType)){
							downloadPaths.add(itemPath);
						}else{
							//解压到目录
							String dirPath = CommonFileUtil.BASE_PATH+"/"+time;
							CommonFileUtil.unZipFile(dirPath,new File(itemPath));
							File dir = new File(dirPath);
							// list() returns bare names, so each is put under dirPath, in page
							// order. It returns null if dirPath is not a directory; the loop then
							// throws and the catch block reports the failure.
							String[] dirPaths = dir.list();
							// This is a plain string sort by character code, so 1.jpg, 10.jpg and
							// 2.jpg stay in that order.
							java.util.Arrays.sort(dirPaths);
							for (int i = 0; i < dirPaths.length; i++) {
								downloadPaths.add(dirPath + "/" + dirPaths[i]);
							}
						}
						// An empty list, such as an archive with no entries, goes to the fail
						// path. Both branches return early, and the finally block still shuts down
						// the client.
						if(downloadPaths.size()>0){
							((Activity) ctx).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The list is handed to the listener on the UI thread.
									successListener.onSuccess(downloadPaths);
								}
							});
							return;
						}else{
							((Activity) ctx).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (failListener != null) {
										failListener.onFail();
									}
									Toast.makeText(ctx, "获取数据失败", Toast.LENGTH_SHORT).show();
								}
							});
							return;
						}

					}else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
						// 一般是内部服务器错误
						((Activity) ctx).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (failListener != null) {
									failListener.onFail();
								}
								Toast.makeText(ctx, "内部服务器错误", Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						throw new IllegalStateException("HTTP " + httpResponse.getStatusLine().getStatusCode());
					}
				} catch (Exception e) {
					e.printStackTrace();
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (failListener != null) {
								failListener.onFail();
							}
							Toast.makeText(ctx, "获取数据失败", Toast.LENGTH_SHORT).show();
						}
					});
				} finally {
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
				}
			}
		});
		thread.start();
	}

	/**
	 * Used by sendNetRequest; it receives ResponseInfo.result as sent by the server.
	 */
	public interface MySuccessListener {
		public void onSuccess(String result);
	}

	/**
	 * Called on the UI thread by the JSON POST methods with the body string; in the no-dialog
	 * variant that string may be "".
	 */
	public interface MyNetSuccessListener {
		public void onSuccess(String result);
	}

	/**
	 * Receives either the saved PDF path or the sorted paths of the extracted files.
	 */
	public interface DownLoadSuccessListener {
		public void onSuccess(List<String> paths);
	}
	
	/**
	 * Receives the xUtils exception and message when an asynchronous request fails.
	 */
	public interface MyFailListener {
		public void onFail(HttpException error, String msg);
	}

	/**
	 * Called for HTTP 500, for other non-200 statuses, for exceptions and for downloads that
	 * produce no files, but not for an empty 200 body.
	 */
	public interface MyNetFailListener {
		public void onFail();
	}
}
