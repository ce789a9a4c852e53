/*
 * A date with two lists, titles and memos, both empty at creation.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

public class MemoData
{
    public DateForm date;
    public ArrayList<String> arrTitle;
    public ArrayList<String> arrMemo;

    public MemoData()
    {
        date = new DateForm();
        arrTitle = new ArrayList<String>();
        arrMemo = new ArrayList<String>();
    }

    public MemoData( DateForm dateP )
    {
        // Copies the given date into a new DateForm, so this object does not keep the caller's
        // instance.
        date = new DateForm();
        date.copy( dateP );
        arrTitle = new ArrayList<String>();
        arrMemo = new ArrayList<String>();
    }

}
