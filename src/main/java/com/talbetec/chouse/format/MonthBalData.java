/*
 * One month's daily balance records, searchable by day, with the same year-month ordering helpers
 * as MonRegData.
 */
package com.talbetec.chouse.format;

import java.util.ArrayList;

public class MonthBalData
{
    //경과 : 0 - 같음, -1 - 느림, 1 - 빠름, -100 - 에러
    public static final int error = -100;
    public static final int Slow = -1;
    public static final int Same = 0;
    public static final int Fast = 1;

    /**
     * Set once by the constructor; checkSame(int, int) compares against these.
     */
    public int year, month;//년월
    public ArrayList<DailyBalData> arrDayBal; //

    public MonthBalData( int year, int month )
    {
        this.year = year;
        this.month = month;

        arrDayBal = new ArrayList<DailyBalData>();
    }

    /**
     * Linear search that returns the first record for that day, or null when there is none.
     */
    public DailyBalData find( int day )
    {
        DailyBalData data = null;
        for( int i = 0; i < arrDayBal.size(); i++ )
        {
            if( arrDayBal.get( i ).day == day )
            {
                data = arrDayBal.get( i );
                break;
            }
        }
        return data;
    }

    /**
     * Fast when P's year-month comes before A's, Same when equal, otherwise Slow. Example: P at
     * year 8, month 12 against A at year 9, month 1 has yearP < yearA and gives Fast; P at 9/4
     * against A at 9/2 has monthP > monthA and keeps the initial Slow.
     */
    public static int checkSame( int yearP, int monthP, int yearA, int monthA )
    {
        int nResult = Slow;
        if( yearP == yearA && monthP == monthA )
        {
            nResult = Same;
        }
        else if( yearP <= yearA )   //p 가 앞에 있음
        {
            if( yearP < yearA )
                nResult = Fast;
            else
            {
                if( monthP <= monthA )
                {
                    if( monthP < monthA )
                        nResult = Fast;
                    else
                        nResult = error;
                }
            }
        }
        else
            nResult = Slow;

        return nResult;
    }

    /**
     * Uses this object's year and month as P; Fast means this month is earlier than the given one.
     */
    public int checkSame( int yearP, int monthP )
    {
        int nResult = Slow;
        if( year == yearP && month == monthP )
        {
            nResult = Same;
        }
        else if( year <= yearP )   //p 가 앞에 있음
        {
            if( year < yearP )
                nResult = Fast;
            else
            {
                if( month <= monthP )
                {
                    if( month < monthP )
                        nResult = Fast;
                    else
                        nResult = error;
                }
            }
        }
        else
            nResult = Slow;

        return nResult;
    }
}
