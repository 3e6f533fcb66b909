/*
 * Builds JSON request bodies in the shape HttpHelper.postJson sends. Each method starts from the
 * common device, token and version fields, adds its own fields, and serializes the map to a string
 * with GsonUtils.
 */
package com.valmedex.wiwj.newversion.api;

import android.support.v4.util.ArrayMap;

import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;

import java.util.Map;

public class HttpParams {

    /**
     * 公共参数 通过Map<String,String>
     */
    public static Map<String, String> getParamMap() {
        // A new map per call, so the fields added by the methods below never carry over between
        // requests.
        Map<String, String> paramMapper = new ArrayMap<>();
        paramMapper.put("deviceType", SystemInfoUtils.getDeviceType());
        paramMapper.put("deviceID", SystemInfoUtils.getDeviceId());
        paramMapper.put("token", SpUtils.getString("token", ""));
        paramMapper.put("version", SystemInfoUtils.getVersionName());

        return paramMapper;
    }

    public static String getCheckCanSign(String sfContractId, String houseId, String roomId) {
        Map<String, String> paramMapper = getParamMap();
        paramMapper.put("sfContractId", sfContractId);
        paramMapper.put("houseId", houseId);
        paramMapper.put("roomId", roomId);
        return GsonUtils.toJsonString(paramMapper);
    }

    /**
     * Every value in the map is a string, so a pageNum of 2 appears in the JSON as "2".
     */
    public static String getRentListParam(int pageNum, String searchCode) {
        Map<String, String> paramMapper = getParamMap();
        paramMapper.put("pageNum", String.valueOf(pageNum));
        paramMapper.put("searchCode", searchCode);
        return GsonUtils.toJsonString(paramMapper);
    }
}
