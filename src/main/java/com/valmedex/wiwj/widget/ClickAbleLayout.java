/*
 * A LinearLayout whose touch input can be switched off. While flg is false, dispatchTouchEvent
 * returns false without calling super, so neither the layout nor any child sees the event, and the
 * parent is told it went unhandled.
 */
package com.valmedex.wiwj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ClickAbleLayout extends LinearLayout {


	/**
	 * Starts true, so touches pass through until setFlg(false) is called.
	 */
	private boolean flg = true;


	public ClickAbleLayout(Context context) {
		super(context);
	}

	public ClickAbleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickAbleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isFlg() {
		return flg;
	}

	public void setFlg(boolean flg) {
		this.flg = flg;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (flg) {
			return super.dispatchTouchEvent(event);
		} else {
			return false;
		}

	}

}
