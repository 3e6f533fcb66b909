package com.valmedex.wiwj.widget.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when Wheel View is about to be scrolled.
 * <p>The onScrollingFinished() method is called when Wheel View has done scrolling,
 * final Wheel position is set.
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling finished.
     */
    void onScrollingFinished(WheelView wheel);
}
