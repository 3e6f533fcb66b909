/*
 * Supplies MaskedImage with a mask the size of the view: a black, anti-aliased oval filling the
 * full bounds on an otherwise transparent ARGB_8888 bitmap. A square view gives a circle; a 100×60
 * view gives a 100×60 ellipse.
 */
package com.valmedex.wiwj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMask() {
		// Bitmap.createBitmap throws if the width or height is 0, so this needs a view that has
		// been laid out.
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		float w = getWidth();
		float h = getHeight();
		canvas.drawOval(new RectF(0, 0, w, h), paint);
		return mask;
	}
}
