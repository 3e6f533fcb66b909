/*
 * Sends requests through HttpHelper and MyHttpRequest to a MockWebServer, whose URL is stored
 * under server_test_url, together with token t-1, before each test. The shared StringCallback
 * writes either the body or the exception into answer, along with the looper it ran on. answer()
 * waits for that slot and checks that delivery came on the main looper. A test that sends more
 * than once must clear answer[0] between requests, because the wait ends on the first non-null
 * value.
 */
package com.valmedex.wiwj.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.utils.MyHttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The two HTTP layers, against a server on this machine that the setting points them at. */
public class NetTest extends AppTest {

    /**
     * A new server for each test instance; it is started in pointAtMockServer and shut down in
     * stop.
     */
    private final MockWebServer web = new MockWebServer();
    /**
     * Slot 0 holds the response string or the exception, and slot 1 holds the looper of the thread
     * that delivered it.
     */
    private final Object[] answer = new Object[2];

    @Before
    public void pointAtMockServer() throws Exception {
        web.start();
        // The stored base URL ends in /api, so every path asserted below starts with /api.
        SpUtils.putString("server_test_url", web.url("/api").toString());
        SpUtils.putString("token", "t-1");
    }

    @After
    public void stop() throws Exception {
        web.shutdown();
    }

    private final StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            answer[0] = e;
            answer[1] = Looper.myLooper();
        }

        @Override
        public void onResponse(String response, int id) {
            answer[0] = response;
            answer[1] = Looper.myLooper();
        }
    };

    /**
     * Returns slot 0 only after asserting that the callback ran on the main looper; a delivery on
     * a worker thread fails the test here.
     */
    private Object answer() throws Exception {
        await(() -> answer[0] != null);
        assertSame(Looper.getMainLooper(), answer[1]);
        return answer[0];
    }

    @Test
    public void getPostStringAndPostJsonCarryTheCommonFields() throws Exception {
        // getParamMap supplies the common fields, and the form body below must include token and
        // deviceType among them.
        Map<String, String> params = HttpHelper.getParamMap();
        params.put("pageNum", "2");

        web.enqueue(new MockResponse().setBody("{\"success\":true}"));
        HttpHelper.get("/a/list", params, callback);
        assertEquals("{\"success\":true}", answer());
        RecordedRequest get = web.takeRequest();
        assertEquals("GET", get.getMethod());
        // The base path and the call's path join without a doubled slash: "/api" + "/a/list" gives
        // "/api/a/list".
        assertEquals("/api/a/list", get.getRequestUrl().encodedPath());
        assertEquals("t-1", get.getRequestUrl().queryParameter("token"));
        assertEquals("2", get.getRequestUrl().queryParameter("pageNum"));

        // Cleared so that answer() waits for this request's body instead of returning the previous
        // one.
        answer[0] = null;
        web.enqueue(new MockResponse().setBody("form"));
        HttpHelper.postString("/a/save", params, callback);
        assertEquals("form", answer());
        String form = web.takeRequest().getBody().readUtf8();
        assertTrue(form, form.contains("token=t-1") && form.contains("pageNum=2") && form.contains("deviceType="));

        answer[0] = null;
        web.enqueue(new MockResponse().setBody("json"));
        HttpHelper.postJson("/a/json", "{\"token\":\"t-1\"}", callback);
        assertEquals("json", answer());
        RecordedRequest json = web.takeRequest();
        // postJson sends the string unchanged, with a JSON content type.
        assertTrue(json.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("{\"token\":\"t-1\"}", json.getBody().readUtf8());
    }

    @Test
    public void anHttpErrorReachesOnError() throws Exception {
        // A 500 with no body must reach onError carrying an exception rather than onResponse.
        web.enqueue(new MockResponse().setResponseCode(500));
        HttpHelper.postString("/a/save", HttpHelper.getParamMap(), callback);
        assertTrue(answer() instanceof Exception);
    }

    @Test
    public void theLegacyPathSendsToTheChosenServerInsteadOfItsLiteralHost() throws Exception {
        web.enqueue(new MockResponse().setBody("{\"success\":true}"));
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", "t-1");
        params.addBodyParameter("data", "{\"a\":1}");
        // The call names a literal host and port, yet the request must reach the mock server with
        // the same path, so the stored server setting replaces the host. The callback writes
        // answer[0] without a looper, so the test waits itself instead of using answer().
        MyHttpRequest.sendNetRequest(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params,
                result -> answer[0] = result);
        await(() -> answer[0] != null);
        assertEquals("{\"success\":true}", answer[0]);
        RecordedRequest sent = web.takeRequest();
        assertEquals("/api/houseKeeper/v1/saveContactResult", sent.getRequestUrl().encodedPath());
        assertEquals("t-1", sent.getRequestUrl().queryParameter("token"));
        // The body parameter is form-encoded: {"a":1} is sent as %7B%22a%22%3A1%7D.
        assertEquals("data=%7B%22a%22%3A1%7D", sent.getBody().readUtf8());
    }
}
