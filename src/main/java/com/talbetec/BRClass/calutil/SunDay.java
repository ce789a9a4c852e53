package com.talbetec.BRClass.calutil;

/**
 * One solar day of a month, with its lunar date and holiday mark.
 */
public class SunDay {
	public int year;
	public int month;
	public int day;
	// Left null for years before 1900.
	public LunaDate lDate;
	public boolean isHolly;
	// Holiday name, or null.
	public String tag;

	public SunDay(int y, int m, int d) {
		year  = y;
		month = m;
		day   = d;
	}
}
