/*
 * A dated day record that holds that day's registered entries plus expense, income and balance
 * totals, filled from either a DailyBalData or a DailyForm.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

public class DailyData extends DateForm
{
    public ArrayList<RegistData> arrData; // 지출, 수입정보
    public double expense = 0.0;          //지출
    public double income = 0.0;           //수입
    public double balance = 0.0;          //잔고

    public DailyData()
    {
        arrData = new ArrayList<RegistData>();
    }

    /**
     * Copies the three totals only; the date fields and arrData are left as they are.
     */
    public void copy( DailyBalData data )
    {
        this.expense = data.expense;
        this.income = data.income;
        this.balance = data.balance;
    }

    /**
     * Copies the date through DateForm.copy, then refills arrData with the same RegistData objects
     * the source holds, so both lists share the entry objects.
     */
    public void copy( DailyForm data )
    {
        super.copy( data );

        // Clearing first keeps earlier entries from mixing with those of the source.
        arrData.clear();

        for( int i = 0; i < data.arrData.size(); i++ )
            arrData.add( data.arrData.get( i ) );
    }

}
