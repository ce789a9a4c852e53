/*
 * Groups entries under a kind and a classification, with their total amount and count.
 */
package com.talbetec.chouse.format;

import java.util.ArrayList;

public class SearchData
{
    public String kind;//지출 종류
    public String gubun; //구분
    public String gubunChart;

    /**
     * nMoney and cnt start at zero and are not kept in step with arrRegist by this class.
     */
    public double nMoney = 0.0;     //총 금액
    public int cnt = 0;             //횟수
    public ArrayList<RegistData> arrRegist = new ArrayList<RegistData>();  //기록들

    public SearchData()
    {
    }

}
