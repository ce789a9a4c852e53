/*
 * Checks that getMonthData marks lunar holidays on their solar dates. Each DATES row gives a year
 * and the solar dates of three holidays, and the tests read the matching SunDay from that month's
 * arrDay.
 */
package com.talbetec.BRClass.calutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Years outside CalendarUtils' fixed holiday table get their lunar holidays from LunaDate.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarUtilsTest {

	private static SunDay day(int y, int m, int d) {
		MonthData data = CalendarUtils.getMonthData(y, m);
		// arrDay is indexed from zero, so day d sits at d-1.
		return data.arrDay[d-1];
	}

	private static void assertHoliday(int y, int m, int d, String tag) {
		SunDay sDay = day(y, m, d);
		assertTrue(y+"-"+m+"-"+d, sDay.isHolly);
		assertEquals(y+"-"+m+"-"+d, tag, sDay.tag);
	}

	// year, then month and day of lunar new year, Buddha's birthday and Chuseok (lunar 8/15)
	private static final int[][] DATES = {
			{2005, 2, 9, 5, 15, 9, 18},
			{2008, 2, 7, 5, 12, 9, 14},
			{2035, 2, 8, 5, 15, 9, 16},
	};

	@Test
	public void lunarHolidaysFallOnTheirSolarDates() {
		for (int[] row : DATES) {
			int y = row[0];
			assertHoliday(y, row[1], row[2], "설날");
			// The day after the lunar new year is also a holiday but carries a null tag; only the
			// named day has a tag.
			assertHoliday(y, row[1], row[2]+1, null);
			assertHoliday(y, row[3], row[4], "석가탄신일");
			// Chuseok spans three holidays: the days before and after it are holidays with a null
			// tag.
			assertHoliday(y, row[5], row[6]-1, null);
			assertHoliday(y, row[5], row[6], "추석");
			assertHoliday(y, row[5], row[6]+1, null);
		}
	}

	@Test
	public void daysAroundTheHolidaysStayPlain() {
		for (int[] row : DATES) {
			int y = row[0];
			// Buddha's birthday is a single day, so the next day is plain. Two days after Chuseok,
			// the three-day span has ended.
			assertFalse(day(y, row[3], row[4]+1).isHolly);
			assertFalse(day(y, row[5], row[6]+2).isHolly);
			assertNull(day(y, row[5], row[6]+2).tag);
		}
	}
}
