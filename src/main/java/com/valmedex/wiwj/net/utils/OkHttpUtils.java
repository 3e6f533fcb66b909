/*
 * Hands out the four request builders and runs what they build. execute enqueues the request on a
 * shared client, which is created lazily unless initClient set one first. On OkHttp's callback
 * thread the status is checked and the body parsed. The outcome is then posted through a
 * main-looper Handler to the Callback, so onResponse and onError run on the main thread.
 */
package com.valmedex.wiwj.net.utils;

import android.os.Handler;
import android.os.Looper;

import com.valmedex.wiwj.net.builder.GetBuilder;
import com.valmedex.wiwj.net.builder.PostFileBuilder;
import com.valmedex.wiwj.net.builder.PostFormBuilder;
import com.valmedex.wiwj.net.builder.PostStringBuilder;
import com.valmedex.wiwj.net.callback.Callback;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point of the request builders. Requests run on OkHttp's threads; the callback is called
 * on the main thread.
 */
public class OkHttpUtils {

    /**
     * Read through getOkHttpClient, so a client passed to initClient is used for every request
     * made after that call.
     */
    private static OkHttpClient mOkHttpClient;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    public static <T> void execute(Request request, final Callback<T> callback) {
        getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No response arrived, so the status passed on is 0.
                sendFailResult(call, e, callback, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status never reaches parseNetworkResponse. Instead onError
                        // gets an IOException such as "HTTP 404 Not Found" together with the
                        // status 404.
                        sendFailResult(call, new IOException("HTTP " + code + " " + response.message()), callback, code);
                        return;
                    }
                    // Parsing happens here, on OkHttp's thread, before the finally block closes
                    // the response, so the parsed value must not depend on the body staying open.
                    // A parse exception goes to onError with the real status.
                    sendSuccessResult(call, callback.parseNetworkResponse(response, code), callback, code);
                } catch (Exception e) {
                    sendFailResult(call, e, callback, code);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void sendFailResult(final Call call, final Exception e, final Callback<T> callback, final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, code);
            }
        });
    }

    private static <T> void sendSuccessResult(final Call call, final T result, final Callback<T> callback, final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only a JSONException is turned into onError; any other exception from
                    // onResponse is not caught here.
                    callback.onResponse(result, code);
                } catch (JSONException e) {
                    callback.onError(call, e, code);
                }
            }
        });
    }
}
