/*
 * A money format: name, Korean name, unit and number of decimal places.
 */
package com.talbetec.chouse.format;

public class MoneForm
{
    public String name;     //이름
    public String nameKor;  //한글 이름
    public String unit;     //단위
    /**
     * Digits after the decimal point.
     */
    public int point;       //소수점

    public MoneForm( String name, String nameKor, String unit, int point )
    {
        this.name = name;
        this.nameKor = nameKor;
        this.unit = unit;
        this.point = point;
    }
}
