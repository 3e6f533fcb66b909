// Stand-in for the Baidu location SDK (a device; not served by any registry): client options.
// Only the request interval matters here (0 = a single fix per start/requestLocation).
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
