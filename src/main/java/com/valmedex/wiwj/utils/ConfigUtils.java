package com.valmedex.wiwj.utils;

/**
 * Broadcast actions shared by the older screens.
 */
public class ConfigUtils {

    /** Sent by ContractPreViewActivity after submitting a contract; ContractInfoActivity closes on it. */
    public static final String UPDATA_WEITUO_CONTRACT = "com.valmedex.wiwj.UPDATA_WEITUO_CONTRACT";
}
