// Stand-in for the xUtils 2 HTTP library (not served by any registry): sends requests with
// OkHttp 3 and reports to the RequestCallBack on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectTimeout = 15000;
    private int soTimeout = 15000;

    /** Nothing is cached here, so every request already goes to the network. */
    public void configDefaultHttpCacheExpiry(long expiry) {
    }

    /** Read/write timeout in milliseconds. */
    public void configSoTimeout(int timeout) {
        soTimeout = timeout;
    }

    /** Connect timeout in milliseconds. */
    public void configTimeout(int timeout) {
        connectTimeout = timeout;
    }

    /**
     * GET sends the query-string params in the URL. POST sends them in the URL too and the body
     * params as a form body.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        // Unlike xUtils, whose send returns an HttpHandler the caller can use to cancel the
        // request, this stub returns nothing, so a request once sent can't be cancelled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            postFailure(callBack, new HttpException("bad url: " + url), "bad url: " + url);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (String[] pair : params.getQueryStringParams()) {
                urlBuilder.addQueryParameter(pair[0], pair[1]);
            }
        }
        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
        if (method == HttpRequest.HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (String[] pair : params.getBodyParams()) {
                    form.add(pair[0], pair[1] == null ? "" : pair[1]);
                }
            }
            requestBuilder.post(form.build());
        }
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(soTimeout, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        final ResponseInfo<String> info = new ResponseInfo<String>(body);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(info);
                            }
                        });
                    } else {
                        String msg = response.code() + " " + response.message();
                        postFailure(callBack, new HttpException(msg), msg);
                    }
                } catch (IOException e) {
                    postFailure(callBack, new HttpException(e), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postFailure(final RequestCallBack<String> callBack, final HttpException error,
                             final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
