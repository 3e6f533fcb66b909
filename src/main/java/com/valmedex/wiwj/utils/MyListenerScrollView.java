/*
 * ScrollView that passes each new vertical scroll offset to one optional listener before the
 * normal scroll handling runs.
 */
package com.valmedex.wiwj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义的ScrollView控件
 *
 */
public class MyListenerScrollView extends ScrollView {
	/**
	 * Only one listener is kept; setting another replaces it, and setting null stops the reports.
	 */
	private ScrollListener scrollListener;
	public MyListenerScrollView( Context context,  AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListenerScrollView( Context context,  AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListenerScrollView( Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Only the new top offset t is passed on; the horizontal and previous offsets are dropped.
		if(scrollListener != null){
			scrollListener.onMyScrollListener(t);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public interface ScrollListener{
		void onMyScrollListener(int top);
	}
}
