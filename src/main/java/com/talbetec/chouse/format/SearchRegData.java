/*
 * Pairs a date and a text with an index and the isHM flag.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

public class SearchRegData
{
    public int index;

    public DateForm date;
    public String text;
    public boolean isHM;

    public SearchRegData( boolean isHM, DateForm date, String text, int index )
    {
        this.isHM = isHM;
        // Stores the caller's DateForm itself, not a copy.
        this.date = date;
        this.text = text;
        this.index = index;
    }
}
