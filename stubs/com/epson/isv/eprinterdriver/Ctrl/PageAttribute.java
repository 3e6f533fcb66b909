// Stand-in for the Epson ePrint SDK (a device; not served by any registry): page size, layout
// and page selection of a print job.
package com.epson.isv.eprinterdriver.Ctrl;

public class PageAttribute {

    private final int pageSize;
    private final int layout;
    private final int selection;

    public PageAttribute(int pageSize, int layout, int selection) {
        this.pageSize = pageSize;
        this.layout = layout;
        this.selection = selection;
    }
}
