/*
 * Turns a picked image's Uri into a file path string. Document Uris are matched on their provider
 * authority, and each is either read straight from the document id or rebuilt as a content Uri.
 * Every other Uri goes unchanged to BtimapUtils.getRealFilePath. Nothing is cached, and each call
 * reads only its arguments.
 */
package com.valmedex.wiwj.utils;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.valmedex.wiwj.newversion.utils.BtimapUtils;

/**
 * File path of a picture picked from the gallery or a document provider.
 */
public class MIUtil {

    /**
     * Resolves document Uris (Android 4.4+) of external storage, downloads and media; other Uris
     * go through BtimapUtils.getRealFilePath. Null if the path can't be found.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // DocumentsContract exists only from API 19, so older devices skip straight to the generic
        // lookup at the end; document Uris of any other authority give null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Only the primary volume is resolved: "primary:DCIM/a.jpg" gives the external
                // storage directory plus "/DCIM/a.jpg", while any other volume id gives null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already holds the path, so "raw:/sdcard/Download/a.jpg" returns
                // "/sdcard/Download/a.jpg".
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    return null;
                }
                return BtimapUtils.getRealFilePath(context, contentUri);
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // "image:<id>"
                String id = docId.split(":")[1];
                // For an id such as "image:17", the part after the colon is parsed and appended,
                // giving the external images content Uri with 17 on the end.
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                return BtimapUtils.getRealFilePath(context, contentUri);
            }
            return null;
        }
        return BtimapUtils.getRealFilePath(context, uri);
    }
}
