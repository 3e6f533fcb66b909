/*
 * Item click callback passing only the clicked data and its position.
 */
package com.valmedex.wiwj.newversion.interf;

/**
 * RecycleViewItem条目点击监听
 */

public interface RecyclerViewOnItemClickListener<T> {
    void onItemClick(T data, int position);
}
