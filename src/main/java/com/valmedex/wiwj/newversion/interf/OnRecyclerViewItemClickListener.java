/*
 * Item click callback giving the clicked view, its position and model.
 */
package com.valmedex.wiwj.newversion.interf;

import android.view.View;

/**
 * item点击事件
 */

public interface OnRecyclerViewItemClickListener<T> {
    void onItemClick(View view, int position, T model);
}
