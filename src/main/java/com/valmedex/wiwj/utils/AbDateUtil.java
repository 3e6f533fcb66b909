package com.valmedex.wiwj.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期工具类.
 */
public class AbDateUtil {

	public static final String AM = "AM";
	public static final String PM = "PM";
	public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
	public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
	public static final String dateFormatHMS = "HH:mm:ss";
	public static final String dateFormatHM = "HH:mm";
	public static final String dateFormatYMD = "yyyy-MM-dd";
	public static final String dateFormatYM = "yyyy-MM";
	public static final String dateFormatMD = "MM/dd";

	// /系统时间
	public static String getSystemData(){
		// Every method here builds its own formatter because SimpleDateFormat is not thread-safe,
		// so one shared instance would need locking.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return simpleDateFormat.format(new java.util.Date());
	}

	public static String getCurrentTime(Context context) {
		return DateUtils.formatDateTime(context, System.currentTimeMillis(), 
						DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE  
						| DateUtils.FORMAT_SHOW_TIME);
	}
	
	
	
	
	/**
	 * 得到指定格式的时间.
	 * yyyy-MM-dd HH:mm:ss yyyy-mm-dd等格式.
	 *
	 * @param source
	 *            时间字符串
	 * @param DateFormat
	 *            时间规则
	 * @return the date by format
	 */
	public static Date getDateByFormat(String source, String DateFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
		// Stays null when source does not match DateFormat, so callers must check the result
		// before using it.
		Date date = null;
		try {
			date = formatter.parse(source);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 根据偏移量，得到新时间.
	 *
	 * @param startDate the start date
	 * @param calendarField 时间规则
	 * @param offset the offset
	 * @return the date by offset
	 */
	public Date getDateByOffset(Date startDate,int calendarField,int offset){
		// This is an instance method, unlike the rest. If setTime fails, the calendar keeps its
		// initial value and the current time is returned.
		Calendar calendar = new GregorianCalendar();
		try {
			calendar.setTime(startDate);
			calendar.add(calendarField, offset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar.getTime();
	}
	
	
	/**
	 * 根据偏移量，得到新时间.
	 * dateFormatYMDHMS DateUtil.dateFormatYMDHMS
	 * @param startDate the start date
	 * @param DateFormat the date format
	 * @param calendarField 时间规则
	 * @param offset the offset
	 * @return the string by offset
	 */
	public static String getStringByOffset(String startDate,String DateFormat,int calendarField,int offset){
		// Only parse failures return null; any other exception reaches the caller.
		try {
			Calendar calendar = new GregorianCalendar();
			SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
			calendar.setTime(formatter.parse(startDate));
			// Calendar.add normalises overflow: adding 1 MONTH to 2021-01-31 gives 2021-02-28.
			calendar.add(calendarField, offset);
			return formatter.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 根据偏移量，得到新时间.
	 *
	 * @param startDate the start date
	 * @param DateFormat the date format
	 * @param calendarField 时间规则
	 * @param offset the offset
	 * @return the string by offset
	 */
	public static String getStringByOffset(Date startDate,String DateFormat,int calendarField,int offset){
		try {
			Calendar calendar = new GregorianCalendar();
			SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
			calendar.setTime(startDate);
			calendar.add(calendarField, offset);
			return formatter.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**
	 * 描述：得到指定格式的时间.
	 *
	 * @param source the source
	 * @param DateFormat the date format
	 * @return the string by format
	 */
	public static String getStringByFormat(Date source,String DateFormat){
		SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
		try {
			return formatter.format(source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * 描述：得到指定格式的时间.
	 *
	 * @param source the source
	 * @param DateFormat the date format
	 * @return the string by format
	 */
	public static String getStringByFormat(String source,String DateFormat){
		try {
			Calendar calendar = new GregorianCalendar();
			// The input is always read as yyyy-MM-dd HH:mm:ss; DateFormat shapes only the output.
			SimpleDateFormat formatter = new SimpleDateFormat(dateFormatYMDHMS);
			calendar.setTime(formatter.parse(source));
			SimpleDateFormat formatter1 = new SimpleDateFormat(DateFormat);
			return formatter1.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * 描述：根据时间戳，得到指定格式的时间.
	 *
	 * @param times the times
	 * @param DateFormat the date format
	 * @return the string by format
	 */
	public static String getStringByFormat(long times,String DateFormat){
		String date = null;
		try {
			// format(Object) takes a Number as epoch milliseconds, so the boxed long is accepted.
			date = new SimpleDateFormat(DateFormat).format(times);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	/**
	 * 获取当前时间
	 *
	 * @param DateFormat the date format
	 * @return the string date
	 */
	public static String getCurrentDate(String DateFormat){
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
			Calendar calendar = new GregorianCalendar();
			return formatter.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取偏移后的日期
	 *
	 * @param DateFormat the date format
	 * @param calendar the calendar
	 * @param offset the offset
	 * @return the string date
	 */
	public static String getCurrentDateByOffset(String DateFormat,int calendar,int offset){
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
			Calendar c = new GregorianCalendar();
			c.add(calendar, offset);
			return formatter.format(c.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 计算两个时间差（date1 - date2），返回天、小时、分
	 * @param date1 时间1
	 * @param date2 时间2
	 * @return x天x小时x分
	 */
	public static String getDifferenceDay(String date1,String date2){
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		try {
			Date d1Date = df.parse(date1);
			Date d2Date = df.parse(date2);
			long diff = d1Date.getTime() - d2Date.getTime();
			// Integer division truncates toward zero, so a negative diff gives negative parts, and
			// seconds are dropped. Example: 90061000 ms is 1 day, 1 hour, 1 minute and gives
			// "1天1小时1分".
			long days = diff / (1000 * 60 * 60 * 24);

			long hours = (diff - days * (1000 * 60 * 60 * 24))/ (1000* 60 * 60);
			long minutes = (diff-days * (1000 * 60 * 60 * 24)-hours* (1000 * 60 * 60))/ (1000* 60);
			
			return days+"天"+hours+"小时"+minutes+"分";
			
		} catch (Exception e) {
		}
		
		// Unparseable input yields an empty string, not null.
		return "";
		
	}
	
	/**
	 * 计算两个时间差，刚刚多少分钟前，多少小时前，多少天前
	 * @param date1 时间1
	 * @param date2 时间2
	 */
	public static String getDifferenceDayHour(String date1,String date2){
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		try {
			Date d1Date = df.parse(date1);
			Date d2Date = df.parse(date2);
			long diff = d1Date.getTime() - d2Date.getTime();
			long days = diff / (1000 * 60 * 60 * 24);

			long hours = (diff - days * (1000 * 60 * 60 * 24))/ (1000* 60 * 60);
			long minutes = (diff-days * (1000 * 60 * 60 * 24)-hours* (1000 * 60 * 60))/ (1000* 60);
			
			if(0 == days && hours == 0 && minutes == 0){
				return "刚刚";	
			}else if(0 == days && hours == 0 && minutes != 0){
				return minutes+"分前";	
			}else if(0 == days && hours != 0){
				return hours+"小时"+minutes+"分前";
			}else{
				return days+"天"+hours+"小时"+minutes+"分前";
			}
			
		} catch (Exception e) {
		}
		
		// Unparseable input yields an empty string, not null.
		return "";
		
	}
	
	/**
	 * 用来 判断时间差时否大于0
	 * @param date1
	 * @param date2
	 * @return    Boolean
	 */
	public static boolean getIsDifferenceDay(String date1,String date2){
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		try {
			Date d1Date = df.parse(date1);
			Date d2Date = df.parse(date2);
			long diff = d1Date.getTime() - d2Date.getTime();

			// True only when date1 is strictly later. Equal times and unparseable input both give
			// false.
			return diff>0;
			
		} catch (Exception e) {
			return false;
		}
		
	}
	
	/**
	 * 计算两个时间差，返回的是的天数
	 * @param date1 时间1
	 * @param date2 时间2
	 * @return 天数
	 */
	public static long getDifferenceDay1(String date1,String date2){
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		long days = 0;
		try {
			Date d1Date = df.parse(date1);
			Date d2Date = df.parse(date2);
			long diff = d1Date.getTime() - d2Date.getTime();
			days = diff / (1000 * 60 * 60 * 24);

			long hours = (diff - days * (1000 * 60 * 60 * 24))/ (1000* 60 * 60);
			long minutes = (diff-days * (1000 * 60 * 60 * 24)-hours* (1000 * 60 * 60))/ (1000* 60);
			
		} catch (Exception e) {
		}
		
		// Also 0 when either string fails to parse, which is indistinguishable from a same-day
		// difference.
		return days;
		
	}
	
	/**
	 * 计算时间差
	 *
	 * @param time1 the time1
	 * @param time2 the time2
	 * @return the offect day
	 */
	public static int getOffectDay(long time1,long time2){  
		// Counts calendar-day boundaries in the default time zone, not 24-hour spans: 23:59 to
		// 00:01 on the next day counts as 1.
		Calendar cal = Calendar.getInstance();  
		cal.setTimeInMillis(time1);  
	    
	    Calendar cal1 = Calendar.getInstance();  
	    cal1.setTimeInMillis(time2);
	  
	    int y1 = cal.get(Calendar.YEAR);  
	    int y2 = cal1.get(Calendar.YEAR);  
	  
	    int d1 = cal.get(Calendar.DAY_OF_YEAR);  
	    int d2 = cal1.get(Calendar.DAY_OF_YEAR);  
	  
	    int maxDays = 0;  
	    int day = 0;  
	    // Across year boundaries, the length of each year from the earlier one up to the later
	    // one is added or subtracted. Example:
	    // 2021-01-02 against 2020-12-31 gives 2 - 366 + 366 = 2.
	    if (y1 - y2 > 0) {  
	        day = d1 - d2;  
	        for (int y = y2; y < y1; y++) {
	            day += isLeapYear(y) ? 366 : 365;
	        }
	    } else if (y1 - y2 < 0) {  
	        day = d1 - d2;  
	        for (int y = y1; y < y2; y++) {
	            day -= isLeapYear(y) ? 366 : 365;
	        }
	    } else {  
	        day = d1 - d2;  
	    }
	    return day;  
	}  
	
	
	/**
	 * 计算时间差
	 *
	 * @param time1 the time1
	 * @param time2 the time2
	 * @return the offect hour
	 */
	public static int getOffectHour(long time1,long time2){  
		Calendar cal = Calendar.getInstance();  
		cal.setTimeInMillis(time1);  
	    
	    Calendar cal1 = Calendar.getInstance();  
	    cal1.setTimeInMillis(time2);
	    
	    int h1 = cal.get(Calendar.HOUR_OF_DAY);
	    int h2 = cal1.get(Calendar.HOUR_OF_DAY);
	    
	    // Example: 00:10 against 23:50 on the previous day gives 0 - 23 + 1*24 = 1 hour.
	    return h1-h2+getOffectDay(time1,time2)*24;
	}
	
	/**
	 * 计算时间差
	 *
	 * @param time1 the time1
	 * @param time2 the time2
	 * @return the offect minutes
	 */
	public static int getOffectMinutes(long time1,long time2){  
		Calendar cal = Calendar.getInstance();  
		cal.setTimeInMillis(time1);  
	    
	    Calendar cal1 = Calendar.getInstance();  
	    cal1.setTimeInMillis(time2);
	    
	    int m1 = cal.get(Calendar.MINUTE);
	    int m2 = cal1.get(Calendar.MINUTE);
	    
	    // Continuing that example: 10 - 50 + 1*60 = 20 minutes.
	    return m1-m2+getOffectHour(time1,time2)*60;
	}
	
	/**
	 * 取得当前日期所在周的第一天.
	 *
	 * @param DateFormat the date format
	 * @return the first day of week
	 */
	public static String getFirstDayOfWeek(String DateFormat){
		return getDayOfWeek(DateFormat,Calendar.MONDAY);
	}
	
	/**
	 * 取得当前日期所在周的最后一天.
	 *
	 * @param DateFormat the date format
	 * @return the last day of week
	 */
	public static String getLastDayOfWeek(String DateFormat){
		return getDayOfWeek(DateFormat,Calendar.SUNDAY);
	}
	
	/**
	 * 取得当前日期所在周的第一天或者最后一天.
	 *
	 * @param DateFormat the date format
	 * @param dayOfWeek the day of week
	 * @return the day of week
	 */
	private static String getDayOfWeek(String DateFormat,int dayOfWeek){
		String date = null;
		try {
			Calendar calendar = new GregorianCalendar();
			SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
			int today = calendar.get(Calendar.DAY_OF_WEEK);
			if (today == dayOfWeek) {
				date = formatter.format(calendar.getTime());
			} else {
				if(dayOfWeek==Calendar.SUNDAY){
					// Calendar.SUNDAY is 1 and SATURDAY is 7, so this moves forward to the coming
					// Sunday. From Monday (2) it moves 7 - |1 - 2| = 6 days; from Saturday it
					// moves 1 day.
					int offset = dayOfWeek-today;
					offset = 7-Math.abs(offset);
					calendar.add(Calendar.DATE, offset);
					date = formatter.format(calendar.getTime());
				}else{
					// Moves back to Monday in the same week. From Wednesday (4) this adds -2 days.
					calendar.add(Calendar.DATE, dayOfWeek-today-(today==Calendar.SUNDAY ? 7 : 0));
					date = formatter.format(calendar.getTime());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 根据日期获得是星期几.
	 *
	 * @param date the date
	 * @param DateFormat the date format
	 * @return the week of date
	 */
	public static String getWeekNumber(String date, String DateFormat){
		
		String[] weekdays = {"星期日", "星期一", "星期二", "星期三",
		"星期四", "星期五", "星期六"};
		Calendar calendar = new GregorianCalendar();
		SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
		try {
			calendar.setTime(formatter.parse(date));
		} catch (Exception e) {
			return "错误";
		}
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the Sunday-first array.
		int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekdays[w];
	}
	
	/**
	 *取得当前日期所在月的第一天.
	 *
	 *
	 * @param DateFormat the date format
	 * @return the string
	 */
	public static String getFirstDayOfMonth(String DateFormat) {
		String date = null;
		try {
			Calendar calendar = new GregorianCalendar();
			SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
			// Only the day changes, so the current time of day is kept in the output.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			date = formatter.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 取得当前日期所在月的最后一天.
	 *
	 * @param DateFormat the date format
	 * @return the string
	 */
	public static String getLastDayOfMonth(String DateFormat) {
		String date = null;
		try {
			Calendar calendar = new GregorianCalendar();
			SimpleDateFormat formatter = new SimpleDateFormat(DateFormat);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			// roll wraps within the month and never touches the month field. From the 1st, -1
			// lands on the month's last day, e.g. March 1 becomes March 31.
			calendar.roll(Calendar.DATE, -1);
			date = formatter.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 获取当天开始毫秒.
	 */
	public static long getFirstTimeOfDay(){
		long times = -1;
		try {
			// Any failure, including a null from getDateByFormat, gives -1.
			times = getDateByFormat(getCurrentDate("yyyy-MM-dd")+" 00:00:00","yyyy-MM-dd HH:mm:ss").getTime();
		} catch (Exception e) {
			times = -1;
		}
		return times;
	}
	
	/**
	 * 获取当天结束毫秒.
	 */
	public static long getLastTimeOfDay(){
		long times = -1;
		try {
			// Lenient parsing, the SimpleDateFormat default, turns 24:00:00 into midnight of the
			// following day, so this is the exclusive end of today.
			times = getDateByFormat(getCurrentDate("yyyy-MM-dd")+" 24:00:00","yyyy-MM-dd HH:mm:ss").getTime();
		} catch (Exception e) {
			times = -1;
		}
		return times;
	}
		
	/**
	 * 判断是否是闰年()
	 * <br>条件：
	 * <br>1.年份必须要能被4整除
	 * <br>2.年份不能是整百数
	 * 3.年份是400的倍数
	 * 
	 * @param year 年
	 * @return 
	 */
	public static boolean isLeapYear(int year) {
		// Example: 2024 and 2000 are leap years; 1900 is not.
		return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
	}
	

	/**
	 * 描述：文字描述日期.
	 *
	 * @param datestr the datestr
	 * @param dateFormat the date format
	 * @return the string
	 */
	public static String formatDateStr2Desc(String datestr,String dateFormat){
		SimpleDateFormat df1 = new SimpleDateFormat(AbDateUtil.dateFormatYMDHMS);
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		try {
			
			// A parse failure lands in the catch and returns datestr unchanged.
			Date dateOld = df1.parse(datestr);
			calendar2.setTime(dateOld);
			Date dateNow = new Date(System.currentTimeMillis());
			calendar1.setTime(dateNow);
			int days = AbDateUtil.getOffectDay(calendar1.getTimeInMillis(), calendar2.getTimeInMillis());
			// Relative text is used only for the current calendar day. A later hour gives
			// "今天HH:mm", the same hour gives "N分钟前", and the same minute gives "刚刚". Future times
			// and other days fall through to dateFormat.
			if(days == 0){
				int hours = AbDateUtil.getOffectHour(calendar1.getTimeInMillis(), calendar2.getTimeInMillis());
				if(hours > 0){
					return "今天"+AbDateUtil.getStringByFormat(datestr, AbDateUtil.dateFormatHM);
				}else if(hours >= 0){
					if(hours == 0){
						int minutes = AbDateUtil.getOffectMinutes(calendar1.getTimeInMillis(), calendar2.getTimeInMillis());
						if(minutes > 0){
							return minutes+"分钟前";
						}else if(minutes >= 0){
							return "刚刚";
						}
					}
				}
			}
			// datestr is reparsed as yyyy-MM-dd HH:mm:ss. Otherwise the raw datestr is returned.
			String showTime = AbDateUtil.getStringByFormat(datestr, dateFormat);
			if(!CommonUtils.isNull(showTime)){
				return showTime;
			}
		} catch (Exception e) {
		}
		return datestr;
		
	}
	
	/**
	 * 获取时间分割.
	 *
	 * @param datestr the datestr
	 * @param dateFormat the date format
	 * @return the time quantum
	 */
	public static String getTimeQuantum(String datestr,String dateFormat){
		// datestr must match dateFormat, because getDateByFormat returns null otherwise and
		// getHours would then throw. Hours are read in the default time zone.
		Date date = AbDateUtil.getDateByFormat(datestr, dateFormat);
		if (date.getHours() >= 12) {
			return AbDateUtil.PM;
		} else {
			return AbDateUtil.AM;
		}
	}
	
	/**
	 * 描述：时间长度毫秒转为文字描述.
	 *
	 * @param milliSecond  毫秒
	 * @return the time description
	 */
	public static String getTimeDescription(long milliSecond){

		String timeStr = null;
		long minute = 0;
		long second = 0;

		// Exactly 1000 still shows milliseconds. Minutes appear only above 1: 90000 ms gives
		// "90秒", and 125000 ms gives "2分5秒".
		if(milliSecond>1000){
			second = milliSecond/1000;
			minute = second / 60;
			if(minute>1){
				timeStr = minute + "分" + second % 60 +"秒";
			}
			else{
				timeStr = second +"秒";
			}
		}
		else{
			timeStr = milliSecond +"毫秒";
		}

		return timeStr;

	}
	
	/** 
	     * 获取两个日期之间相差的月数和天数
	     * @param startTime 
	     * @param endTime 
	     * @return [月数, 天数]
	     */  
	    public static String[] getMonthAndDays(String startTime,String endTime){
	         String[] times = new String[2];
	        // Both arguments must be yyyy-MM-dd with three numeric parts, or split and parseInt
	        // throw.
	        String[] sts = startTime.split("-");
	        int startYear = Integer.parseInt(sts[0]);
	        int startMonth = Integer.parseInt(sts[1]);
	        int startDay=Integer.parseInt(sts[2]);
	        Calendar s = Calendar.getInstance();
	      //年
	        s.set(Calendar.YEAR,startYear);  					
	        s.set(Calendar.MONTH,startMonth-1);
	        s.set(Calendar.DAY_OF_MONTH,startDay);
	        // The end date is moved one day later, so the end day counts inclusively.
	        String[] ets = getSpecifiedDayAfter(endTime).split("-");
	        int endYear = Integer.parseInt(ets[0]);
	        int endMonth = Integer.parseInt(ets[1]);
	        int endDay = Integer.parseInt(ets[2]);
	        Calendar e = Calendar.getInstance();
	        e.set(Calendar.YEAR,endYear);
	        e.set(Calendar.MONTH,endMonth-1);
	        e.set(Calendar.DAY_OF_MONTH,endDay);
	        // 0-based month index, i.e. the 1-based number of the month before the end month
	        int currMonth = e.get(Calendar.MONTH);  
	        int maxDay=0;
			   switch(currMonth){  
		            case 1:{  
		            	maxDay = 31;  
		            };break;  
		            case 3:  
		            {  
		            	maxDay = 31;  
		            };break;  
		            case 5: {  
		            	maxDay = 31;  
		            };break;  
		            case 7: {  
		            	maxDay = 31;  
		            };break;  
		            case 8: {  
		            	maxDay = 31;  
		            };break;  
		            case 10: {  
		            	maxDay = 31;  
		            };break;  
		            case 0: {  
		            	maxDay = 31;  
		            };break;  
		            case 4: {  
		            	maxDay = 30;  
		            };break;  
		            case 6: {  
		            	maxDay = 30;  
		            };break;  
		            case 9: {  
		            	maxDay = 30;  
		            };break;  
		            case 11: {  
		            	maxDay = 30;  
		            };break;  
		            default: {  
		            	maxDay = isLeapYear(e.get(Calendar.YEAR)) ? 29 : 28;  
		            };break;  
		        }
		   
	        //间隔月份
	        int month=e.get(Calendar.MONTH) - s.get(Calendar.MONTH);		   
	        //间隔年份
	        int year=e.get(Calendar.YEAR) - s.get(Calendar.YEAR);
	        //间隔天数
	        int day=e.get(Calendar.DAY_OF_MONTH) - s.get(Calendar.DAY_OF_MONTH);


	        // A negative day difference borrows a month's days (none are left over when that month
	        // is shorter than the start day); a negative month difference then borrows 12 months.
	        if(day<0){
	        	month -= 1;
	        	day = Math.max(0, day + maxDay);
	        }
	        if(month<0){
	        	year-=1;
	        	month += 12;
	        }
	        if (year<0){
	        	times[0]="0";
	        	times[1]="0";
	        }
	        // Example: 2020-01-15 to 2020-03-14 becomes 03-15, which is month 2 and day 0, giving
	        // ["2", "0"].
	        else if(year==0){
	        	if(month==0){
	        		if(day==0){
	        			times[0]="0";
	        	        times[1]="0";      
	        		}
	        		else{	        			
	        	        times[0]=""+month;
	        	        times[1]= ""+day;    
	        		}
	        	}
	        	else{
	        		if(day==0){
	        			times[0]=""+month;
	        	        times[1]="0";    
	        		}
	        		else{	        			
	        	        times[0]=""+month;
	        	        times[1]= ""+day;    
	        		}
	        	}
	        }
	        else{
	        	// Whole years are folded into the month count as year*12+month.
	        	if(month==0){
	        		if(day==0){
	        			times[0]=""+year*12;
	        	        times[1]=""+day; 	        			
	        		}
	        		else{
	        			times[0]=""+year*12;
	        	        times[1]=""+day;   
	        		}
	        	}else{
	        		if(day==0){
	        			times[0]=""+(year*12+month);
	        	        times[1]="0"; 
	        		}else{
	        			times[0]=""+(year*12+month);
	        	        times[1]=""+day;   
	        		}
	        	}
	        	
	        }
	        return times;
	    }  
	    
	    /** 
	     * 获取系统当前时间 
	     * @return yyyy-MM-dd
	     */  
	    public static String getStringDateShort() {  
	        Date currentTime = new Date();  
	        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
	        return formatter.format(currentTime);  
	    }
	    
		/**
		 * 获取指定日期的后一天
		 * day为yy-mm-dd格式
		 * @param day yyyy-MM-dd
		 * @return
		 */
		public static String getSpecifiedDayAfter(String day){
			Calendar c = Calendar.getInstance();
			Date date = null;
			try {
				date = new SimpleDateFormat("yy-MM-dd").parse(day);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			c.setTime(date);
			int days = c.get(Calendar.DATE);
			// Calendar.set normalises, so day 31 + 1 rolls into the next month.
			c.set(Calendar.DATE, days + 1);

			return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		}

	 public static void main(String[] args) {
	        // When parsing, SimpleDateFormat accepts single-digit fields such as "3" and "2".
	        System.out.println(formatDateStr2Desc("2012-3-2 12:2:20", "MM月dd日  HH:mm"));
	 }
	
	
}
