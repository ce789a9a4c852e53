package com.talbetec.chouse.view.sub;

/**
 * Holds only constant arrays of literal text fragments, numbered PATTERN_100 to PATTERN_193 with
 * no gaps. Each array is public static final, so the reference cannot be reassigned, but its
 * elements can still be overwritten by any caller, and such a write is seen by every later reader
 * of the same array.
 */
public class SMSPattern {



    /**
     * Element order and repeated entries are part of the data. Sorting, deduplicating or
     * reordering an array changes its length and which fragment sits at each index.
     */
    public static final String[] PATTERN_100 = {
            "하나카드(",
            "*",
            "님",
            "원",
            "/"
    };


    /**
     * The two "-" entries and the two ":" entries are separate elements. Collapsing them into one
     * shortens the array from seven entries to five.
     */
    public static final String[] PATTERN_101 = {
            "[G마켓",
            "-",
            "-",
            ":",
            ":",
            "Smile Pay 농협",
            "원"
    };


    /**
     * Apart from the first entry and the fifth, this array has the same fragments as PATTERN_103
     * and PATTERN_111, so an edit to the shared entries of one is not carried over to the others.
     */
    public static final String[] PATTERN_102 = {
            "[체크.승인",
            "원",
            "씨티BC(",
            "님",
            "통장잔액",
            "원"
    };


    public static final String[] PATTERN_103 = {
            "[일시불.승인",
            "원",
            "SC은행BC(",
            "님",
            "누적금액",
            "원"
    };


    public static final String[] PATTERN_104 = {
            "[구글]",
            "콘텐츠이용료",
            "원",
            "결제/당월누적금액",
            "원"
    };


    /**
     * This array differs from PATTERN_107 only in its first entry. The remaining five entries are
     * identical in both.
     */
    public static final String[] PATTERN_105 = {
            "(위메프)",
            "원",
            "결제완료",
            "/",
            "잔여한도",
            "원"
    };


    public static final String[] PATTERN_106 = {
            "[하나카드",
            "님",
            "일",
            "결제금액",
            "원",
            "하나은행"
    };


    public static final String[] PATTERN_107 = {
            "(스마일캣)",
            "원",
            "결제완료",
            "/",
            "잔여한도",
            "원"
    };


    public static final String[] PATTERN_108 = {
            "[애터미",
            "결제액",
            "원",
            "승인번호",
            "영수증"
    };


    /**
     * This array has the same first entry as PATTERN_100, including the open parenthesis, so the
     * two arrays cannot be told apart by that entry alone.
     */
    public static final String[] PATTERN_109 = {
            "하나카드(",
            "님",
            "총사용액은",
            "원입니다."
    };


    /**
     * Three separate "*" entries in a row, so this array has seven elements.
     */
    public static final String[] PATTERN_110 = {
            "KB국민체크(",
            "*",
            "*",
            "*",
            "님",
            "/",
            "원"
    };


    public static final String[] PATTERN_111 = {
            "[일시불.승인",
            "원",
            "신한BC(",
            "님",
            "누적",
            "원"
    };


    public static final String[] PATTERN_112 = {
            "[갤러리아카드",
            "/",
            ":",
            "원",
            "사용."
    };


    public static final String[] PATTERN_113 = {
            "경남BC",
            "님",
            "/",
            "결제금액",
            "원",
            "(",
            ")"
    };


    public static final String[] PATTERN_114 = {
            "[삼성가족카드",
            "자동결제",
            "/",
            "원"
    };


    public static final String[] PATTERN_115 = {
            "[일시불.승인",
            "원",
            "부산BC(",
            "님",
            "/",
            ":",
            "누적",
            "원"
    };


    public static final String[] PATTERN_116 = {
            "NH농협카드(",
            "원",
            "님",
            "/",
            ":"
    };


    public static final String[] PATTERN_117 = {
            "기업BC",
            "님",
            "/",
            "결제금액",
            "원",
            "(",
            ")"
    };


    /**
     * This array has the same six entries as PATTERN_186 except for the first, and the same
     * entries as PATTERN_129 from the third entry on, apart from the text in front of "BC(".
     */
    public static final String[] PATTERN_118 = {
            "[일시불.승인",
            "원",
            "SC은행BC",
            "님",
            "/",
            ":",
            "누적"
    };


    public static final String[] PATTERN_119 = {
            "[체크승인",
            "원",
            "NH농협기업(",
            "님",
            "/",
            ":"
    };


    public static final String[] PATTERN_120 = {
            "[Paynow",
            "KB국민카드",
            "/",
            ":",
            "원",
            "결제 완료"
    };

    public static final String[] PATTERN_121 = {
            "[현대카드",
            "님",
            "/",
            ":",
            "KRW",
            "해외정상승인"
    };

    public static final String[] PATTERN_122 = {
            "[매출접수",
            "원",
            "부산BC(",
            "님",
            "월",
            "일",
            "기준"
    };

