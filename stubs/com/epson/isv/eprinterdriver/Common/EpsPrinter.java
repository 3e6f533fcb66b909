// Stand-in for the Epson ePrint SDK (a device; not served by any registry): a printer found by
// the search; Parcelable so that it can be handed back in an Intent.
package com.epson.isv.eprinterdriver.Common;

import android.os.Parcel;
import android.os.Parcelable;

public class EpsPrinter implements Parcelable {

    private final String printerName;

    public EpsPrinter(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterName() {
        return printerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(printerName);
    }

    public static final Creator<EpsPrinter> CREATOR = new Creator<EpsPrinter>() {
        @Override
        public EpsPrinter createFromParcel(Parcel source) {
            return new EpsPrinter(source.readString());
        }

        @Override
        public EpsPrinter[] newArray(int size) {
            return new EpsPrinter[size];
        }
    };
}
