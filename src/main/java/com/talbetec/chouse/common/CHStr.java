package com.talbetec.chouse.common;
import com.talbetec.BRClass.common.BRStr;

/**
 * Holds the shared string-resource ids as static fields and the alert ids as int constants. The
 * static String and String[] fields have no initializer here, so each one is null until some code
 * assigns it, and anything that reads one earlier gets null. The statics are shared by every
 * CHStr, while the instance fields further down belong to each object.
 */
public class CHStr extends BRStr {

	// static string resource ids
	public static String ID_APPNAME;

	public static String		ID_NOTHING;
	public static String		ID_LIST;
	public static String		ID_FRONT;
	public static String		ID_OPTBALMON;
	public static String		ID_OPTBALMON1;
	public static String		ID_OPTBALMON2;
	public static String		ID_OPTBALMON3;
	public static String		ID_OPTBALALL;
	public static String		ID_PAY_TITLE;
	public static String		ID_ALL;
	public static String		ID_CHECKCA;
	public static String		ID_PERCENT_0;
	public static String		ID_PERCENT_100;
	public static String		ID_DATE;

	public static String		ID_ADD;
	public static String		ID_ADDRCPT;

	public static String		ID_MSGSCRRM1;
	public static String		ID_MSGSCRRM2;

	public static String		ID_TITLE;
	public static String		ID_TITLE_PICPOP;
	public static String		ID_TITLE_CATE_EX;
	public static String		ID_TITLE_CATE_IN;
	public static String		ID_TITLE_PAY_EX;
	public static String		ID_TITLE_PAY_IN;
	public static String		ID_TITLE_ACCOUNT;
	public static String		ID_TITLE_GGOM;
	public static String		ID_KIND_SEL_TITLE;

	public static String		ID_BACK;
	public static String		ID_SELECT;
	public static String		ID_ETC;

	public static String		ID_INPUT;
	public static String		ID_PAYKIND_E;
	public static String		ID_PAYKIND_I;
	public static String		ID_TYPE_EX;
	public static String		ID_TYPE_IN;
	public static String		ID_TYPE_IC;
	public static String		ID_PAY_COMBO_T;

	public static String		ID_AUTO_EMAIL;
	public static String		ID_AUTO_DEVICE;
	public static String		ID_AUTO_BOTH;
	public static String		ID_RESTORE;
	public static String		ID_BACKUP;

	public static String		ID_ALL_CATE;
	public static String		ID_ALL_PAY;

	public static String		ID_CATE_TITLE;
	public static String		ID_ACC_TITLE;
	public static String		ID_ADD_CATEGORY;
	public static String		ID_ADD_PAY;

	public static String		ID_WALLET;
	public static String		ID_EXPENSE;
	public static String		ID_INCOME;
	public static String		ID_INITTITLE;
	public static String		ID_INITSUM;
	public static String		ID_BALANCE;
	public static String		ID_BALOPTION;
	public static String		ID_MONTH;
	public static String		ID_MONBALANCE;		// 월 잔액
	public static String		ID_CUMBALAN;		// Cumulative balance
	public static String		ID_TOTBALAN;		// Total balance
	public static String		ID_DAYBALANCE;
	
	public static String		ID_ACCNOT;
	public static String		ID_ACCOUNT;
	public static String		ID_PAY_ACC_NOT;

	public static String		ID_YEAR;
	public static String		ID_MONTH2;
	public static String		ID_EXIT;
	public static String		ID_KIND;
	public static String		ID_KIND2;
	public static String		ID_CHGEUM;
	public static String		ID_MONEY;
	public static String		ID_CONTENT;
	public static String		ID_CONTENT_HINT;
	public static String		ID_MEMO;
	public static String		ID_MEMOINPUT;
	public static String		ID_TAG;
	public static String		ID_PAYKIND;
	public static String		ID_CURRENCY;
	public static String		ID_BONUS;
	public static String		ID_BANKBOOK;
	public static String		ID_IPGEUM;
	public static String		ID_CATEGORY;
	public static String		ID_REPORT;
	public static String		ID_VISI_BALANCE;
	public static String		ID_TEXT_SIZE;
	public static String		ID_MODIFY;
	public static String		ID_MODIFYTEXT;
	public static String		ID_MONEY_HINT;
	public static String		ID_PHONE;
	public static String		ID_SUN;
	public static String		ID_MON;
	public static String		ID_TUE;
	public static String		ID_WED;
	public static String		ID_THU;
	public static String		ID_SAT;
	public static String 		ID_STATIC_TABLE;

