package com.talbetec.chouse.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

/**
 * Holds the app's UI labels as static strings, each chosen between Korean and English by
 * App.gIndexLanguge. Fields that init() assigns but this class does not declare, such as
 * ID_PAYKIND, ID_TAG, ID_SHOPPING and gArrHalbu, come from BRStr or its supertypes and are read
 * the same way.
 */
public class CHStr extends BRStr {
	/**
	 * Every field declared here stays null until init() runs, so reading a label before then gives
	 * null, not a default text.
	 */
	public static String ID_ADDRCPT;
	public static String ID_HALBU;
	public static String ID_COMP;
	public static String ID_DATE;
	public static String ID_KIND;
	public static String ID_KIND2;
	public static String ID_CATEGORY;
	public static String ID_CONTENT;
	public static String ID_MONEY;
	public static String ID_INCOME;     // 수입
	public static String ID_EXPENSE;    // 지출
	public static String ID_ETC;
	public static String ID_ACCNOT;
	public static String ID_FOOD;
	public static String ID_EDUCA;
	public static String ID_FAMILY;
	public static String ID_CREDIT;
    public static String ID_DEPOSIT;
    public static String ID_INSURANCE;
	public static String ID_BONUS;
    public static String ID_INTEREST;
    public static String ID_CASH;
    public static String ID_CREDITCA;   // 신용카드
    public static String ID_CHECKCA;    // 체크카드
    public static String ID_ACCOUNT;
    public static String ID_BANK;
    public static String ID_BANKBOOK;   // 통장
    public static String ID_DELETE;
    public static String ID_MON;
    public static String ID_FRI;
    public static String ID_INITTITLE;
    public static String ID_CURRENCY;
    public static String ID_INITSUM;
    public static String ID_MODIFY;
    public static String ID_DONE;
    public static String ID_NOTHING;
    public static String ID_ALL;
    public static String ID_ALL_CATE;
    public static String ID_ALL_PAY;
    public static String ID_MONTH;
    public static String ID_MONTH2;             // 개월
    public static String ID_BALANCE;
    public static String ID_DAYBALANCE;
    public static String ID_MONBALANCE;
    public static String ID_CUMBALAN;   // 누적잔액
    public static String ID_NOTUSED;

    public static String ID_INPUT_PASSWORD;     // 비밀번호 입력

    public static String ID_EXIT;               // 종료
    public static String ID_LIST;               // 리스트
    public static String ID_DIRECT;             // 직접파일선택
    public static String ID_GOACCOUNT;          // 계좌추가
    public static String ID_INPUT;              // 입력

    public static String ID_DIRECTINPUT;        // 직접입력
    public static String ID_MULTIINPUT;         // 여러개입력
    public static String ID_KEYBOARD_COMMA;
    public static String ID_ADD;                // 추가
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
    public static String ID_HALBUTITLE;         // 할부/반복
    public static String ID_HALBUTITLE_M;       // 할부/반복 관리
    public static String ID_HALBUINPUT;         // 할부입력
    public static String ID_HALBUMONEY;         // 할부금액
    public static String ID_MULTIIN;            // 문자리스트 저장

    public static String ID_ADDLIST;		// 새로추가된 항목
    public static String ID_MODYLIST;		// 변경된 항목
    public static String ID_ADD_CATEGORY;   // 수입/지출 카테고리 추가
    public static String ID_ADD_PAY;        // 수입/지출 결제수단 추가
    public static String ID_NORMAL;			// 일반
    public static String ID_ASSET;
    public static String ID_MODIFYTEXT;     // 편집
    public static String ID_DONETEXT;       // 완료
    public static String ID_HOUSE;           // 가계부
    public static String ID_MEMO;           // 메모
    public static String ID_MEMOINPUT;      // 메모작성
    public static String ID_MEMOLIST;       // 메모리스트
    public static String ID_CHGEUM;         // 출금
    public static String ID_IPGEUM;         // 입금

