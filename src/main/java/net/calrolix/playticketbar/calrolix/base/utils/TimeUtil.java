/*
 * Turns epoch times into short Chinese display strings and parses a few fixed date patterns.
 * getMessageTime and getRecentTime choose a label by comparing calendar fields of the time with
 * now, coarsest first, then call the private formatters. timeLogic and timeLogicNew bucket the
 * elapsed seconds instead. All work uses the default time zone and locale, and each call builds a
 * new SimpleDateFormat.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化工具
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtil {
	/**
	 * 解析时间
	 */
	public static String getMessageTime(long ms) {
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		Calendar spec = Calendar.getInstance();
		spec.setTimeInMillis(ms);
		// The first differing field picks the format. For example, an earlier day this month in
		// another week shows "M月d日 HH:mm".
		if (spec.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
			return getTimeYear(ms) + ' ' + getTimeDay(ms);
		} else if (spec.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
			return getTimeMonth(ms) + ' ' + getTimeDay(ms);
		} else if (spec.get(Calendar.WEEK_OF_MONTH) != now
				.get(Calendar.WEEK_OF_MONTH)) {
			return getTimeMonth(ms) + ' ' + getTimeDay(ms);
		} else if (spec.get(Calendar.DAY_OF_WEEK) != now
				.get(Calendar.DAY_OF_WEEK)) {
			// For the same week but another day, a time under 48 hours (172800 s) back is labelled
			// 昨天; anything older shows the weekday name.
			long time = now.getTimeInMillis() - spec.getTimeInMillis();
			if (time / 1000 < 60 * 60 * 24 * 2) {
				return "昨天 " + getTimeDay(ms);
			} else {
				return getTimeWeek(ms) + ' ' + getTimeDay(ms);
			}
		} else {
			return getTimeDay(ms);
		}
	}

	/**
	 * 判断是否为今天
	 */
	public static boolean isToday(long ms) {
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		Calendar spec = Calendar.getInstance();
		spec.setTimeInMillis(ms);
		// Today means the same year, month and day of month in the default time zone.
		if (spec.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
			return false;
		} else if (spec.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
			return false;
		} else if (spec.get(Calendar.DAY_OF_MONTH) != now
				.get(Calendar.DAY_OF_MONTH)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 解析最近的时间（不带时分）
	 */
	public static String getRecentTime(long ms) {
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		Calendar spec = Calendar.getInstance();
		spec.setTimeInMillis(ms);
		// Uses the same field order as getMessageTime but returns the date or label alone, adding
		// HH:mm only when the day matches.
		if (spec.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
			return getTimeYear(ms);
		} else if (spec.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
			return getTimeMonth(ms);
		} else if (spec.get(Calendar.WEEK_OF_MONTH) != now
				.get(Calendar.WEEK_OF_MONTH)) {
			return getTimeMonth(ms);
		} else if (spec.get(Calendar.DAY_OF_WEEK) != now
				.get(Calendar.DAY_OF_WEEK)) {
			long ss = now.getTimeInMillis() - spec.getTimeInMillis();
			if (ss / 1000 < 60 * 60 * 24 * 2) {
				return "昨天";
			}

			return getTimeWeek(ms);
		} else {
			return getTimeDay(ms);
		}
	}

	/**
	 * HH:mm
	 */
	private static String getTimeDay(long ms) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		Date date = new Date(ms);
		return format.format(date);
	}

	/**
	 * 星期
	 */
	private static String getTimeWeek(long ms) {
		String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(ms);
		int w = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w - 1 indexes the array that
		// starts with 周日.
		return weekDays[w - 1];
	}

	/**
	 * M月d日
	 */
	public static String getTimeMonth(long ms) {
		SimpleDateFormat format = new SimpleDateFormat("M月d日");
		Date date = new Date(ms);
		return format.format(date);
	}

	/**
	 * yyyy年M月d日
	 */
	private static String getTimeYear(long ms) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
		Date date = new Date(ms);
		return format.format(date);
	}

	/**
	 * 传送过来是秒，没加三个零
	 */
	public static String timeLogic(long time) {
		long a = Calendar.getInstance().getTimeInMillis();
		// time is in seconds, so it is scaled to milliseconds before subtracting, and the
		// difference goes back to whole seconds.
		a = (a-time*1000)/1000;
		StringBuffer buffer = new StringBuffer();
		// Examples: 7200 s gives "2小时前", one to two days gives 昨天, and 400 days gives 400/365 =
		// "1年前". Zero or a future time falls through to "".
		if (a > 0 && a < 60) {
			return buffer.append(a+"秒前").toString();
		}else if (a >= 60 && a < 3600){
			return buffer.append((a/60)+"分钟前").toString();
		}else if (a >= 3600 && a<24*3600){
			return buffer.append((a/3600)+"小时前").toString();
		}else if (a >= 24*3600 && a<24*3600*2){
			return buffer.append("昨天").toString();
		}else if(a>=24*3600*2&&a<24*3600*365){
			return buffer.append((a/(24*3600))+"天前").toString();
		}else if (a>=24*3600*365){
			return buffer.append((a/(24*3600*365))+"年前").toString();
		}else {
			return "";
		}
	}

	public static String timeLogicNew(long time) {
		long a = Calendar.getInstance().getTimeInMillis();
		// Uses the same buckets as timeLogic, but time is already in milliseconds.
		a = (a-time)/1000;
		StringBuffer buffer = new StringBuffer();
		if (a > 0 && a < 60) {
			return buffer.append(a+"秒前").toString();
		}else if (a >= 60 && a < 3600){
			return buffer.append((a/60)+"分钟前").toString();
		}else if (a >= 3600 && a<24*3600){
			return buffer.append((a/3600)+"小时前").toString();
		}else if (a >= 24*3600 && a<24*3600*2){
			return buffer.append("昨天").toString();
		}else if(a>=24*3600*2&&a<24*3600*365){
			return buffer.append((a/(24*3600))+"天前").toString();
		}else if (a>=24*3600*365){
			return buffer.append((a/(24*3600*365))+"年前").toString();
		}else {
			return "";
		}
	}

	public static String getFetureDate(long time){

		// A 10-digit value is treated as seconds and scaled to milliseconds; any other length is
		// used as milliseconds.
		if (String.valueOf(time).length()==10){
			time = time*1000;
		}
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
		String d = sdf.format(date);
		String substring = "";
		// Drops one leading '0' from the formatted text when there is one.
		if (d.startsWith("0")){
			substring = d.substring(1);
		}else{
			substring = d;
		}
		return substring ;
	}
	public static String MonthDayHourMinute(long time){

		if (String.valueOf(time).length()==10){
			time = time*1000;
		}
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
		String d = sdf.format(date);
		String substring = "";
		// Drops the leading zero of a two-digit month, so month 03 prints as "3/".
		if (d.startsWith("0")){
			substring = d.substring(1);
		}else{
			substring = d;
		}
		return substring ;
	}

	public static String getYearMonthDay(long time){

		// Uses the same seconds rule as above, but the result keeps its zero padding.
		if (String.valueOf(time).length()==10){
			time = time*1000;
		}
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String d = sdf.format(date);

		return d ;
	}

	public static Date returnSimpleDateFormat(String time){

		SimpleDateFormat    sdf   =   new SimpleDateFormat("yyyy-MM-dd ");
		try {
			// Any parse failure is caught and turned into null, so callers must check the result.
			return sdf.parse(time);
		} catch (Exception e) {
			return null;
		}
	}

	public static Date returnYear_second(String time){

		SimpleDateFormat    sdf   =   new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			return sdf.parse(time);
		} catch (Exception e) {
			return null;
		}
	}

	public static Date returnyyyyMMddHHmmss(String time){

		// Expects 14 digits with no separators; a failure also returns null.
		SimpleDateFormat    sdf   =   new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			return sdf.parse(time);
		} catch (Exception e) {
			return null;
		}
	}
}
