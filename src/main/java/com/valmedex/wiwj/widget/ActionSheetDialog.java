/*
 * Builds the whole sheet in code, with no layout file. builder() creates the Dialog, a white
 * column that receives the choices, and a separate cancel row below it. The other instance methods
 * act on what builder() made. Choices appear in the order added, each as a 48dp row, and a tap on
 * a choice or on cancel dismisses the dialog.
 */
package com.valmedex.wiwj.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of choices with a cancel row: new ActionSheetDialog(ctx).builder(), then
 * addSheetItem(...) for each choice and show(). A tap on a choice closes the sheet and calls
 * its listener with the choice's index (0 for the first added).
 */
public class ActionSheetDialog {

	private final Context mContext;
	private Dialog mDialog;
	private LinearLayout mItems;

	public ActionSheetDialog(Context context) {
		mContext = context;
	}

	/**
	 * Must run before setCancelable, setCanceledOnTouchOutside, addSheetItem and show, since each
	 * of them uses mDialog or mItems and those stay null until this runs.
	 */
	public ActionSheetDialog builder() {
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = dp(8);
		root.setPadding(pad, pad, pad, pad);

		mItems = new LinearLayout(mContext);
		mItems.setOrientation(LinearLayout.VERTICAL);
		mItems.setBackgroundColor(Color.WHITE);
		root.addView(mItems, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// The cancel row goes straight into root, not mItems, so it never takes an index and the
		// first choice still gets 0.
		TextView cancel = createRow("取消", Color.BLACK);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		// The top margin equals the root padding, leaving an 8dp gap between the choices and the
		// cancel row.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
		lp.topMargin = pad;
		root.addView(cancel, lp);

		mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(root);
		Window window = mDialog.getWindow();
		// The transparent window background lets that padding and gap show through.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		mDialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		mDialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
			final OnSheetItemClickListener listener) {
		// The index is the row count before this row is added: the first choice gets 0 and the
		// third gets 2.
		final int which = mItems.getChildCount();
		TextView row = createRow(text, color.color);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				// A null listener only closes the sheet.
				if (listener != null) {
					listener.onClick(which);
				}
			}
		});
		mItems.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
		return this;
	}

	public void show() {
		mDialog.show();
	}

	private TextView createRow(String text, int color) {
		TextView row = new TextView(mContext);
		row.setText(text);
		row.setTextColor(color);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		row.setGravity(Gravity.CENTER);
		row.setBackgroundColor(Color.WHITE);
		return row;
	}

	/**
	 * Converts dp to pixels for the screen density and truncates: at density 2.0, dp(48) is 96 and
	 * dp(8) is 16.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				mContext.getResources().getDisplayMetrics());
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	/**
	 * Each constant holds an ARGB text colour; Blue's top byte FF makes it fully opaque.
	 */
	public enum SheetItemColor {
		Blue(0xFF037BFF);

		final int color;

		SheetItemColor(int color) {
			this.color = color;
		}
	}
}