    public static String ID_BALOPTION;      // 월잔액 옵션
    public static String ID_OPTBALALL;      // 전체누적
    public static String ID_OPTBALMON;      // 월누적
    public static String ID_OPTBALMON1;       // 월시작일
    public static String ID_FRONT;          // 전
    public static String ID_BACK;           // 후
    public static String ID_AUTODELETE;     // 자동삭제
    public static String ID_MSGSCRRM1;      // 기존 영수증 데이터를 검색 합니다.
    public static String ID_MSGSCRRM2;      // 기존 영수증 데이터를 복사 합니다.
    public static String ID_CATE_TITLE;     // 카테고리명
    public static String ID_ACC_TITLE;      // 계좌명
    public static String ID_KIND_SEL_TITLE; // 선택옵션
    public static String ID_CONTENT_HINT;   // 내용을 입력해 주세요
    public static String ID_MONEY_HINT;     // 금액을 입력해 주세요
    public static String ID_INSERT_KEYWORD; // 검색단어를 입력해 주세요.
    public static String ID_EMPTY_KEYWORD;  // 검색결과가 없습니다.
    public static String ID_KEYWORD_SEARCH; // 단어검색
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
    public static String ID_AUTO_DEVICE;    // 핸드폰에저장
    public static String ID_AUTO_EMAIL;     // 이메일에저장
    public static String ID_AUTO_BOTH;      // 핸드폰&이메일
    public static String ID_BOOKMARK;       // 즐겨찾기
    public static String ID_BOOK_INPUT;     // 즐겨찾기 입력
    public static String ID_EXPORT;         // 내보내기
    public static String ID_CAL_ASSET;      // 자산별 달력보기
    public static String ID_CHANGE_LIST;    // 순서변경

    public static String ID_APPNAME;        // 꼬꼬가계부

    /**
     * Fills every label and option array for the language held in App.gIndexLanguge at the moment
     * of the call. The language is not read again later, so after it changes init() has to run
     * again for the labels to follow. Any value other than App.KOR selects English.
     */
    public static void init() {
        // Runs first so that any field BRStr.init() also assigns ends up with the value set below.
        // Moving this call after the assignments would let the base values win.
        BRStr.init();
        if (App.gIndexLanguge == App.KOR ) {
            // Seven entries in each language, in matching order: the installment option at index
            // 0, then the repeat periods from daily to every three months. Keep both lists the
            // same length and order so an index picked in one language names the same choice in
            // the other.
            String[] gArrHalbuT = {"할부", "매일", "매주", "2주", "매달", "2달", "3달"};
            gArrHalbu = gArrHalbuT;
        } else {
            String[] gArrHalbuT = {"Installment", "Day", "Week", "2Week", "Month", "2Month", "3Month"};
            gArrHalbu = gArrHalbuT;
        }

        if (App.gIndexLanguge == App.KOR ) {
            // Six auto-save choices: index 0 means none, and indexes 1 to 5 are 1, 3, 7, 15 and 30
            // days. The Korean and English lists must stay parallel.
            String[] gArrAutoSaveT = {"없음", "1일", "3일", "7일", "15일", "30일"};
            gArrAutoSave = gArrAutoSaveT;
        } else {
            String[] gArrAutoSaveT = {"none", "1days", "3days", "7days", "15days", "30days"};
            gArrAutoSave = gArrAutoSaveT;
        }

        if (App.gIndexLanguge == App.KOR ) {
            // Five text sizes from smallest to largest, with the normal size at index 2 in the
            // middle. Both language lists must keep this order.
            String[] gArrTextSizeTT = {"아주작게", "작게", "보통", "크게", "아주크게"};
            gArrTextSizeT = gArrTextSizeTT;
        } else {
            String[] gArrTextSizeTT = {"Tiny", "Small", "Normal", "large", "Huge"};
            gArrTextSizeT = gArrTextSizeTT;
        }

        // From here on each field takes the Korean text when App.gIndexLanguge equals App.KOR, and
        // the English text otherwise.
        ID_APPNAME = App.gIndexLanguge == App.KOR ? "꼬꼬가계부" : "Days Money book";
        ID_EDIT = App.gIndexLanguge == App.KOR ? "편집" : "Edit";
        ID_COMP = App.gIndexLanguge == App.KOR ? "완료" : "Complete";
        ID_DATE = App.gIndexLanguge == App.KOR ? "날짜" : "Date";
		// In English, ID_KIND and ID_KIND2 both read "Account", the same as ID_ACCOUNT, while the
		// Korean texts differ. Code that must tell these labels apart should compare the fields,
		// not the shown text.
		ID_KIND = App.gIndexLanguge == App.KOR ? "수입/지출/이체" : "Account";
		ID_KIND2 = App.gIndexLanguge == App.KOR ? "종류" : "Account";
		ID_CATEGORY = App.gIndexLanguge == App.KOR ? "카테고리" : "Category";
		ID_CONTENT = App.gIndexLanguge == App.KOR ? "내용" : "Content";
		ID_PAYKIND = App.gIndexLanguge == App.KOR ? "결제수단" : "Method";
        ID_PAYKIND_E = App.gIndexLanguge == App.KOR ? "지출수단" : "Expense Method";
        ID_PAYKIND_I = App.gIndexLanguge == App.KOR ? "수입수단" : "Income Method";
        // In English this reads "Sum", the same as ID_TOTAL below, so the two cannot be told apart
        // by text.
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
		// In English this reads "Credit Card", the same as ID_CREDITCA.
		ID_CREDIT = App.gIndexLanguge == App.KOR ? "카드" : "Credit Card";
        // In English this reads "Deposit", the same as ID_IPGEUM.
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
        // The "\n" splits the label over two lines. ID_RECEIPT2 below is the same text on one
        // line.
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
        ID_KEYBOARD_COMMA = App.gIndexLanguge == App.KOR ? "숫자입력시 3자리 콤마 사용" : "Conmmend to friends";
        ID_SET_AUTO_SAVE = App.gIndexLanguge == App.KOR ? "자동저장설정" : "Auto Save";
        ID_REPLAY_LINK = App.gIndexLanguge == App.KOR ? "어플 평점주기" : "Give grade";               // 어플 평점주기
        ID_LINK = App.gIndexLanguge == App.KOR ? "연결" : "Link";
        ID_INSTALL = App.gIndexLanguge == App.KOR ? "꼬꼬가계부 다운" : "Download Link";     // 꼬꼬가계부 다운
        ID_HALBUTITLE = App.gIndexLanguge == App.KOR ? "할부/반복" : "Installment/Repetition";
        ID_HALBUTITLE_M = App.gIndexLanguge == App.KOR ? "할부/반복 관리" : "Installment/Repetition Manage";
        ID_HALBUINPUT = App.gIndexLanguge == App.KOR ? "할부입력" : "Input Installment";
        ID_REPETINPUT = App.gIndexLanguge == App.KOR ? "반복입력" : "Input Repetition";
        ID_HALBU = App.gIndexLanguge == App.KOR ? "할부" : "Installment";
        // In English this reads "Month", the same as ID_MONTH and ID_OPTBALMON.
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
        // Identical in both languages, so these values never change with App.gIndexLanguge.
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
        // The theme names are identical in both languages.
        ID_TM_RED = App.gIndexLanguge == App.KOR ? "Base" : "Base";              // 기본
        ID_TM_PINK = App.gIndexLanguge == App.KOR ? "Pink" : "Pink";               // 핑크
        ID_TM_GRAY = App.gIndexLanguge == App.KOR ? "Gray" : "Gray";               // 회색
        // Only the Korean label breaks over two lines; the English one stays on one line.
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
        // Both language versions carry a "\n", so the label always takes two lines.
        ID_CAL_ASSET = App.gIndexLanguge == App.KOR ? "자산별\n달력보기" : "View calendar\nby asset";    // 자산별 달력보기
        ID_CHANGE_LIST = App.gIndexLanguge == App.KOR ? "순서변경" : "Change list";      // 순서변경
        ID_TERM_SERVICE = App.gIndexLanguge == App.KOR ? "이용약관" : "Term Service"; // 이용약관
        ID_TEXT_SIZE = App.gIndexLanguge == App.KOR ? "글자크기" : "Text Size"; // 글자크기
	}

