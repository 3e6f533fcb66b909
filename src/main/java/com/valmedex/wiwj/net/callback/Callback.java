package com.valmedex.wiwj.net.callback;

import org.json.JSONException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request made through OkHttpUtils. parseNetworkResponse runs on OkHttp's thread,
 * onResponse and onError on the main thread. The int passed to both is the HTTP status code
 * (0 when no response arrived).
 */
public abstract class Callback<T> {

    /**
     * Turns a successful (2xx) response into the value given to onResponse.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * Called for an IO failure, a non-2xx status, a parse failure or a JSONException thrown by
     * onResponse.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id) throws JSONException;
}
