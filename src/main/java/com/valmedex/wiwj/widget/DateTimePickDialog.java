package com.valmedex.wiwj.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date and time picker dialog. It opens on the initial date-time given to the constructor and
 * writes the picked value, in the caller's format, into a TextView.
 */
public class DateTimePickDialog {

	private final Activity mActivity;
	private final String mInitDateTime;

	public DateTimePickDialog(Activity activity, String initDateTime) {
		mActivity = activity;
		mInitDateTime = initDateTime;
	}

	/**
	 * Shows the dialog. format is the pattern of both the initial value and the text written to
	 * inputView on confirm (e.g. "yyyy-MM-dd HH:mm"). An unparsable initial value opens on now.
	 */
	public void dateTimePicKDialog(String format, final TextView inputView) {
		final SimpleDateFormat sdf = new SimpleDateFormat(format);
		final Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(sdf.parse(mInitDateTime));
		} catch (ParseException | NullPointerException e) {
			// keeps the current time
		}

		// The Holo theme gives spinner pickers, which fit one above the other in a dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, AlertDialog.THEME_HOLO_LIGHT);
		Context context = builder.getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		final DatePicker datePicker = new DatePicker(context);
		datePicker.setCalendarViewShown(false);
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);
		final TimePicker timePicker = new TimePicker(context);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		layout.addView(datePicker);
		layout.addView(timePicker);

		builder.setTitle("请选择时间")
				.setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						datePicker.clearFocus();
						timePicker.clearFocus();
						calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
								timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
						inputView.setText(sdf.format(calendar.getTime()));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