	public static String		ID_SEARCHRESULT;
	public static String		ID_HALBU;
	public static String		ID_NORMAL;
	public static String		ID_TOTAL;
	public static String		ID_RCPTMNG;
	public static String		ID_MEMOLIST;
	public static String		ID_DONE;
	public static String		ID_DONETEXT;


	public static String		ID_HALBUTITLE;
	public static String		ID_HALBUINPUT;
	public static String		ID_HALBUMONEY;
	public static String		ID_HALBUTITLE_M;

	public static String		ID_ASSET;
	public static String		ID_SETTINGS;
	public static String		ID_CAL_ASSET;
	public static String		ID_SET_PW_DATA;
	public static String		ID_SET_CATE_DATA;
	public static String		ID_REPETINPUT;
	public static String		ID_NOAD;
	public static String		ID_PW_SET;
	public static String		ID_PW_MODI;
	public static String		ID_INIT_MONEY;
	public static String		ID_BOOKMARK;
	public static String		ID_BOOK_INPUT;
	public static String		ID_TRANSFER;
	public static String		ID_TM_RED;
	public static String		ID_TM_PINK;
	public static String		ID_TM_GRAY;
	public static String		ID_PERIOD;
	public static String		ID_FOOD;
	public static String		ID_TRAFFIC;
	public static String		ID_FAMILY;
	public static String		ID_HOUSE;
	public static String		ID_BANK;
	public static String		ID_COMP;
	public static String		ID_INTEREST;
	public static String		ID_INSURANCE;
	public static String		ID_EDUCA;
	public static String		ID_SHOPPING;
	public static String		ID_TAX;
	public static String		ID_POCKET;
	public static String		ID_CASH;
	public static String		ID_CREDIT;
	public static String		ID_CREDITCA;
	public static String		ID_DEPOSIT;
	public static String		ID_CHANGE_LIST;
	public static String		ID_ADDLIST;
	public static String		ID_MODYLIST;
	public static String		ID_SANGSELIST;
	public static String		ID_ROMVLIST;
	public static String		ID_SEARCH_LIST;
	public static String		ID_READ_SMS;
	public static String		ID_GOACCOUNT;
	public static String		ID_SELACCOUNT;
	public static String		ID_MULTIINPUT;
	public static String		ID_KEYBOARD_COMMA;
	public static String		ID_BTN_CALCU;
	public static String		ID_REG_SMS;
	public static String		ID_SEARCH_EX;
	public static String		ID_SEARCH_CHART;
	public static String		ID_INPUT_PASSWORD;
	public static String		ID_SEL_PIC;
	public static String		ID_TAKE_PIC;
	public static String		ID_SEL_THEME;
	/**
	 * ID_FRI is declared apart from the other weekday ids. Because none of these statics has an
	 * initializer, their declaration order has no effect on their values.
	 */
	public static String		ID_FRI;
	public static String		ID_SEL_DATE;
	public static String		ID_KAKAOTALK;
	public static String		ID_SMS_INPUT;
	public static String		ID_SMS_RESULT;
	public static String		ID_SEARCH_TAG;
	public static String		ID_AUTODELETE;
	public static String		ID_DELETE;
	public static String		ID_SRECEIVER;
	public static String		ID_EDIT;
	public static String		ID_NOTUSED;
	public static String		ID_APP_NP;
	public static String		ID_APP_PM;
	public static String		ID_APP_SR;
	public static String		ID_APP_RM;
	public static String		ID_APP_CS;
	public static String		ID_APP_CS2;
	public static String		ID_APP_SC;
	public static String		ID_APP_CP;
	public static String		ID_APP_AT;
	public static String		ID_APP_TN;
	public static String		ID_APP_TI;
	public static String		ID_APP_CD;
	public static String		ID_APP_CT;
	public static String		ID_APP_GD;
	public static String		ID_PROVERSION_LINK;
	public static String		ID_REPLAY_LINK;
	public static String		ID_EMAIL;
	public static String		ID_MORE_GGOM;
	public static String		ID_SEARCH_CONTENT;
	public static String		ID_SEARCH_MEMO;
	public static String		ID_SEARCH_HOUSE;
	public static String		ID_SEARCH_TITLE;
	public static String		ID_SEARCH_ALL_M;
	public static String		ID_SEARCH_ALL_H;
	public static String		ID_TERM_SERVICE;
	public static String		ID_SET_AUTO_SAVE;
	public static String		ID_SET_WIDGET;
	public static String		ID_SET_ASSET;
	public static String		ID_TRANSPARENCY;
	public static String		ID_TAG_HINT;
	public static String		ID_FREND_LINK;
	public static String		ID_RECEIPT;
	public static String		ID_RECEIPT2;
	public static String		ID_LINK;
	public static String		ID_MULTIIN;
	public static String		ID_DIRECT;
	public static String		ID_READ;
	public static String		ID_DIRECTINPUT;
	public static String 		ID_SALARY;
	public static String 		ID_INSTALL;
	public static String 		ID_BACKUP_RESTORE;
	public static String 		ID_EXPORT;
	public static String		ID_COMMENT;
	public static String		ID_MEMORY;
	public static String		ID_MEMORY2;
	public static String		ID_CLEAR;

