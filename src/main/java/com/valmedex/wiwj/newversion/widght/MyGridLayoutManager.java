/*
 * Grid layout manager for RecyclerView that hands its constructor arguments straight to
 * GridLayoutManager and reports that it cannot scroll vertically, so a RecyclerView using it does
 * not scroll vertically by itself.
 */
package com.valmedex.wiwj.newversion.widght;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 *  网格布局管理器
 */

public class MyGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this four-argument constructor when the manager is named in XML, reading
     * span count and orientation from the attributes.
     */
    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // vertical scrolling is always disabled
        return false;
    }
}
