/*
 * Stateless helpers for text fields. One focuses a view and opens the keyboard at once, one
 * focuses a field and asks the window to show the keyboard when it appears, and one ties a delete
 * icon's visibility to whether a field has text. The watcher that setTextContentMonitoring adds
 * stays on the field, so calling it twice on one field adds a second watcher.
 */
package com.valmedex.wiwj.newversion.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

public class EditUtils {

    /**
     * Lets the (search) field take focus on touch, focuses it and opens the keyboard.
     */
    public static void getFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput needs the view focused first, hence requestFocus above; with SHOW_IMPLICIT
        // the system may still decline to show the keyboard.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the delete icon only while the field has text.
     */
    public static void setTextContentMonitoring(EditText editText, final ImageView delete) {
        // Sets the icon from the current text first, because the watcher below fires only on later
        // changes.
        delete.setVisibility(TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the final text, so clearing the field in code also hides
                // the icon.
                delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Focuses the field and opens the keyboard when the screen shows.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to show the keyboard once it has focus, instead of calling the input
        // method directly as getFocus does.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
