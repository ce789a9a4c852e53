/*
 * A calendar day, through DateForm, that carries the day's expense, income, transfer and balance
 * totals, each starting at 0.0.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

public class DailyBalData extends DateForm
{
    public double expense = 0.0;//지출
    public double income = 0.0; //수입
    public double iche = 0.0; //이체
    public double balance = 0.0;    //잔고

    public DailyBalData()
    {

    }

    public DailyBalData( int year, int month, int day )
    {
        super( year, month, day );
    }

    /**
     * Sets expense, income and balance only; iche stays at 0.0.
     */
    public DailyBalData( int year, int month, int day, double expense, double income, double balance )
    {
        super( year, month, day );
        this.expense = expense;
        this.income = income;
        this.balance = balance;
    }

    /**
     * Takes its date from the given DateForm; all totals stay at 0.0.
     */
    public DailyBalData( DateForm date )
    {
        super( date );
    }


}
