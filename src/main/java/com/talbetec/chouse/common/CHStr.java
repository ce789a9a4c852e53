/*
 * Supplies the user-facing texts of a bilingual household-ledger app, choosing Korean when
 * App.gIndexLanguge equals App.KOR and English otherwise. Short labels live in public static
 * String fields and three option arrays. They are null until init runs, and init lets BRStr.init
 * do its own setup before assigning them from the language in effect at that moment. Longer alert,
 * confirmation and notice texts are not stored; get builds them on each call from an integer id,
 * and the ID_MSG constants name those ids. get asks BRStr.get first and uses its own switch only
 * when the length of that result equals App.KOR, so both layers share one id space. getMonth is a
 * separate lookup that returns English month names whatever the language.
 */
package com.talbetec.chouse.common;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

/**
 * Java binds static calls to the class named at the call site, so CHStr's static init and get hide
 * the parent's static methods of the same name rather than override them. A call written as
 * BRStr.get therefore never reaches the messages added here, and callers must name CHStr to get
 * them. The statics hold text shared across the app, while the six instance fields further down
 * are separate per-object state.
 */
public class CHStr extends BRStr {

/*
 * Holds the app's UI labels as static strings, each chosen between Korean and English by
 * App.gIndexLanguge.
 */
	public static String ID_ADDRCPT;
	/**
	 * Java leaves each of these static String fields null until init assigns it, so a label read
	 * before init yields null instead of text. ID_HALBU ends up with the same installment word
	 * that init places at index 0 of gArrHalbu.
	 */
	public static String ID_HALBU;
	/**
	 * ID_COMP, ID_DONE and ID_DONETEXT share one Korean word. In English, ID_COMP becomes Complete
	 * while the other two become Done, so choose among them by the English wording the screen
	 * needs.
	 */
	public static String ID_COMP;
	public static String ID_DATE;
	/**
	 * ID_KIND and ID_KIND2 both turn into Account in English, as does ID_ACCOUNT, yet their Korean
	 * texts differ: ID_KIND lists income, expense and transfer, and ID_KIND2 is a plain word for
	 * kind. Comparing these labels as text cannot tell them apart in English.
	 */
	public static String ID_KIND;
	public static String ID_KIND2;
	public static String ID_CATEGORY;
	public static String ID_CONTENT;
	/**
	 * ID_MONEY reads Sum in English, the same text ID_TOTAL gets, although the two differ in
	 * Korean. ID_MONEY_HINT and message 517 (ID_MSG17) carry the matching prompts asking for an
	 * amount.
	 */
	public static String ID_MONEY;
	public static String ID_INCOME;     // 수입
	public static String ID_EXPENSE;    // 지출
	public static String ID_ETC;
	/**
	 * ID_ACCNOT and ID_PAY_ACC_NOT hold the same Korean no-account text but different English
	 * text. An equality test between the two labels therefore succeeds in Korean and fails in
	 * English.
	 */
	public static String ID_ACCNOT;
	/**
	 * ID_FOOD, ID_EDUCA, ID_FAMILY and similar word labels declared further down, such as
	 * ID_SHOPPING, ID_TRAFFIC, ID_PHONE, ID_TAX, ID_SALARY and ID_POCKET, are filled in one
	 * stretch of init between ID_ETC and ID_BONUS. That stretch is the place to edit when one of
	 * their texts changes.
	 */
	public static String ID_FOOD;
	public static String ID_EDUCA;
	public static String ID_FAMILY;
	/**
	 * ID_CREDIT and ID_CREDITCA both read Credit Card in English, while in Korean one is a short
	 * card word and the other the full credit-card term. ID_CHECKCA is the debit-card counterpart.
	 */
	public static String ID_CREDIT;
    public static String ID_DEPOSIT;
    public static String ID_INSURANCE;
	public static String ID_BONUS;
    public static String ID_INTEREST;
    /**
     * init assigns ID_CASH, ID_CREDITCA, ID_CHECKCA, ID_ACCOUNT and ID_BANK in this same order,
     * right after ID_INTEREST. It then sets ID_WALLET, which is declared much lower, between
     * ID_BANK and ID_BANKBOOK.
     */
    public static String ID_CASH;
    public static String ID_CREDITCA;   // 신용카드
    public static String ID_CHECKCA;    // 체크카드
    public static String ID_ACCOUNT;
    public static String ID_BANK;
    public static String ID_BANKBOOK;   // 통장
    public static String ID_DELETE;
    /**
     * ID_MON serves as the Monday abbreviation. The seven weekday fields are declared apart:
     * ID_MON here, ID_FRI between ID_SEL_THEME and ID_SEL_DATE, and the other five beside
     * ID_PHONE. init assigns all seven together from Sunday to Saturday, so a new language must
     * touch each of them. In English they come out lower case, for example sun and mon.
     */
    public static String ID_MON;
    /**
     * ID_INITTITLE, ID_CURRENCY and ID_INITSUM label the initial settings: the title, the currency
     * and the starting amount. ID_INITTITLE shares its English text, Settings, with ID_SETTINGS,
     * while their Korean texts differ.
     */
    public static String ID_INITTITLE;
    public static String ID_CURRENCY;
    public static String ID_INITSUM;
    public static String ID_MODIFY;
    public static String ID_DONE;
    public static String ID_NOTHING;
    /**
     * ID_ALL, ID_ALL_CATE and ID_ALL_PAY name the choice of everything, every category and every
     * payment method. In English they read All, All Category and All Payment.
     */
    public static String ID_ALL;
    public static String ID_ALL_CATE;
    public static String ID_ALL_PAY;
    /**
     * ID_MONTH names a by-month view, and ID_MONTH2 is the unit written after a month count, as in
     * an installment over 3 months. Both read Month in English, as does ID_OPTBALMON, so English
     * screens show one word for three roles.
     */
    public static String ID_MONTH;
    public static String ID_MONTH2;             // 개월
    /**
     * ID_BALANCE, ID_DAYBALANCE, ID_CUMBALAN, ID_MONBALANCE and ID_TOTBALAN cover plain, daily,
     * cumulative, monthly and total balance. init sets them within a few lines of each other, so
     * their wording can be kept consistent there.
     */
    public static String ID_BALANCE;
    public static String ID_DAYBALANCE;
    public static String ID_CUMBALAN;   // 누적잔액
    /**
     * ID_NOTUSED is the off choice and reads Off in English. ID_NOTHING and index 0 of
     * gArrAutoSave carry a similar none meaning, each with its own text.
     */
    public static String ID_NOTUSED;

    public static String ID_INPUT_PASSWORD;     // 비밀번호 입력

    public static String ID_EXIT;               // 종료
    public static String ID_LIST;               // 리스트
    /**
     * ID_DIRECT labels picking a file by hand, beside ID_SEARCH_EX for the automatic search.
     * Message 529 (ID_MSG29) covers the case where no file was chosen, and 532 (ID_MSG32) covers
     * an unsupported format.
     */
    public static String ID_DIRECT;             // 직접파일선택
    public static String ID_GOACCOUNT;          // 계좌추가
    public static String ID_INPUT;              // 입력

    /**
     * ID_DIRECTINPUT and ID_MULTIINPUT contrast single entry with entering many at once. ID_INPUT
     * also reads Input in English, so ID_DIRECTINPUT and ID_INPUT produce identical English text.
     */
    public static String ID_DIRECTINPUT;        // 직접입력
    public static String ID_MULTIINPUT;         // 여러개입력
    /**
     * ID_KEYBOARD_COMMA labels the option of grouping digits with a comma every three places while
     * typing numbers. With that grouping, 1234567 is written as 1,234,567.
     */
    public static String ID_KEYBOARD_COMMA;
    public static String ID_ADD;                // 추가
    /**
     * ID_BACKUP_RESTORE heads ID_BACKUP, ID_RESTORE, ID_EMAIL, ID_MEMORY and ID_MEMORY2. By its
     * text, ID_MEMORY2 is the storage choice that also takes receipt images along. Message 604
     * (ID_MSG104) is the text for memory filling up during an image backup.
     */
    public static String ID_BACKUP_RESTORE;     // 백업과 복원
    public static String ID_BACKUP;             // 백업
    public static String ID_CLEAR;              // 초기화
    public static String ID_COMMENT;            // 리뷰적기
    public static String ID_EMAIL;              // E-Mail 로 보내기
    public static String ID_MEMORY;             // 핸드폰에 저장
    public static String ID_MEMORY2;
    public static String ID_NOAD;               // 광고없는
    public static String ID_KAKAOTALK;          // 카카오톡
    public static String ID_FREND_LINK;         // 친구에게 추천하기
    public static String ID_LINK;               // 연결
    public static String ID_INSTALL;            // 꼬꼬가계부 다운
    public static String ID_EDIT;               // 편집
    public static String ID_BTN_CALCU;          // 계산기
    /**
     * ID_HALBUTITLE and ID_HALBUTITLE_M cover installments and repetitions together, while
     * ID_HALBUINPUT and ID_REPETINPUT name them separately. gArrHalbu lists the concrete choices:
     * index 0 is the installment, and indices 1 to 6 are repeat periods from daily to every three
     * months.
     */
    public static String ID_HALBUTITLE;         // 할부/반복
    public static String ID_HALBUTITLE_M;       // 할부/반복 관리
    public static String ID_HALBUINPUT;         // 할부입력
    /**
     * ID_HALBUMONEY labels the installment amount. Message 538 (ID_MSG38) asks for the number of
     * months, whose unit word is ID_MONTH2.
     */
    public static String ID_HALBUMONEY;         // 할부금액
    public static String ID_MULTIIN;            // 문자리스트 저장

    /**
     * ID_ADDLIST, ID_MODYLIST and ID_ROMVLIST head the lists of added, changed and removed items.
     * ID_ROMVLIST is declared separately, next to ID_SANGSELIST, but init assigns it right after
     * the other two.
     */
    public static String ID_ADDLIST;		// 새로추가된 항목
    public static String ID_MODYLIST;		// 변경된 항목
    public static String ID_ADD_CATEGORY;   // 수입/지출 카테고리 추가
    public static String ID_ADD_PAY;        // 수입/지출 결제수단 추가
    public static String ID_NORMAL;			// 일반
    public static String ID_ASSET;
    /**
     * ID_MODIFYTEXT and ID_DONETEXT repeat the Korean words of ID_EDIT and ID_COMP. In English,
     * ID_MODIFYTEXT reads Modify rather than Edit, and ID_DONETEXT reads Done rather than
     * Complete.
     */
    public static String ID_MODIFYTEXT;     // 편집
    public static String ID_DONETEXT;       // 완료
    /**
     * ID_HOUSE and ID_MEMO name the house-book and memo sides that the search labels mirror.
     * ID_SEARCH_HOUSE and ID_SEARCH_ALL_H go with the first, and ID_SEARCH_MEMO and
     * ID_SEARCH_ALL_M with the second.
     */
    public static String ID_HOUSE;           // 가계부
    public static String ID_MEMO;           // 메모
    public static String ID_MEMOINPUT;      // 메모작성
    public static String ID_MEMOLIST;       // 메모리스트
    /**
     * ID_CHGEUM and ID_IPGEUM are withdrawal and deposit. In English, ID_IPGEUM reads Deposit, the
     * same as ID_DEPOSIT, although in Korean ID_DEPOSIT is the word for savings.
     */
    public static String ID_CHGEUM;         // 출금
    public static String ID_IPGEUM;         // 입금