    /**
     * Maps a 1-based month number to an English name. For example, 1 gives "Jan" and 3 gives
     * "March"; some months are abbreviated and some are spelled out. The result is English even
     * when App.gIndexLanguge is App.KOR. Any value outside 1 to 12, such as 0 or 13, returns the
     * empty string, so a 0-based month like java.util.Calendar's MONTH field must be raised by one
     * first.
     */
    public static String getMonth(int nMonth) {
        // This local variable shadows the static field ID_MONTH, so assigning it never changes the
        // class's month label. Its starting value "" is what callers get for out-of-range input.
        String ID_MONTH = "";

        // There is no default case, so any unmatched number leaves the empty string in place.
        switch (nMonth) {
            case 1:
                ID_MONTH = "Jan";
                break;
            case 2:
                ID_MONTH = "Feb";
                break;
            case 3:
                ID_MONTH = "March";
                break;
            case 4:
                ID_MONTH = "April";
                break;
            case 5:
                ID_MONTH = "May";
                break;
            case 6:
                ID_MONTH = "June";
                break;
            case 7:
                ID_MONTH = "July";
                break;
            case 8:
                ID_MONTH = "Aug";
                break;
            case 9:
                ID_MONTH = "Sep";
                break;
            case 10:
                ID_MONTH = "Oct";
                break;
            case 11:
                ID_MONTH = "Nov";
                break;
            case 12:
                ID_MONTH = "Dec";
                break;
        }
        return ID_MONTH;
    }

}
