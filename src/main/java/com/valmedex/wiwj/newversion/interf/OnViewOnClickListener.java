/*
 * Callback for a click on a child view inside a row.
 */
package com.valmedex.wiwj.newversion.interf;

import android.view.View;

/**
 * adapter中的view点击回调
 */

public interface OnViewOnClickListener<T> {
    void onViewClick(View view, int position, T model);
}