	public static String		ID_EMPTY_KEYWORD;
	public static String		ID_INSERT_KEYWORD;
	public static String		ID_KEYWORD_SEARCH;


	/**
	 * These arrays are null until assigned, and nothing here fixes their lengths. An index into
	 * them is valid only for whatever array was stored.
	 */
	public static String[] gArrHalbu;
	public static String[] gArrAutoSave;
	public static String[] gArrTextSizeT;

	/**
	 * These are static final ints with constant initializers, so the Java compiler copies each
	 * value into every class that uses it. A changed value reaches those classes only when they
	 * are recompiled too. This block covers 590 to 605, and the shown ids leave 587 to 589 unused.
	 */
	public static final int ID_MSG90					= 590;
	public static final int ID_MSG91					= 591;
	public static final int ID_MSG92					= 592;
	public static final int ID_MSG93					= 593;
	public static final int ID_MSG94					= 594;
	public static final int ID_MSG95					= 595;
	public static final int ID_MSG96					= 596;
	public static final int ID_MSG97					= 597;
	public static final int ID_MSG98					= 598;
	public static final int ID_MSG99					= 599;
	public static final int ID_MSG100					= 600;
	public static final int ID_MSG101					= 601;
	public static final int ID_MSG102					= 602 ;
	public static final int ID_MSG103					= 603;
	public static final int ID_MSG104					= 604;
	public static final int ID_MSG105					= 605;

	/**
	 * These are per-object fields, null on a new CHStr until set, and separate from the shared
	 * statics. The money value is held as a String, so arithmetic on it needs a parse first, which
	 * can fail on empty or non-numeric text.
	 */
	public String kind;
	public String money;
	public String payKind;
	public String content;
	public String tag;
	public String account;

