package com.valmedex.wiwj.newversion.widght;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * List of choices in a dialog (e.g. take a photo / pick from the album). The chosen text is
 * handed to the listener.
 */
public class PictureDialog {

    /** Shows items in a dialog; title may be empty, in which case no title is shown. */
    public static void ShowDialog(Context context, String title, final String[] items,
                                  final DialogItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm(items[which]);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public interface DialogItemClickListener {
        void confirm(String item);
    }
}
