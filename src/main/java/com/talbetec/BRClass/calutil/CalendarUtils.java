/*
 * Builds month grids for a calendar view and supplies Korean holiday checks, localized date text
 * and day and month arithmetic as static methods. getMonthData sizes the month and records the
 * weekday of the 1st. For each day it then creates a SunDay, attaches its lunar date from LunaDate
 * and passes it to getHolly. getHolly consults the per-year table arrHolyDate first, and for years
 * not in it falls back to fixed solar and lunar dates plus the eve of the lunar new year. The text
 * methods switch on the shared App.gIndexLanguge, so their output follows that global.
 */
package com.talbetec.BRClass.calutil;

import android.util.Log;

import com.talbetec.BRClass.common.App;

import java.util.Calendar;

public class CalendarUtils {
	/**
		년 도 / 요일
	 */
	
	public static final int seol_s	= 101;
	/**
	 * Like the solar constants, these pack a date as month*100+day, but getHolly matches the
	 * seol_l*, chu* and seok values against the lunar date. So 815 means solar Aug 15 in one
	 * switch and lunar 8/15 in the other.
	 */
	public static final int seol_l0	= 1231;
	public static final int seol_l1	= 101;
	public static final int seol_l2	= 102;
	
	public static final int sam		= 301;
	public static final int child	= 505;
	public static final int hyun	= 606;
	public static final int gwang	= 815;
	public static final int chu0	= 814;
	public static final int chu1	= 815;
	public static final int chu2	= 816;
	public static final int gae		= 1003;
	public static final int christ	= 1225;
	
	public static final int seok	= 408;

	// 연도별 공휴일 (첫 값은 연도, 나머지는 월*100+일)
	static int[][] arrHolyDate =new int[][] {
			{2010,101,        213,214,215,301,505,521,606,815,921,922,923,1003,1225},
			{2011,101,202,203,204,   301,505,521,606,815,911,912,913,1003,1225},
			{2012,101,122,123,124,   301,505,528,606,815,929,930,1001,1003,1225},
			{2013,101,209,210,211,   301,505,517,606,815,918,919,  920,1003,1009,1225},
			{2014,101,130,131,201,   301,505,506,606,815,907,908,909,1003,1009,1009,1225},
			{2015,101,218,219,220,   301,505,525,606,815,926,927,928,929, 1003,1009,1225},
			{2016,101,207,208,209,210, 301,505,514,606,815,914,915,916, 1003,1009,1225},
			{2017,101,127,128,129,130, 301,503,505,521,606,815,1002,1003,1004,1005,1006,1009,1225},
			{2018,101,215,216,217, 301,505,507,522,606,613,815, 923,924,925,926, 1003,1009,1225},
			{2019,101,204,205,206, 301,506,512,606,815,912,913,914, 1003,1009,1225},
			{2020,101,124,125,126,127,301,415,505,430,606,815,930,1001,1002,1003, 1009,1225},
			{2021,101,211,212,213,  301,505,519,606,815,816,920,921,922, 1003,1004, 1009, 1011,1225},
			{2022,101,131,201,202,  301,309,505,508,601,606,815,909,910,911,912, 1003, 1009, 1010,1225},
			{2023,101,121,122,123,124,301,505,527,606,815,928,929,930, 1003, 1009,1225},
			{2024,101,209,210,211,212,301,410,505,506,515,606,815,916,917,918, 1003, 1009,1225},
			{2025,101,128,129,130,301,505,606,815, 1003,1005,1006,1007, 1009,1225},
			{2026,101,216,217,218,301,505,524,606,815,924,925,926, 1003, 1009,1225},
			{2027,101,206,207,208,301,505,513,606,815,914,915,916, 1003, 1009,1225},
			{2028,101,126,127,128,301,502,505,606,815,1002,1003,1004, 1009,1225},
			{2029,101,212,213,214,301,505,520,606,815,921,922,923, 1003, 1009,1225},
			{2030,101,202,203,204,301,505,509,606,815,911,912,913, 1003, 1009,1225},
			{2031,101,122,123,124,301,505,528,606,815,930,1001, 1002,1003, 1009,1225}
	};
	
