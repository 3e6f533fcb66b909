package com.valmedex.wiwj.newversion.constant;

/**
 * Both are compile-time constants, so flipping either takes a rebuild. Keep DEBUG the opposite of
 * IS_PRODUCT.
 */
public class ApkConstant {
    //true: HOST_URL服务器 false: TEST_URL[TEST_IP]
    public static final boolean IS_PRODUCT=true;
    //true: 显示Log false: 关闭log 【DEBUG 要与 IS_PRODUCT是相反的】
    public static final boolean DEBUG=false;
}