    public static final String[] PATTERN_123 = {
            "[이마트 e카드",
            "님",
            "/",
            ":",
            "원",
            "(일시불)"
    };

    public static final String[] PATTERN_124 = {
            "SC은행BC(",
            "님",
            "/",
            ":",
            "원."
    };

    public static final String[] PATTERN_125 = {
            "[일시불승인",
            "원",
            "NH농협기업(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_126 = {
            "[체크.승인",
            "원",
            "신한BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_127 = {
            "[MG체크카드",
            "님",
            "원",
            "(",
            ")"
    };

    public static final String[] PATTERN_128 = {
            "승인번호",
            "결제창에 입력",
            "원",
            "정상결제",
            "[쿠팡]"
    };

    public static final String[] PATTERN_129 = {
            "[일시불.승인",
            "원",
            "기업BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_130 = {
            "[하나카드",
            "님",
            "원",
            "정상처리"
    };

    public static final String[] PATTERN_131 = {
            "[현대Hmall/주문완료]",
            "\n",
            "원",
            "\n"
    };

    public static final String[] PATTERN_132 = {
            "[현대홈쇼핑",
            "원",
            "배송예정",
            "적립"
    };

    public static final String[] PATTERN_133 = {
            "[삼성카드",
            "후불 하이패스",
            "요금합계",
            "원",
            "입니다"
    };

    public static final String[] PATTERN_134 = {
            "우체국",
            "님",
            "(",
            "*",
            "원",
            "승인",
            "/",
            ":"
    };

    public static final String[] PATTERN_135 = {
            "[일시불.승인",
            "원",
            "NHBC기업(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_136 = {
            "기업BC(",
            "님.",
            "/",
            ":",
            "개월.",
            "원."
    };

    public static final String[] PATTERN_137 = {
            "[KB캐피탈",
            "님",
            "/",
            "일",
            "결제금액",
            "원"
    };

    public static final String[] PATTERN_138 = {
            "NH농협카드",
            "님",
            "/",
            ":",
            "원",
            "예정."
    };

    public static final String[] PATTERN_139 = {
            "[일시불.승인",
            "원",
            "대구BC(",
            "/",
            ":"
    };

    public static final String[] PATTERN_140 = {
            "[매출접수",
            "원",
            "농협BC(",
            "님",
            "월",
            "일기준",
            "교통"
    };

    public static final String[] PATTERN_141 = {
            "[유안타증권",
            "승인",
            "님",
            "/",
            ":",
            "원",
            "잔액",
            "원"
    };

    public static final String[] PATTERN_142 = {
            "NH농협카드",
            "님",
            "월",
            "일",
            "결제금액",
            "원"
    };

    public static final String[] PATTERN_143 = {
            "(쿠팡",
            "원",
            "결제완료",
            "익월요금합산청구",
            "잔여한도",
            "원"
    };

    public static final String[] PATTERN_144 = {
            "현대카드m",
            "승인",
            "님",
            "원",
            "개월"
    };

    public static final String[] PATTERN_145 = {
            "[일시불",
            "원",
            "우리카드",
            "/",
            ":"
    };

    public static final String[] PATTERN_146 = {
            "씨티카드(",
            "님",
            "후불교통사용",
            "원",
            "/",
            "누계 반영"
    };

    public static final String[] PATTERN_147 = {
            "[매출접수",
            "원",
            "기업BC(",
            "님",
            "월",
            "일"
    };

    public static final String[] PATTERN_148 = {
            "신한법인승인",
            "/",
            ":",
            "원"
    };

    public static final String[] PATTERN_149 = {
            "삼성카드승인",
            "*",
            "/",
            ":",
            "원",
            "개월"
    };

    public static final String[] PATTERN_150 = {
            "롯데이용안내",
            "*",
            "원",
            "/",
            ":",
            "확인요망"
    };

    public static final String[] PATTERN_151 = {
            "[일시불",
            "원",
            "기업BC(",
            "법인",
            "/",
            ":"
    };

    public static final String[] PATTERN_152 = {
            "승인번호",
            "입력",
            "원",
            "정상결제",
            "[NHN티켓링크"
    };

    public static final String[] PATTERN_153 = {
            "[체크",
            "원",
            "NHBC기업(",
            "법인",
            "/",
            ":"
    };

    public static final String[] PATTERN_154 = {
            "웰컴저축체크(",
            "님",
            "/",
            ":",
            "원.",
            "일시불"
    };

    public static final String[] PATTERN_155 = {
            "[하나카드",
            "님",
            "/",
            ":",
            "원",
            "누적"
    };

    public static final String[] PATTERN_156 = {
            "우리카드",
            "*",
            "/",
            "원",
            "/",
            "계좌별금액"
    };

    public static final String[] PATTERN_157 = {
            "웰컴저축체크(",
            "님",
            "/",
            ":",
            "원",
            "계좌잔액"
    };

    public static final String[] PATTERN_158 = {
            "승인번호",
            "입력",
            "원",
            "정상결제",
            "[종합쇼핑몰옥션"
    };

