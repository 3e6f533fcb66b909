// Stand-in for the xUtils 2 HTTP library (not served by any registry): carries the response body
// to RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
