// Stand-in for the Baidu map SDK (a renderer; not served by any registry): a marker image
// (nothing is drawn, so it holds no pixels).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
