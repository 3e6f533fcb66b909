/*
 * Works out the base address that every request and web page is built on. A key saved in
 * preferences picks the server. A value that already starts with http is used whole, and any other
 * value is looked up in a fixed table of named servers. When neither gives an address, the
 * production constant is used. swapHost applies the same choice to absolute addresses.
 */
package com.valmedex.wiwj.newversion.api;

import android.support.v4.util.ArrayMap;

import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import java.util.Map;

@SuppressWarnings("unused")
public class HostManager {

    /**
     * Read again on each call instead of being cached, so a changed preference takes effect on the
     * next request.
     */
    static String getServerHost() {
        String testUrl = getTestUrl();
        return testUrl != null ? testUrl : "http://app.example/api"; // 生产服务器地址
    }

    /**
     * Returns null when the saved value is neither a full address nor a key of the table.
     * getServerHost and swapHost use that null to fall back to production or to leave a URL
     * untouched.
     */
    private static String getTestUrl() {
        String urlKey = SpUtils.getString("server_test_url", "");
        LogUtil.e("xy", "服务地址= " + urlKey);
        // 完整地址(如本机的服务器)直接使用
        return urlKey.startsWith("http") ? urlKey : getTestUrlMap().get(urlKey);
    }

    /**
     * 选了服务器时, 把写死的完整地址的 scheme://host:port 换成所选服务器的
     */
    public static String swapHost(String url) {
        String testUrl = getTestUrl();
        if (testUrl == null || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", testUrl.replaceFirst("^(https?://[^/]+).*$", "$1"));
    }

    public static String[] getTestUrlArray() {
        Map<String, String> urlMap = getTestUrlMap();
        // Keys come out in ArrayMap iteration order, which follows key hashes rather than the
        // order of the put calls below.
        return urlMap.keySet().toArray(new String[urlMap.size()]);
    }

    /**
     * Built fresh on every call, so changes to a returned map touch nothing shared.
     */
    private static Map<String, String> getTestUrlMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("20003", "http://203.0.113.10:20003/api");
        map.put("20009", "http://203.0.113.10:20009/api");
        map.put("预生产", "http://preprod.example/api");

        map.put("20005", "http://203.0.113.10:20005/api");
        map.put("dev01", "http://10.1.68.49:8080/5i5j/api");
        map.put("dev02", "http://10.1.73.40:8080/5i5j/api");
        map.put("dev03", "http://10.1.74.118:8080/5i5j/api");
        map.put("dev04-8082", "http://10.1.69.69:8082/api");
        map.put("dev04-8080", "http://10.1.69.69:8080/api");
        map.put("dev05", "http://10.1.69.52:8281/api");
        map.put("dev06", "http://10.1.68.31:8080/5i5j/api");
        map.put("dev07", "http://10.1.68.48:8080/5i5j/api");
        map.put("dev08", "http://10.1.68.28:8081/api");
        map.put("dev09", "http://10.1.74.114:8080/5i5j/api");
        map.put("dev10", "http://10.1.68.57:8090/5i5j/api");
        map.put("dev11", "http://10.1.68.61:8080/5i5j/api");
        map.put("dev12", "http://10.1.73.78:8088/5i5j/api");
        map.put("dev13", "http://10.1.68.54:8080/5i5j/api");
        map.put("dev14", "http://10.1.68.66:8080/5i5j/api");
        map.put("dev15", "http://10.1.69.58:8080/5i5j/api");
        return map;
    }

}
