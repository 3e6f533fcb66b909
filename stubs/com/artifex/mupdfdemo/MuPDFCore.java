// Stand-in for the MuPDF library (a renderer; not served by any registry): opens a PDF file and
// counts its pages with Android's PdfRenderer (1 when the file can't be read that way).
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class MuPDFCore {

    private final int mPageCount;

    public MuPDFCore(Context context, String path) throws Exception {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        int count = 1;
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(fd);
            count = renderer.getPageCount();
            renderer.close();
        } catch (Exception e) {
            // not a PDF PdfRenderer can read
        }
        mPageCount = count;
    }

    public int countPages() {
        return mPageCount;
    }
}