	// alert message ids
	public final static int ID_MSG1						= 501;
	/**
	 * Each value here is 500 plus the number in the name, for example ID_MSG45 = 545. The ID_MSG90
	 * block above and the ID_MSG200 block below follow the same rule, with ID_MSG10 the one
	 * exception.
	 */
	public final static int ID_MSG2						= 502;
	public final static int ID_MSG3						= 503;
	public final static int ID_MSG4						= 504;
	public final static int ID_MSG5						= 505;
	public final static int ID_MSG6						= 506;
	public final static int ID_MSG7						= 507;
	public final static int ID_MSG8						= 508;
	public final static int ID_MSG9						= 509;
	/**
	 * ID_MSG10 holds 500, not 510, so 500 is already taken among these alert ids and 510 is not.
	 * Check the values in use before adding an id that must not match an existing one.
	 */
	public final static int ID_MSG10					= 500;
	public final static int ID_MSG11					= 511;
	public final static int ID_MSG12					= 512;
	public final static int ID_MSG13					= 513;
	public final static int ID_MSG14					= 514;
	public final static int ID_MSG15					= 515;
	public final static int ID_MSG16					= 516;
	public final static int ID_MSG17					= 517;
	public final static int ID_MSG18					= 518;
	public final static int ID_MSG19					= 519;
	public final static int ID_MSG20					= 520;
	public final static int ID_MSG21					= 521;
	public final static int ID_MSG22					= 522;
	public final static int ID_MSG23					= 523;
	public final static int ID_MSG24					= 524;
	public final static int ID_MSG25					= 525;
	public final static int ID_MSG26					= 526;
	public final static int ID_MSG27					= 527;
	public final static int ID_MSG28					= 528;
	public final static int ID_MSG29					= 529;
	public final static int ID_MSG30					= 530;
	public final static int ID_MSG31					= 531;
	public final static int ID_MSG32					= 532;
	public final static int ID_MSG33					= 533;
	public final static int ID_MSG34					= 534;
	public final static int ID_MSG35					= 535;
	public final static int ID_MSG36					= 536;
	public final static int ID_MSG37					= 537;
	public final static int ID_MSG38					= 538;
	public final static int ID_MSG39					= 539;
	public final static int ID_MSG40					= 540;
	public final static int ID_MSG41					= 541;
	public final static int ID_MSG42					= 542;
	public final static int ID_MSG43					= 543;
	public final static int ID_MSG44					= 544;
	public final static int ID_MSG45					= 545;
	public final static int ID_MSG46					= 546;
	public final static int ID_MSG47					= 547;
	public final static int ID_MSG48					= 548;
	public final static int ID_MSG49					= 549;
	public final static int ID_MSG50					= 550;
	public final static int ID_MSG51					= 551;
	public final static int ID_MSG52					= 552;
	public final static int ID_MSG53					= 553;
	public final static int ID_MSG54					= 554;
	public final static int ID_MSG55					= 555;
	public final static int ID_MSG56					= 556;
	public final static int ID_MSG57					= 557;
	public final static int ID_MSG58					= 558;
	public final static int ID_MSG59					= 559;
	public final static int ID_MSG60					= 560;
	public final static int ID_MSG61					= 561;
	public final static int ID_MSG62					= 562;
	public final static int ID_MSG63					= 563;
	public final static int ID_MSG64					= 564;
	public final static int ID_MSG65					= 565;
	public final static int ID_MSG66					= 566;
	public final static int ID_MSG67					= 567;
	public final static int ID_MSG68					= 568;
	public final static int ID_MSG69					= 569;
	public final static int ID_MSG70					= 570;
	public final static int ID_MSG71					= 571;
	public final static int ID_MSG72					= 572;
	public final static int ID_MSG73					= 573;
	public final static int ID_MSG74					= 574;
	public final static int ID_MSG75					= 575;
	public final static int ID_MSG76					= 576;
	public final static int ID_MSG77					= 577;
	public final static int ID_MSG78					= 578;
	public final static int ID_MSG79					= 579;
	public final static int ID_MSG80					= 580;
	public final static int ID_MSG81					= 581;
	public final static int ID_MSG82					= 582;
	public final static int ID_MSG83					= 583;
	public final static int ID_MSG84					= 584;
	public final static int ID_MSG85					= 585;
	public final static int ID_MSG86					= 586;

	/**
	 * This block follows the same 500 plus n rule, for example ID_MSG200 = 700, so it stays clear
	 * of the 500 to 605 ranges above.
	 */
	public final static int ID_MSG200					= 700;
	public final static int ID_MSG201					= 701;
	public final static int ID_MSG202					= 702;
}
