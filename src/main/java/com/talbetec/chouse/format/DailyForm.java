/*
 * A date together with its list of registered income and expense entries; both constructors start
 * the list empty.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

public class DailyForm extends DateForm
{
    public ArrayList<RegistData> arrData; // 지출, 수입정보

    public DailyForm( int year, int month, int day )
    {
        super( year, month, day );
        arrData = new ArrayList<RegistData>();
    }

    public DailyForm( DateForm date )
    {
        // Takes only year, month and day from the given date.
        super( date.year, date.month, date.day );
        arrData = new ArrayList<RegistData>();
    }

}
