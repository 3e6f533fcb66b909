// Stand-in for the ZXing camera scanner screen (the camera is a device, not a library): the host
// puts the scanned code on the primary clipboard; this screen hands that text back at once as
// the extra "result" with RESULT_OK, or finishes with RESULT_CANCELED when there is no clip.
// It is read in onCreate, while the app (the calling screen) still has focus, as Android 10+
// requires for clipboard reads.
package com.zxing.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            Intent data = new Intent();
            data.putExtra("result", clip.getItemAt(0).getText().toString());
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
