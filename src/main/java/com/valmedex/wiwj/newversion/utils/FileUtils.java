/*
 * File helpers: recursively delete cache entries older than a cutoff time, save a Bitmap as a JPEG
 * file, and resolve paths on external storage. The storage helpers show a toast and return null
 * when the storage is not mounted.
 */
package com.valmedex.wiwj.newversion.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {
    /**
     * Deletes entries whose lastModified epoch millis is below cutoffMillis and returns how many
     * deletions succeeded.
     */
    public static int clearCacheFolder(File dir, long cutoffMillis) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // If listFiles returns null, the catch block ends the scan and the count gathered
                // so far is returned.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Children are pruned before the directory's own age check; delete fails
                        // on a non-empty directory and is not counted. Example: an old directory
                        // holding 2 old files returns 3.
                        deletedFiles += clearCacheFolder(child, cutoffMillis);
                    }
                    if (child.lastModified() < cutoffMillis) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * 保存bitmap到本地
     * @param mBitmap
     * @return
     */
    public static File saveFile(Bitmap mBitmap, String dirName,String fileName) throws IOException {
        // dirName is the directory and fileName the file name inside it.
        File f = new File(dirName);
        // mkdir creates only the last path segment, so the parent of dirName must already exist
        // for the write to work.
        if (!f.exists()){
            f.mkdir();
        }
        File fs = new File(dirName,fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fs));
        try {
            // Uses quality 80 on the 0–100 scale; the finally block closes the stream even if
            // compress throws.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);//选择图片质量
            bos.flush();
        } finally {
            bos.close();
        }
        return fs;
    }
    /**
     * 获取SD卡根目录路径
     * @return
     */
    public static String getSDPath(){
        File sdDir = null;
        String status = Environment.getExternalStorageState();
        if(status.equals(Environment.MEDIA_MOUNTED)){//判断SD卡是否存在
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }else {
            ToastUtil.showToast("SD卡不存在");
        }
        // Returns null when the storage is not mounted.
        return sdDir == null ? null : sdDir.toString();
    }


    /**
     * 获取SD卡的指定文件目录
     * @return
     */
    public static String getAppointPath(String pathName) {
        File file = null;
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + pathName;
            file = new File(path);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
            // The result of mkdirs is not checked; the path is returned whether or not the
            // directories were made.
            file.mkdirs();
        } else {
            ToastUtil.showToast("SD卡不存在");
        }
        // file is non-null only in the mounted branch, so null here means the storage was
        // unavailable.
        return file == null ? null : file.getAbsolutePath();
    }
}
