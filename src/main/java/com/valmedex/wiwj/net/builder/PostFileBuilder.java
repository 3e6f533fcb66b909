/*
 * Wraps a URL and a file into a POST RequestCall whose body is the file's bytes, always typed
 * application/octet-stream whatever the file is.
 */
package com.valmedex.wiwj.net.builder;

import com.valmedex.wiwj.net.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of a file as the raw request body.
 */
public class PostFileBuilder {

    private String url;
    private File file;

    public PostFileBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    public RequestCall build() {
        // The file is only opened when OkHttp writes the body, so it must still exist when the
        // request is sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
