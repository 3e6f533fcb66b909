/*
 * Static helpers that download a remote file over HTTP into a timestamp-named file under
 * BASE_PATH, unpack a zip archive into a directory, and empty a directory. downLoad calls
 * createDir so the base directory exists before bytes are written. downLoad and unZipFile both
 * release their streams through closeQuietly in finally blocks, so a close that already ran inside
 * the try is harmless. BASE_PATH is a mutable static shared by every download, so changing it
 * redirects every later download.
 */
package com.valmedex.wiwj.isv.print;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件操作辅助类
 *
 */
public class CommonFileUtil {

    //默认存储路径
    public static String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/sys/.temp";

    /**
     * 下载文件
     *
     * @param remoteAddress 远程文件地址
     * @return 本地文件路径，下载失败时为 null
     */
    public static String downLoad(String remoteAddress) throws Exception {
        // Null or empty addresses yield null without touching the network or disk.
        if (remoteAddress == null || "".equals(remoteAddress)) return null;
        // Doubled backslashes are collapsed to one slash first; the regex needs four escaped
        // backslashes to match two literal ones. Running the single-backslash pass first would
        // turn each pair into two slashes.
        if (remoteAddress.contains("\\\\")) {
            remoteAddress = remoteAddress.replaceAll("\\\\\\\\", "/");
        }
        if (remoteAddress.contains("\\")) {
            remoteAddress = remoteAddress.replaceAll("\\\\", "/");
        }
        // A malformed address throws here, outside the try, so it reaches the caller instead of
        // becoming a null return.
        URL url = new URL(remoteAddress);

        //根据URL产生本地存储路径和文件名
        int dot = remoteAddress.lastIndexOf(".");
        String extension = dot > remoteAddress.lastIndexOf("/") ? remoteAddress.substring(dot) : "";
        String fileName = String.valueOf(System.currentTimeMillis()) + extension;
        // The result is the full path the bytes are written to.
        String filePath = createDir(BASE_PATH, fileName);

        byte[] b = new byte[8 * 1024];
        HttpURLConnection conn = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            bis = new BufferedInputStream(conn.getInputStream());
            bos = new BufferedOutputStream(new FileOutputStream(filePath));
            int n = 0;
            // Copies 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = bis.read(b)) > -1) {
                bos.write(b, 0, n);
            }
            bos.flush();
            bos.close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            filePath = null;
        } finally {
            // Runs on both paths; after a normal finish these calls repeat closes that
            // closeQuietly tolerates.
            closeQuietly(bos);
            closeQuietly(bis);
            if (conn != null) {
                conn.disconnect();
            }
        }

        return filePath;
    }

    /**
     * 初始化文件存储路径
     *
     * @param dirPath  目录名称
     * @param fileName 文件名称
     * @return 文件所在全路径
     */
    public static String createDir(String dirPath, String fileName) {
        // The mkdirs result is not checked, and the path is built by plain concatenation with "/"
        // whether or not the directory could be made.
        File fDirPath = new File(dirPath);
        if (!fDirPath.exists()) {
            fDirPath.mkdirs();
        }
        return dirPath + "/" + fileName;
    }

    /**
     * 删除文件夹下所有文件
     * @param file 要清空的文件夹
     * @return 总是返回 true
     */
    public static boolean removeFiles(File file) {
        // Only direct children are handled; a missing path or a plain file changes nothing and
        // still yields true.
        if(file.exists()) {
            if(file.isDirectory()) {
                String[] children = file.list();

                for(int i = 0; i < children.length; ++i) {
                    File f = new File(file, children[i]);
                    // 先重命名再删除
                    String origin = f.getParent() + File.separator + System.currentTimeMillis();
                    File file2 = new File(origin);
                    f.renameTo(file2);
                    file2.delete();
                }
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * 解压zip文件
     *
     * @param dirPath 解压文件到目录
     * @param zipfile zip文件信息
     * @throws Exception 解压出错信息
     */
    public static void unZipFile(String dirPath, File zipfile) throws Exception {
        ZipInputStream inZip = null;
        FileOutputStream outData = null;
        try {
            inZip = new ZipInputStream(new FileInputStream(zipfile));
            ZipEntry zipEntry = inZip.getNextEntry();
            File output = new File(dirPath);

            //创建解压目录
            if ((!output.exists() && output.mkdirs() == false)) {
                throw new Exception("创建解压目录 \"" + output.getAbsolutePath() + "\" 失败");
            }

            while (zipEntry != null) {
                String curDir = zipEntry.getName();
                File target = new File(output, curDir);//output为存放的路径，curDir为压缩包下的文件名或文件夹名
                // 条目不得解压到目标目录之外
                if (!target.getCanonicalPath().startsWith(output.getCanonicalPath() + File.separator)) {
                    throw new Exception("非法的压缩文件条目 \"" + curDir + "\"");
                }

                if (zipEntry.isDirectory()) {
                    target.mkdirs();
                    zipEntry = inZip.getNextEntry();
                    continue;
                }
                // Parent directories are made here for file entries whose directory entry is
                // absent or comes later in the archive.
                target.getParentFile().mkdirs();
                // outData is reassigned for each entry and closed after each copy, so the finally
                // block only has to close one that an error left open mid-copy.
                outData = new FileOutputStream(target);
                byte[] buffer = new byte[1024 * 10];
                int byteLen = 0;
                // ZipInputStream.read returns -1 at the end of the current entry, ending this loop
                // for that entry only.
                while ((byteLen = inZip.read(buffer)) > 0) {
                    outData.write(buffer, 0, byteLen);
                }
                outData.flush();
                outData.close();
                zipEntry = inZip.getNextEntry();
            }
            inZip.close();
        } catch (IOException e) {
            // The IOException is rethrown unchanged; the finally block closes both streams for
            // every exception.
            throw e;
        } finally {
            closeQuietly(outData);
            closeQuietly(inZip);
        }
    }

    /**
     * Null is ignored and a failing close is swallowed, so cleanup in finally never replaces the
     * exception already in flight.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

}
