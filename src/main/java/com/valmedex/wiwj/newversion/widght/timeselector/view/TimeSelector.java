package com.valmedex.wiwj.newversion.widght.timeselector.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date-time picker limited to [startDate, endDate] (both "yyyy-MM-dd HH:mm"). Each show() opens
 * a dialog on the current time (moved into the range); confirming hands the pick to the
 * ResultHandler as "yyyy-MM-dd HH:mm", or as "yyyy-MM-dd" in MODE.YMD, where only the date is
 * picked.
 */
public class TimeSelector {

    private static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_YMD = "yyyy-MM-dd";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Date mStart;
    private final Date mEnd;
    private MODE mMode = MODE.YMDHM;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        mStart = parse(startDate);
        mEnd = parse(endDate);
    }

    private static Date parse(String text) {
        try {
            return new SimpleDateFormat(FORMAT_YMDHM).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public void setMode(MODE mode) {
        mMode = mode;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        clamp(calendar);

        // The Holo theme gives spinner pickers, which fit one above the other in a dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        Context context = builder.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        if (mStart != null) {
            datePicker.setMinDate(mStart.getTime());
        }
        if (mEnd != null) {
            datePicker.setMaxDate(mEnd.getTime());
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        if (mMode == MODE.YMD) {
            timePicker.setVisibility(View.GONE);
        }
        layout.addView(datePicker);
        layout.addView(timePicker);

        builder.setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePicker.clearFocus();
                        timePicker.clearFocus();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        if (mMode == MODE.YMDHM) {
                            // The date pickers keep the day in range; this keeps the time of
                            // day on the first and last day in range too.
                            clamp(calendar);
                        }
                        String pattern = mMode == MODE.YMD ? FORMAT_YMD : FORMAT_YMDHM;
                        mHandler.handle(new SimpleDateFormat(pattern).format(calendar.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void clamp(Calendar calendar) {
        if (mStart != null && calendar.getTime().before(mStart)) {
            calendar.setTime(mStart);
        } else if (mEnd != null && calendar.getTime().after(mEnd)) {
            calendar.setTime(mEnd);
        }
    }

    public enum MODE {
        /** Date only. */
        YMD,
        /** Date and time (the default). */
        YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
