/*
 * ViewPager that changes only its intercept step; paging, layout and touch handling are otherwise
 * inherited.
 */
package com.valmedex.wiwj.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的ViewPager: 缩放手势有时让ViewPager拦截触摸时抛IllegalArgumentException, 这里吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False leaves the event with the page's child view, so the gesture goes on there
            // instead of ending the app.
            return false;
        }
    }
}
