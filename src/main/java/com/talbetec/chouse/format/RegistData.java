/*
 * A dated income or expense entry with ids that link it to a record, an installment and a receipt,
 * two source flags, an image path and string fields for its details.
 */
package com.talbetec.chouse.format;

import com.talbetec.BRClass.calutil.DateForm;

public class RegistData extends DateForm
{
    public long registID;      //기록 고유번호
    public long halbuID;        //할부 고유번호
    public long rcptID;        //영수증 고유번호

    /**
     * 0 or 1, like isFromRcpt; no constructor changes either one.
     */
    public int isFromHouse = 0; // 생활기록부에서 가져온 데이터면 1
    public int isFromRcpt = 0; // 영수증에서 가져온 데이터이면 1
    public String imgPath;      //이미지 주소

    public int index;       //수입 or 지출
    public String kind;     //지출 종류
    public String category; //카테고리
    public String content;  //내용
    public String payKind;  //결제방법
    public String accFrom, accTo; //자산 From 자산 To
    public String money;    //금액
    public String tag;      //태그
    public String title;    //제목(메모)
    /**
     * No constructor and not clear() sets time, so it starts null.
     */
    public String time;
    //시간

    public RegistData()
    {
        clear();
    }

    /**
     * Builds a memo entry: title is set and the memo text goes into content.
     */
    public RegistData( String title, String memo )
    {
        clear();
        this.title = title;
        content = memo;
    }

    /**
     * Does not call clear(), so title stays null and the date comes from DateForm's no-argument
     * constructor.
     */
    public RegistData( String kind, String category, String content, String payKind, String money, String tag )
    {
        this.kind = kind;
        this.category = category;
        this.content = content;
        this.payKind = payKind;
        this.money = money;
        this.tag = tag;

        imgPath = "BLACK_NULL";
        accFrom = "BLACK_NULL";
        accTo = "BLACK_NULL";

        index = -1;
        registID = -1;
        halbuID = -1;
        rcptID = -1;
    }

    /**
     * Takes the date from the given DateForm, then resets every other field through clear().
     */
    public RegistData( DateForm date )
    {
        super( date );

        clear();
    }

    /**
     * Sets the ids and index to -1 and every string except time to BLACK_NULL.
     */
    private void clear()
    {
        index = -1;
        kind = "BLACK_NULL";
        category = "BLACK_NULL";
        content = "BLACK_NULL";
        payKind = "BLACK_NULL";
        money = "BLACK_NULL";
        tag = "BLACK_NULL";
        imgPath = "BLACK_NULL";
        accFrom = "BLACK_NULL";
        accTo = "BLACK_NULL";
        title = "BLACK_NULL";
        registID = -1;
        halbuID = -1;
        rcptID = -1;
    }
}
