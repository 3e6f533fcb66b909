// Stand-in for the Epson ePrint SDK (a device; not served by any registry): printer capability
// values.
package com.epson.isv.eprinterdriver.Common;

public class EpsCapability {

    private int resolution;

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
