/*
 * Callback for a tap on an address view, with row position and item.
 */
package com.valmedex.wiwj.newversion.interf;

import android.view.View;

/**
 * adapter接口
 */

public interface OnAddressViewListener<T> {
    void onAddressViewClick(View view, int position, T model);
}
