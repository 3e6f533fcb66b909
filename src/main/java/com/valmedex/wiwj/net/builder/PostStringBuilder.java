/*
 * Collects a URL, a string and a media type, and build makes a POST RequestCall with that string
 * as the body. The media type defaults to UTF-8 plain text.
 */
package com.valmedex.wiwj.net.builder;

import com.valmedex.wiwj.net.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of a string body (e.g. JSON) of the given media type.
 */
public class PostStringBuilder {

    private String url;
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        // content must be set before build. When mediaType has no charset, OkHttp encodes the
        // string as UTF-8 and adds the charset, so application/json is sent as application/json;
        // charset=utf-8.
        RequestBody body = RequestBody.create(mediaType, content);
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
