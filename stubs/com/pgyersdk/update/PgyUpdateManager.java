// Stand-in for the Pgyer update SDK (not served by any registry): no update server is asked, so
// no update is ever found and nothing is shown.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {

    public static void setIsForced(boolean isForced) {
    }

    public static void register(Activity activity) {
    }
}
