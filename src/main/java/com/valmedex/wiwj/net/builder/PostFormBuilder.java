/*
 * Builds a POST RequestCall from the fields and files collected by the chained setters. build
 * picks the body by whether any file was added. With none, the fields become an
 * application/x-www-form-urlencoded FormBody. With at least one, a multipart/form-data body holds
 * every field first and then every file part, in the order added. Fields with a null value are
 * left out in both cases, and a repeated field key keeps only its last value.
 */
package com.valmedex.wiwj.net.builder;

import com.valmedex.wiwj.net.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of form fields: url-encoded, or multipart when files were added.
 */
public class PostFormBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * A list rather than a map, so several files may share one field name.
     */
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String fileName, File file) {
        files.add(new FileInput(name, fileName, file));
        return this;
    }

    /**
     * Adds every file of the map under the form field key; the map keys are the file names.
     */
    public PostFormBuilder files(String key, Map<String, File> files) {
        // files must not be null here, unlike params, which ignores a null map.
        for (Map.Entry<String, File> entry : files.entrySet()) {
            addFile(key, entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            body = builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FileInput input : files) {
                // The part's type is guessed from the file name's extension, e.g. "a.png" gives
                // image/png; a name with no known extension falls back to
                // application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(input.fileName);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(input.name, input.fileName, RequestBody.create(mediaType, input.file));
            }
            body = builder.build();
        }
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }

    /**
     * One file part: the form field name, the file name sent in the part's header, and the file
     * that is read when the body is written.
     */
    private static class FileInput {
        final String name;
        final String fileName;
        final File file;

        FileInput(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
