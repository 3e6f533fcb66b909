/*
 * Print adapter that passes an already prepared file to the Android print framework unchanged.
 * onLayout reports the document under the job name with an unknown page count. onWrite then
 * streams every byte of the file into the destination descriptor, ignoring the requested page
 * ranges. Both callbacks check the cancellation signal and report the matching outcome to the
 * framework.
 */
package com.valmedex.wiwj.isv.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonPrintDocumentAdapter extends PrintDocumentAdapter {

    /**
     * The file and job name are set once in the constructor and read on every layout and write
     * pass.
     */
    private File mPrintFile;
    private String mJobName;

    public CommonPrintDocumentAdapter(File printFile, String jobName) {
        this.mPrintFile = printFile;
        this.mJobName = jobName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // Cancellation is checked before building the info, so a cancelled layout reports only
        // onLayoutCancelled.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // 创建PrintDocumentInfo 时未设置页数，页数保持未知，
        // 内容由打印子系统通过onWrite 写入
        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(mJobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // Passing true marks the layout as changed on every call.
        callback.onLayoutFinished(pdi, true);
    }

    //在请求写入数据时，将整个文件写入输出
    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(mPrintFile);
            out = new FileOutputStream(destination.getFileDescriptor()); // 文件描述信息

            byte[] buf = new byte[1024];
            int len;
            // The whole file is copied whatever pages were requested.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            // Cancellation is checked only after the full copy, so a cancelled job still writes
            // all bytes before it is reported as cancelled.
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }

            // ALL_PAGES tells the framework the output covers every page, matching the unfiltered
            // copy.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (FileNotFoundException e) {
            callback.onWriteFailed(e.toString());
        } catch (Exception e) {
            callback.onWriteFailed(e.toString());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // A failure while closing is also reported through onWriteFailed.
                callback.onWriteFailed(e.toString());
            }
        }
    }

}
