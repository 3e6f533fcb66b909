// Stand-in for the Baidu map SDK (a renderer; not served by any registry): gesture and control
// switches of the map (kept as state only).
package com.baidu.mapapi.map;

public final class UiSettings {

    boolean overlookingGesturesEnabled = true;
    boolean compassEnabled = true;
    boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
