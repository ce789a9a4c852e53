/*
 * One month of registered entries, one DailyForm per day, which can be turned into a single string
 * and built back from it. The string is year_month followed by each day's encoding, joined with
 * ;>;, and ReceiptCtrl encodes and decodes each day. The string constructor parses at once; after
 * arrDailyData changes, makeePassingData() must be called to bring passingData up to date. The
 * checkSame methods order two year-month pairs.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.view.sub.ReceiptCtrl;

import java.util.ArrayList;

public class MonRegData
{
    //경과 : 0 - 같음, -1 - 느림, 1 - 빠름, -100 - 에러
    public static final int error = -100;
    public static final int Slow = -1;
    public static final int Same = 0;
    public static final int Fast = 1;

    /**
     * Both stay -1 when built from a string that has no usable year_month part.
     */
    public int year = -1, month = -1;//년월
    public ArrayList<DailyForm> arrDailyData; //

    public String passingData;  //저장 및 pref에 전달하기 위한 string

    /**
     * pData must not be null, because passingData() reads its length.
     */
    public MonRegData( String pData )
    {
        passingData = pData;
        arrDailyData = new ArrayList<DailyForm>();
        passingData();
    }

    public MonRegData( int year, int month )
    {
        this.year = year;
        this.month = month;
        arrDailyData = new ArrayList<DailyForm>();

        passingData = "";
    }

    /**
     * Linear search by day that returns the first match, or null if that day has no entry.
     */
    public DailyForm find( int day )
    {
        DailyForm data = null;
        for( int i = 0; i < arrDailyData.size(); i++ )
        {
            if( arrDailyData.get( i ).day == day )
            {
                data = arrDailyData.get( i );
                break;
            }
        }

        return data;
    }

    /**
     * Returns Fast when P's year-month is before A's, Same when they are equal and Slow otherwise.
     * Example: P at year 10, month 3 against A at year 10, month 5 takes the same-year branch with
     * monthP < monthA and gives Fast; P at 10/5 against A at 10/3 reaches that branch, fails
     * monthP <= monthA and keeps the initial Slow.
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
     * The same ordering with this object's year and month as P: Fast when this month comes before
     * the given year-month.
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

    private void passingData()
    {
        // An empty string leaves year and month at -1 and the list empty.
        if( passingData.length() > 0 )
        {
            String[] arrData = passingData.split( ";>;" );

            if( arrData != null && arrData.length > 0 && arrData[0].trim().length() > 0 )
            {
                String[] dateData = arrData[0].split( "_" );

                // With fewer than two parts after splitting on _, year and month stay -1.
                if( dateData != null && dateData.length > 1 )
                {
                    year = BRUtil.parseInteger( dateData[0] );
                    month = BRUtil.parseInteger( dateData[1] );
                }

                // Index 0 is the year_month header, so days start at index 1.
                for( int i = 1; i < arrData.length; i++ )
                {
                    DailyForm dData = ReceiptCtrl.passingDailyData( arrData[i] );

                    // Days that fail to decode, or decode with no entries, are dropped.
                    if( dData != null && dData.arrData.size() > 0 )
                        arrDailyData.add( dData );
                }
            }
        }
    }

    public void makePassingData()
    {
        passingData = "";

        StringBuffer data = new StringBuffer();

        // With no days the string stays empty, so an empty month is written as "".
        if( arrDailyData.size() > 0 )
        {
            data.append( year + "_" + month + ";>;" );

            String dData = "";

            for( int i = 0; i < arrDailyData.size(); i++ )
            {
                dData = ReceiptCtrl.makeDailyData( arrDailyData.get( i ) );

                if( dData.length() > 0 )
                {
                    // The separator goes only between items; if the last day encodes to empty, the
                    // output ends in ;>;, and split() drops that trailing empty field when the
                    // string is read back.
                    if( i < arrDailyData.size() - 1 )
                        data.append( dData + ";>;" );
                    else
                        data.append( dData );
                }
            }

            passingData = data.toString();
        }
    }
}
