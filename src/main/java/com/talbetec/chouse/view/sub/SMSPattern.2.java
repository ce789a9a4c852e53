package com.talbetec.chouse.view.sub;

import java.util.ArrayList;

/*
 * Numeric constants and string pattern tables used for matching SMS message text.
 */
public class SMSPattern {		

	/**
	 * Each NUM_ constant equals the number in its name, so changing a value breaks that match. The
	 * runs 8-9, 76-99, 800-810, 900-940 and 999 leave gaps that nothing in this class fills.
	 */
	public static final int NUM_8 = 8;
	public static final int NUM_9 = 9;	
	public static final int NUM_76 = 76;	
	public static final int NUM_77 = 77;
	public static final int NUM_78 = 78;
	public static final int NUM_79 = 79;
	public static final int NUM_80 = 80;
	public static final int NUM_81 = 81;
	public static final int NUM_82 = 82;
	public static final int NUM_83 = 83;
	public static final int NUM_84 = 84;
	public static final int NUM_85 = 85;
	public static final int NUM_86 = 86;
	public static final int NUM_87 = 87;
	public static final int NUM_88 = 88;
	public static final int NUM_89 = 89;
	public static final int NUM_90 = 90;
	public static final int NUM_91 = 91;
	public static final int NUM_92 = 92;
	public static final int NUM_93 = 93;
	public static final int NUM_94 = 94;
	public static final int NUM_95 = 95;
	public static final int NUM_96 = 96;
	public static final int NUM_97 = 97;
	public static final int NUM_98 = 98;
	public static final int NUM_99 = 99;
	public static final int NUM_800 = 800;
	public static final int NUM_801 = 801;
	public static final int NUM_802 = 802;
	public static final int NUM_803 = 803;
	public static final int NUM_804 = 804;
	public static final int NUM_805 = 805;
	public static final int NUM_806 = 806;
	public static final int NUM_807 = 807;
	public static final int NUM_808 = 808;
	public static final int NUM_809 = 809;
	public static final int NUM_810 = 810;
	public static final int NUM_900 = 900;
	public static final int NUM_901 = 901;
	public static final int NUM_902 = 902;
	public static final int NUM_903 = 903;
	public static final int NUM_904 = 904;
	public static final int NUM_905 = 905;
	public static final int NUM_906 = 906;
	public static final int NUM_907 = 907;
	public static final int NUM_908 = 908;
	public static final int NUM_909 = 909;
	public static final int NUM_910 = 910;
	public static final int NUM_911 = 911;
	public static final int NUM_912 = 912;
	public static final int NUM_913 = 913;
	public static final int NUM_914 = 914;
	public static final int NUM_915 = 915;
	public static final int NUM_916 = 916;
	public static final int NUM_917 = 917;
	public static final int NUM_918 = 918;
	public static final int NUM_919 = 919;
	public static final int NUM_920 = 920;
	public static final int NUM_921 = 921;
	public static final int NUM_922 = 922;
	public static final int NUM_923 = 923;
	public static final int NUM_924 = 924;
	public static final int NUM_925 = 925;
	public static final int NUM_926 = 926;
	public static final int NUM_927 = 927;
	public static final int NUM_928 = 928;
	public static final int NUM_929 = 929;
	public static final int NUM_930 = 930;
	public static final int NUM_931 = 931;
	public static final int NUM_932 = 932;
	public static final int NUM_933 = 933;
	public static final int NUM_934 = 934;
	public static final int NUM_935 = 935;
	public static final int NUM_936 = 936;
	public static final int NUM_937 = 937;
	public static final int NUM_938 = 938;
	public static final int NUM_939 = 939;
	public static final int NUM_940 = 940;
	public static final int NUM_999 = 999;	
	/**
	 * This is not final and has no initializer, so it stays null until some code assigns it. Every
	 * reader shares the one list.
	 */
	public static ArrayList<Pattern> arrPattern;

