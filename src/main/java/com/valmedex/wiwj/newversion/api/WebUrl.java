/*
 * Builds page addresses for a web view. Each one joins the server host, a PortUrl path, and a
 * query string carrying the stored token and the ids passed in.
 */
package com.valmedex.wiwj.newversion.api;

import com.valmedex.wiwj.newversion.utils.SpUtils;

/**
 * Description：WebView访问的H5地址
 */
public class WebUrl {

    /**
     * Uses the same host lookup as the API calls, so switching servers moves these pages too.
     */
    public static String getAbsoluteWebUrl(String webPath) {
        String host = HostManager.getServerHost();
        return String.format("%s%s", host, webPath);
    }

    /**
     * 添加出租合同的url
     */
    public static String getAddRentContractUrl(String sfContractId, String houseId, String roomId, String signRoomId) {
        String url = getAbsoluteWebUrl(PortUrl.ADD_CF_CONTRACT);
        // The token comes from preferences and is empty when none is stored. houseId is sent under
        // the key houseid, and signRoomId under cfContractId.
        return url + "?token=" + SpUtils.getString("token", "") + "&sfContractId=" + sfContractId + "&houseid=" + houseId + "&roomId=" + roomId + "&cfContractId=" + signRoomId;
    }

    /**
     * 出租合同详情
     *
     * @param cfContractId 合同id
     */
    public static String getRentContractDetailUrl(String cfContractId) {
        String url = getAbsoluteWebUrl(PortUrl.CF_CONTRACT_DETAIL);
        // Produces the detail path followed by token and cfContractId, in that order.
        return url + "?token=" + SpUtils.getString("token", "") + "&cfContractId=" + cfContractId;
    }

    /**
     * 维护单退回页面
     *
     * @param maintainNo 维护单号
     */

    public static String getServiceDetailsBack(String maintainNo) {
        String url = getAbsoluteWebUrl(PortUrl.SERVICE_DATEILS_BACK);
        // maintainNo is appended exactly as given.
        return url + "?token=" + SpUtils.getString("token", "") + "&maintainNo=" + maintainNo;
    }

    /**
     * 维护单跟进页面
     *
     * @param maintainNo 维护单号
     */

    public static String getServiceDetailsGo(String maintainNo) {
        String url = getAbsoluteWebUrl(PortUrl.SERVICE_DATEILS_GO);
        return url + "?token=" + SpUtils.getString("token", "") + "&maintainNo=" + maintainNo;
    }
}
