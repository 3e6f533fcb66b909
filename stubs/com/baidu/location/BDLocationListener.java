// Stand-in for the Baidu location SDK (a device; not served by any registry): receives fixes;
// a null location means no fix could be had.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
