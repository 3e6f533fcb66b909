// Stand-in for the yuyh ImageSelector library (not served by any registry): the app-supplied
// loader that draws a picked image's thumbnail.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
