/*
 * Holds a start date, an end date and a list of month balances; the constructor stores both dates
 * and starts the list empty.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

public class BalanceForm
{
    public DateForm startData;  //시작일
    public DateForm endData;    //종료일

    public ArrayList<MonthBalData> arrMonBal;   // 월별 잔고

    public BalanceForm( DateForm start, DateForm end )
    {
        startData = start;
        endData = end;

        arrMonBal = new ArrayList<MonthBalData>();
    }
}
