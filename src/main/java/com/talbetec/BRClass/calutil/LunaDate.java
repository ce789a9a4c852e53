package com.talbetec.BRClass.calutil;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * Lunar date. Month and day start at 1; a leap month keeps the number of the month it follows.
 */
public class LunaDate {
	// The Chinese calendar's extended year 2637 is solar year 0.
	private static final int EPOCH_YEAR = 2637;

	private int year;
	private int month;
	private int day;
	private boolean isLeap;

	public LunaDate(int y, int m, int d, boolean _isLeap) {
		year   = y;
		month  = m;
		day    = d;
		isLeap = _isLeap;
	}

	/**
	 * Converts a solar date (month 1 to 12) with the platform's Chinese calendar.
	 */
	public static LunaDate toLunaDate(int y, int m, int d) {
		Calendar solar = Calendar.getInstance();
		solar.clear();
		// Noon keeps the day the same in both calendars whatever the time zone offset.
		solar.set(y, m-1, d, 12, 0);
		ChineseCalendar luna = new ChineseCalendar(solar.getTime());
		return new LunaDate(luna.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH_YEAR,
				luna.get(ChineseCalendar.MONTH) + 1,
				luna.get(ChineseCalendar.DAY_OF_MONTH),
				luna.get(ChineseCalendar.IS_LEAP_MONTH) == 1);
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}
}
