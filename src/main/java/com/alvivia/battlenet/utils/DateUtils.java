/*
 * Date helpers that fix every calendar and format operation to the GMT+8 zone. Weekday names come
 * from a lookup of string resources. Parsing and formatting share one static SimpleDateFormat, and
 * each call re-applies its pattern and zone before use.
 */
package com.alvivia.battlenet.utils;

import com.alvivia.battlenet.R;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * Shared by parseTime and formatTime; each call leaves its pattern set for whichever call
     * comes next.
     */
    public static SimpleDateFormat formatter = new SimpleDateFormat();
	// string resource ids of the weekday names, indexed from Sunday
	public static int[] weekDayNameIds = new int[]{R.string.week_sunday, R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday, R.string.week_thursday, R.string.week_friday, R.string.week_saturday};
	
	public static int getWeekDayNameRes(long millis){
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		calendar.setTimeInMillis(millis);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the 0 to
		// 6 index into weekDayNameIds.
		int index = calendar.get(Calendar.DAY_OF_WEEK)-1;
		if(index<0){
			index = 0;
		}
		return weekDayNameIds[index];
	}
	
	public static int daysBetween(long start, long end){
		// Integer division truncates toward zero: 36 hours gives 1, and an end before start gives
		// a negative count.
		return (int) ((end-start)/86400000L);
	}
	
    public static long parseTime(String time,String format){
    	if (TextUtils.isEmpty(format)) {
			format = "yyyy-MM-dd";
		}
    	formatter.applyPattern(format);
    	formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
    	Date date = new Date();
    	try {
			// If parsing fails, the initial Date is kept, so the current time is returned instead
			// of an error.
			date = formatter.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	return date.getTime();
    }
    
    public static String formatTime(long timestamp,String format){
    	if (TextUtils.isEmpty(format)) {
			format = "yyyy-MM-dd";
		}
    	formatter.applyPattern(format);
    	formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
    	Date date = new Date();
    	date.setTime(timestamp);
    	return formatter.format(date);
    }
    
    public static Calendar getCalendar(){
    	return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
    }
    
    public static long getNowMillis(){
    	Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
    	return calendar.getTimeInMillis();
    }
    
    public static long getTodayStartMillis(){
    	Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
    	// Zeroing the time fields gives midnight at the start of the current day in GMT+8, not in
    	// the device's zone.
    	calendar.set(Calendar.HOUR_OF_DAY, 0);
    	calendar.set(Calendar.MINUTE, 0);
    	calendar.set(Calendar.SECOND, 0);
    	calendar.set(Calendar.MILLISECOND, 0);
    	return calendar.getTimeInMillis();
    }
}
