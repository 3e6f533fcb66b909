/*
 * Holds one built Request. Each execute call hands it to OkHttpUtils, which starts a new call, so
 * executing twice sends the request twice.
 */
package com.valmedex.wiwj.net.request;

import com.valmedex.wiwj.net.callback.Callback;
import com.valmedex.wiwj.net.utils.OkHttpUtils;

import okhttp3.Request;

/**
 * A built request, sent when execute is called.
 */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpUtils.execute(request, callback);
    }
}
