/*
 * Date helpers: a year-month-day picker that writes the picked time into a TextView and into the
 * shared static dates, plus converters between dates and strings. Each method creates its own
 * SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.valmedex.wiwj.newversion.utils;

import android.content.Context;
import android.widget.TextView;

import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeUtils {
    /**
     * Holds the picker from the latest getTimes call; each call replaces it.
     */
    public static TimeSelector timeSelector;
    /**
     * The last time picked in any picker built by getTimes, shared across all of them.
     */
    public static String dates = new String();

    /**
     * 时间选择的获取
     *
     * @param context 传递过来的context
     */
    public static TimeSelector getTimes(Context context, final TextView textView) {

        // 时间选择器 ,自由扩展
        timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {

            @Override
            public void handle(String time) {
                textView.setText(time);
                DateTimeUtils.dates = time;
            }
        }, "2015-11-22 17:34", "2050-12-31 00:00");
        // Limits the picker to year, month and day within the range passed above.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        return timeSelector;
    }

    /**
     * 返回当前日期加上指定天数后的日期
     *
     * @param days 相对今天的天数
     */

    public static String getTomorrowTime(int days) {
        Calendar calendar = Calendar.getInstance();//此时打印它获取的是系统当前时间
        // days may be negative: -1 gives yesterday, and Calendar rolls over month and year ends,
        // so 31 Dec plus 1 becomes 01 Jan of the next year.
        calendar.add(Calendar.DATE, days);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(calendar.getTime());

    }

    public static String getStringTime(long currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        // Builds a java.sql.Date from epoch millis and formats it in the default time zone.
        Date date = new Date(currentTime);
        return formatter.format(date);
    }

    /**
     * 判断给定时间是否为今天
     */
    public static boolean isNow(java.util.Date time) {
        java.util.Date today = new java.util.Date();
        // Compares date-only strings in the default zone, so any time on the same calendar day
        // counts as today.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = formatter.format(today);
        String timeStr = formatter.format(time);
        if (timeStr.equals(todayStr)) {
            return true;
        }
        return false;
    }
    //时间转换
    public static String DateToStr(java.util.Date date ,String pattern) {

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
    //时间转换   String到Date
    public static java.util.Date StrToDate(String str ,String pattern) {

       SimpleDateFormat format = new SimpleDateFormat(pattern);

        java.util.Date date = null;
        try {
            // Returns null when parsing fails, so callers must check for null.
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
