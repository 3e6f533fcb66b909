package com.valmedex.wiwj.newversion.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class BtimapUtils {

    /**
     * Authority of the app's FileProvider, as the camera screens use it. Its paths must be an
     * external-path of the storage root, so the part after the first path segment of its Uris is
     * the file's path below Environment.getExternalStorageDirectory().
     */
    private static final String FILE_PROVIDER = "com.wiwj.xiangyuwork.FileProvider";

    /**
     * Loads the image url into the view; placeholder (0 = none) shows while loading and on failure.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * File path of a file Uri, a media content Uri or a Uri of the app's FileProvider; null if it
     * can't be found.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        if (FILE_PROVIDER.equals(uri.getAuthority())) {
            List<String> segments = uri.getPathSegments();
            String relative = TextUtils.join(File.separator, segments.subList(1, segments.size()));
            return new File(Environment.getExternalStorageDirectory(), relative).getAbsolutePath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }
}