	/**
		Data 얻기
	 */
	public static MonthData getMonthData(int year, int month) {
		// A negative year or month is replaced by the current one below. A year from 0 to 1899
		// instead returns a bare 31-day list with no lunar dates, holidays or startWeek.
		MonthData form = new MonthData(year, month);
		Calendar calC = Calendar.getInstance();
		if (year < 0) {
			form.year = calC.get(Calendar.YEAR) ;
		}
		else if (year < 1900) {
			form.dateCnt = 31;
			form.arrDay = new SunDay[form.dateCnt];
			for(int i = 0; i < form.dateCnt; i++) {
				form.arrDay[i] = new SunDay(year, month, 1+i);
			}
			return form;
		}
		if (month < 0) {
			form.month = calC.get(Calendar.MONTH) + 1;
		}
		// Calendar.getInstance keeps the current time of day, and only the date fields are set
		// here; the month argument is zero-based.
		calC.set(form.year, form.month-1, 1);
		if (	form.month == 4 ||
				form.month == 6 ||
				form.month == 9 ||
				form.month == 11) {
			form.dateCnt = 30;
		}
		else if (form.month == 2) {
			// February's length is the day-of-year gap between Mar 1 and Feb 1, e.g. 61 - 32 = 29
			// in 2024 and 60 - 32 = 28 in 2023.
			int nextYear = form.year;
			int nextMonth = form.month + 1;
			Calendar calN = Calendar.getInstance();
			calN.set(nextYear, nextMonth-1, 1);
			form.dateCnt = calN.get(Calendar.DAY_OF_YEAR)
					- calC.get(Calendar.DAY_OF_YEAR);
			if (form.dateCnt <= 0)
				form.dateCnt = 28;
		}
		else {
			form.dateCnt = 31;
		}

		// Stored as Calendar gives it, 1 for Sunday through 7 for Saturday.
		form.startWeek = calC.get(Calendar.DAY_OF_WEEK);

		SunDay[] arrDay = new SunDay[form.dateCnt];

		for(int i = 0; i < form.dateCnt; i++) {
			SunDay sDay = new SunDay(form.year, form.month, 1+i);
			try {
				// getHolly reads the lunar month and day, so lDate must be set first. If the
				// conversion throws, the trace is printed and LunaDate(2000, 1, 1, false) is
				// assigned instead.
				sDay.lDate = LunaDate.toLunaDate(form.year, form.month, 1+i);
			}catch(Exception e) {
				e.printStackTrace();
				sDay.lDate = new LunaDate(2000, 1, 1, false);
			}
	
			getHolly(sDay);
			arrDay[i] = sDay;
		}
		form.arrDay = arrDay;
		Log.v("", "");

		return form;
	}
	
	/**
	 * Computes the day-of-year gap to the 1st of the next month, e.g. (2023, 2) gives 60 - 32 =
	 * 28. December is fixed at 31 because its next 1st falls in the following year and the gap
	 * would go negative.
	 */
	public static int getFinalDay(int year, int month) {
        Calendar calC = Calendar.getInstance();
        calC.set(year, month-1, 1);
		Calendar calN;
		int dateCnt = 0;
		
		if ( month == 12 ) {
            dateCnt = 31;
		}
		else {
            int nextYear = year;
            int nextMonth = month + 1;
            calN = Calendar.getInstance();
            calN.set(nextYear, nextMonth-1, 1);
            dateCnt =
                    calN.get(Calendar.DAY_OF_YEAR)
                            - calC.get(Calendar.DAY_OF_YEAR);
		}
		
		return dateCnt;
	}
    
    
	/**
		글 얻기
	 */
	public static String getTextYMD(int y, int m, int d) {
        String txt = null;
        if ( App.gIndexLanguge == App.KOR )
			txt = y+"년 "+m+"월 "+d+"일";
		else {
			txt = String.format("%02d . %02d . %d", d,m,y);
		}

		return txt;
	}
	/**
	 * Korean mode gives 2024-03-05, and other languages get getTextYMD's day-first form.
	 */
	public static String getTextYMD2(int y, int m, int d) {
        String txt = null;
        if ( App.gIndexLanguge == App.KOR )
			txt = String.format("%d-%02d-%02d", y,m,d);
		else {
			txt = String.format("%02d . %02d . %d", d,m,y);
		}

		return txt;
	}
	public static String getTextYMD2(DateForm date) {
        String txt = null;
        if ( App.gIndexLanguge == App.KOR )
			txt = String.format("%d-%02d-%02d", date.year,date.month,date.day);
		else {
			txt = String.format("%02d . %02d . %d", date.day,date.month,date.year);
		}

		return txt;
	}
	
