/*
 * Loads images with Glide, both for the banner library's ImageLoader hook and for other callers
 * through a static helper. Both use the application context and a cross-fade; only displayImage
 * sets a placeholder and error image.
 */
package com.valmedex.wiwj.newversion.widght;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmedex.wiwj.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The application context ties the request to the app's lifetime rather than an
        // activity's.
        Glide.with(context.getApplicationContext())
                .load(path)
                .crossFade()
                .placeholder(R.mipmap.details_lease_def)
                .error(R.mipmap.details_lease_def)
                .into(imageView);
    }

    /**
     * Unlike displayImage, sets no placeholder or error drawable.
     */
    public static void displayNoBackImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(path)
                .crossFade()
                .into(imageView);
    }
}
