package com.valmedex.wiwj.utils;

/**
 * Process states of a contract (the "contractProcessCode" the server sends with a deal), which
 * decide the buttons of the contract screens.
 */
public enum ContractProcessCodeEnum {

    /** 待提交打印审批 */
    CONTRACT_PROCESS_DTJDYSP("DTJDYSP"),
    /** 打印审批未通过 */
    CONTRACT_PROCESS_DYSPWTG("DYSPWTG"),
    /** 待打印审批通过 */
    CONTRACT_PROCESS_DDYSPTG("DDYSPTG"),
    /** 待打印 */
    CONTRACT_PROCESS_DDY("DDY"),
    /** 待提交审批 */
    CONTRACT_PROCESS_DTJSP("DTJSP");

    private final String value;

    ContractProcessCodeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
