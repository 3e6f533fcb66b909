/*
 * Sends the app's HTTP calls through the OkHttpUtils builders. Each static method turns a path
 * into a full address with getAbsoluteApiUrl, attaches query, form, JSON or file data, and hands
 * the response to the caller's Callback. Loading the class creates the single instance, and its
 * constructor installs the shared OkHttp client before the first request is built. Helper methods
 * supply the common device, token and version parameters, plus the map-corner coordinates that
 * callers add to their own parameters.
 */
package com.valmedex.wiwj.newversion.api;

import android.support.v4.util.ArrayMap;

import com.baidu.mapapi.model.LatLng;
import com.valmedex.wiwj.net.builder.GetBuilder;
import com.valmedex.wiwj.net.builder.PostFormBuilder;
import com.valmedex.wiwj.net.callback.Callback;
import com.valmedex.wiwj.net.log.LoggerInterceptor;
import com.valmedex.wiwj.net.utils.OkHttpUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class HttpHelper {

    /**
     * Created during class initialization, which Java runs before the first static method here
     * executes. Callers that never touch getHttpHelper therefore still get the client set up.
     */
    private static final HttpHelper httpHelper = new HttpHelper();

    public static HttpHelper getHttpHelper() {
        return httpHelper;
    }

    private HttpHelper() {

        // Connect and read each wait up to 200 seconds, and the logging interceptor sees every
        // request and response made through this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(200000L, TimeUnit.MILLISECONDS)
                .readTimeout(200000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("okHttp"))
                .build();

        OkHttpUtils.initClient(client);
    }


    /**
     * get网络数据
     *
     * @param url      地址
     * @param paramArr 参数集合
     * @param callback 回调
     */
    @Deprecated
    public static void get(String url, List<Param> paramArr, Callback<String> callback) {
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(getAbsoluteApiUrl(url));
        // A null or empty list sends the request with no query parameters.
        if (paramArr != null && !paramArr.isEmpty()) {
            for (Param param : paramArr) {
                getBuilder.addParams(param.key, param.value);
            }
        }
        getBuilder.build().execute(callback);
    }

    /**
     * get请求网络数据
     *
     * @param url         地址
     * @param paramMapper 参数集合
     * @param callback    回调
     */

    public static void get(String url, Map<String, String> paramMapper, Callback<String> callback) {
        // Map form of the call above, where every entry of the map becomes a query parameter.
        OkHttpUtils
                .get()
                .url(getAbsoluteApiUrl(url))
                .params(paramMapper)
                .build()
                .execute(callback);
    }

    /**
     * post 上传json的字符串
     *
     * @param url      地址
     * @param content  json字符串
     * @param callback 回调
     */
    public static void postJson(String url, String content, Callback<String> callback) {
        // Only the content string is sent as the body, and no common parameters are added here.
        // They must already be inside the JSON, as HttpParams puts them there.
        OkHttpUtils.postString()
                .url(getAbsoluteApiUrl(url))
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    /**
     * post请求网络数据
     *
     * @param url      地址
     * @param paramArr 参数集合
     * @param callback 回调
     */
    @Deprecated
    public static void postString(String url, List<Param> paramArr, Callback<String> callback) {
        // Same handling as the list-based get, except the pairs go into a form body.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(getAbsoluteApiUrl(url));
        if (paramArr != null && !paramArr.isEmpty()) {
            for (Param param : paramArr) {
                postFormBuilder.addParams(param.key, param.value);
            }
        }
        postFormBuilder.build().execute(callback);
    }

    /**
     * post请求网络数据
     *
     * @param url         地址
     * @param paramMapper 参数集合
     * @param callback    回调
     */

    public static void postString(String url, Map<String, String> paramMapper, Callback<String> callback) {
        OkHttpUtils.post()
                .url(getAbsoluteApiUrl(url))
                .params(paramMapper)
                .build()
                .execute(callback);
    }

    /**
     * 上传文件
     *
     * @param url      地址
     * @param file     文件
     * @param callback 回调
     */
    public static void postFile(String url, File file, Callback<String> callback) {
        // Sends the file itself as the body, with no field name and no extra parameters.
        OkHttpUtils.postFile()
                .url(getAbsoluteApiUrl(url))
                .file(file)
                .build()
                .execute(callback);
    }

    /**
     * 上传文件
     *
     * @param url         地址
     * @param fileKey     服务器需要用到的文件key
     * @param file        文件
     * @param paramMapper 其他的键值对参数
     * @param callback    回调
     */

    public static void postForm(String url, String fileKey, File file, Map<String, String> paramMapper,
                                Callback<String> callback) {
        // file must not be null, since its name is read here to become the part's filename. The
        // map entries travel as form fields beside it.
        OkHttpUtils.post()
                .addFile(fileKey, file.getName(), file)
                .url(getAbsoluteApiUrl(url))
                .params(paramMapper)
                .build()
                .execute(callback);
    }

    /**
     * 上传多个文件。
     *
     * @param url      地址
     * @param fileKey  文件Key
     * @param fileMap  文件
     * @param paramMap 其他需要添加的数据
     * @param callback 回调
     */
    public static void postForms(String url, String fileKey, Map<String, File> fileMap, Map<String, String> paramMap,
                                 Callback<String> callback) {
        OkHttpUtils.post()
                .files(fileKey, fileMap)
                .url(getAbsoluteApiUrl(url))
                .params(paramMap)
                .build()
                .execute(callback);
    }

    /**
     * 下载文件
     *
     * @param url      地址
     * @param callback 回调
     */
    public static void downloadFile(String url, Callback<File> callback) {
        // Adds no parameters, and only the callback's File type sets it apart from the map-based
        // get.
        OkHttpUtils
                .get()
                .url(getAbsoluteApiUrl(url))
                .build()
                .execute(callback);
    }

    /**
     * One name/value pair for the deprecated list-based calls. The no-argument constructor leaves
     * both fields null.
     */
    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }


    /**
     * 公共参数 通过ArrayList<Param>
     */
    @Deprecated
    public static ArrayList<Param> getParamList() {
        ArrayList<Param> paramArr = new ArrayList<>();

        Param deviceTypeParam = new Param("deviceType", SystemInfoUtils.getDeviceType());
        Param deviceIdParam = new Param("deviceID", SystemInfoUtils.getDeviceId());
        // A token that is not stored becomes an empty string instead of being left out.
        Param tokenParam = new Param("token", SpUtils.getString("token", ""));
        Param versionParam = new Param("version", SystemInfoUtils.getVersionName());

        paramArr.add(deviceTypeParam);
        paramArr.add(deviceIdParam);
        paramArr.add(tokenParam);
        paramArr.add(versionParam);

        return paramArr;
    }


    /**
     * 公共参数 通过Map<String,String>
     */
    public static Map<String, String> getParamMap() {
        // A new map on every call, so callers can add their own entries safely.
        // HttpParams.getParamMap builds the same four entries.
        Map<String, String> paramMapper = new ArrayMap<>();
        paramMapper.put("deviceType", SystemInfoUtils.getDeviceType());
        paramMapper.put("deviceID", SystemInfoUtils.getDeviceId());
        paramMapper.put("token", SpUtils.getString("token", ""));
        paramMapper.put("version", SystemInfoUtils.getVersionName());

        return paramMapper;
    }

    /**
     * 公共参数 通过Map<String,String>，不带token
     */
    public static Map<String, String> getNoTokenParamMap() {
        // Same entries as getParamMap, minus the token.
        Map<String, String> paramMapper = new ArrayMap<>();
        paramMapper.put("deviceType", SystemInfoUtils.getDeviceType());
        paramMapper.put("deviceID", SystemInfoUtils.getDeviceId());
        paramMapper.put("version", SystemInfoUtils.getVersionName());

        return paramMapper;
    }

    /**
     * 向参数集合中加入地图可视范围的左、右坐标
     *
     * @param rightP   右侧坐标
     * @param leftP    左侧坐标
     * @param paramMap 参数集合
     */

    public static Map<String, String> getHouseOnMapParam(LatLng rightP, LatLng leftP, Map<String, String> paramMap) {
        // Writes into the given map and returns it, with longitude as X and latitude as Y. A left
        // corner at latitude 39.9 and longitude 116.3 adds leftX=116.3 and leftY=39.9. A null
        // corner is skipped, so only the other corner's keys are added.
        if (leftP != null) {
            paramMap.put("leftX", String.valueOf(leftP.longitude));
            paramMap.put("leftY", String.valueOf(leftP.latitude));
        }
        if (rightP != null) {
            paramMap.put("rightX", String.valueOf(rightP.longitude));
            paramMap.put("rightY", String.valueOf(rightP.latitude));
        }
        return paramMap;
    }


    /**
     * 拼接绝对请求路径
     */

    private static String getAbsoluteApiUrl(String actionPath) {
        return String.format("%s%s", HostManager.getServerHost(), actionPath);
    }
}