	public static String getTextMD(int m, int d) {
        String txt = null;
        if ( App.gIndexLanguge == App.KOR )
			txt = m+"/"+d;
		else {
			txt = String.format("%02d.%02d", d,m);
		}

		return txt;
	}
	public static String getTextYM(int y, int m) {
        String txt = null;
        if ( App.gIndexLanguge == App.KOR )
			txt = y+"년 "+m+"월";
		else {
			txt = m+" . "+y;
		}

		return txt;
	}

	/**
	 * Years longer than three digits keep only their third and fourth characters, so 2024 gives
	 * 24/3 in Korean mode or 3.24 otherwise.
	 */
	public static String getTextYM2(int y, int m) {
        String txt = null;
		String yy = "" + y;
		if ( yy.length() > 3 )
			yy = yy.substring(2, 4);
        if ( App.gIndexLanguge == App.KOR )
			txt = yy+"/"+m;
		else {
			txt = m+"."+yy;
		}

		return txt;
	}
	/**
		날짜 연산
	 */
	public static DateForm getPreDay(DateForm form) {
		// From the 2nd on, the previous day lies in the same month, so only the 1st needs Calendar
		// to roll back, e.g. 2024-03-01 becomes 2024-02-29.
		int precDay = form.day-1;
		DateForm precDate = null;
		if (precDay <= 0) {
			Calendar cal = Calendar.getInstance();
			cal.set(form.year, form.month-1, form.day);
			cal.add(Calendar.DATE, -1);
			
			int[] preDate = new int[3];
			preDate[0] = cal.get(Calendar.YEAR);
			preDate[1] = cal.get(Calendar.MONTH)+1;
			preDate[2] = cal.get(Calendar.DAY_OF_MONTH);
			precDate = new DateForm(preDate[0], preDate[1], preDate[2]);
		}
		else {
			precDate = new DateForm(form.year, form.month, precDay);
		}
		
		return precDate;
	}
	/**
	 * Always goes through Calendar, so month and year carry over, e.g. 2023-12-31 gives
	 * 2024-01-01. The result is a new DateForm.
	 */
	public static DateForm getNextDay(DateForm form) {
		Calendar cal = Calendar.getInstance();
		cal.set(form.year, form.month-1, form.day);
		cal.add(Calendar.DATE, 1);
		
		int[] preDate = new int[3];
		preDate[0] = cal.get(Calendar.YEAR);
		preDate[1] = cal.get(Calendar.MONTH)+1;
		preDate[2] = cal.get(Calendar.DAY_OF_MONTH);
		DateForm nextDate = new DateForm(preDate[0], preDate[1], preDate[2]);
		
		return nextDate;
	}
	public static int[] getTodayYMD() {
		Calendar cal = Calendar.getInstance();
		
		int[] date = new int[3];
		date[0] = cal.get(Calendar.YEAR);
		date[1] = cal.get(Calendar.MONTH)+1;
		date[2] = cal.get(Calendar.DAY_OF_MONTH);

		return date;
	}
	/**
	 * Counts back from today; a negative argument moves forward.
	 */
	public static DateForm getBeforeDay(int beforeDay) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -beforeDay);
		int[] date = new int[3];
		date[0] = cal.get(Calendar.YEAR);
		date[1] = cal.get(Calendar.MONTH)+1;
		date[2] = cal.get(Calendar.DAY_OF_MONTH);

		return new DateForm(date[0], date[1], date[2]);
	}

	/**
	 * January wraps to December of the previous year, and anything before 1930 is clamped to
	 * January 1930, so (1930, 1) returns (1930, 1).
	 */
	public static int[] getPreMonth(int year, int month) {
		int preYear = year, preMonth = month-1;
		if ( preMonth <= 0 ) {
			preMonth = 12;
			preYear--;
		}

		if (preYear < 1930) {
			preYear = 1930;
			preMonth = 1;
		}
		int[] date = new int[] {preYear, preMonth};

		return date;
	}
	/**
	 * December wraps to January of the next year, and there is no upper bound.
	 */
	public static int[] getNextMonth(int year, int month) {
		int nextYear = year, nextMonth = month+1;
		if ( nextMonth >= 13 ) {
			nextMonth = 1;
			nextYear++;
		}
		int[] date = new int[] {nextYear, nextMonth};

		return date;
	}

	public static void getHolly(SunDay sDay) {
		// Both keys pack month*100+day, e.g. solar Aug 15 gives 815, to compare directly with the
		// table and constants.
		int sunDay = (sDay.month*100)+sDay.day;
		int lunDay = (sDay.lDate.getMonth()*100)+sDay.lDate.getDay();
		
		for(int i=0; i<arrHolyDate.length; i++) {
			// The first row for the year decides alone. The day is a holiday only if its key is in
			// that row, no tag is set, and the method returns before the fixed and lunar checks. A
			// repeated entry is harmless because of the break.
			if (arrHolyDate[i][0] == sDay.year) {
				for(int j=1; j<arrHolyDate[i].length; j++) {
					if (arrHolyDate[i][j] == sunDay) {
						sDay.isHolly = true;
						break;
					}
				}
				return;
			}
		}

		// Reached only for years without a row; fixed solar holidays set both the flag and a
		// display tag.
		switch(sunDay) {
		case	seol_s:		sDay.isHolly = true; sDay.tag = "신정"; 		break;
		case	sam:		sDay.isHolly = true; sDay.tag = "삼일절"; 	break;
		case	child:		sDay.isHolly = true; sDay.tag = "어린이날"; 	break;
		case	hyun:		sDay.isHolly = true; sDay.tag = "현충일"; 	break;
		case	gwang:		sDay.isHolly = true; sDay.tag = "광복절"; 	break;
		case	gae:		sDay.isHolly = true; sDay.tag = "개천절"; 	break;
		case	christ:		sDay.isHolly = true; sDay.tag = "성탄절"; 	break;
		}
		
		// Checked independently of the solar switch. The days around a festival get the flag, but
		// only the central day gets a tag.
		switch(lunDay) {
		case	seol_l0:	sDay.isHolly = true; 		break;		// 구정
		case	seol_l1:	sDay.isHolly = true; 	sDay.tag = "설날";	break;
		case	seol_l2:	sDay.isHolly = true; 		break;

		case	seok:		sDay.isHolly = true;	sDay.tag = "석가탄신일"; 	break;
		case	chu0:		sDay.isHolly = true; 		break;		// 추석 
		case	chu1:		sDay.isHolly = true;	sDay.tag = "추석";		break; 
		case	chu2:		sDay.isHolly = true; 		break;		// 추석 
		}

		// 구정 전날: the last day of the 12th lunar month is 29 or 30, so check the next day.
		try {
			// Costs a second lunar conversion per day. A failure only prints the trace and keeps
			// the flags already set.
			DateForm next = getNextDay(new DateForm(sDay.year, sDay.month, sDay.day));
			LunaDate nextL = LunaDate.toLunaDate(next.year, next.month, next.day);
			if ((nextL.getMonth()*100)+nextL.getDay() == seol_l1)
				sDay.isHolly = true;
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	    
}
