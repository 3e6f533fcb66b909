// Stand-in for the xUtils 2 HTTP library (not served by any registry): name/value pairs sent in
// the query string and, for POST, as a form body.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> queryStringParams = new ArrayList<String[]>();
    private final List<String[]> bodyParams = new ArrayList<String[]>();

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    /** Each entry is {name, value}, in the order added. */
    public List<String[]> getQueryStringParams() {
        return queryStringParams;
    }

    /** Each entry is {name, value}, in the order added. */
    public List<String[]> getBodyParams() {
        return bodyParams;
    }
}
