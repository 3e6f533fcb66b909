package com.valmedex.wiwj.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Full-screen page image of the photo browser: the whole picture fitted and centred in the page.
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
	}
}
