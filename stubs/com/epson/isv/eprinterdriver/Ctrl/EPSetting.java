// Stand-in for the Epson ePrint SDK (a device; not served by any registry): the print settings
// (a singleton of value holders).
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;

public class EPSetting {

    private static EPSetting sInstance;

    private EpsPrinter selEpsPrinter;
    private PageAttribute selPageAttri;
    private Integer printDirection;
    private Integer colorMode;
    private Integer paperSource;
    private Boolean borderless;
    private Boolean duplexPrint;
    private int totalPages;
    private String temporaryImageFilePath;

    private EPSetting() {
    }

    public static synchronized EPSetting instance() {
        if (sInstance == null) {
            sInstance = new EPSetting();
        }
        return sInstance;
    }

    EpsPrinter getSelEpsPrinter() {
        return selEpsPrinter;
    }

    int getTotalPages() {
        return totalPages;
    }

    public void setSelEpsPrinter(EpsPrinter printer) {
        selEpsPrinter = printer;
    }

    public void setSelPageAttri(PageAttribute pageAttribute) {
        selPageAttri = pageAttribute;
    }

    public void setPrintDirection(Integer printDirection) {
        this.printDirection = printDirection;
    }

    public void setColorMode(Integer colorMode) {
        this.colorMode = colorMode;
    }

    public void setPaperSource(Integer paperSource) {
        this.paperSource = paperSource;
    }

    public void setBorderless(Boolean borderless) {
        this.borderless = borderless;
    }

    public void setDuplexPrint(Boolean duplexPrint) {
        this.duplexPrint = duplexPrint;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTemporaryImageFilePath(String path) {
        temporaryImageFilePath = path;
    }
}
