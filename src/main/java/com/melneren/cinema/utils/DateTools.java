/*
 * Date-string helpers in yyyy-MM-dd (or yyyy年MM月dd日) that step back one day or forward N days,
 * strip a time part, format today, and label a date as today, tomorrow or a weekday. Each method
 * builds its own SimpleDateFormat in the default time zone. Methods taking a string return an
 * empty string when it is empty or fails to parse.
 */
package com.melneren.cinema.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {

	/**
	 * 获取前一天的日期
	 */
	public static String getLastDay(String currentTime) {
		String resultDay = "";
		if (!TextUtils.isEmpty(currentTime)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

			try {
				Date d = df.parse(currentTime);
				// 24 * 60 * 60 * 1000 = 86,400,000 ms still fits in an int, so a single day needs
				// no long literal.
				long diff = d.getTime() - 24 * 60 * 60 * 1000;

				resultDay = df.format(new Date(diff));

			} catch (ParseException | NullPointerException e) {
				e.printStackTrace();
			}
		}

		return resultDay;
	}

	/**
	 * Same as getLastDay, but input and output both use yyyy年MM月dd日; a dashed date fails to parse
	 * and yields an empty string.
	 */
	public static String getLastHanziDay(String currentTime) {
		String resultDay = "";
		if (!TextUtils.isEmpty(currentTime)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");

			try {
				Date d = df.parse(currentTime);
				long diff = d.getTime() - 24 * 60 * 60 * 1000;

				resultDay = df.format(new Date(diff));

			} catch (ParseException | NullPointerException e) {
				e.printStackTrace();
			}
		}

		return resultDay;
	}

	public static String getNextNDay(String currentTime, int nextday) {
		String resultDay = "";
		if (!TextUtils.isEmpty(currentTime)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

			try {
				Date d = df.parse(currentTime);
				// 24L makes the product long: in int arithmetic nextday = 25 gives 2,160,000,000,
				// past 2,147,483,647. A negative nextday steps backwards.
				long diff = d.getTime() + nextday * 24L * 60 * 60 * 1000;

				resultDay = df.format(new Date(diff));

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return resultDay;
	}

	// 根据格式化格式，去除时分秒信息
	public static String formatDay(String dateStr) {
		String resultDay = "";
		if (!TextUtils.isEmpty(dateStr)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

			try {
				// parse reads only the leading yyyy-MM-dd and ignores trailing text, so a value
				// carrying HH:mm:ss comes back as the bare, zero-padded date.
				Date d = df.parse(dateStr);
				long diff = d.getTime();
				resultDay = df.format(new Date(diff));

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return resultDay;
	}

	// 得到当前的日期
	public static String getTodayDate() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = sDateFormat.format(new java.util.Date());
		return date;
	}

	// 得到当前的日期
	public static String getTodayHanziDate() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		String date = sDateFormat.format(new java.util.Date());
		return date;
	}

	// 得到日期是今天、明天或周几，后接月日
	public static String getWeekOfday(String pTime) {
		String resultString = "";
		if (TextUtils.isEmpty(pTime)) {
		} else {
			try {
				String Week = "";
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Calendar c = Calendar.getInstance();
				c.setTime(format.parse(pTime));
				// Exact string comparison: only a zero-padded yyyy-MM-dd input can match 今天 or 明天;
				// anything else falls through to its weekday name.
				if (DateTools.getTodayDate().equals(pTime)) {
					Week = "今天";
				} else if (DateTools.getNextNDay(getTodayDate(), 1).equals(
						pTime)) {
					Week = "明天";
				} else {
					if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
						Week = "周日";
					}
					if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
						Week = "周一";
					}
					if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
						Week = "周二";
					}
					if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
						Week = "周三";
					}
					if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
						Week = "周四";
					}
					if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
						Week = "周五";
					}
					if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
						Week = "周六";
					}
				}

				// The right side is evaluated first, so the 0-based MONTH + 1 is numeric (MONTH 2
				// gives 3月); the day is appended unpadded.
				Week += c.get(Calendar.MONTH) + 1 + "月" + c.get(Calendar.DATE)
						+ "日";
				return resultString = Week;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultString;
	}

}
