// Stand-in for the xUtils 2 HTTP library (not served by any registry): the failure handed to
// RequestCallBack.onFailure (an HTTP error status or an I/O failure).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
