package com.talbetec.chouse.view.sub;

/**
 * Holds token lists as public static final String arrays. The final modifier fixes each field's
 * reference only, so the array elements can still be reassigned from any class.
 */
public class SMSPattern {
    public static final String [] PATTERN_508 = {"농협","/",":","-*","*-","원","잔액"};
    /**
     * Several tokens end in a space, such as "출금 " here and in PATTERN_515, "입금 " in PATTERN_537
     * and "원 " in PATTERN_607. The first tokens of PATTERN_912 and PATTERN_913 do too. String
     * comparison counts that space.
     */
    public static final String [] PATTERN_509 = {"신한","/",":","출금 ","잔액"};
    /**
     * An array may repeat a token, as "-" does twice here. "금액" appears twice in PATTERN_513 and "
     * " three times in PATTERN_600. These duplicates are kept as written.
     */
    public static final String [] PATTERN_511 = {"신협","-","-","원" ,"잔액"};
    public static final String [] PATTERN_512 = {"[수협","님","[","]","원","잔액"};
    public static final String [] PATTERN_513 = {"[유안타","금액","금액","잔액"};
    public static final String [] PATTERN_514 = {"농협","/",":","-","-","출금","원"};
    /**
     * PATTERN_515 equals the first four tokens of PATTERN_509. Likewise PATTERN_605 is the start
     * of PATTERN_522, PATTERN_523 and PATTERN_561, and PATTERN_571 is the start of PATTERN_538.
     * Editing a shared token therefore changes overlapping arrays.
     */
    public static final String [] PATTERN_515 = {"신한","/",":","출금 "};
    public static final String [] PATTERN_516 = {"우체국",":","출금","원","잔액"};
    public static final String [] PATTERN_517 = {"SC은행","**","출금","잔액"};
    public static final String [] PATTERN_518 = {"(KDB)","님","****","출금", "원", ":"};
    public static final String [] PATTERN_519 = {"[Citi","/",":","***","잔액"};
    public static final String [] PATTERN_520 = {"경남","/",":","***","출금","잔액"};
    public static final String [] PATTERN_521 = {"[KB국민은행","/",":","***","원"};
    public static final String [] PATTERN_522 = {"[KB]","/",":","**","입금"};
    public static final String [] PATTERN_523 = {"[KB]","/",":","**","출금"};
    public static final String [] PATTERN_524 = {"01/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_525 = {"02/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_526 = {"03/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_527 = {"04/",":","원","잔액","원","***","기업"};
    /**
     * PATTERN_524 through PATTERN_535 share the same six tokens after the first. Their first
     * tokens run from "01/" to "12/". A change to one of them has to be repeated in the other
     * eleven by hand.
     */
    public static final String [] PATTERN_528 = {"05/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_529 = {"06/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_530 = {"07/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_531 = {"08/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_532 = {"09/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_533 = {"10/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_534 = {"11/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_535 = {"12/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_536 = {"SMS통지","원","잔액","기업"};
    public static final String [] PATTERN_537 = {"신한","/",":","입금 "};
    public static final String [] PATTERN_538 = {"DGB","/",":","**","잔액","신한카드"};
    public static final String [] PATTERN_539 = {"[신한카드","님","/","결제금액","원"};
    public static final String [] PATTERN_540 = {"롯데카드","님","/","원","결제예정"};
    public static final String [] PATTERN_541 = {"[한전]","고객번호","요금","원"};
    public static final String [] PATTERN_542 = {"하이투자증권","-","-","이체"};
    public static final String [] PATTERN_543 = {"부산","/",":","***","쿠팡(coupang)"};
    public static final String [] PATTERN_544 = {"광주","/",":","XXX","출","잔"};
    public static final String [] PATTERN_545 = {"농협","-","-","원","잔액"};
    public static final String [] PATTERN_546 = {"신한","[","***","]","원","잔액","원"};
    public static final String [] PATTERN_547 = {"DGB","/",":","*","잔액"};
    public static final String [] PATTERN_548 = {"SC은행","**","입금","잔액",":"};
    public static final String [] PATTERN_549 = {"SC은행","**","출금","잔액",":"};
    public static final String [] PATTERN_550 = {"KB","/",":","**","입금","잔액"};
    public static final String [] PATTERN_551 = {"KB","/",":","**","출금","잔액"};
    public static final String [] PATTERN_552 = {"[전북","####","원","잔액","/",":"};
    public static final String [] PATTERN_553 = {"[유안타]","/",":","-","-","잔액"};
    public static final String [] PATTERN_554 = {"우리","/",":","*","원","잔액"};
    public static final String [] PATTERN_555 = {"우체국",":","********","원","잔액","원"};
    public static final String [] PATTERN_556 = {"경남","/",":","***","입금","잔액"};
    public static final String [] PATTERN_557 = {"[교보]",":",":","원"};
    public static final String [] PATTERN_558 = {"[KEB]","**","잔액","/",":"};
    public static final String [] PATTERN_559 = {"하나","/",":","******","입금","원","잔액"};
    public static final String [] PATTERN_560 = {"[신한smail]",":","***","원"};
    public static final String [] PATTERN_561 = {"[KB]","/",":","**","입출통"};
    public static final String [] PATTERN_562 = {"[NH투자]","***","/",":","원","가능액","원"};
    public static final String [] PATTERN_563 = {"농협","원","/",":","***","잔액","원"};
    public static final String [] PATTERN_564 = {"농협","원","/",":","-****-"};
    public static final String [] PATTERN_565 = {"부산","/",":","***","잔액"};
    public static final String [] PATTERN_566 = {"구직급여","원","외환은행","은행입금","되었습니다"};
    public static final String [] PATTERN_567 = {"[새마을금고","**","잔액","/",":"};
    /**
     * "\n" is a single line break character, not a backslash followed by n. The same holds in
     * PATTERN_569 and PATTERN_602.
     */
    public static final String [] PATTERN_568 = {"우체국",":","********","원","\n"};
    public static final String [] PATTERN_569 = {"우리","/",":","*","원","\n"};
    public static final String [] PATTERN_570 = {"현대카드)","님","/","원","승인"};
    public static final String [] PATTERN_571 = {"DGB","/",":","**"};
    public static final String [] PATTERN_572 = {"광주","/",":","XXX","입","잔"};
    public static final String [] PATTERN_573 = {"구직급여","원","우리은행","입금되었습니다."};
    public static final String [] PATTERN_574 = {"[NH투자]","님","***","/",":","원"};
    public static final String [] PATTERN_575 = {"신협","****","원","잔액","원"};
    public static final String [] PATTERN_576 = {"제주은행","*","-","-",":","지급","잔액"};
    public static final String [] PATTERN_577 = {"구KEB","**",":","잔액","/",":"};
    public static final String [] PATTERN_578 = {"[삼성카드","님","/","원","확인되었습니다."};
    public static final String [] PATTERN_579 = {"[우리은행","-","-","***","원"};
    public static final String [] PATTERN_580 = {"현대카드)","님","월","일","원","감사합니다"};
    public static final String [] PATTERN_581 = {"광주[","/",":","잔액"};
    public static final String [] PATTERN_582 = {"(KDB","****","원","잔액",":"};
    public static final String [] PATTERN_583 = {"[메리츠","/",":","**","잔액"};
    public static final String [] PATTERN_584 = {"[대우증권","/",":","****","잔액"};
    public static final String [] PATTERN_585 = {"[동부증권","***","님","원","이체"};
    public static final String [] PATTERN_586 = {"내계좌","****","삼성카드","원","했습니다."};
    public static final String [] PATTERN_587 = {"오늘","예정","체크교통카드","금액","원","IBK기업은행"};
    public static final String [] PATTERN_588 = {"하나,","/",":","******","잔액"};
    public static final String [] PATTERN_589 = {"[신한Smail",".",".",":","***","월"};
    public static final String [] PATTERN_590 = {"DGB","/",":","*","출금","문자통지"};
    public static final String [] PATTERN_591 = {"롯데카드","님","결제대금","원","중","원","출금"};
    public static final String [] PATTERN_592 = {"[현대증권CMA","***","계좌","일","원","출금"};
    public static final String [] PATTERN_593 = {"[새마을금고","**","원","금","**","/",":","잔액"};
    public static final String [] PATTERN_594 = {"농협","원","/",":","-****"};
    public static final String [] PATTERN_595 = {"[현대증권]","***","계좌에서","원","출금"};
    public static final String [] PATTERN_596 = {"하나,","/",":","***","원","잔액","원"};
    public static final String [] PATTERN_597 = {"롯데카드","님","/","에서","원","되었습니다."};
    public static final String [] PATTERN_598 = {"[삼성카드","일","기준","원","정상처리","되었습니다"};
    public static final String [] PATTERN_599 = {"<새마을금고","**","<",">","금","/",":"};
    public static final String [] PATTERN_600 = {"부산","/",":","***"," "," "," "};
    public static final String [] PATTERN_601 = {"Citi","/",":","***","잔액","/"};
    public static final String [] PATTERN_602 = {"광주[","/",":","원","\n"};
    public static final String [] PATTERN_603 = {"신협","***","/",":","원","잔액"};
    public static final String [] PATTERN_604 = {"[S알리미",".",".",":","***","원"};
    public static final String [] PATTERN_605 = {"[KB]","/",":","**"};
    public static final String [] PATTERN_606 = {"[IBK ONE알림]",".",".",":","******","금"};
    public static final String [] PATTERN_607 = {"[시럽페이]","은행(",")","원 ","금","/",":"};
    public static final String [] PATTERN_608 = {"[미래에셋대우]","/",":","****","금","잔액"};
    public static final String [] PATTERN_609 = {"[미래에셋대우]","****",":","금:","잔액"};
    public static final String [] PATTERN_610 = {"[카카오뱅크]","*","/",":","원","잔액"};
    public static final String [] PATTERN_611 = {"[카카오뱅크]","*","/",":","입금","원"};
    public static final String [] PATTERN_612 = {"하나,","/",":","****","금","원"};
    public static final String [] PATTERN_613 = {"[신한 i]","***","금","원","최종"};
    public static final String [] PATTERN_614 = {"광주은행[","/",":","금","원","잔액","원"};
    public static final String [] PATTERN_615 = {"우리","/",":","금","원"};
    public static final String [] PATTERN_616 = {"[카카오뱅크","*","/",":","금","원"};
    public static final String [] PATTERN_617 = {"하나","/",":","출금","원"};
    public static final String [] PATTERN_618 = {"NH카드","*","*","자동납부승인","원"};
    /**
     * Numbering jumps from 618 to 800 and again to 900, so the suffix does not give an array's
     * position among these fields.
     */
    public static final String [] PATTERN_800 = {"KB국민","님","/",":","(US$)","승인"};
    public static final String [] PATTERN_801 = {"Your Debit Card","OMR","MUSCA","Balance","OMR"};
    /**
     * From here on, each first token begins with a run of "@" characters whose length differs
     * between arrays. There are three in PATTERN_900, four in PATTERN_903 and five in PATTERN_907,
     * so copying a first token from a neighbour can change the count.
     */
    public static final String [] PATTERN_900 = {"@@@님","입금계좌안내","국민은행","원"};
    public static final String [] PATTERN_901 = {"@@@님","삼성카드","전자상거래이용","쿠팡","원"};
    public static final String [] PATTERN_902 = {"@@@님","입금계좌안내","농협중앙회","원"};
    public static final String [] PATTERN_903 = {"@@@@.승인","원","기업BC(","님","누적","원"};
    public static final String [] PATTERN_904 = {"@@개월.승인]","원","농협BC(","님","원"};
    public static final String [] PATTERN_905 = {"@@@@개월","원","NH농협카드(","님","/",":"};
    public static final String [] PATTERN_906 = {"@@@님","/","일","후불체크교통카드","결제금액","원 입니다."};
    public static final String [] PATTERN_907 = {"@@@@@개월 승인","원","NH농협카드(","님","/",":"};
    public static final String [] PATTERN_908 = {"@@@@.승인","원","부산BC(","님","누적","원"};
    public static final String [] PATTERN_909 = {"@@@@@개월]","원","NH농협카드(","님","/",":"};
    public static final String [] PATTERN_910 = {"@@/","신한카드","*",":","원","잔액"};
    public static final String [] PATTERN_911 = {"@@@님","/",":","***","원","이체"};
    public static final String [] PATTERN_912 = {"@@개월.승인 ","원","농협BC(","님","원"};
    public static final String [] PATTERN_913 = {"@@개월.승인 ","원","기업BC(","님","/",":"};
    /**
     * This is the only one-element array, and its token is the only one written in upper-case
     * Latin letters with an underscore.
     */
    public static final String [] PATTERN_999 = {"USER_REGIST"};
}