    /**
     * ID_BALOPTION titles the monthly-balance option set. ID_OPTBALALL accumulates over the whole
     * record and ID_OPTBALMON per month, while ID_OPTBALMON1 to ID_OPTBALMON3 label the start day,
     * holiday and exception settings.
     */
    public static String ID_BALOPTION;      // 월잔액 옵션
    public static String ID_OPTBALALL;      // 전체누적
    public static String ID_OPTBALMON;      // 월누적
    public static String ID_OPTBALMON1;       // 월시작일
    /**
     * ID_FRONT and ID_BACK are the two holiday choices explained by messages 547 and 548
     * (ID_MSG47, ID_MSG48). When the start day falls on a Saturday or holiday, the first starts
     * before it and the second after it.
     */
    public static String ID_FRONT;          // 전
    public static String ID_BACK;           // 후
    public static String ID_AUTODELETE;     // 자동삭제
    public static String ID_MSGSCRRM1;      // 기존 영수증 데이터를 검색 합니다.
    public static String ID_MSGSCRRM2;      // 기존 영수증 데이터를 복사 합니다.
    /**
     * ID_CATE_TITLE, ID_PAY_TITLE and ID_ACC_TITLE all read name, lower case, in English and
     * differ only in Korean. On an English screen the label alone does not show which list a name
     * field belongs to.
     */
    public static String ID_CATE_TITLE;     // 카테고리명
    public static String ID_ACC_TITLE;      // 계좌명
    public static String ID_KIND_SEL_TITLE; // 선택옵션
    /**
     * ID_CONTENT_HINT, ID_MONEY_HINT and ID_TAG_HINT are input prompts. ID_TAG_HINT is declared
     * far below but assigned right after the other two, and ID_TAG and ID_SEARCH_TAG use the same
     * Korean note word.
     */
    public static String ID_CONTENT_HINT;   // 내용을 입력해 주세요
    public static String ID_MONEY_HINT;     // 금액을 입력해 주세요
    /**
     * ID_INSERT_KEYWORD prompts for a search word, and ID_EMPTY_KEYWORD reports no hits. Message
     * 528 (ID_MSG28) is a second no-results text with different English wording.
     */
    public static String ID_INSERT_KEYWORD; // 검색단어를 입력해 주세요.
    public static String ID_EMPTY_KEYWORD;  // 검색결과가 없습니다.
    public static String ID_KEYWORD_SEARCH; // 단어검색
    /**
     * ID_MORE_GGOM, ID_TITLE_GGOM and the ID_APP_ fields that follow make up a list of recommended
     * apps, and ID_MORE_GGOM and ID_TITLE_GGOM are identical in English. Several app labels have a
     * longer install pitch in get, for instance ID_APP_TI with message 586 (ID_MSG86) and
     * ID_APP_SC with message 570 (ID_MSG70).
     */
    public static String ID_MORE_GGOM;      // 꼬꼬시리즈보기
    public static String ID_APP_CS;         // 꼬꼬달력메모
    public static String ID_APP_CS2;        // 꼬꼬일정관리
    public static String ID_APP_RM;         // 꼬꼬영수증
    public static String ID_APP_SC;         // 꼬꼬계산기
    public static String ID_APP_SR;         // 꼬꼬카드문자
    public static String ID_APP_PM;         // 꼬꼬용돈관리
    public static String ID_APP_CP;         // 꼬꼬갤러리
    public static String ID_APP_CD;         // 꼬꼬다이어리
    public static String ID_APP_AT;         // 꼬꼬출석부
    public static String ID_APP_CT;         // 꼬꼬투두
    public static String ID_APP_NP;         // 꼬꼬메모지
    public static String ID_APP_GD;         // 꼬꼬디데이
    public static String ID_APP_TN;         // 꼬꼬감사일기
    public static String ID_APP_TI;         // 꼬꼬시간표
    public static String ID_INIT_MONEY;     // 초기자산금액
    /**
     * ID_AUTO_DEVICE, ID_AUTO_EMAIL and ID_AUTO_BOTH name where automatic backups go. Messages
     * 573, 574 and 575 (ID_MSG73 to ID_MSG75) explain the same three choices in the same order,
     * and gArrAutoSave supplies the interval labels.
     */
    public static String ID_AUTO_DEVICE;    // 핸드폰에저장
    public static String ID_AUTO_EMAIL;     // 이메일에저장
    public static String ID_AUTO_BOTH;      // 핸드폰&이메일
    /**
     * ID_BOOKMARK and ID_BOOK_INPUT go with messages 590 and 591 (ID_MSG90, ID_MSG91). The
     * ten-favorite limit in 591 exists here only as text in both languages, so changing that
     * figure means editing both strings.
     */
    public static String ID_BOOKMARK;       // 즐겨찾기
    public static String ID_BOOK_INPUT;     // 즐겨찾기 입력
    /**
     * ID_EXPORT goes with messages 592 to 595 (ID_MSG92 to ID_MSG95): nothing to export, confirm
     * export to a text file, file saved to the path, and save error.
     */
    public static String ID_EXPORT;         // 내보내기
    /**
     * ID_CAL_ASSET embeds a newline in both languages, so its caption takes two lines either way.
     */
    public static String ID_CAL_ASSET;      // 자산별 달력보기
    public static String ID_CHANGE_LIST;    // 순서변경

    /**
     * ID_APPNAME holds the app's display name in the chosen language. It is the one label that get
     * reads back, in the Korean text of messages 535, 536 and 551.
     */
    public static String ID_APPNAME;        // 꼬꼬가계부

	// static string resource ids
	public static String		ID_OPTBALMON2;
	/**
	 * ID_OPTBALMON2 and ID_OPTBALMON3 finish the monthly-balance option labels begun by
	 * ID_OPTBALMON and ID_OPTBALMON1, reading Holiday and exception in English.
	 */
	public static String		ID_OPTBALMON3;
	public static String		ID_PAY_TITLE;
	/**
	 * ID_PERCENT_0 and ID_PERCENT_100 get the same text in either language, so they do not depend
	 * on App.gIndexLanguge. init sets them right after ID_TRANSPARENCY.
	 */
	public static String		ID_PERCENT_0;
	public static String		ID_PERCENT_100;

	/**
	 * ID_TITLE and the ID_TITLE_ labels below head screens and lists. The five list titles, for
	 * expense and income categories, expense and income methods, and accounts, are assigned
	 * together in init.
	 */
	public static String		ID_TITLE;
	public static String		ID_TITLE_PICPOP;
	public static String		ID_TITLE_CATE_EX;
	public static String		ID_TITLE_CATE_IN;
	public static String		ID_TITLE_PAY_EX;
	public static String		ID_TITLE_PAY_IN;
	public static String		ID_TITLE_ACCOUNT;
	public static String		ID_TITLE_GGOM;

	public static String		ID_SELECT;

	/**
	 * ID_PAYKIND_E and ID_PAYKIND_I split ID_PAYKIND into expense and income methods. ID_TYPE_EX,
	 * ID_TYPE_IN and ID_TYPE_IC name the expense, income and transfer entry types, and message 549
	 * (ID_MSG49) explains a transfer as moving money between one's own accounts.
	 */
	public static String		ID_PAYKIND_E;
	public static String		ID_PAYKIND_I;
	public static String		ID_TYPE_EX;
	public static String		ID_TYPE_IN;
	public static String		ID_TYPE_IC;
	/**
	 * ID_PAY_COMBO_T labels the account linked to a payment method, and ID_PAY_ACC_NOT is its
	 * no-account choice, None in English.
	 */
	public static String		ID_PAY_COMBO_T;

	public static String		ID_RESTORE;

	/**
	 * ID_WALLET names the wallet asset. Message 572 (ID_MSG72) states that the wallet, as the base
	 * asset, cannot be modified.
	 */
	public static String		ID_WALLET;
	public static String		ID_MONBALANCE;		// 월 잔액
	public static String		ID_TOTBALAN;		// Total balance
	
	public static String		ID_PAY_ACC_NOT;

	public static String		ID_YEAR;
	public static String		ID_TAG;
	public static String		ID_PAYKIND;
	public static String		ID_REPORT;
	public static String		ID_VISI_BALANCE;
	/**
	 * ID_TEXT_SIZE goes with gArrTextSizeT for the five size choices. It also goes with message
	 * 605 (ID_MSG105), whose Korean text says the app restarts to apply the size.
	 */
	public static String		ID_TEXT_SIZE;
	public static String		ID_PHONE;
	public static String		ID_SUN;
	public static String		ID_TUE;
	public static String		ID_WED;
	public static String		ID_THU;
	public static String		ID_SAT;
	public static String 		ID_STATIC_TABLE;

	public static String		ID_SEARCHRESULT;
	public static String		ID_TOTAL;
	public static String		ID_RCPTMNG;

	public static String		ID_SETTINGS;
	/**
	 * ID_SET_PW_DATA, ID_PW_SET, ID_PW_MODI and ID_INPUT_PASSWORD cover the password screens.
	 * Messages 511 to 516 (ID_MSG11 to ID_MSG16) carry their prompts and outcomes, from an
	 * incomplete entry to confirming that the new password was saved.
	 */
	public static String		ID_SET_PW_DATA;
	public static String		ID_SET_CATE_DATA;
	public static String		ID_REPETINPUT;
	public static String		ID_PW_SET;
	public static String		ID_PW_MODI;
	/**
	 * ID_TRANSFER is the third of the income, expense and transfer kinds listed together in
	 * ID_KIND's Korean text, and ID_TYPE_IC is its entry title.
	 */
	public static String		ID_TRANSFER;
	/**
	 * ID_TM_RED, ID_TM_PINK and ID_TM_GRAY are theme names kept the same in both languages, and
	 * ID_TM_RED's text is Base rather than a color. ID_SEL_THEME titles the choice, and message
	 * 567 (ID_MSG67) confirms that applying a theme restarts the app.
	 */
	public static String		ID_TM_RED;
	public static String		ID_TM_PINK;
	public static String		ID_TM_GRAY;
	public static String		ID_PERIOD;
	public static String		ID_TRAFFIC;
	public static String		ID_SHOPPING;
	public static String		ID_TAX;
	public static String		ID_POCKET;
	public static String		ID_SANGSELIST;
	public static String		ID_ROMVLIST;
	/**
	 * ID_SEARCH_LIST, ID_SEARCH_CHART and ID_STATIC_TABLE name the period search, statistics and
	 * statistics-table views. ID_PERIOD, ID_MONTH and ID_YEAR read by period, by month and by
	 * year.
	 */
	public static String		ID_SEARCH_LIST;
	/**
	 * ID_READ_SMS, ID_REG_SMS, ID_SMS_INPUT, ID_SMS_RESULT, ID_MULTIIN and ID_SRECEIVER label
	 * reading card texts from SMS. Message 599 (ID_MSG99) asks for the SMS permission, and 525 and
	 * 534 (ID_MSG25, ID_MSG34) report a text that cannot be read or has an unknown format.
	 */
	public static String		ID_READ_SMS;
	public static String		ID_SELACCOUNT;
	public static String		ID_REG_SMS;
	public static String		ID_SEARCH_EX;
	public static String		ID_SEARCH_CHART;
	/**
	 * ID_SEL_PIC and ID_TAKE_PIC are the two sources for a receipt image under ID_TITLE_PICPOP.
	 * Messages 519 to 522 and 600 (ID_MSG19 to ID_MSG22, ID_MSG100) cover where images are kept,
	 * import failures, replacing an image and the storage permission.
	 */
	public static String		ID_SEL_PIC;
	public static String		ID_TAKE_PIC;
	public static String		ID_SEL_THEME;
	public static String		ID_FRI;
	public static String		ID_SEL_DATE;
	public static String		ID_SMS_INPUT;
	public static String		ID_SMS_RESULT;
	public static String		ID_SEARCH_TAG;
	public static String		ID_SRECEIVER;
	/**
	 * ID_REPLAY_LINK and ID_COMMENT both point to giving a rating or review, and message 533
	 * (ID_MSG33) is the longer review request.
	 */
	public static String		ID_PROVERSION_LINK;
	public static String		ID_REPLAY_LINK;
	/**
	 * These search field choices differ in scope. ID_SEARCH_ALL_H covers content plus note,
	 * ID_SEARCH_ALL_M covers title plus content, and ID_SEARCH_CONTENT, ID_SEARCH_TAG and
	 * ID_SEARCH_TITLE cover one field each.
	 */
	public static String		ID_SEARCH_CONTENT;
	public static String		ID_SEARCH_MEMO;
	public static String		ID_SEARCH_HOUSE;
	public static String		ID_SEARCH_TITLE;
	public static String		ID_SEARCH_ALL_M;
	public static String		ID_SEARCH_ALL_H;
	/**
	 * ID_TERM_SERVICE titles the terms text that get returns for id 702 (ID_MSG202).
	 */
	public static String		ID_TERM_SERVICE;
	/**
	 * ID_SET_AUTO_SAVE titles the automatic backup setting. Its interval labels come from
	 * gArrAutoSave and its target labels are ID_AUTO_DEVICE, ID_AUTO_EMAIL and ID_AUTO_BOTH, while
	 * message 576 (ID_MSG76) reports a finished automatic backup.
	 */
	public static String		ID_SET_AUTO_SAVE;
	/**
	 * ID_SET_WIDGET, ID_TRANSPARENCY and ID_VISI_BALANCE are assigned next to each other in init.
	 * Message 563 (ID_MSG63) is the text for a function the widget does not offer.
	 */
	public static String		ID_SET_WIDGET;
	public static String		ID_SET_ASSET;
	public static String		ID_TRANSPARENCY;
	public static String		ID_TAG_HINT;
	public static String		ID_RECEIPT;
	public static String		ID_RECEIPT2;
	public static String		ID_READ;
	public static String 		ID_SALARY;

	/**
	 * gArrHalbu, gArrAutoSave and gArrTextSizeT are choice lists whose positions matter. init
	 * builds the Korean and English versions with equal length and the same order, so an index
	 * picks the matching entry whichever language is active. They hold 7, 6 and 5 entries; for
	 * example, index 3 of gArrAutoSave is the 7-day interval in either language.
	 */
	public static String[] gArrHalbu;
	public static String[] gArrAutoSave;
	public static String[] gArrTextSizeT;