	/**
	 * Each table is an ordered list of literal fragments. Position matters, because removing or
	 * reordering an entry shifts every later index. Tables that share a first entry differ only in
	 * their later fragments.
	 */
	public static final String[] PATTERN_000 = {
		"기업BC(", 
		"님.", 
		"원.누적금액", 
		"원."};
	public static final String[] PATTERN_001 = {
		"신한카드", 
		"님 ", 
		"원"};
	public static final String[] PATTERN_002 = {
		"KB국민", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_003 = {
		"[KB국민", 
		"님", 
		"교통대금", 
		"원"};
	public static final String[] PATTERN_004 = {
		"KBBC", 
		"님.", 
		"원.누적금액", 
		"원."};
	public static final String[] PATTERN_005 = {
		"[체크", 
		"원", 
		"NH카드", 
		"님"};
	public static final String[] PATTERN_006 = {
		"[현대", 
		"님", 
		"원"};
	public static final String[] PATTERN_007 = {
		"롯데", 
		"(", 
		"원", 
		"누적"};
	public static final String[] PATTERN_008 = {
		"신한", 
		"/", 
		":", 
		"원", 
		"잔액"};
	/**
	 * PATTERN_010's three entries are the first three of PATTERN_009. Any text containing
	 * PATTERN_009's fragments therefore also contains PATTERN_010's.
	 */
	public static final String[] PATTERN_009 = {
		"삼성카드", 
		"님", 
		"원", 
		"누적"};
	public static final String[] PATTERN_010 = {
		"삼성카드", 
		"님", 
		"원"};
	public static final String[] PATTERN_011 = {
		"[체크", 
		"원", 
		"우리카드", 
		"님"};
	public static final String[] PATTERN_012 = {
		"[체크", 
		"원", 
		"SC은행BC", 
		"님"};
	public static final String[] PATTERN_013 = {
		"[체크", 
		"원", 
		"기업BC", 
		"님"};
	public static final String[] PATTERN_014 = {
		"수협체크", 
		"님", 
		"원"};
	public static final String[] PATTERN_015 = {
		"외환카드", 
		"님", 
		"원"};
	public static final String[] PATTERN_016 = {
		"KB체크", 
		"님", 
		"원"};
	public static final String[] PATTERN_017 = {
		"[KB국민카드]", 
		"님", 
		"일", 
		"원"};
	/**
	 * Like PATTERN_020, 022 and 060, this table opens with a bare "[". The first entry alone does
	 * not tell these tables apart; the third entry carries the distinguishing text.
	 */
	public static final String[] PATTERN_018 = {
		"[", 
		"원", 
		"NH기업", 
		"님"};
	/**
	 * The repeated "원" is its own element and counts toward the table's length, as in PATTERN_037
	 * and PATTERN_042.
	 */
	public static final String[] PATTERN_019 = {
		"NH카드", 
		"원", 
		"님", 
		"원"};
	public static final String[] PATTERN_020 = {
		"[", 
		"원", 
		"NH카드", 
		"님", 
		"원"};
	public static final String[] PATTERN_021 = {
		"경남BC", 
		"님", 
		"(", 
		")", 
		"원"};
	public static final String[] PATTERN_022 = {
		"[", 
		"원", 
		"경남BC", 
		"님"};
	public static final String[] PATTERN_023 = {
		"신한체크", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_024 = {
		"신한카드", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_025 = {
		"하나체크", 
		"님", 
		"/", 
		":", 
		"원", 
		"승인"};
	public static final String[] PATTERN_026 = {
		"하나(", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_027 = {
		"우리카드", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_028 = {
		"[", 
		"우리카드", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_029 = {
		"롯데카드", 
		"님", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_030 = {
		"KEB하나", 
		"원", 
		"사용가능액"};
	public static final String[] PATTERN_031 = {
		"씨티카드", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_032 = {
		"농협BC", 
		"님", 
		"/", 
		":", 
		"원."};
	public static final String[] PATTERN_033 = {
		"기업BC(", 
		"님", 
		"원.", 
		"적립예정"};
	public static final String[] PATTERN_034 = {
		"신한카드해외승인", 
		"님", 
		"KRW"};
	public static final String[] PATTERN_035 = {
		"하나카드(", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_036 = {
		"삼성가족카드", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_037 = {
		"SC은행BC(", 
		"/", 
		":", 
		"원", 
		"원"};
	public static final String[] PATTERN_038 = {
		"KEB하나", 
		"님", 
		"원", 
		"누적"};
	public static final String[] PATTERN_039 = {
		"KEB하나", 
		"체크", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_040 = {
		"[gseshop.]", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_041 = {
		"경남BC", 
		"님.", 
		"원.누적금액", 
		"원."};
	public static final String[] PATTERN_042 = {
		"MG체크카드", 
		"님", 
		"원", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_043 = {
		"KB듀얼체크", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_044 = {
		"[KB국민체크", 
		"님", 
		"원", 
		"사용"};
	public static final String[] PATTERN_045 = {
		"KB국민", 
		"님", 
		"/", 
		"결제금액", 
		"원."};
	public static final String[] PATTERN_046 = {
		"(삼성체크", 
		"/", 
		":", 
		"원", 
		"사용"};
	public static final String[] PATTERN_047 = {
		"신협카드", 
		"/", 
		":", 
		"님", 
		"원", 
		"잔액"};
	public static final String[] PATTERN_048 = {
		"[coupang_", 
		"원", 
		"결제완료", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_049 = {
		"[한화투자", 
		"/", 
		":", 
		"원", 
		"잔액"};
	/**
	 * PATTERN_050 differs from PATTERN_000 only by the space after "원." in its third entry, and
	 * PATTERN_051 splits that entry in two, so the three tables are not interchangeable.
	 */
	public static final String[] PATTERN_050 = {
		"기업BC(", 
		"님.", 
		"원. 누적금액", 
		"원."};
	public static final String[] PATTERN_051 = {
		"기업BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원."};
	public static final String[] PATTERN_052 = {
		"현대카드)", 
		"원", 
		"일", 
		"결제예정", 
		"/"};
	public static final String[] PATTERN_053 = {
		"[현대백화점카드", 
		"/", 
		":", 
		"원", 
		"승인"};
	public static final String[] PATTERN_054 = {
		"[신한체크", 
		"월", 
		"이용대금", 
		"원", 
		"인출예정"};
	public static final String[] PATTERN_055 = {
		"신한BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원."};
	public static final String[] PATTERN_056 = {
		"(티몬", 
		"원", 
		"결제완료", 
		"잔여한도", 
		"원"};
	public static final String[] PATTERN_057 = {
		"[CJ오쇼핑", 
		"]", 
		"[", 
		"]", 
		"원/"};
	public static final String[] PATTERN_058 = {
		"씨티카드", 
		"/", 
		":", 
		"[KRW]", 
		"누계"};
	public static final String[] PATTERN_059 = {
		"[SSG.COM", 
		"▶상품명:", 
		"▶결제금액:", 
		"원"};
	public static final String[] PATTERN_060 = {
		"[", 
		"원", 
		"대구BC", 
		"님"};
	public static final String[] PATTERN_061 = {
		"[체크.승인]", 
		"원", 
		"우리(", 
		"님"};
	public static final String[] PATTERN_062 = {
		"NH카드", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_063 = {
		"[현대홈쇼핑]", 
		"원결제", 
		"잔여한도", 
		"[모빌리언스]"};
	public static final String[] PATTERN_064 = {
		"[유안타]", 
		"/", 
		":", 
		"***", 
		"잔액"};
	public static final String[] PATTERN_065 = {
		"[예스이십사]", 
		"원결제", 
		"잔여한도", 
		"[모빌리언스]"};
	public static final String[] PATTERN_066 = {
		"[삼성카드]", 
		"/", 
		":", 
		"원", 
		"감사합니다"};
	/**
	 * PATTERN_067 matches PATTERN_051 except that its last entry lacks the trailing period.
	 * PATTERN_068 has the same shape with a different first entry.
	 */
	public static final String[] PATTERN_067 = {
		"기업BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_068 = {
		"대구BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_069 = {
		"[삼성카드]", 
		"/", 
		"결제금액", 
		"원"};
	public static final String[] PATTERN_070 = {
		"[체크.승인]", 
		"원", 
		"농협BC(", 
		"님", 
		"원"};
	/**
	 * This is declared ahead of PATTERN_071. Each table's initializer uses only literals, so
	 * declaration order changes no value.
	 */
	public static final String[] PATTERN_072 = {
		"삼성카드승인", 
		"*", 
		"/", 
		":", 
		"원", 
		"누적"};
	public static final String[] PATTERN_071 = {
		"삼성카드가족", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_073 = {
		"제주카드(", 
		"*", 
		"원", 
		":", 
		"누적"};
	public static final String[] PATTERN_074 = {
		"광주카드(", 
		"*", 
		"님", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_075 = {
		"[체크.승인]", 
		"원", 
		"농협BC(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_076 = {
		"외환카드", 
		"*", 
		"원", 
		"/", 
		":", 
		"가능액", 
		"원"};
	public static final String[] PATTERN_077 = {
		"[이마트 e카드]", 
		"님", 
		"원", 
		"누적:", 
		"원"};
	public static final String[] PATTERN_078 = {
		"[JBCard]", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_079 = {
		"[일시불.승인]", 
		"원", 
		"농협BC(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_080 = {
		"[삼성체크카드]", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_081 = {
		"[티몬페이]", 
		"NH카드", 
		"승인", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_082 = {
		"[삼성카드]", 
		"자동결제", 
		"/", 
		"원"};
	/**
	 * Each "\n" entry is a single newline character, so this table's fragments fall on separate
	 * lines of the text.
	 */
	public static final String[] PATTERN_083 = {
		"[삼성카드]", 
		"\n", 
		"교통", 
		"\n", 
		"사용합계", 
		"원"};
	public static final String[] PATTERN_084 = {
		"[일시불승인", 
		"원", 
		"NH카드(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_085 = {
		"[체크승인", 
		"원", 
		"NH농협카드(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_086 = {
		"삼성카드승인", 
		"*", 
		"/", 
		":", 
		"원", 
		"일시불"};
	public static final String[] PATTERN_087 = {
		"KDB산업은행(", 
		"님", 
		"원", 
		"계좌잔액", 
		"/", 
		":"};
	public static final String[] PATTERN_088 = {
		"JBcard", 
		"원", 
		"/", 
		":", 
		"누계", 
		"원"};
	public static final String[] PATTERN_089 = {
		"광주카드", 
		"님", 
		"/", 
		":", 
		"원", 
		"누적", 
		"원"};
	public static final String[] PATTERN_090 = {
		"[NH농협체크]", 
		"원", 
		"님", 
		"/", 
		":", 
		"잔액", 
		"원"};
	public static final String[] PATTERN_091 = {
		"부산BC(", 
		"님", 
		"/", 
		":", 
		"원.", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_092 = {
		"[일시불]", 
		"원", 
		"NH농협카드(", 
		"님", 
		"/", 
		":", 
		"누계", 
		"원"};
	public static final String[] PATTERN_093 = {
		"NH농협카드(", 
		"원", 
		"님", 
		"/", 
		":", 
		"누계", 
		"원"};
	public static final String[] PATTERN_094 = {
		"NH농협카드", 
		"님", 
		"/", 
		":", 
		"원", 
		"체크승인", 
		"적립예정"};
	public static final String[] PATTERN_095 = {
		"[일시불.승인", 
		"원.", 
		"기업BC(", 
		"님.", 
		"누적금액", 
		"원."};
	public static final String[] PATTERN_096 = {
		"[체크.승인", 
		"원", 
		"부산BC(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_097 = {
		"[일시불승인", 
		"원", 
		"NH농협카드(", 
		"님", 
		"/", 
		":"};
	/**
	 * PATTERN_099's fifth entry is a prefix of PATTERN_098's, and the other entries are equal.
	 * Text containing PATTERN_098's fragments therefore also contains PATTERN_099's.
	 */
	public static final String[] PATTERN_098 = {
		"[일시불.승인", 
		"원", 
		"기업BC(", 
		"님", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_099 = {
		"[일시불.승인", 
		"원", 
		"기업BC(", 
		"님", 
		"누적", 
		"원"};
}
