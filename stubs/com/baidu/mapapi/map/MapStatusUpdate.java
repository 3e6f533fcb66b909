// Stand-in for the Baidu map SDK (a renderer; not served by any registry): a change of map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
