// Stand-in for the Epson ePrint SDK (a device; not served by any registry): the printer search
// finds one stand-in printer; a print job is taken and, after a short while, reported printed
// (or failed, when no printer is selected or the file can't be read). All events arrive on the
// main thread. Only the last listener added gets the print events.
package com.epson.isv.eprinterdriver.Ctrl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;

import java.io.File;

public class EPrintManager {

    public enum EPRINT_FILETYPE {
        JPEG, BMP
    }

    private static final int PAGE_PRINTED = 131073;
    private static final int PRINT_FAILED = 131074;
    private static final int PRINT_CANCELLED = 131075;
    private static final long SEARCH_TIME_MS = 1500;
    private static final long PRINT_TIME_MS = 2000;

    private static EPrintManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IPrintListener mPrintListener;
    private ISearchListener mSearchListener;
    private Runnable mPendingPrint;

    private EPrintManager() {
    }

    public static synchronized EPrintManager instance() {
        if (sInstance == null) {
            sInstance = new EPrintManager();
        }
        return sInstance;
    }

    public void initEscprLib(Context context, String libPath, String libName) {
        // no native driver to load
    }

    public void addPrintListener(IPrintListener listener) {
        mPrintListener = listener;
    }

    public void startSearchPrinter(int timeoutSeconds, ISearchListener listener) {
        mSearchListener = listener;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ISearchListener searchListener = mSearchListener;
                mSearchListener = null;
                if (searchListener != null) {
                    searchListener.onFindPrinter(new EpsPrinter("EPSON Printer (stand-in)"));
                    searchListener.onSearchFinished();
                }
            }
        }, Math.min(SEARCH_TIME_MS, timeoutSeconds * 1000L));
    }

    public void cancelSearchPrinter() {
        mSearchListener = null;
    }

    public boolean isPrintBusy() {
        return mPendingPrint != null;
    }

    public void startPrint(final String filePath, EPRINT_FILETYPE fileType) {
        final EpsPrinter printer = EPSetting.instance().getSelEpsPrinter();
        mPendingPrint = new Runnable() {
            @Override
            public void run() {
                mPendingPrint = null;
                boolean ok = printer != null && new File(filePath).canRead();
                if (ok && mPrintListener != null) {
                    mPrintListener.onPageFinished(1, EPSetting.instance().getTotalPages());
                }
                finish(ok ? PAGE_PRINTED : PRINT_FAILED);
            }
        };
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrintListener != null) {
                    mPrintListener.onPrintBegin();
                }
            }
        });
        mHandler.postDelayed(mPendingPrint, PRINT_TIME_MS);
    }

    public void continuePrint() {
        // jobs never pause here, so there is nothing to resume
    }

    public void cancelPrint() {
        if (mPendingPrint != null) {
            mHandler.removeCallbacks(mPendingPrint);
            mPendingPrint = null;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish(PRINT_CANCELLED);
                }
            });
        }
    }

    private void finish(int code) {
        if (mPrintListener != null) {
            mPrintListener.onPrintFinished(code);
        }
    }
}
