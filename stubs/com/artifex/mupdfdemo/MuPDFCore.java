// Stand-in for the MuPDF library (a renderer; not served by any registry): opens a PDF file
// (a file without the PDF header is refused) and counts its page objects.
package com.artifex.mupdfdemo;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFCore {

    private final int mPageCount;

    public MuPDFCore(Context context, String path) throws Exception {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        String text = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF: " + path);
        }
        int count = 0;
        // a page object is "/Type /Page"; the page tree's "/Type /Pages" is not one
        for (Matcher page = Pattern.compile("/Type\\s*/Page\\b").matcher(text); page.find(); ) {
            count++;
        }
        mPageCount = count;
    }

    public int countPages() {
        return mPageCount;
    }
}