	/**
	 * ID_MSG90 to ID_MSG105 are compile-time constants 590 to 605, one apart, and get answers each
	 * with a case of the same number. get writes those numbers as literals, so renumbering a
	 * constant also means changing its case label; for example, ID_MSG91 is 591, the
	 * favorites-limit message.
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
	 * Per-instance text fields, separate from the static labels. Each new CHStr starts with all
	 * six null, and calling init does not change them.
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
	 * ID_MSG1 to ID_MSG86 hold ids in the 500 range that get's switch answers, for example ID_MSG2
	 * (502) for the exit confirmation and ID_MSG4 (504) for the delete confirmation. As with the
	 * 590 group, get uses literal case numbers, so a constant and its case must change together.
	 */
	public final static int ID_MSG2						= 502;
	public final static int ID_MSG3						= 503;
	public final static int ID_MSG4						= 504;
	public final static int ID_MSG5						= 505;
	public final static int ID_MSG6						= 506;
	public final static int ID_MSG7						= 507;
	public final static int ID_MSG8						= 508;
	public final static int ID_MSG9						= 509;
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
	 * ID_MSG200 to ID_MSG202 are 700 to 702, outside the 500 and 590 ranges, and get answers each
	 * with a case of the same number.
	 */
	public final static int ID_MSG200					= 700;
	public final static int ID_MSG201					= 701;
	public final static int ID_MSG202					= 702;

