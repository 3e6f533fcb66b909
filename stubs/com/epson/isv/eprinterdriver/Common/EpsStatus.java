// Stand-in for the Epson ePrint SDK (a device; not served by any registry): printer status sent
// with a paused job (jobs here never pause).
package com.epson.isv.eprinterdriver.Common;

public class EpsStatus {

    private boolean jobContinue;

    public boolean isJobContinue() {
        return jobContinue;
    }
}
