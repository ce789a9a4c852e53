/*
 * Holds one month's grid filled by CalendarUtils.getMonthData, with -1 and null marking fields not
 * yet set.
 */
package com.talbetec.BRClass.calutil;

public class MonthData {
	public int year;
	public int month;
	public int dateCnt;
	public int startWeek;
	public SunDay[] arrDay;
	
	public MonthData() {
		year = -1;
		month = -1;
		dateCnt = -1;
		startWeek = -1;
		arrDay = null;
	}
	public MonthData(int y, int m) {
		year = y;
		month = m;
		dateCnt = -1;
		startWeek = -1;
		arrDay = null;
	}

}
