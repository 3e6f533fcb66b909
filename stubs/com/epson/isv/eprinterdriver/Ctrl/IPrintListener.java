// Stand-in for the Epson ePrint SDK (a device; not served by any registry): print job events.
// onPrintFinished codes: 131073 page printed, 131074 failed, 131075 cancelled, 131076 stopped.
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsStatus;

public interface IPrintListener {

    void onPrintBegin();

    void onPageFinished(int page, int totalPages);

    void onCleaningTime(int seconds);

    void onPrintPause(int code, int reason, EpsStatus status);

    void onPrintResume();

    void onPrintAutoContinue();

    void onPrintFinished(int code);
}
