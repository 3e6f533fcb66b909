/*
 * An OkHttp interceptor that writes each exchange to the Android debug log. It logs the request
 * line and headers, and copies a text-typed request body into a buffer so it can log it. It then
 * lets the chain send the request, and logs the status and up to 1 MiB of a text-typed response
 * body.
 */
package com.valmedex.wiwj.net.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, headers, text body) and its response (code, url, text body)
 * under the given tag.
 */
public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            // Writes the whole body into memory a second time, only for logging. A multipart body
            // (subtype form-data) is never logged, because isText rejects it.
            body.writeTo(buffer);
            Log.d(tag, buffer.readUtf8());
        }

        Response response = chain.proceed(request);
        Log.d(tag, "<-- " + response.code() + " " + response.request().url());
        if (response.body() != null && isText(response.body().contentType())) {
            // peekBody leaves the body unread for the callback.
            Log.d(tag, response.peekBody(1024 * 1024).string());
        }
        return response;
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