    /**
     * Assigns the static labels and the three arrays from App.gIndexLanguge as it stands during
     * the call: a value equal to App.KOR picks Korean, and any other value picks English. The
     * choice is not stored, so after the language changes init must run again for the labels to
     * follow. get, by contrast, reads the language on every call. Each run also replaces the three
     * arrays with new ones.
     */
    public static void init() {
        // Because CHStr.init hides BRStr.init, this explicit call is what runs the parent's setup
        // when callers use CHStr.init, and it happens before any label here is assigned.
        BRStr.init();
        // The Korean and English literals sit side by side, so a new entry must go into both at
        // the same position. If, say, a fourth monthly period were appended only to the Korean
        // gArrHalbu, index 7 would exist in Korean but throw ArrayIndexOutOfBoundsException in
        // English.
        if (App.gIndexLanguge == App.KOR ) {
            String[] gArrHalbuT = {"할부", "매일", "매주", "2주", "매달", "2달", "3달"};
            gArrHalbu = gArrHalbuT;
        } else {
            String[] gArrHalbuT = {"Installment", "Day", "Week", "2Week", "Month", "2Month", "3Month"};
            gArrHalbu = gArrHalbuT;
        }

        // Index 0 of gArrAutoSave is the no-save choice, and indices 1 to 5 are intervals of 1, 3,
        // 7, 15 and 30 days. The day counts exist here only inside the text, not as numbers.
        if (App.gIndexLanguge == App.KOR ) {
            String[] gArrAutoSaveT = {"없음", "1일", "3일", "7일", "15일", "30일"};
            gArrAutoSave = gArrAutoSaveT;
        } else {
            String[] gArrAutoSaveT = {"none", "1days", "3days", "7days", "15days", "30days"};
            gArrAutoSave = gArrAutoSaveT;
        }

        // gArrTextSizeT runs from the smallest size at index 0 to the largest at index 4, with the
        // normal size at index 2.
        if (App.gIndexLanguge == App.KOR ) {
            String[] gArrTextSizeTT = {"아주작게", "작게", "보통", "크게", "아주크게"};
            gArrTextSizeT = gArrTextSizeTT;
        } else {
            String[] gArrTextSizeTT = {"Tiny", "Small", "Normal", "large", "Huge"};
            gArrTextSizeT = gArrTextSizeTT;
        }

        // Until init reaches this line ID_APPNAME is null, and Java string concatenation turns a
        // null reference into the text null. The Korean messages 535, 536 and 551 from get would
        // then contain that word in place of the name.
        ID_APPNAME = App.gIndexLanguge == App.KOR ? "꼬꼬가계부" : "Days Money book";
        ID_EDIT = App.gIndexLanguge == App.KOR ? "편집" : "Edit";
        ID_COMP = App.gIndexLanguge == App.KOR ? "완료" : "Complete";
        ID_DATE = App.gIndexLanguge == App.KOR ? "날짜" : "Date";
		ID_KIND = App.gIndexLanguge == App.KOR ? "수입/지출/이체" : "Account";
		ID_KIND2 = App.gIndexLanguge == App.KOR ? "종류" : "Account";
		ID_CATEGORY = App.gIndexLanguge == App.KOR ? "카테고리" : "Category";
		ID_CONTENT = App.gIndexLanguge == App.KOR ? "내용" : "Content";
		ID_PAYKIND = App.gIndexLanguge == App.KOR ? "결제수단" : "Method";
        ID_PAYKIND_E = App.gIndexLanguge == App.KOR ? "지출수단" : "Expense Method";
        ID_PAYKIND_I = App.gIndexLanguge == App.KOR ? "수입수단" : "Income Method";
        ID_MONEY = App.gIndexLanguge == App.KOR ? "금액" : "Sum";
		ID_TAG = App.gIndexLanguge == App.KOR ? "비고" : "Note";
		ID_INCOME = App.gIndexLanguge == App.KOR ? "수입" : "Income";     // 수입
		ID_EXPENSE = App.gIndexLanguge == App.KOR ? "지출" : "Expense";    // 지출
		ID_ETC = App.gIndexLanguge == App.KOR ? "기타" : "Etc";
		ID_ACCNOT = App.gIndexLanguge == App.KOR ? "계좌없음" : "Not Acoount";
		ID_FOOD = App.gIndexLanguge == App.KOR ? "음식" : "Food";
		ID_SHOPPING = App.gIndexLanguge == App.KOR ? "쇼핑" : "Shopping";
		ID_TRAFFIC = App.gIndexLanguge == App.KOR ? "교통" : "Traffic";
		ID_EDUCA = App.gIndexLanguge == App.KOR ? "교육" : "Education";
		ID_FAMILY = App.gIndexLanguge == App.KOR ? "경조사" : "Family";
		ID_PHONE = App.gIndexLanguge == App.KOR ? "통신" : "Phone";
		ID_TRANSFER = App.gIndexLanguge == App.KOR ? "이체" : "Transfer";
		ID_TAX = App.gIndexLanguge == App.KOR ? "세금" : "Tax";
		ID_CREDIT = App.gIndexLanguge == App.KOR ? "카드" : "Credit Card";
        ID_DEPOSIT = App.gIndexLanguge == App.KOR ? "저축" : "Deposit";
        ID_INSURANCE = App.gIndexLanguge == App.KOR ? "보험" : "Insurance";
		ID_SALARY = App.gIndexLanguge == App.KOR ? "월급" : "Salary";
		ID_POCKET = App.gIndexLanguge == App.KOR ? "용돈" : "Pocket money";     // 용돈
		ID_BONUS = App.gIndexLanguge == App.KOR ? "보너스" : "Bonus";
        ID_INTEREST = App.gIndexLanguge == App.KOR ? "이자" : "Interest";
        ID_CASH = App.gIndexLanguge == App.KOR ? "현금" : "Cash";
        ID_CREDITCA = App.gIndexLanguge == App.KOR ? "신용카드" : "Credit Card";   // 신용카드
        ID_CHECKCA = App.gIndexLanguge == App.KOR ? "체크카드" : "Debit Card";    // 체크카드
        ID_ACCOUNT = App.gIndexLanguge == App.KOR ? "계좌" : "Account";
        ID_BANK = App.gIndexLanguge == App.KOR ? "은행" : "Bank";
        ID_WALLET = App.gIndexLanguge == App.KOR ? "지갑" : "Wallet";     // 지갑
        ID_BANKBOOK = App.gIndexLanguge == App.KOR ? "통장" : "Bankbook";   // 통장
        ID_DELETE = App.gIndexLanguge == App.KOR ? "삭제" : "Delete";
        // The newline splits this caption over two lines in both languages, and ID_RECEIPT2 on the
        // next line is the same caption on one line.
        ID_RECEIPT = App.gIndexLanguge == App.KOR ? "영수증\n보기" : "View\nReceipt";
        ID_RECEIPT2 = App.gIndexLanguge == App.KOR ? "영수증보기" : "ViewReceipt";
        ID_TITLE = App.gIndexLanguge == App.KOR ? "제목" : "Title";
        ID_SUN = App.gIndexLanguge == App.KOR ? "일" : "sun";
        ID_MON = App.gIndexLanguge == App.KOR ? "월" : "mon";
        ID_TUE = App.gIndexLanguge == App.KOR ? "화" : "tue";
        ID_WED = App.gIndexLanguge == App.KOR ? "수" : "wed";
        ID_THU = App.gIndexLanguge == App.KOR ? "목" : "thu";
        ID_FRI = App.gIndexLanguge == App.KOR ? "금" : "fri";
        ID_SAT = App.gIndexLanguge == App.KOR ? "토" : "sat";
        ID_INITTITLE = App.gIndexLanguge == App.KOR ? "초기 설정" : "Settings";
        ID_CURRENCY = App.gIndexLanguge == App.KOR ? "통화" : "Currency";
        ID_INITSUM = App.gIndexLanguge == App.KOR ? "시작금액" : "starting sum";
        ID_MODIFY = App.gIndexLanguge == App.KOR ? "변경" : "Modify";
        ID_DONE = App.gIndexLanguge == App.KOR ? "완료" : "Done";
        ID_NOTHING = App.gIndexLanguge == App.KOR ? "없음" : "Nothing";
        ID_PERIOD = App.gIndexLanguge == App.KOR ? "기간별" : "Period";
        ID_ALL = App.gIndexLanguge == App.KOR ? "전체" : "All";
        ID_ALL_CATE = App.gIndexLanguge == App.KOR ? "전체카테고리" : "All Category";
        ID_ALL_PAY = App.gIndexLanguge == App.KOR ? "전체결제수단" : "All Payment";
        ID_MONTH = App.gIndexLanguge == App.KOR ? "월별" : "Month";
        ID_YEAR = App.gIndexLanguge == App.KOR ? "년도별" : "Year";
        ID_BALANCE = App.gIndexLanguge == App.KOR ? "잔액" : "Balance";
        ID_MONBALANCE = App.gIndexLanguge == App.KOR ? "월잔액" : "Month Balance";
        ID_DAYBALANCE = App.gIndexLanguge == App.KOR ? "일잔액" : "Day Balance";
        ID_TOTAL = App.gIndexLanguge == App.KOR ? "합계" : "Sum";
        ID_TOTBALAN = App.gIndexLanguge == App.KOR ? "총잔액" : "Total Balance";
        ID_CUMBALAN = App.gIndexLanguge == App.KOR ? "누적잔액" : "Cumulative Balance";
        ID_TYPE_EX = App.gIndexLanguge == App.KOR ? "지출 입력" : "Expense Type";
        ID_TYPE_IN = App.gIndexLanguge == App.KOR ? "수입 입력" : "Income Type";
        ID_TYPE_IC = App.gIndexLanguge == App.KOR ? "이체 입력" : "Transfer Type";
        ID_SETTINGS = App.gIndexLanguge == App.KOR ? "설 정" : "Settings";
        ID_SEARCH_LIST = App.gIndexLanguge == App.KOR ? "기간검색" : "Search";
        ID_SEARCH_CHART = App.gIndexLanguge == App.KOR ? "통계" : "Statistics";
        ID_STATIC_TABLE = App.gIndexLanguge == App.KOR ? "통계테이블" : "Statistics Table";     // 통계테이블
        ID_NOTUSED = App.gIndexLanguge == App.KOR ? "사용안함" : "Off";

        ID_TITLE_CATE_EX = App.gIndexLanguge == App.KOR ? "지출 카테고리 리스트" : "Expense Category List";      // 지출 카테고리 리스트
        ID_TITLE_CATE_IN = App.gIndexLanguge == App.KOR ? "수입 카테고리 리스트" : "Income Category List";      // 수입 카테고리 리스트
        ID_TITLE_PAY_EX = App.gIndexLanguge == App.KOR ? "지출 수단 리스트" : "Expense Method List";       // 지출 수단 리스트
        ID_TITLE_PAY_IN = App.gIndexLanguge == App.KOR ? "수입 수단 리스트" : "Income Method List";       // 수입 수단 리스트
        ID_TITLE_ACCOUNT = App.gIndexLanguge == App.KOR ? "계좌 리스트" : "Account List";      // 계좌 리스트

        ID_INPUT_PASSWORD = App.gIndexLanguge == App.KOR ? "비밀번호 입력" : "Input password";     // 비밀번호 입력
        ID_PW_SET = App.gIndexLanguge == App.KOR ? "비밀번호 설정" : "Set password";             // 비밀번호 설정
        ID_PW_MODI = App.gIndexLanguge == App.KOR ? "비밀번호 변경" : "Modify password";            // 비밀번호 변경

        ID_TITLE_PICPOP = App.gIndexLanguge == App.KOR ? "영수증 이미지 첨부" : "Receipt image attachments";       // 영수증 이미지 첨부
        ID_SEL_PIC = App.gIndexLanguge == App.KOR ? "사진가져오기" : "Select photo";            // 사진가져오기
        ID_TAKE_PIC = App.gIndexLanguge == App.KOR ? "사진찍기" : "Take photo";           // 사진찍기
        ID_READ_SMS = App.gIndexLanguge == App.KOR ? "문자자동 입력보내기" : "Send SMS";           // 문자자동 입력보내기
        ID_READ = App.gIndexLanguge == App.KOR ? "보내기" : "Send";               // 보내기
        ID_EXIT = App.gIndexLanguge == App.KOR ? "종료" : "Exit";               // 종료
        ID_SELECT = App.gIndexLanguge == App.KOR ? "선택" : "Select";             // 선택
        ID_LIST = App.gIndexLanguge == App.KOR ? "리스트" : "List";               // 리스트
        ID_DIRECTINPUT = App.gIndexLanguge == App.KOR ? "직접입력" : "Input";        // 직접입력
        ID_MULTIINPUT = App.gIndexLanguge == App.KOR ? "여러개입력" : "Many Input";         // 여러개입력
        ID_ADD = App.gIndexLanguge == App.KOR ? "추가" : "Add";                // 추가
        ID_ADDRCPT = App.gIndexLanguge == App.KOR ? "영수증 추가 데이터" : "Add Receipt Data";
        ID_BACKUP_RESTORE = App.gIndexLanguge == App.KOR ? "백업과 복원" : "Backup & Resotre";     // 백업과 복원
        ID_BACKUP = App.gIndexLanguge == App.KOR ? "백업" : "Backup";             // 백업
        ID_RESTORE = App.gIndexLanguge == App.KOR ? "복원" : "Restore";            // 복원
        ID_SEARCHRESULT = App.gIndexLanguge == App.KOR ? "검색결과" : "Search result";       // 검색결과
        ID_CLEAR = App.gIndexLanguge == App.KOR ? "초기화" : "Clear";              // 초기화
        ID_COMMENT = App.gIndexLanguge == App.KOR ? "리뷰적기" : "Go Review";            // 리뷰적기
        ID_EMAIL = App.gIndexLanguge == App.KOR ? "E-Mail로 보내기" : "Send E-Mail";              // E-Mail 로 보내기
        ID_MEMORY = App.gIndexLanguge == App.KOR ? "핸드폰에 저장" : "Storage on Cell Phone";             // 핸드폰에 저장
        ID_MEMORY2 = App.gIndexLanguge == App.KOR ? "핸드폰에 저장(영수증 이미지와 함께)" : "Storage on Cell Phone with image";
        ID_SEARCH_EX = App.gIndexLanguge == App.KOR ? "자동검색" : "Automatic search";          // 자동 검색
        ID_DIRECT = App.gIndexLanguge == App.KOR ? "직접파일선택" : "Select the file directly";             // 직접파일선택
        ID_SELACCOUNT = App.gIndexLanguge == App.KOR ? "계좌선택" : "Select Account";         // 계좌선택
        ID_GOACCOUNT = App.gIndexLanguge == App.KOR ? "계좌추가" : "Add Account";          // 계좌추가
        ID_INPUT = App.gIndexLanguge == App.KOR ? "입력" : "Input";               // 입력
        ID_REPORT = App.gIndexLanguge == App.KOR ? "오류제보" : "Report";              // 오류제보
        ID_SMS_INPUT = App.gIndexLanguge == App.KOR ? "문자입력" : "Input SMS";           // 문자입력
        ID_SMS_RESULT = App.gIndexLanguge == App.KOR ? "문자입력 결과" : "Result Input";         // 문자입력 결과
        ID_NOAD = App.gIndexLanguge == App.KOR ? "광고없는" : "No ad"; // 광고없는
        ID_PROVERSION_LINK = App.gIndexLanguge == App.KOR ? "Pro버전 다운로드" : "Download Pro Version";    // Pro버전 다운로드
        ID_KAKAOTALK = App.gIndexLanguge == App.KOR ? "카카오톡" : "kakaotalk";
        ID_FREND_LINK = App.gIndexLanguge == App.KOR ? "친구에게 추천하기" : "Conmmend to friends";
        ID_KEYBOARD_COMMA = App.gIndexLanguge == App.KOR ? "숫자입력시 3자리 콤마 사용" : "Use comma every 3 digits";
        ID_SET_AUTO_SAVE = App.gIndexLanguge == App.KOR ? "자동저장설정" : "Auto Save";
        ID_REPLAY_LINK = App.gIndexLanguge == App.KOR ? "어플 평점주기" : "Give grade";               // 어플 평점주기
        ID_LINK = App.gIndexLanguge == App.KOR ? "연결" : "Link";
        ID_INSTALL = App.gIndexLanguge == App.KOR ? "꼬꼬가계부 다운" : "Download Link";     // 꼬꼬가계부 다운
        ID_HALBUTITLE = App.gIndexLanguge == App.KOR ? "할부/반복" : "Installment/Repetition";
        ID_HALBUTITLE_M = App.gIndexLanguge == App.KOR ? "할부/반복 관리" : "Installment/Repetition Manage";
        ID_HALBUINPUT = App.gIndexLanguge == App.KOR ? "할부입력" : "Input Installment";
        ID_REPETINPUT = App.gIndexLanguge == App.KOR ? "반복입력" : "Input Repetition";
        ID_HALBU = App.gIndexLanguge == App.KOR ? "할부" : "Installment";
        ID_MONTH2 = App.gIndexLanguge == App.KOR ? "개월" : "Month";
        ID_HALBUMONEY = App.gIndexLanguge == App.KOR ? "할부금액" : "Installment Money";
        ID_SANGSELIST = App.gIndexLanguge == App.KOR ? "상세리스트" : "Detail List";
        ID_MULTIIN = App.gIndexLanguge == App.KOR ? "문자리스트 저장" : "Save SMS List";
        ID_SRECEIVER = App.gIndexLanguge == App.KOR ? "꼬꼬카드문자관리" : "SMS Manager";
        ID_RCPTMNG = App.gIndexLanguge == App.KOR ? "꼬꼬영수증관리" :"Receipt Manager";
        ID_ASSET = App.gIndexLanguge == App.KOR ? "자산보기" : "Asset";
        ID_MODIFYTEXT = App.gIndexLanguge == App.KOR ? "편집" : "Modify";         // 편집
        ID_DONETEXT = App.gIndexLanguge == App.KOR ? "완료" : "Done";           // 완료
        ID_HOUSE = App.gIndexLanguge == App.KOR ? "가계부" : "House";
        ID_MEMO = App.gIndexLanguge == App.KOR ? "메모" : "Memo";
        ID_MEMOINPUT = App.gIndexLanguge == App.KOR ? "메모작성" : "Input Memo";
        ID_MEMOLIST = App.gIndexLanguge == App.KOR ? "메모리스트" : "Memo List";
        ID_CHGEUM = App.gIndexLanguge == App.KOR ? "출금" : "Withdraw";
        ID_IPGEUM = App.gIndexLanguge == App.KOR ? "입금" : "Deposit";

        ID_BALOPTION = App.gIndexLanguge == App.KOR ? "월잔액 옵션" : "Month Balance Options";      // 월잔액 옵션
        ID_OPTBALALL = App.gIndexLanguge == App.KOR ? "전체누적" : "Whole";      // 전체누적
        ID_OPTBALMON = App.gIndexLanguge == App.KOR ? "월누적" : "Month";      // 월누적
        ID_OPTBALMON1 = App.gIndexLanguge == App.KOR ? "시작일" : "Start";      // 월시작일
        ID_OPTBALMON2 = App.gIndexLanguge == App.KOR ? "휴일" : "Holiday";      // 휴일월초,말
        ID_OPTBALMON3 = App.gIndexLanguge == App.KOR ? "예외" : "exception";      // 예외
        ID_FRONT = App.gIndexLanguge == App.KOR ? "전" : "Front";          // 전
        ID_BACK = App.gIndexLanguge == App.KOR ? "후" : "Back";           // 후
        ID_AUTODELETE = App.gIndexLanguge == App.KOR ? "자동삭제" : "Auto Delete";           // 자동삭제
        ID_MSGSCRRM1 = App.gIndexLanguge == App.KOR ? "기존 영수증 데이터를 검색 합니다." : "Searching for receipt data";        // 기존 영수증 데이터를 검색 합니다.
        ID_MSGSCRRM2 = App.gIndexLanguge == App.KOR ? "기존 영수증 데이터를 복사 합니다." : "copying for receipt data";    // 기존 영수증 데이터를 복사 합니다.

        ID_CATE_TITLE = App.gIndexLanguge == App.KOR ? "카테고리명" : "name";     // 카테고리명
        ID_PAY_TITLE = App.gIndexLanguge == App.KOR ? "결제수단명" : "name";      // 결제수단명
        ID_ACC_TITLE = App.gIndexLanguge == App.KOR ? "계좌명" : "name";      // 계좌명
        ID_PAY_COMBO_T = App.gIndexLanguge == App.KOR ? "연결계좌" : "Account";    // 연결계좌
        ID_PAY_ACC_NOT = App.gIndexLanguge == App.KOR ? "계좌없음" : "None";    // 계좌없음
        ID_KIND_SEL_TITLE = App.gIndexLanguge == App.KOR ? "선택 옵션" : "Select";    // 선택옵션
        ID_ADDLIST = App.gIndexLanguge == App.KOR ? "새로 추가된 항목" : "New Data";        // 새로추가된 항목
        ID_MODYLIST = App.gIndexLanguge == App.KOR ? "변경된 항목" : "Modify Data";        // 변경된 항목
        ID_ROMVLIST = App.gIndexLanguge == App.KOR ? "삭제된 항목" : "Remove Data";        // 삭제된 항목
        ID_NORMAL = App.gIndexLanguge == App.KOR ? "일반" : "Normal";        // 일반
        ID_REG_SMS = App.gIndexLanguge == App.KOR ? "SMS입력" : "Input SMS";        // SMS입력
        ID_ADD_CATEGORY = App.gIndexLanguge == App.KOR ? "수입/지출 카테고리 추가" : "Add Category"; // 수입/지출 카테고리 추가
        ID_ADD_PAY = App.gIndexLanguge == App.KOR ? "수입/지출 결제수단 추가" : "Add Method"; // 수입/지출 결제수단 추가
        ID_BTN_CALCU = App.gIndexLanguge == App.KOR ? "꼬꼬계산기" : "Calculator";          // 계산기
        ID_TRANSPARENCY = App.gIndexLanguge == App.KOR ? "투명도" : "Transparency";       // 투명도
        ID_PERCENT_0 = App.gIndexLanguge == App.KOR ? "0%" : "0%";             // 0%
        ID_PERCENT_100 = App.gIndexLanguge == App.KOR ? "100%" : "100%";          // 100%
        ID_SET_WIDGET = App.gIndexLanguge == App.KOR ? "위젯설정" : "Settings Widget";         // 위젯설정
        ID_VISI_BALANCE = App.gIndexLanguge == App.KOR ? "잔액표시" : "Balance Visible";       // 잔액표시
        ID_SET_CATE_DATA = App.gIndexLanguge == App.KOR ? "카테고리 및 자산 설정": "Category & Asset";  // 카테고리 및 자산설정
        ID_SET_PW_DATA = App.gIndexLanguge == App.KOR ? "비밀번호설정" : "Set Password";      // 비밀번호 설정
        ID_SEL_THEME = App.gIndexLanguge == App.KOR ? "테마선택" : "Select Theme";      // 테마선택
        ID_CONTENT_HINT = App.gIndexLanguge == App.KOR ? "내용을 입력해 주세요": "Please enter your Content";// 내용을 입력해 주세요
        ID_MONEY_HINT = App.gIndexLanguge == App.KOR ? "금액을 입력해 주세요": "Please enter your sum";// 금액을 입력해 주세요
        ID_TAG_HINT = App.gIndexLanguge == App.KOR ? "비고를 입력해 주세요" : "Please enter your note";// 비고를 입력해 주세요
        ID_TM_RED = App.gIndexLanguge == App.KOR ? "Base" : "Base";              // 기본
        ID_TM_PINK = App.gIndexLanguge == App.KOR ? "Pink" : "Pink";               // 핑크
        ID_TM_GRAY = App.gIndexLanguge == App.KOR ? "Gray" : "Gray";               // 회색
        // The Korean text breaks after its first word while the English text has no newline, so
        // this caption takes two lines only in Korean.
        ID_SET_ASSET = App.gIndexLanguge == App.KOR ? "자산\n설정" : "Asset";         // 자산설정
        ID_INSERT_KEYWORD = App.gIndexLanguge == App.KOR ? "검색단어를 입력해 주세요": "Please enter your keyword"; // 검색단어를 입력해 주세요.
        ID_EMPTY_KEYWORD = App.gIndexLanguge == App.KOR ? "검색결과가 없습니다.": "There is no search result."; // 검색결과가 없습니다.
        ID_SEARCH_CONTENT = App.gIndexLanguge == App.KOR ? "내용" : "Content";         // 내용
        ID_SEARCH_TAG = App.gIndexLanguge == App.KOR ? "비고" : "Note";         // 비고
        ID_SEARCH_TITLE = App.gIndexLanguge == App.KOR ? "제목" : "Title";         // 제목
        ID_SEARCH_ALL_H = App.gIndexLanguge == App.KOR ? "내용+비고" : "Content+Note";         // 내용+비고
        ID_SEARCH_ALL_M = App.gIndexLanguge == App.KOR ? "제목+내용" : "Title+Content";         // 제목+내용
        ID_KEYWORD_SEARCH = App.gIndexLanguge == App.KOR ? "단어검색" : "Search Keyword";      // 단어검색
        ID_MORE_GGOM = App.gIndexLanguge == App.KOR ? "꼬꼬시리즈 더보기": "Recommended Applications"; // 꼬꼬시리즈 더보기
        ID_TITLE_GGOM = App.gIndexLanguge == App.KOR ? "꼬꼬시리즈":"Recommended Applications"; // 꼬꼬시리즈
        ID_APP_CS = App.gIndexLanguge == App.KOR ? "꼬꼬달력메모" : "GGOM Calendar";            // 꼬꼬달력메모
        ID_APP_CS2 = App.gIndexLanguge == App.KOR ? "꼬꼬일정관리" : "GGOM Planner";                // 꼬꼬일정관리
        ID_APP_RM = App.gIndexLanguge == App.KOR ? "꼬꼬영수증" : "Receipt Manager";                 // 꼬꼬영수증
        ID_APP_SC = App.gIndexLanguge == App.KOR ? "꼬꼬계산기" : "Money Calculator";                    // 꼬꼬계산기
        ID_APP_SR = App.gIndexLanguge == App.KOR ? "꼬꼬카드문자" : "Card SMS Manager";                // 꼬꼬카드문자
        ID_APP_PM = App.gIndexLanguge == App.KOR ? "꼬꼬용돈관리" : "Days Pocket Money";              // 꼬꼬용돈관리
        ID_APP_CP = App.gIndexLanguge == App.KOR ? "꼬꼬갤러리" : "GGOM Gallery";            // 꼬꼬갤러리
        ID_APP_CD = App.gIndexLanguge == App.KOR ? "꼬꼬다이어리" : "GGOM Diary";          // 꼬꼬다이어리
        ID_APP_AT = App.gIndexLanguge == App.KOR ? "꼬꼬출석부" : "GGOM Roll Manager";                    // 꼬꼬출석부
        ID_APP_CT = App.gIndexLanguge == App.KOR ? "꼬꼬투두" : "GGOM Todo";                          // 꼬꼬투두
        ID_APP_NP = App.gIndexLanguge == App.KOR ? "꼬꼬메모지" : "GGOM Notepad";                          // 꼬꼬메모지
        ID_APP_GD = App.gIndexLanguge == App.KOR ? "꼬꼬디데이" : "GGOM DDay";                // 꼬꼬디데이
        ID_APP_TN = App.gIndexLanguge == App.KOR ? "꼬꼬감사일기" : "GGOM Thanks Diary";                  // 꼬꼬감사일기
        ID_APP_TI = App.gIndexLanguge == App.KOR ? "꼬꼬시간표" : "GGOM Time Table";                          // 꼬꼬시간표
        ID_INIT_MONEY = App.gIndexLanguge == App.KOR ? "초기자산금액" : "The initial amount of assets";               // 초기자산금액
        ID_SEARCH_HOUSE = App.gIndexLanguge == App.KOR ? "가계부검색" : "Search House";                      // 가계부검색
        ID_SEARCH_MEMO = App.gIndexLanguge == App.KOR ? "메모검색" : "Search Memo";         // 메모검색
        ID_AUTO_DEVICE = App.gIndexLanguge == App.KOR ? "핸드폰에저장" : "Save on cellphone";     // 핸드폰에저장
        ID_AUTO_EMAIL = App.gIndexLanguge == App.KOR ? "이메일에저장" : "Save on e-mail";       // 이메일에저장
        ID_AUTO_BOTH = App.gIndexLanguge == App.KOR ? "핸드폰&이메일" : "cellphone&e-mail";    // 핸드폰&이메일
        ID_BOOKMARK = App.gIndexLanguge == App.KOR ? "즐겨찾기" : "Favorites";       // 즐겨찾기
        ID_BOOK_INPUT = App.gIndexLanguge == App.KOR ? "즐겨찾기 입력" : "Input Favorites";    // 즐겨찾기 입력
        ID_EXPORT = App.gIndexLanguge == App.KOR ? "내보내기" : "Export";            // 내보내기
        ID_SEL_DATE = App.gIndexLanguge == App.KOR ? "날짜 선택" : "Select Date";    // 날짜 선택
        // The newline falls at a different point in each language, after the by-asset phrase in
        // Korean and after View calendar in English, so the caption wraps differently.
        ID_CAL_ASSET = App.gIndexLanguge == App.KOR ? "자산별\n달력보기" : "View calendar\nby asset";    // 자산별 달력보기
        ID_CHANGE_LIST = App.gIndexLanguge == App.KOR ? "순서변경" : "Change list";      // 순서변경
        ID_TERM_SERVICE = App.gIndexLanguge == App.KOR ? "이용약관" : "Term Service"; // 이용약관
        // Each assignment in init uses only literals and App.gIndexLanguge, never another label,
        // so a new line can go anywhere in the method without an ordering constraint.
        ID_TEXT_SIZE = App.gIndexLanguge == App.KOR ? "글자크기" : "Text Size"; // 글자크기
	}

