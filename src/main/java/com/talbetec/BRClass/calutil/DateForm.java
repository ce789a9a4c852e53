/*
 * Holds a year, month and day as plain ints, with every field at zero marking an empty date.
 * getString writes a date as y-m-d and the String constructor reads that text back, with
 * BLACK_NULL for an empty date. checkSame orders two dates field by field.
 */
package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.util.BRUtil;

public class DateForm {

	public static final int Slow = -1;
	public static final int Same = 0;
	public static final int Fast = 1;
	public static final int error = -100;
	
	public int month;
	public int year;
		public int day;
	public DateForm() {
		year  = 0;
		month = 0;
  		day   = 0;
	}
	public DateForm(DateForm form) {
		year  = form.year;
		month = form.month;
  		day   = form.day;
	}
	public DateForm(int y, int m, int d) {
		year  = y;
		month = m;
  		day   = d;
	}
	/**
	 * Expects at least three elements, in year, month, day order.
	 */
	public DateForm(int[] date) {
		year  = date[0];
		month = date[1];
  		day   = date[2];
	}
	/**
	 * Null, empty or BLACK_NULL text, or text with fewer than three dash-separated parts, leaves
	 * all fields 0. The parts are parsed with BRUtil.parseInteger.
	 */
	public DateForm(String strDate) {
		
		if ( strDate != null && strDate.length() > 0 ) {
			if ( strDate.equals("BLACK_NULL") ) {
				year  = 0;
				month = 0;
		  		day   = 0;
			}
			else {
				String[] sDate = strDate.split("-");
				if ( sDate.length > 2 ) {
					year  = BRUtil.parseInteger(sDate[0]);
					month = BRUtil.parseInteger(sDate[1]);
			  		day   = BRUtil.parseInteger(sDate[2]);
				}
			}
		}
	}
	
	/**
	 * Returns Same for equal dates, Fast when this date precedes the argument and Slow when it
	 * follows it. For example, 2024-3-5 against 2024-4-1 gives Fast, and against 2024-2-28 gives
	 * Slow.
	 */
	public int checkSame(int y, int m, int d) {
        int flag = Slow;
        if ( year == y && month == m && day == d )
			flag = Same;
		else {
			if ( year <= y ) {
				if ( year < y )
					flag = Fast;
				else {
					if ( month <= m ) {
						if ( month < m )
							flag = Fast;
						else {
							if ( day <= d )
								flag = (day < d) ? Fast : 100;
						}
					}
				}
			}
		}

		return flag;
	}
	public int checkSame(DateForm form) {
		return checkSame(form.year, form.month, form.day);
	}

	public static int checkSame(int y1, int m1, int d1, int y2, int m2, int d2) {
        int flag = DateForm.Slow;
        if ( y1 == y2 && m1 == m2 && d1 == d2 )
			flag = DateForm.Same;
		else {
			if ( y1 <= y2 ) {
				if ( y1 < y2 )
					flag = DateForm.Fast;
				else {
					if ( m1 <= m2 ) {
						if ( m1 < m2 )
							flag = DateForm.Fast;
						else {
							if ( d1 <= d2 )
								flag = (d1 < d2) ? DateForm.Fast : 100;
						}
					}
				}
			}
		}

		return flag;
	}
	public static int checkSame(DateForm form1, DateForm form2) {
		return checkSame(form1.year, form1.month, form1.day, form2.year, form2.month, form2.day);
	}
	
	public void copy(DateForm form) {
		year  = form.year;
		month = form.month;
  		day   = form.day;
	}
	public void modify(int y, int m, int d) {
		year  = y;
		month = m;
  		day   = d;
	}
	
	public String getStringYM() {
		String str = "";
		if ( year != 0 && month != 0 && day != 0 )
			str = String.format("%04d%02d", year, month);

		return str;
	}
	
	
	/**
	 * Any zero field yields BLACK_NULL; otherwise the parts are unpadded, e.g. 2024-3-5, which the
	 * String constructor reads back.
	 */
	public String getString() {
		String str = "BLACK_NULL";
		if ( year != 0 && month != 0 && day != 0 )
			str = year+"-"+month+"-"+day;

		return str;
	}
}
