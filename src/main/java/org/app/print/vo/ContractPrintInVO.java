/*
 * Holds the print request parameters for a contract: the contract id, a document class id, a PDF
 * creation mode, a phone type, and two further values, pdfkbn and signKbn. Every field is a plain
 * string with no default and no checking, so each reads as null until set. Callers must supply
 * values the print side accepts.
 */
package org.app.print.vo;

import java.io.Serializable;

import org.app.common.dto.AppBaseRequest;

/**
 * 合同打印入参对象
 */
public class ContractPrintInVO extends AppBaseRequest implements Serializable {


    /**
     * Fixed at 1L, so Java serialization treats streams written under this value as compatible
     * even after fields change.
     */
    private static final long serialVersionUID = 1L;
    private String pdfkbn;
    // 合同ID
    private String conid;
    // 书类ID
    private String sckbn;
    //PDF制作模式
    private String pdfImageKbn;
    //手机类别
    private String phoneType;

    private String signKbn;

    public String getPdfkbn() {
        return pdfkbn;
    }

    public void setPdfkbn(String pdfkbn) {
        this.pdfkbn = pdfkbn;
    }

    public String getConid() {
        return conid;
    }

    public void setConid(String conid) {
        this.conid = conid;
    }

    public String getSckbn() {
        return sckbn;
    }

    public void setSckbn(String sckbn) {
        this.sckbn = sckbn;
    }

    public String getPdfImageKbn() {
        return pdfImageKbn;
    }

    public void setPdfImageKbn(String pdfImageKbn) {
        this.pdfImageKbn = pdfImageKbn;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getSignKbn() {
        return signKbn;
    }

    public void setSignKbn(String signKbn) {
        this.signKbn = signKbn;
    }
}
