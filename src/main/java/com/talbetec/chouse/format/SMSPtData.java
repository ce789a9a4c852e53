/*
 * Holds money, text and date strings with an error message, an overseas flag and a type.
 */
package com.talbetec.chouse.format;

public class SMSPtData
{
    public String text;
    public String date;
    public String errMsg;
    public String money;
    public boolean overseas = false;
    public int type;

    public SMSPtData()
    {

        money = "";
        text = "";
        date = "";
        errMsg = "";
    }

    /**
     * errMsg starts empty; overseas stays false and type stays 0.
     */
    public SMSPtData( String money, String text, String date )
    {
        this.money = money;
        this.text = text;
        this.date = date;
        errMsg = "";
    }


}
