// Stand-in for the Epson ePrint SDK (a device; not served by any registry): printer search events.
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;

public interface ISearchListener {

    void onFindPrinter(EpsPrinter printer);

    void onSearchFinished();
}
