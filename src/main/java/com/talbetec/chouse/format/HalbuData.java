/*
 * An installment record: an id, an index, start and end dates, and string fields for kind,
 * category, content, payment method, amount, tag, month count, installment amount and from/to
 * assets. Every constructor sets uniqueID to -1, creates fresh start and end DateForm objects, and
 * sets each string field it does not take to the marker string BLACK_NULL. The copy constructor
 * and copy() copy the record field by field, and two records never share a DateForm object.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

public class HalbuData
{

    /**
     * Each constructor sets this to -1; only copy() replaces it, with the id of the source.
     */
    public long uniqueID;      //고유 번호
    public int indexH;                                  //수입 인덱스
    public DateForm statDateH;                          //시작일
    public DateForm lastDateH;                          //종료일
    public String kindH;                                //지출종류
    public String categoryH;                            //분류
    public String contentH;                             //내용
    public String payKindH;                             //결제방법
    /**
     * Amount, month count and installment amount are kept as strings, not numbers.
     */
    public String moneyH;                               //금액
    public String tagH;                                 //태그
    public String monthH;                               //개월
    public String halbuMoney;                           //할부금
    public String accFromH, accToH;                     //자산 From 자산 To

    /**
     * Index and id are -1, and every string field is BLACK_NULL, so none of them is null.
     */
    public HalbuData()
    {
        uniqueID = -1;
        indexH = -1;
        statDateH = new DateForm();
        lastDateH = new DateForm();
        kindH = "BLACK_NULL";
        categoryH = "BLACK_NULL";
        contentH = "BLACK_NULL";
        payKindH = "BLACK_NULL";
        moneyH = "BLACK_NULL";
        tagH = "BLACK_NULL";
        monthH = "BLACK_NULL";
        halbuMoney = "BLACK_NULL";
        accFromH = "BLACK_NULL";
        accToH = "BLACK_NULL";
    }

    /**
     * Month count, installment amount and both asset fields stay BLACK_NULL.
     */
    public HalbuData( int index, String kindH, String categoryH, String contentH, String payKindH, String moneyH, String tag )
    {
        uniqueID = -1;
        this.indexH = index;
        statDateH = new DateForm();
        lastDateH = new DateForm();
        this.kindH = kindH;
        this.categoryH = categoryH;
        this.contentH = contentH;
        this.payKindH = payKindH;
        this.moneyH = moneyH;
        this.tagH = tag;
        monthH = "BLACK_NULL";
        halbuMoney = "BLACK_NULL";
        accFromH = "BLACK_NULL";
        accToH = "BLACK_NULL";
    }

    /**
     * Only index, content and amount are given; every other string is BLACK_NULL.
     */
    public HalbuData( int index, String contentH, String moneyH )
    {
        uniqueID = -1;
        this.indexH = index;
        statDateH = new DateForm();
        lastDateH = new DateForm();
        kindH = "BLACK_NULL";
        categoryH = "BLACK_NULL";
        this.contentH = contentH;
        payKindH = "BLACK_NULL";
        this.moneyH = moneyH;
        tagH = "BLACK_NULL";
        monthH = "BLACK_NULL";
        halbuMoney = "BLACK_NULL";
        accFromH = "BLACK_NULL";
        accToH = "BLACK_NULL";
    }

    /**
     * Same as the seven-argument form, but also sets month count and installment amount; the asset
     * fields stay BLACK_NULL.
     */
    public HalbuData( int index, String kindH, String categoryH, String contentH, String payKindH, String moneyH, String tag, String monthH, String halbuMoney )
    {
        uniqueID = -1;
        this.indexH = index;
        statDateH = new DateForm();
        lastDateH = new DateForm();
        this.kindH = kindH;
        this.categoryH = categoryH;
        this.contentH = contentH;
        this.payKindH = payKindH;
        this.moneyH = moneyH;
        this.tagH = tag;
        this.monthH = monthH;
        this.halbuMoney = halbuMoney;
        accFromH = "BLACK_NULL";
        accToH = "BLACK_NULL";
    }

    /**
     * Only content, amount, month count and installment amount are given; kind, category, payment
     * method, tag and assets stay BLACK_NULL.
     */
    public HalbuData( int index, String contentH, String moneyH, String monthH, String halbuMoney )
    {
        uniqueID = -1;
        this.indexH = index;
        statDateH = new DateForm();
        lastDateH = new DateForm();
        kindH = "BLACK_NULL";
        categoryH = "BLACK_NULL";
        this.contentH = contentH;
        payKindH = "BLACK_NULL";
        this.moneyH = moneyH;
        tagH = "BLACK_NULL";
        this.monthH = monthH;
        this.halbuMoney = halbuMoney;
        accFromH = "BLACK_NULL";
        accToH = "BLACK_NULL";
    }

    /**
     * The dates must exist before copy() runs, because copy() writes into statDateH and lastDateH
     * instead of replacing them; without these lines copy() would call a method on null.
     */
    public HalbuData( HalbuData data )
    {
        statDateH = new DateForm();
        lastDateH = new DateForm();
        copy( data );
    }


    /**
     * Strings are assigned by reference, while dates go through DateForm.copy into this object's
     * own instances.
     */
    public void copy( HalbuData data )
    {
        uniqueID = data.uniqueID;
        indexH = data.indexH;
        statDateH.copy( data.statDateH );
        lastDateH.copy( data.lastDateH );
        kindH = data.kindH;
        categoryH = data.categoryH;
        contentH = data.contentH;
        payKindH = data.payKindH;
        moneyH = data.moneyH;
        tagH = data.tagH;
        monthH = data.monthH;
        halbuMoney = data.halbuMoney;
        accFromH = data.accFromH;
        accToH = data.accToH;
    }

}