    /**
     * Maps a month number counted from 1 to an English name through a switch, without consulting
     * App.gIndexLanguge, so Korean screens get the English name too. The names mix short and full
     * forms: 1 gives Jan, 3 gives March and 9 gives Sep. A value from java.util.Calendar.MONTH
     * counts from 0 and needs 1 added first, otherwise January maps to the empty result and
     * December to Nov.
     */
    public static String getMonth(int nMonth) {
        // The starting value "" is what callers get for out-of-range input.
        String name = "";

        switch (nMonth) {
            case 1:
                name = "Jan";
                break;
            case 2:
                name = "Feb";
                break;
            case 3:
                name = "March";
                break;
            case 4:
                name = "April";
                break;
            case 5:
                name = "May";
                break;
            case 6:
                name = "June";
                break;
            case 7:
                name = "July";
                break;
            case 8:
                name = "Aug";
                break;
            case 9:
                name = "Sep";
                break;
            case 10:
                name = "Oct";
                break;
            case 11:
                name = "Nov";
                break;
            case 12:
                name = "Dec";
                break;
        }
        return name;
    }

	/**
	 * Looks up message text by id in two layers: the parent table through BRStr.get, then this
	 * class's switch. The switch replaces the parent's result with a language-specific message
	 * when the length test passes and the id has a case. The language is read on every call, so a
	 * change takes effect here immediately, unlike the labels set by init. Ids without a case,
	 * such as 587 to 589 or 606 to 699, return the parent's string unchanged.
	 */
	public static String get(int aiStringID)
    {	
		// BRStr.get is consulted first on each call, and its result must be non-null because
		// length() is called on it on the next line.
		String lsStr = BRStr.get(aiStringID);
    	
    	// The switch runs only when the parent's string has exactly App.KOR characters. For any
    	// other length the parent's text is returned as is and none of the messages below apply,
    	// whatever the id.
    	if(lsStr.length() == App.KOR)
    	{
    		// Case labels are literal numbers matching the ID_MSG constants; for example, case 504
    		// is ID_MSG4. Each case sets lsStr from a Korean or English literal, depending on
    		// whether App.gIndexLanguge equals App.KOR at this moment.
    		switch (aiStringID)  
            {                                                                                                                                                                                                                                                          
            	case 500 : lsStr = App.gIndexLanguge==App.KOR?"변경사항이 저장 되었습니다." : "Your changes have been saved."; break;                             
            	case 501 : lsStr = App.gIndexLanguge==App.KOR?"Back key를 한번 더 누르면 어플이 종료 합니다." : "Back key Press once more to exit."; break; 
            	case 502 : lsStr = App.gIndexLanguge==App.KOR?"종료 하시겠습니까?" : "Would you like to exit?"; break; 
            	case 503 : lsStr = App.gIndexLanguge==App.KOR?"설정에서 다시 변경 하실 수 있습니다." : "You can change from settings again."; break; 
            	case 504 : lsStr = App.gIndexLanguge==App.KOR?"삭제 하시겠습니까?" : "Would you like to delete?" ; break; 
            	case 505 : lsStr = App.gIndexLanguge==App.KOR?"변경사항이 적용 되었습니다." : "Changes have been made."; break; 
            	case 506 : lsStr = App.gIndexLanguge==App.KOR?"더 이상 삭제 할 수 없습니다." : "You can not delete anymore."; break; 
            	case 507 : lsStr = App.gIndexLanguge==App.KOR?"글자를 입력 하세요." : "Please enter the text."; break; 
            	case 508 : lsStr = App.gIndexLanguge==App.KOR?"이미 같은 문자가 있습니다." : "There are already the same character."; break; 
            	case 509 : lsStr = App.gIndexLanguge==App.KOR?"완료버튼을 누르면 저장 됩니다." : "Press the Done button to be saved.";break; 
            	case 511 : lsStr = App.gIndexLanguge==App.KOR?"비밀번호를 모두 입력하세요." : "Please enter all password.";break; 
            	case 512 : lsStr = App.gIndexLanguge==App.KOR?"비밀번호가 틀렸습니다." : "Password is incorrect.";break; 
            	case 513 : lsStr = App.gIndexLanguge==App.KOR?"비밀번호를 입력하세요" : "Please enter your password.";break; 
            	case 514 : lsStr = App.gIndexLanguge==App.KOR?"새로운 비밀번호를 입력하세요" : "Please enter new password";break; 
            	case 515 : lsStr = App.gIndexLanguge==App.KOR?"새로운 비밀번호를 확인합니다." : "Confirm the new password.";break; 
            	case 516 : lsStr = App.gIndexLanguge==App.KOR?"새 비밀번호가 저장 되었습니다." : "A new password has been saved.";break; 
            	case 517 : lsStr = App.gIndexLanguge==App.KOR?"금액을 입력해주세요" : "Please enter the sum"; break; 
            	case 518 : lsStr = App.gIndexLanguge==App.KOR?"입력창에 글자를 저장 하겠습니까?" : "Would you like to save the text of input box?";break; 
            	// Case 519 appends CHHeader.FILE_PATH to both language variants, so the path shown
            	// is whatever that field holds when get runs.
            	case 519 : lsStr = App.gIndexLanguge==App.KOR?"첨부되는 이미지는 아래 경로에 저장됩니다. \n해당경로에 있는 이미지를 지우면 이미지는 표시되지 않습니다. \n 경로 : " + CHHeader.FILE_PATH : "The attached image isstored in the following path. \nIf you delete the path to the image, do not show images. \n Path : " + CHHeader.FILE_PATH; break; 
            	case 520 : lsStr = App.gIndexLanguge==App.KOR?"이미지 가져오기 실패하였습니다." : "Failed to import the image."; break; 
            	case 521 : lsStr = App.gIndexLanguge==App.KOR?"해당 경로에 이미지 가져오기 실패하였습니다." : "Failed to import the image in the following path."; break; 
            	case 522 : lsStr = App.gIndexLanguge==App.KOR?"이미지가 존재합니다. 바꾸시겠습니까?" : "The image is there. Would you like to change?"; break; 
            	case 523 : lsStr = App.gIndexLanguge==App.KOR?"입력된 텍스트가 없습니다." : "There is no text.";  break; 
            	case 524 : lsStr = App.gIndexLanguge==App.KOR?"[꼼꼼가계부] 문자 보내기" : "[Money book] send sms data"; break; 
            	case 525 : lsStr = App.gIndexLanguge==App.KOR?"문자를 가져 올 수 없습니다." : "You can not import a sms."; break; 
            	case 526 : lsStr = App.gIndexLanguge==App.KOR?"아래 경로에 저장 되었습니다. \n" : "Has been saved to the path below.";break; 
            	case 527 : lsStr = App.gIndexLanguge==App.KOR?"알수 없는 오류로 작업 실패 하였습니다." : "Working with an unknown error failed."; break; 
            	
            	case 528 : lsStr = App.gIndexLanguge==App.KOR?"검색결과가 없습니다.":"No results found.";  break; 
            	case 529 : lsStr = App.gIndexLanguge==App.KOR?"선택된 파일이 없습니다.":"The selected file does not exist."; break; 
            	case 530 : lsStr = App.gIndexLanguge==App.KOR?"복원이 완료 되었습니다. 어플을 재시작합니다.":"The restoration was completed. Restart now."; break; 
            	case 531 : lsStr = App.gIndexLanguge==App.KOR?"선택한 파일로 복원 할까요? 복원 하면 이전 데이터는 지워집니다.":"Should restore the selected files? Previous data will be deleted."; break; 
            	case 532 : lsStr = App.gIndexLanguge==App.KOR?"지원하는 파일 형식이 아닙니다.":"The file format is not supported."; break; 
            	case 533 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼가계부를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n특히 별다섯을 주시면  큰 힘이 됩니다^^\n더욱 발전 되는 앱을 만들겠습니다.":"Thank you for using meticulous household. \nWould you write a review? \nReview is a large force review."; break; 
            	case 534 : lsStr = App.gIndexLanguge==App.KOR?"지원하지 않는 문자형식 입니다.\n이 형식을 메일로 전송 하시겠습니까?\n전송 하시면 빠른 시일 내에 추가가 가능합니다.":"This sms format is not supported.\nCould you send the format by e-mail?";  break; 
            	// Cases 535 and 536 build the Korean subject line by wrapping ID_APPNAME in
            	// brackets, while their English variants use a fixed bracketed name.
            	case 535 : lsStr = App.gIndexLanguge==App.KOR?"["+ CHStr.ID_APPNAME +"] 새로운 형식 문자 보내기":"[Money book] send new format sms data";break; 
            	case 536 : lsStr = App.gIndexLanguge==App.KOR?"["+ CHStr.ID_APPNAME +"] 오류 문자 보내기":"[Money book] send error sms data";  break; 
            	case 537 : lsStr = App.gIndexLanguge==App.KOR?"[꼼꼼가계부]\n꼼꼼하게 가계부 관리하며 자산을 관리해보아요^^\n달력위젯으로도 한눈에 볼수있고 간편하게 적을 수 있어요!!":"[Money book]Commend you"; break; 
            	case 538 : lsStr = App.gIndexLanguge==App.KOR?"할부개월수를 입력해주세요":"Please enter the month"; break; 
            	case 539 : lsStr = App.gIndexLanguge==App.KOR?"오늘 이후부터 변경된 값이 적용 됩니다.":"Changed values from the date of the subsequent today will be applied.";  break; 
            	case 540 : lsStr = App.gIndexLanguge==App.KOR?"삭제 하시겠습니까?\n삭제를 해도 이미 적힌 데이터는 지워지지 않습니다.":"Would you like to delete? If you delete, the previously entered data will not be erased."; break; 
            	case 541 : lsStr = App.gIndexLanguge==App.KOR?"삭제 하시겠습니까?\n이 데이터는 반복/할부 데이터 입니다. 삭제되면 데이터는 복구 되지 않습니다.":"Would you like to delete? This data is repeatedly / installments data. Once deleted, the data will not be restored.";  break; 
            	case 542 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼계산기가 설치되어 있지 않습니다.\n계산기를 설치 하시겠습니까?":"Not Money calculator is installed.\nWould you want to install the calculator?"; break; 
            	case 543 : lsStr = App.gIndexLanguge==App.KOR?"데이터가 저장 되었습니다.":"data have been saved."; break; 
            	case 544 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼카드문자관리가 설치되어 있지 않습니다.\n꼼꼼카드문자관리를 설치 하시겠습니까?":"Card SMS Manager is not installed.\nWould you want to install the Card SMS Manager?";  break; 
            	case 545 : lsStr = App.gIndexLanguge==App.KOR?"삭제 되었습니다.":"It has been deleted."; break; 
            	case 546 : lsStr = App.gIndexLanguge==App.KOR?"제목을 입력 하세요.":"Please enter the title."; break; 
            	case 547 : lsStr = App.gIndexLanguge==App.KOR?"시작일이 토요일,휴일 일 경우, 그 앞에서 시작합니다.":"If the start date is a Saturday or holiday, it can start before that."; break; 
            	case 548 : lsStr = App.gIndexLanguge==App.KOR?"시작일이 토요일,휴일 일 경우, 그 뒤에서 시작합니다.":"If the start date is a Saturday or holiday, it can start after that."; break; 
            	case 549 : lsStr = App.gIndexLanguge==App.KOR?"본인의 계좌에서 계좌로 이체 할때 사용합니다. 혹은 적금으로도 사용합니다.":"It is used when you are transferred to the your account from your account."; break; 
            	case 550 : lsStr = App.gIndexLanguge==App.KOR?"할부/반복 데이터 로딩중 에러가 발생하였습니다.\n에러가 생긴 데이터는 또 다시 에러가 발생할 수 있으니 삭제를 권고 합니다.\n삭제는 '좌측상단의 메뉴버튼-> 할부/반복' 에서 삭제 하거나 하단의 자동삭제를 누르시면 됩니다.\n\n에러 데이터 : \n\n":"An error occurred while reading the Installment/Repetition data.\nData error occurs, because you may receive an error occurs again, I would recommend the deletion.\nDelete the 'upper left corner of the menu button -> Installment/Repetition' can be deleted.\nError data is:"; break; 
            	case 551 : lsStr = App.gIndexLanguge==App.KOR?"["+ CHStr.ID_APPNAME +"] 할부/반복 오류 메일":"[Money book] send Installment/Repetition error"; break; 
            	case 552 : lsStr = App.gIndexLanguge==App.KOR?"에러 메세지는 현재 가계부의 백업 파일이 첨부되어 보내 집니다. \n혹시 가계부에 개인 정보나 다른 사항으로 보내기 어려우시면 안보내셔도 됩니다.\n":"Error message, the backup file of the current household will be sent is attached.\nMaybe, if there is personal information, it is all right send.";  break; 
            	case 553 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼영수증과 데이터 연동을 수락 하시겠습니까? \n":"You can accept the data join with 'Receipt Manager'?";  break; 
            	case 554 : lsStr = App.gIndexLanguge==App.KOR?"데이터 연동이 수락 되었습니다. \n 어플을 종료합니다.":"It was accepted. \n Quit the app."; break; 
            	case 555 : lsStr = App.gIndexLanguge==App.KOR?"취소 되었습니다. \n 어플을 종료합니다.":"It has been canceled. \n Quit the app."; break; 
            	case 556 : lsStr = App.gIndexLanguge==App.KOR?"이미지가 없습니다.":"There is no image."; break; 
            	case 557 : lsStr = App.gIndexLanguge==App.KOR?"완료 되었습니다.":"Complete."; break; 
            	case 558 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼영수증에서 새로운 데이터가 등록 되었습니다.\n입력화면으로 이동합니다.":"New data has been registered in Receipt Manager, . \n It will move to the input view.";  break; 
            	case 559 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼영수증관리가 설치되어 있지 않습니다.\n꼼꼼영수증관리를 설치 하시겠습니까?":"Receipt Manager is not installed.\nWould you want to install the Receipt Manager?"; break; 
            	case 560 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼영수증과와 데이터 연동 하시겠습니까? \n 데이터 연동을 하시면 이 어플에서 입력시, 꼼꼼영수증에 자동으로 입력 됩니다.":"Would you want to data join between 'Receipt Manager'?\nWhen the data join, it is automatically entered when input in this application to the 'Receipt Manager'."; break; 
            	case 561 : lsStr = App.gIndexLanguge==App.KOR?"데이터 연동이 수락 되었습니다. \n 꼼꼼영수증어플을 실행합니다.":"It was accepted. \n Run the app.";  break; 
            	case 562 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼영수증을 찾을 수 없습니다.":"Not found Days Receipt Manager";  break; 
            	case 563 : lsStr = App.gIndexLanguge==App.KOR?"해당 기능은 위젯에서 사용할 수 없습니다.":"Not available in the widget";  break; 
            	case 564 : lsStr = App.gIndexLanguge==App.KOR?"이젠 가계부도 스마트폰으로 스마트하게 '꼼꼼가계부'로 관리합시다^^\n달력 형태로 한눈에 수입지출현황을 볼수 있고 입력하고 위젯으로 바로 입력하고 쉽고 간편하게 가계부를 정리하자^^\n":""; break; 
            	case 565 : lsStr = App.gIndexLanguge==App.KOR?"초기화 하시겠습니까?":"Would you want to clear data?"; break; 
            	case 566 : lsStr = App.gIndexLanguge==App.KOR?"초기화가 완료 되었습니다. 어플을 재시작합니다.":"Clearing the data was completed. Restart now."; break; 
            	case 567 : lsStr = App.gIndexLanguge==App.KOR?"확인을 누르시면 테마를 적용됩니다.\n그리고 어플이 재시작됩니다.":"Restart to apply the theme.";  break; 
            	case 568 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼하게 달력도 보고 메모도 하고 휴일도 체크하고 위젯으로 스마트하게 달력을 활용해 보아요^^ '꼼꼼달력메모'를 다운로드 받으시겠습니까? ":"Let's take a look at the other carefully calendar, a holiday even though it is possible to check, let's take advantage of the calendar to a smart widget. Would you want to install the 'GGom Calendar'?"; break; 
            	case 569 : lsStr = App.gIndexLanguge==App.KOR?"영수증도 스마트하게 관리 해보세요. 사진으로 찍고 바로 저장하고 꼼꼼가계부도 데이터 연동도 할수 있어요. '꼼꼼영수증'을 다운로드 받으시겠습니까? ":"Would you want to install the 'Receipt Manager'?"; break; 
            	case 570 : lsStr = App.gIndexLanguge==App.KOR?"간단한 계산을 쉽게쉽게 꼼꼼계산기로 해보세요^^  '꼼꼼계산기를'을 다운로드 받으시겠습니까? ":"Would you want to install the 'Money Calculator'?"; break; 
            	case 571 : lsStr = App.gIndexLanguge==App.KOR?"할부/반복 기능은 기입 되는 해당 날짜가 되면 자동으로 기입 됩니다.\n다음달이나 다음주에 기입이 예정된 경우 지금 기입이 안된다고 놀라지 마세요^^":"Installments / repeat function, have been filled in, when it comes to the day, will be filled in automatically. \nIf you write in the next month or next week are scheduled, please do not be surprised and now of writing dont"; break; 
            	case 572 : lsStr = App.gIndexLanguge==App.KOR?"지갑은 기본 자산이라 수정할 수 없습니다.":"Wallet can not be modified as the underlying assets."; break; 
            	case 573 : lsStr = App.gIndexLanguge==App.KOR?"설정한 날짜 마다 핸드폰에 저장합니다.":"It will be save on your phone for each set date."; break; 
            	case 574 : lsStr = App.gIndexLanguge==App.KOR?"설정한 날짜 마다 이메일로 저장합니다.":"It will be save in the e-mail for each set date."; break; 
            	case 575 : lsStr = App.gIndexLanguge==App.KOR?"설정한 날짜 마다 핸드폰과 이메일에 저장합니다.":"It will be save on your phone & e-mail for each set date." ; break; 
            	case 576 : lsStr = App.gIndexLanguge==App.KOR?"백업 파일이 자동 저장 되었습니다. 이메일로 보내시겠습니까?\n(자동 저장이 원하지 않으시면 설정에서 기능설정을 바꿔주세요)":"Backup file is saved automatically. Do you want to send in e-mail?"; break; 
            	case 577 : lsStr = App.gIndexLanguge==App.KOR?"간단한 꼼꼼달력메모에 디테일한 기능을 추가하여 반복,알람,시간 설정 등 꼼꼼하게 일정을 관리 할 수 있어요. 위젯으로 스마트하게 달력을 활용해 보세요^^ \n'꼼꼼일정관리'를 다운로드 받으시겠습니까?  ":"The function which it details in the simple 'GGom calendar' was added. The days program can be carefully managed, the repeat, alarm, time, and etc. use the calendar for Widget to be smart. \nWould you want to install the 'GGom Planner'?"; break; 
            	case 578 : lsStr = App.gIndexLanguge==App.KOR?"이제는 용돈도 스마트하게 관리 해 보세요 . 통계,한달 목표금액,사진 저장 등 다양한 기능도 사용해 보세요^^ \n'꼼꼼용돈관리'를 다운로드 받으시겠습니까?  ":"Now, try to manage your pocket money wisely. Try to use a variety of functions such as statistics, a monthly target amount, and a photo store.\nWould you want to install the 'Days Pocket Money'?"; break; 
            	case 579 : lsStr = App.gIndexLanguge==App.KOR?"이제는 사진도 스마트 하게 관리 해 보세요. 사진을 언제 찍었는지 달력형태로 앱 또는 위젯에서 볼 수 있어요. 사진 뿐 아니라 메모와 달력으로도 활용 할 수 있어요^^ \n'꼼꼼갤러리'를 다운로드 받으시겠습니까?  ":"Now try to manage your photos smart.You can view them in the app or widget in the form of a calendar or a widget.Not only pictures but also memos and calendars.\nWould you want to install the 'GGom Gallery'?"; break; 
            	case 580 : lsStr = App.gIndexLanguge==App.KOR?"오늘의 기분, 오늘의 일상, 오늘의 날씨 쉽고 간편하게 그리고 꼼꼼하게 일기를 적어 보세요. 일기장의 필수!! '꼼꼼다이어리'를 다운 받아보세요 ":"Today's Mood, Today's Daily, Today's Weather Write your diary easily, easily, and meticulously.";  break; 
            	case 581 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼하게 회원 및 학생들의 출석 관리를 해보세요. 출석 공유도 쉽고 회원 정보도 쉽게 볼 수 있어요. 출석체크 필수 어플!! '꼼꼼출석부'를 다운 받아보세요 ":"Be sure to check out the attendance of members and students. It's easy to share your attendance, and you can easily view your membership information."; break; 
            	case 582 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼하게 할일,습관들을 관리해 보세요. 매일매일 꼭 필요한 일을 바로바로 알려주고 행동으로 옮길 수 있어요. 할일,습관관리 필수 어플!! '꼼꼼투두'를 다운 받아보세요. ":"Manage things that are meticulous and routine. Every day you can tell exactly what you need to do and move it into action.You need to download what you need to do."; break; 
            	case 583 : lsStr = App.gIndexLanguge==App.KOR?"이젠 꼼꼼하게 메모를 기록하고 위젯으로 스마트하게 메모지를 활용해 보아요^^ '꼼꼼메모지'를 다운 받아보세요 ":"Now take a careful note and use the smart notes in the widget. let's take advantage of the notepad to a smart widget."; break; 
            	case 584 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼하게 디데이를 관리해 보세요. 쉽게 등록하고 상단바에서 매일매일 확인할 수 있어요. 디데이의 필수 어플!! '꼼꼼디데이'를 다운 받아보세요.":"Carefully manage D-Day. It's easy to register and you can check it on the top right every day. You need this app. Download it."; break; 
            	case 585 : lsStr = App.gIndexLanguge==App.KOR?"매일매일 감사한 일을 생각하며 감사일기를 적어 보세요. 즐거운일 또는 힘든일도 감사로 바뀔때 놀라운 일이 생깁니다. '꼼꼼감사일기'를 다운 받아보세요 ":"Write a thanks diary, thinking about your daily gratitude please. Even fun or hard work happens when it turns into gratitude."; break; 
            	case 586 : lsStr = App.gIndexLanguge==App.KOR?"보기만 하는 시간표가 아니라 숙제,시험기간,진도 등 학교생활을 꼼꼼하게 메모하고 관리해 보세요. '꼼꼼시간표'를 다운 받아보세요":"Please memo and manage your school life carefully, such as homework, test period, and progress. Download it.";  break; 
            	case 590 : lsStr = App.gIndexLanguge==App.KOR?"즐겨찾기가 없습니다.\n플러스 버튼을 눌러 추가 해 보세요.":"No favorites. Press the plus button to add it."; break; 
            	case 591 : lsStr = App.gIndexLanguge==App.KOR?"즐겨찾기는 최대 10개까지 가능합니다.":"You can get up to 10 favorites."; break; 
            	case 592 : lsStr = App.gIndexLanguge==App.KOR?"데이터가 없어서 내보내기를 할 수 없습니다.":"Unable to export because there is no data."; break; 
            	case 593 : lsStr = App.gIndexLanguge==App.KOR?"텍스트 파일로 내보내기가 진행 됩니다. 진행 하시겠습니까?":"Export to a text file. Would you like to proceed?"; break; 
            	case 594 : lsStr = App.gIndexLanguge==App.KOR?"아래 경로로 파일이 저장 되었습니다.":"The file has been saved to the path below."; break; 
            	case 595 : lsStr = App.gIndexLanguge==App.KOR?"파일 저장하는데 오류가 발생하였습니다. 같은 오류가 반복 되면 관리자에게 메일로 문의 부탁 드립니다.":"Error saving file. If repeated errors are repeated, please contact administrator for email."; break; 
            	// Cases 596 and 597 are format templates with two %s slots each, both meant for
            	// the same value. Pass them through String.format with two arguments, since
            	// String.format throws MissingFormatArgumentException when an argument is missing.
            	case 596 : lsStr = App.gIndexLanguge==App.KOR? "카테고리가 %s로 선택 되어있습니다. 결제수단도 같은  %s만 선택 할수 있습니다.":"The category is selected as %s. You can select only the same %s option."; break; 
            	case 597 : lsStr = App.gIndexLanguge==App.KOR? "결제수단이 %s로 선택 되어있습니다. 카테고리도 같은  %s만 선택 할수 있습니다.":"The payment is selected as %s. You can select only the same %s option."; break; 
            	case 598 : lsStr = App.gIndexLanguge==App.KOR? "백업과 복원기능(자동백업)을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.":"To use this menu, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings."; break; 
            	case 599 : lsStr = App.gIndexLanguge==App.KOR? "카드문자 자동인식 기능을 사용하려면 SMS 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.":"To use this menu, you need to read a sms. Do you want to set permissions? Press Confirm to go to Settings."; break; 
            	case 600 : lsStr = App.gIndexLanguge==App.KOR? "사진 이미지를 가져오려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.":"To use this menu, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings."; break; 
            	case 601 : lsStr = App.gIndexLanguge==App.KOR? "알수없는 오류가 발생하였습니다. 잠시 후에 다시 실행 해보세요.":"An unknown error has occurred. Please try again later."; break; 
            	case 602 : lsStr = App.gIndexLanguge==App.KOR? "영수증 사진이 없습니다.":"There is no receipt photo."; break; 
            	case 603 : lsStr = App.gIndexLanguge==App.KOR? "계산기를 실행하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.":"To use this menu, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings."; break; 
            	case 604 : lsStr = App.gIndexLanguge==App.KOR? "이미지 백업 중에 메모리 용량이 꽉 찼습니다. 메모리 사용 초기화 하시고 다시 시도 부탁드립니다.":"The memory capacity is full during image backup. Please reset the memory usage and try again."; break; 
            	case 605 : lsStr = App.gIndexLanguge==App.KOR? "확인을 누르시면 글자크기가 적용됩니다.\n그리고 어플이 재시작됩니다.":"Restart to apply the theme."; break; 
            	
	            // Case 700 is the permission notice title and 701 its body, which lists storage
	            // and SMS as optional permissions and what each is used for.
	            case 700 : lsStr = App.gIndexLanguge==App.KOR?"사용권한알림":"Notification of permissions";  break; 
	            case 701 : lsStr = App.gIndexLanguge==App.KOR?"꼼꼼가계부앱에서 사용하는 권한을 안내 해드립니다.\n\n■저장공간 (선택)\n백업과 복원기능(자동백업), 영수증사진 저장 기능을 사용하려면 저장공간 권한이 필요합니다.\n백업 및 사진 파일을 폰내부 저장소에 저장 합니다.\n\n■SMS (선택)\n카드사용 문자를 읽어 오기 위해서는 sms 권한이 필요합니다.\n가계부 입력시 sms 버튼을 누를때 해당 기능이 사용됩니다.":"■ Storage space (optional)\nBackup and restore functionality (auto backup), storage of photo receipts requires storage permission \nIt store backups and photo files in the phone's internal storage. \n\n■ SMS (optional)\nYou need sms permission to read card usage \nThis function is used when pressing the sms button when inputting data.";  break; 
	            // Case 702 returns the full Korean terms-of-service text as one literal, with
	            // paragraphs separated by \n sequences. It is the text behind ID_TERM_SERVICE.
	            case 702 : lsStr = App.gIndexLanguge==App.KOR?"\n   제1장 총칙\n \n\n제1조 (목적) 이 약관은 SampleWorks(이하 “회사”라 합니다)가 모바일 기기를 통해 제공하는 애플리케이션 서비스 및 이에 부수하는 웹사이트, 기타 서비스(이하 “서비스”라 합니다)의 이용에 대한 회사와 서비스 이용자의 권리ㆍ의무 및 책임사항, 기타 필요한 사항을 규정함을 목적으로 합니다.\n\n \n\n제2조 (용어의 정의) ① 이 약관에서 사용하는 용어의 정의는 다음과 같습니다.\n\n 1. “회사”라 함은 모바일 기기를 통하여 서비스를 제공하는 사업자를 의미합니다.\n\n 2. “사용자”이란 이 약관에 따라 이용계약을 체결하고, 회사가 제공하는 서비스를 이용하는 자를 의미합니다.\n\n 3. “모바일 기기”란 콘텐츠를 다운로드 받거나 설치하여 사용할 수 있는 기기로서, 휴대폰, 스마트폰, 휴대정보단말기(PDA), 태블릿 등을 의미합니다. \n\n 4. “콘텐츠”란 모바일 기기로 이용할 수 있도록 회사가 서비스 제공과 관련하여 디지털 방식으로 제작한 유료 또는 무료의 내용물 일체(애플리케이션 등)를 의미합니다. \n\n 5. “애플리케이션”이란 회사가 제공하는 서비스를 이용하기 위하여 모바일 기기를 통해 다운로드 받거나 설치하여 사용하는 프로그램 일체를 의미합니다.\n\n② 이 약관에서 사용하는 용어의 정의는 본 조 제1항에서 정하는 것을 제외하고는 관계 법령 및 서비스별 정책에서 정하는 바에 의하며, 이에 정하지 아니한 것은 일반적인 상 관례에 따릅니다.\n\n \n\n제3조 (약관의 효력 및 변경) ① 회사는 이 약관의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. 이 경우 이 약관의 내용 중 서비스 중단, 청약철회, 환급, 계약 해제?해지, 회사의 면책사항 등과 같은 중요한 내용은 굵은 글씨, 색채, 부호 등으로 명확하게 표시하거나 별도의 연결화면 등을 통하여 사용자가 알아보기 쉽게 처리합니다.\n\n② 회사가 약관을 개정할 경우에는 적용일자 및 개정내용, 개정사유 등을 명시하여 최소한 그 적용일 7일 이전부터 애플리케이션 내 또는 그 연결화면에 게시하여 사용자에게 공지합니다. 다만, 변경된 내용이 사용자에게 불리하거나 중대한 사항의 변경인 경우에는 그 적용일 30일 이전까지 본문과 같은 방법으로 공지하고 제15조의 방법으로 사용자에게 통지합니다. \n\n③ 회사는 「전자상거래 등에서의 소비자보호에 관한 법률」, 「약관의 규제에 관한 법률」, 「게임산업진흥에 관한 법률」, 「정보통신망이용촉진 및 정보보호 등에 관한 법률」, 「콘텐츠산업진흥법」 등 관련 법령에 위배하지 않는 범위에서 이 약관을 개정할 수 있습니다.\n\n \n\n제4조 (약관 외 준칙) 이 약관에서 정하지 아니한 사항과 이 약관의 해석에 관하여는 「전자상거래 등에서의 소비자보호에 관한 법률」,「약관의 규제에 관한 법률」,「게임산업진흥에 관한 법률」,「정보통신망이용촉진 및 정보보호 등에 관한 법률」,「콘텐츠산업진흥법」 등 관련 법령 또는 상 관례에 따릅니다.\n\n \n\n제5조 (운영정책) ① 약관을 적용하기 위하여 필요한 사항과 약관에서 구체적 범위를 정하여 위임한 사항을 애플리케이션 운영정책(이하 “운영정책”이라 합니다)으로 정할 수 있습니다. \n\n② 회사는 운영정책의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. \n\n③ 운영정책을 개정하는 경우에는 제3조 제2항의 절차에 따릅니다. 다만, 운영정책 개정내용이 다음 각 호의 어느 하나에 해당하는 경우에는 제2항의 방법으로 사전에 공지합니다. \n\n 1. 약관에서 구체적으로 범위를 정하여 위임한 사항을 개정하는 경우 \n\n 2. 사용자의 권리·의무와 관련 없는 사항을 개정하는 경우 \n\n 3. 운영정책의 내용이 약관에서 정한 내용과 근본적으로 다르지 않고 사용자가 예측할 수 있는 범위 내에서 운영정책을 개정하는 경우\n\n \n\n   제2장 개인정보 관리\n\n \n\n제6조 (개인정보의 보호 및 사용) ① 회사는 관련 법령이 정하는 바에 따라 사용자의 개인정보를 보호하기 위해 노력하며, 개인정보의 보호 및 사용에 대해서는 관련 법령 및 회사의 개인정보처리방침에 따릅니다. 다만, 회사가 제공하는 서비스 이외의 링크된 서비스에서는 회사의 개인정보처리방침이 적용되지 않습니다.\n\n② 회사는 관련 법령에 의해 관련 국가기관 등의 요청이 있는 경우를 제외하고는 사용자의 개인정보를 본인의 동의 없이 타인에게 제공하지 않습니다.\n\n③ 회사는 사용자의 귀책사유로 개인정보가 유출되어 발생한 피해에 대하여 책임을 지지 않습니다.\n\n \n\n   제3장 이용계약 당사자의 의무\n\n \n\n제7조 (회사의 의무) ① 회사는 관련 법령, 이 약관에서 정하는 권리의 행사 및 의무의 이행을 신의에 따라 성실하게 준수합니다.\n\n② 회사는 사용자가 안전하게 서비스를 이용할 수 있도록 개인정보보호를 위해 보안시스템을 갖추어야 하며 개인정보처리방침을 공시하고 준수합니다. 회사는 이 약관 및 개인정보처리방침에서 정한 경우를 제외하고는 사용자의 개인정보가 제3자에게 공개 또는 제공되지 않도록 합니다. \n\n③ 회사는 계속적이고 안정적인 서비스의 제공을 위하여 서비스 개선을 하던 중 설비에 장애가 생기거나 데이터 등이 멸실?훼손된 때에는 천재지변, 비상사태, 현재의 기술로는 해결이 불가능한 장애나 결함 등 부득이한 사유가 없는 한 지체 없이 이를 수리 또는 복구하도록 최선의 노력을 다합니다.\n\n \n\n제8조 (사용자의 의무) ① 사용자는 회사에서 제공하는 서비스의 이용과 관련하여 다음 각 호에 해당하는 행위를 해서는 안 됩니다.\n\n 1. 회사가 제공하지 않는 서비스나 비정상적인 방법을 통해 사이버 자산(아이템 등)을 취득하여 이용하는 행위\n\n 2. 회사의 직원이나 운영자를 가장하거나 타인의 명의를 도용하여 글을 게시하거나 메일을 발송하는 행위, 타인으로 가장하거나 타인과의 관계를 허위로 명시하는 행위\n\n 3. 다른 사용자의 개인정보를 무단으로 수집?저장?게시 또는 유포하는 행위\n\n 4. 도박 등 사행 행위를 하거나 유도하는 행위, 음란?저속한 정보를 교류?게재하거나 음란 사이트를 연결(링크)하는 행위, 수치심?혐오감 또는 공포심을 일으키는 말?소리?글?그림?사진 또는 영상을 타인에게 전송 또는 유포하는 행위 등 서비스를 불건전하게 이용하는 행위\n\n 5. 서비스를 무단으로 영리, 영업, 광고, 홍보, 정치 활동, 선거운동 등 본래의 용도 이외의 용도로 이용하는 행위\n\n 6. 회사의 서비스를 이용하여 얻은 정보를 무단으로 복제?유통?조장하거나 상업적으로 이용하는 행위, 알려지거나 알려지지 않은 버그를 악용하여 서비스를 이용하는 행위\n\n 7. 타인을 기망하여 이득을 취하는 행위, 회사의 서비스의 이용과 관련하여 타인에게 피해를 입히는 행위\n\n 8. 회사나 타인의 지적재산권 또는 초상권을 침해하는 행위, 타인의 명예를 훼손하거나 손해를 가하는 행위\n\n 9. 법령에 의하여 전송 또는 게시가 금지된 정보(컴퓨터 프로그램)나 컴퓨터 소프트웨어 또는 전기통신장비의 정상적인 작동을 방해?파괴할 목적으로 고안된 바이러스?컴퓨터 코드?파일?프로그램 등을 고의로 전송?게시?유포 또는 사용하는 행위\n\n 10. 회사로부터 특별한 권리를 부여받지 않고 애플리케이션을 변경하거나, 애플리케이션에 다른 프로그램을 추가?삽입하거나, 서버를 해킹?역설계하거나, 소스 코드나 애플리케이션 데이터를 유출?변경하거나, 별도의 서버를 구축하거나, 웹사이트의 일부분을 임의로 변경?도용하여 회사를 사칭하는 행위\n\n 11. 그 밖에 관련 법령에 위반되거나 선량한 풍속 기타 사회통념에 반하는 행위 \n\n② 모바일 기기에 관한 관리 책임은 사용자에게 있으며, 이를 타인이 이용하도록 하게 하여서는 안 됩니다. 모바일 기기의 관리 부실이나 타인에게 이용을 승낙함으로 인해 발생하는 손해에 대해서 회사는 책임을 지지 않습니다. \n\n③ 사용자의 부주의로 인하여 발생하는 손해에 대해 회사는 책임지지 않습니다\n\n  \n\n   제4장 서비스 이용 및 이용제한\n\n \n\n제9조 (서비스의 제공) ① 회사는 사용자에게 즉시 서비스를 이용할 수 있도록 합니다. 다만, 일부 서비스의 경우 회사의 필요에 따라 지정된 일자부터 서비스를 개시할 수 있습니다.\n\n② 회사가 제공하는 모든 어플리케이션은 사용자가 회원가입이나 개인정보 등록 없이 바로 서비스를 이용할 수 있습니다.\n\n③ 회사는 사용자에게 애플리케이션을 제공할 때 이 약관에 정하고 있는 서비스를 포함하여 기타 부가적인 서비스를 함께 제공할 수 있습니다.\n\n④ 회사는 서비스를 제공하지 못할 사유가 발생 시 서비스 제공을 제한 할 수 있습니다.\n\n  \n\n제10조 (서비스의 이용) ① 회사는 모바일 기기를 위한 전용 애플리케이션 또는 네트워크를 이용하여 서비스를 제공합니다. 사용자는 애플리케이션을 다운로드하여 설치하거나 네트워크를 이용하여 무료 또는 유료로 서비스를 이용할 수 있습니다.\n\n② 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 모바일 기기 또는 이동통신사의 특성에 맞도록 제공됩니다. 모바일 기기의 변경?번호 변경 또는 해외 로밍의 경우에는 콘텐츠의 전부 또는 일부의 이용이 불가능할 수 있으며, 이 경우 회사는 책임을 지지 않습니다.\n\n③ 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 백그라운드 작업이 진행될 수 있습니다. 이 경우 모바일 기기 또는 이동통신사의 특성에 맞도록 추가요금이 발생할 수 있으며 이와 관련하여 회사는 책임을 지지 않습니다.\n\n \n\n제11조 (광고의 제공) ① 회사는 서비스의 운영과 관련하여 애플리케이션 내에 광고를 게재할 수 있습니다.\n\n② 회사가 제공하는 서비스 중의 배너 또는 링크 등을 통해 타인이 제공하는 광고나 서비스에 연결될 수 있습니다. \n\n③ 제2항에 따라 타인이 제공하는 광고나 서비스에 연결될 경우 해당 영역에서 제공하는 서비스는 회사의 서비스 영역이 아니므로 회사가 신뢰성, 안정성 등을 보장하지 않으며, 그로 인한 사용자의 손해에 대하여도 회사는 책임을 지지 않습니다. 다만, 회사가 고의 또는 중과실로 손해의 발생을 용이하게 하거나 손해 방지를 위한 조치를 취하지 아니한 경우에는 그러하지 아니합니다.\n\n \n\n제12조 (저작권 등의 귀속) ① 회사가 제작한 애플리케이션 내의 콘텐츠에 대한 저작권과 기타 지적재산권은 회사에 귀속합니다.\n\n② 사용자는 회사가 제공하는 애플리케이션을 이용하여 얻은 정보 중에서 회사 또는 제공업체에 지적재산권이 귀속된 정보를 회사 또는 제공업체의 사전 동의 없이 복제?전송 등의 방법(편집, 공표, 공연, 배포, 방송, 2차적 저작물 작성 등을 포함합니다. 이하 같습니다)에 의하여 영리 목적으로 이용하거나 타인에게 이용하게 하여서는 안 됩니다.\n\n③ 애플리케이션 내에서 보여지지 않고 애플리케이션과 일체화되지 않은 사용자의 이용자 콘텐츠(예컨대, 일반게시판 등에서의 게시물)에 대하여 회사는 사용자의 명시적인 동의가 없이 이용하지 않으며, 사용자는 언제든지 이러한 이용자 콘텐츠를 삭제할 수 있습니다.\n\n④ 회사는 사용자가 게시하거나 등록하는 서비스 내의 게시물에 대해 제8조 제1항에 따른 금지행위에 해당된다고 판단되는 경우에는 사전 통지 없이 이를 삭제 또는 이동하거나 그 등록을 거절할 수 있습니다. \n\n⑤ 회사가 운영하는 게시판 등에 게시된 정보로 인하여 법률상 이익이 침해된 사용자는 회사에 해당 정보의 삭제 또는 반박 내용의 게재를 요청할 수 있습니다. 이 경우 회사는 신속하게 필요한 조치를 취하고 이를 신청인에게 통지합니다.\n\n⑥ 이 조는 회사가 애플리케이션을 운영하는 동안 유효하며, 사용자 탈퇴 후에도 지속적으로 적용됩니다.\n\n \n\n   제5장 손해배상 및 면책조항 등\n\n \n\n제13조 (손해배상) ① 회사 또는 사용자는 본 약관을 위반하여 상대방에게 손해를 입힌 경우에는 그 손해를 배상할 책임이 있습니다. 다만, 고의 또는 과실이 없는 경우에는 그렇지 아니 합니다\n\n② 회사가 개별서비스 제공자와 제휴 계약을 맺고 사용자에게 개별서비스를 제공하는 경우에 사용자가 이 개별서비스 이용약관에 동의를 한 뒤 개별서비스 제공자의 고의 또는 과실로 인해 사용자에게 손해가 발생한 경우에 그 손해에 대해서는 개별서비스 제공자가 책임을 집니다.\n\n \n\n제14조 (회사의 면책) ① 회사는 천재지변 또는 이에 준하는 불가항력으로 인하여 서비스를 제공할 수 없는 경우에는 서비스 제공에 관하여 책임을 지지 않습니다.\n\n② 회사는 서비스용 설비의 보수, 교체, 정기점검, 공사 등 기타 이에 준하는 사유로 발생한 손해에 대하여 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n③ 회사는 사용자의 고의 또는 과실로 인한 서비스 이용의 장애에 대하여는 책임을 지지 않습니다. 다만, 사용자에게 부득이하거나 정당한 사유가 있는 경우에는 그렇지 아니합니다.\n\n④ 회사는 사용자가 서비스와 관련하여 게재한 정보나 자료 등의 신뢰성, 정확성 등에 대하여 고의 또는 중대한 과실이 없는 한 책임을 지지 않습니다.\n\n⑤ 회사는 사용자가 다른 사용자 또는 타인과 서비스를 매개로 발생한 거래나 분쟁에 대해 개입할 의무가 없으며, 이로 인한 손해에 대해 책임을 지지 않습니다.\n\n⑥ 회사는 무료로 제공되는 서비스 이용과 관련하여 사용자에게 발생한 손해에 대해서는 책임을 지지 않습니다. 그러나 회사의 고의 또는 중과실에 의한 경우에는 그렇지 아니합니다.\n\n⑦ 회사는 사용자가 서비스를 이용하여 기대하는 이익을 얻지 못하거나 상실한 것에 대하여 책임을 지지 않습니다.\n\n⑧ 회사는 사용자가 모바일 기기 비밀번호, 오픈마켓 사업자가 제공하는 비밀번호 등을 관리하지 않아 발생하는 제3자 결제에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑨ 사용자가 모바일 기기의 변경, 모바일 기기의 번호 변경, 운영체제(OS) 버전의 변경 및 수정, 해외 로밍, 통신사 변경, 운영체제(OS)와 시스템 충돌로 인한 오류 등으로 인해 콘텐츠 전부나 일부의 기능을 이용할 수 없는 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑩ 사용자가 회사가 제공하는 콘텐츠를 삭제한 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n \n\n제15조 (사용자에 대한 통지) 회사는 사용자에게 통지를 하는 경우 7일 이상 애플리케이션 내에 게시하거나 팝업화면 등을 제시할 수 있습니다.\n\n \n\n제16조 (재판권 및 준거법) 이 약관은 대한민국 법률에 따라 규율 되고 해석됩니다. 회사와 사용자 간에 발생한 분쟁으로 소송이 제기되는 경우에는 법령에 정한 절차에 따른 법원을 관할 법원으로 합니다.\n\n":""
	                     ; break;
	            	
			// Ids that pass the length test but have no case land here and keep the parent's
			// string.
			default     : break;
            }
    	}
    	// Returns either the parent's string or the replacement chosen above. The same id can
    	// yield different text on two calls if App.gIndexLanguge changes between them.
    	return lsStr;
    }
}
