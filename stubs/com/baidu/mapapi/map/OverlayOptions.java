// Stand-in for the Baidu map SDK (a renderer; not served by any registry): options of an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
