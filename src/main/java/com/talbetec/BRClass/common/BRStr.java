/*
 * Returns UI labels in Korean when App.gIndexLanguge equals App.KOR, and in English for any other
 * value. init fixes the static labels at the moment it runs, so it must be called again after the
 * language changes. get chooses its text on every call.
 */
package com.talbetec.BRClass.common;

public class BRStr {
    public static final int ID_MSG999 = 999;

    public static String ID_OK;
    public static String ID_NO;
    public static String ID_CONFIRN;
    public static String ID_CANCEL;
    public static String ID_NOTICE;
    public static String ID_SAVE;
    public static String ID_CLOSE;

    public static void init(){
        ID_OK = App.gIndexLanguge == App.KOR ? "예" : "OK";
        ID_NO = App.gIndexLanguge == App.KOR ? "아니오" : "NO";
        ID_CONFIRN = App.gIndexLanguge == App.KOR ? "확인" : "Confirm";
        ID_CANCEL = App.gIndexLanguge == App.KOR ? "취소" : "Cancel";
        ID_NOTICE = App.gIndexLanguge == App.KOR ? "알림" : "Notice";
        ID_SAVE = App.gIndexLanguge == App.KOR ? "저장" : "Save";
        ID_CLOSE = App.gIndexLanguge == App.KOR ? "닫기" : "Close";
    }

    public static String get(int _id) {
        // Ids other than ID_MSG999 return an empty string.
        String result = "";

        switch (_id) {
            case ID_MSG999:
                result = App.gIndexLanguge == App.KOR ? "마켓을 찾을 수가 없습니다." : "Not found market.";
                break;
        }

        return result;
    }
	
	
}
