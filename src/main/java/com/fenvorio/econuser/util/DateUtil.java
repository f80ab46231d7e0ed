/*
 * Parses the app's date strings with SimpleDateFormat and turns them into day counts, epoch
 * milliseconds, or Chinese labels such as today, yesterday, minutes ago, or a year-month-day form.
 * The relative methods compare against the current time re-parsed through the same pattern, so
 * both sides lose the same precision, and they divide by 86,400,000 ms to get whole days. A failed
 * parse is logged through EconLog and leaves the default result: -1, 0, or an empty string.
 */
package com.fenvorio.econuser.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期关联的工具方法。
 */
public class DateUtil {
	
	private static final String TAG = "DateUtil";

	/**
	 * 获取指定日期离当前时间的日期差。如果参数错误、日期转换错误，返回-1.
	 * 
	 * @param date
	 *            指定日期，格式为：yyyy-MM-dd HH:mm:ss
	 */
	@SuppressLint("SimpleDateFormat")
	public static long getDaysSince(String date) {
		// -1 means empty input or a parse failure; a parsed date yields only 0, 1 or 2.
		long days = -1;
		if (!TextUtils.isEmpty(date)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date start = df.parse(date);
				// Formatting now and parsing it back drops the milliseconds, so both ends are
				// whole seconds.
				Date end = df.parse(df.format(new Date()));
				long diff = end.getTime() - start.getTime();
				// Integer division truncates: 36 hours ago gives 129,600,000 / 86,400,000 = 1.
				days = diff / (1000 * 60 * 60 * 24);
				//日期在未来时按0处理
				if(days < 0) {
					days = 0;
				}
				// Two or more days collapse to 2, so callers see only 0, 1, or "two or more".
				if(days > 1){
					days = 2;
				}
			} catch (ParseException e) {
				EconLog.logDebug(TAG, "ParseException:"+ e);
			}
		}
		return days;
	}
	
	/**
	 * 获得日期的标示：今天、昨天、X年X月X日。
	 * 如果参数错误、日期转换错误，返回空字符串。
	 * 
	 * @param strDate
	 *            指定日期，格式为：yyyy-MM-dd
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDateLabel(String strDate) {
		String date = "";
		if (!TextUtils.isEmpty(strDate)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date start = df.parse(strDate);
				// Re-parsing today's date gives today's midnight, so diff counts calendar days
				// rather than elapsed hours.
				Date end = df.parse(df.format(new Date()));
				long diff = end.getTime() - start.getTime();
				long days = diff / (1000 * 60 * 60 * 24);

				//日期标示
				date = days <= 0? "今天":"";
				// Today or a future date gets the today label, exactly 1 day gets yesterday, and
				// older dates get year, month and day, with Calendar.MONTH plus one because that
				// field starts at 0.
				date = days == 1? "昨天":date;
				if(days > 1) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(start);
					date = new StringBuilder().append(calendar.get(Calendar.YEAR)).append("年")
							.append(calendar.get(Calendar.MONTH) + 1).append("月")
							.append(calendar.get(Calendar.DATE)).append("日").toString();
				}
			} catch (ParseException e) {
				EconLog.logError(TAG, "ParseException:"+ e);
			}
		}
		return date;
	}
	
	/**
	 * 根据传入的date参数获取 格式化的输出日期。 (例如：2015年6月18日)
	 * 
	 * @param strDate 指定日期，格式为：yyyy-MM-dd
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDate(String strDate) {
		// Unlike formatDateLabel, this always prints the full year-month-day form, however far the
		// date is from today; empty input or a parse failure gives an empty string.
		String msgTime = "";

		SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar targetTime = Calendar.getInstance();
		
		try {
			if (TextUtils.isEmpty(strDate)) {
				return msgTime;
			} else {
				targetTime.setTime(dateSdf.parse(strDate));// 时间
				int y = targetTime.get(Calendar.YEAR);
				msgTime = new StringBuilder().append(y).append("年")
						.append(targetTime.get(Calendar.MONTH) + 1).append("月")
						.append(targetTime.get(Calendar.DATE)).append("日").toString();
			}
		} catch (ParseException e) {
			EconLog.logError(TAG, "ParseException:"+ e);
		}
		return msgTime;
	}
	
	/**
	 * 根据传入的date参数获取 格式化的输出时间。 (例如：刚刚、5分钟前、今天、昨天、6月14日)
	 * 
	 * @param strDate 指定日期，格式为：yyyy-MM-dd HH:mm
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatRelativeDate(String strDate) {
		String msgTime = "";

		SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat timeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar targetTime = Calendar.getInstance();
		
		try {
			if (TextUtils.isEmpty(strDate)) {
				// Empty input is treated as now, which yields the just-now label.
				strDate = timeSdf.format(new Date());
			} 
			
			//计算相差天数
			Date start = dateSdf.parse(strDate);
			Date end = dateSdf.parse(dateSdf.format(new Date()));
			// start came from dateSdf, which reads only the leading yyyy-MM-dd of the input and
			// ignores the time, so diff spans whole calendar days.
			long diff = end.getTime() - start.getTime();
			long days = diff / (1000 * 60 * 60 * 24);

			// A string without the HH:mm part throws here, before msgTime is set, so the method
			// returns an empty string.
			targetTime.setTime(timeSdf.parse(strDate));// 时间
		
			// For today or a future date the label depends on minutes since then: 1 or fewer,
			// including any future time, gives just-now, 5 gives '5分钟前', and 60 or more falls back
			// to today.
			msgTime = days <= 0? "今天":"";
			if(days <= 0) {
				//如果在1小时之内
				Date start1 = timeSdf.parse(strDate);
				Date end1 = timeSdf.parse(timeSdf.format(new Date()));
				long diff1 = end1.getTime() - start1.getTime();
				long minutes = diff1 / (1000 * 60);
				if(minutes <= 1) {
					msgTime = "刚刚";
				} else if(minutes <= 59) {
					msgTime = new StringBuilder().append(minutes).append("分钟前").toString();
				} else {
					msgTime = "今天";
				}
			}
			// Only an exact one-day gap replaces the label with yesterday; other values keep the
			// label from above.
			msgTime = days == 1? "昨天":msgTime;
			if(days > 1) {
				Calendar curTime = Calendar.getInstance();
				curTime.setTime(new Date());// 当前时间
				int y = targetTime.get(Calendar.YEAR);
			
				// Older dates drop the year when it matches the current year, giving M月D日,
				// otherwise Y年M月D日.
				msgTime = (y == curTime.get(Calendar.YEAR)? 
						new StringBuilder().append(targetTime.get(Calendar.MONTH) + 1).append("月")
							.append(targetTime.get(Calendar.DATE)).append("日").toString():
						new StringBuilder().append(y).append("年")
							.append(targetTime.get(Calendar.MONTH) + 1).append("月")
							.append(targetTime.get(Calendar.DATE)).append("日").toString());
			} 
		} catch (ParseException e) {
			EconLog.logError(TAG, "ParseException:"+ e);
		}
		return msgTime;
	}

	/**
	 * 根据传入的date参数获取 格式化的输出时间。 (例如：刚刚、5分钟前、今天 09:45、昨天 12:20、6月14日 15:28)
	 * 
	 * @param strDate 指定日期，格式为：yyyy-MM-dd HH:mm
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatRelativeDateTime(String strDate) {
		// Follows formatRelativeDate step by step but appends a zero-padded HH:mm to the today
		// (past one hour), yesterday and older labels, so 9:05 an hour or more ago today becomes
		// '今天 09:05'.
		String msgTime = "";

		SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat timeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar targetTime = Calendar.getInstance();
		
		try {
			if (TextUtils.isEmpty(strDate)) {
				strDate = timeSdf.format(new Date());
			} 
			
			//计算相差天数
			Date start = dateSdf.parse(strDate);
			Date end = dateSdf.parse(dateSdf.format(new Date()));
			long diff = end.getTime() - start.getTime();
			long days = diff / (1000 * 60 * 60 * 24);

			targetTime.setTime(timeSdf.parse(strDate));// 时间
		
			msgTime = days <= 0? "今天":"";
			if(days <= 0) {
				//如果在1小时之内
				Date start1 = timeSdf.parse(strDate);
				Date end1 = timeSdf.parse(timeSdf.format(new Date()));
				long diff1 = end1.getTime() - start1.getTime();
				long minutes = diff1 / (1000 * 60);
				if(minutes <= 1) {
					msgTime = "刚刚";
				} else if(minutes <= 59) {
					msgTime = new StringBuilder().append(minutes).append("分钟前").toString();
				} else {
					msgTime = new StringBuilder().append("今天").append(" ")
							.append(padTwoDigits(targetTime.get(Calendar.HOUR_OF_DAY)))
							.append(":").append(padTwoDigits(targetTime.get(Calendar.MINUTE))).toString();
				}
			}
			if(days == 1) {
				msgTime = "昨天";
				msgTime = new StringBuilder().append("昨天").append(" ")
						.append(padTwoDigits(targetTime.get(Calendar.HOUR_OF_DAY)))
						.append(":").append(padTwoDigits(targetTime.get(Calendar.MINUTE))).toString();
			}
			if(days > 1) {
				Calendar curTime = Calendar.getInstance();
				curTime.setTime(new Date());// 当前时间
				int y = targetTime.get(Calendar.YEAR);
			
				msgTime = (y == curTime.get(Calendar.YEAR)? 
						new StringBuilder().append(targetTime.get(Calendar.MONTH) + 1).append("月")
							.append(targetTime.get(Calendar.DATE)).append("日").append(" ")
							.append(padTwoDigits(targetTime.get(Calendar.HOUR_OF_DAY)))
							.append(":").append(padTwoDigits(targetTime.get(Calendar.MINUTE))).toString():
						new StringBuilder().append(y).append("年")
						.append(targetTime.get(Calendar.MONTH) + 1).append("月")
						.append(targetTime.get(Calendar.DATE)).append("日").append(" ")
						.append(padTwoDigits(targetTime.get(Calendar.HOUR_OF_DAY)))
						.append(":").append(padTwoDigits(targetTime.get(Calendar.MINUTE))).toString());
			}
		} catch (ParseException e) {
			EconLog.logError(TAG, "ParseException:"+ e);
		}
		return msgTime;
	}

	/**
	 * 从今天开始未来N天.
	 * @param count 计算范围（天数），未来n天
	 * @return List<Calendar>
	 */
	public static List<Calendar> nextDays(int count) {
		// The list starts one day after now (offset i + 1) and keeps the current time of day; for
		// count 3 it holds the next three days, and a count of 0 or below gives an empty list.
		List<Calendar> lst = new ArrayList<Calendar>();
		if(count > 0 ) {
			
			for(int i = 0; i < count; i ++) {
				Calendar temp = Calendar.getInstance();
				temp.setTime(new Date());
				temp.add(Calendar.DAY_OF_MONTH, i + 1);//小于0，向前偏移，大于0向后偏移
				lst.add(temp);
			}
		}
		return lst;
	}
	
	/**
	 * 解析时间，并返回毫秒
	 * 
	 * @param strDate 时间字符串，格式为：yyyy-MM-dd  HH:mm:ss
	 * @return 毫秒
	 */
	@SuppressLint("SimpleDateFormat")
	public static long parseDateTime(String strDate) {
		// 0 is returned for empty input, for the literal "0", or for unparseable text; otherwise
		// the result is epoch milliseconds read in the default time zone.
		long ms = 0;
		if(!TextUtils.isEmpty(strDate) && !"0".equalsIgnoreCase(strDate)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date date = df.parse(strDate);
				ms = date.getTime();
			} catch(ParseException e) {
				EconLog.logDebug(TAG, "ParseException:"+ e);
			}
		} 
		return ms;
	}

	
	/**
	 * 解析时间，并返回毫秒
	 * 
	 * @param strDate 时间字符串，格式为：yyyy-MM-dd
	 * @return 毫秒
	 */
	public static long parseDate(String strDate) {
		// Same rules as parseDateTime but with a date-only pattern, so the result is midnight of
		// that day in the default time zone.
		long ms = 0;
		if(!TextUtils.isEmpty(strDate) && !"0".equalsIgnoreCase(strDate)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			
			try {
				Date date = df.parse(strDate);
				ms = date.getTime();
			} catch (ParseException e) {
				EconLog.logDebug(TAG, "ParseException:"+ e);
			}
		}
		return ms;
	}
	
	//如果一位数，拼装成两位
	public static String padTwoDigits(int i) {
		// Values below 10 get a leading zero, so 5 becomes "05" while 12 stays "12".
		return i >= 10? new StringBuilder().append(i).toString(): 
			new StringBuilder().append("0").append(i).toString();
	}
	
}
