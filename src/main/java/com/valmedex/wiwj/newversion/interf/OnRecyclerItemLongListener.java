/*
 * Long-press callback giving the pressed view, its position and its model.
 */
package com.valmedex.wiwj.newversion.interf;

import android.view.View;

/**
 * adapter接口
 */

public interface OnRecyclerItemLongListener<T> {
    void onItemLongClick(View view, int position, T model);
}