    public static final String[] PATTERN_159 = {
            "신한",
            "카드번호",
            "님",
            "/",
            ":",
            "원"
    };

    public static final String[] PATTERN_160 = {
            "부산BC(",
            "님",
            "/",
            ":",
            "원.",
            "\n"
    };

    public static final String[] PATTERN_161 = {
            "하나카드(",
            "큐어넷주식",
            "일시불",
            "원",
            "/",
            ":"
    };

    public static final String[] PATTERN_162 = {
            "광주카드(",
            "일시불",
            "사용안내",
            "원,"
    };

    public static final String[] PATTERN_163 = {
            "신한해외승인",
            "(",
            "/",
            ":",
            "KRW",
            "누적"
    };

    public static final String[] PATTERN_164 = {
            "[티몬",
            "결제됩니다.",
            "[갤럭시아컴즈"
    };

    public static final String[] PATTERN_165 = {
            "KDB산업은행(",
            "님",
            "원.",
            "/",
            ":"
    };

    public static final String[] PATTERN_166 = {
            "(11번가쇼핑몰",
            "원",
            "결제완료",
            "익월요금합산청구",
            "잔여한도"
    };

    public static final String[] PATTERN_167 = {
            "삼성카드",
            "*",
            "/",
            ":",
            "원",
            "누적"
    };

    public static final String[] PATTERN_168 = {
            "[이마트 e카드]",
            "님",
            "원",
            "일시불",
            "누적",
            "원"
    };

    public static final String[] PATTERN_169 = {
            "[G마켓",
            "-",
            "-",
            ":",
            ":",
            "Smile Pay",
            "신한은행",
            "원",
            "결제완료"
    };

    public static final String[] PATTERN_170 = {
            "롯데카드",
            "님",
            "/",
            "원",
            "결제예정",
            "/"
    };

    public static final String[] PATTERN_171 = {
            "[씨티신세계카드",
            "결제하실",
            "총청구결제",
            "금액",
            "원"
    };

    public static final String[] PATTERN_172 = {
            "[동부증권",
            "카드승인",
            "님",
            "원",
            "출금가능액"
    };

    public static final String[] PATTERN_173 = {
            "[T store",
            "콘텐츠이용료",
            "원",
            "결제",
            "/",
            "당월누적금액",
            "원"
    };

    public static final String[] PATTERN_174 = {
            "[일시불",
            "원",
            "KBBC(",
            "님",
            "/",
            ":",
            "누적",
            "원"
    };

    public static final String[] PATTERN_175 = {
            "[신용전환",
            "원",
            "기업BC(",
            "님",
            "/",
            ":",
            "누적",
            "원"
    };

    public static final String[] PATTERN_176 = {
            "수협카드(",
            "님",
            "/",
            ":",
            "원"
    };

    public static final String[] PATTERN_177 = {
            "수협BC",
            "님",
            "결제금액",
            "원",
            "기준)",
            "잔여"
    };

    public static final String[] PATTERN_178 = {
            "[LG U+ 결제안내",
            "/",
            ":",
            "구글스토어",
            "원"
    };

    public static final String[] PATTERN_179 = {
            "[승인취소]",
            "원",
            "기업BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_180 = {
            "우리카드",
            "님",
            "/",
            "결제금액",
            "원",
            "입니다("
    };

    public static final String[] PATTERN_181 = {
            "[신한카드",
            "회원님의 ",
            "원",
            "정상승인",
            "되었습니다."
    };

    public static final String[] PATTERN_182 = {
            "[삼성카드",
            "매출취소",
            "/",
            "-",
            "원"
    };

    public static final String[] PATTERN_183 = {
            "(티머니",
            "원",
            "결제완료",
            "잔여한도",
            "원"
    };

    public static final String[] PATTERN_184 = {
            "[신한카드",
            "원",
            "/",
            "일",
            "취소"
    };

    public static final String[] PATTERN_185 = {
            "[일시불",
            "원",
            "씨티BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_186 = {
            "[체크",
            "원",
            "씨티BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_187 = {
            "[할부",
            "개월 승인",
            "원",
            "NH농협기업(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_188 = {
            "JBcard",
            "원",
            "/",
            ":"
    };

    public static final String[] PATTERN_189 = {
            "KB국민카드",
            "님",
            "/",
            "원",
            "할인",
            "누적",
            "원"
    };

    public static final String[] PATTERN_190 = {
            "우리카드",
            "님",
            "/",
            "결제금액",
            "원",
            "기준",
            "잔여"
    };

    public static final String[] PATTERN_191 = {
            "[신한카드",
            "정상승인",
            "님",
            "/",
            "(",
            ")",
            "원"
    };

    public static final String[] PATTERN_192 = {
            "[SmilePay",
            "에서",
            "SmilePay",
            "으로",
            "원",
            "결제"
    };

    public static final String[] PATTERN_193 = {
            "[일시불",
            "원",
            "SC은행BC(",
            "/",
            ":"
    };


}
