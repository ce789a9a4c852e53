/*
 * A text message with sender, body, time, keyword and selection flag, classed as expense or
 * income.
 */
package com.talbetec.chouse.format;

public class SMSData
{
    public static final String TYPE_EXPENSE = "TYPE_EXPENSE";
    public static final String TYPE_INCOME = "TYPE_INCOME";

    public String body;
    public String state;//지출/수입
    public String phone;//phone
    public String keyword;//키워드
    public boolean select;//선택되었는지
    /**
     * 0 when the constructor is not given a time.
     */
    public long time;//문자 시간

    public SMSData()
    {
        state = TYPE_EXPENSE;
        time = 0;
        phone = "";
        body = "";
        keyword = "";
        select = false;
    }

    /**
     * A body that contains 취소 (cancel) or 입금 (deposit) marks the message as income; any other body
     * stays expense. body must not be null.
     */
    public SMSData( String phone, String body )
    {
        state = TYPE_EXPENSE;
        time = 0;
        this.phone = phone;
        this.body = body;
        keyword = "";
        select = false;

        if( body.indexOf( "취소" ) >= 0 || body.indexOf( "입금" ) >= 0 )
            state = TYPE_INCOME;
    }

    /**
     * Same classification as above, and also records the message time.
     */
    public SMSData( String phone, String body, long time )
    {
        state = TYPE_EXPENSE;
        this.time = time;
        this.phone = phone;
        this.body = body;
        keyword = "";
        select = false;

        if( body.indexOf( "취소" ) >= 0 || body.indexOf( "입금" ) >= 0 )
            state = TYPE_INCOME;
    }
}
