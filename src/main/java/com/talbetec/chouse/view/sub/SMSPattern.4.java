package com.talbetec.chouse.view.sub;

/**
 * Each array lists the literal text pieces of one kind of card or bank SMS. The first entry is the
 * sender or card tag. The rest are fragments such as "원" (won), "님" after the holder name, and "/"
 * and ":" from the date and time.
 */
public class SMSPattern {

    /**
     * "SmilePay" appears twice here, once inside the bracketed tag and once as its own entry. The
     * two are separate items.
     */
    public static final String[] PATTERN_194 = { "[SmilePay", "에서", "SmilePay", "로", "원", "결제" };
    public static final String[] PATTERN_195 = { "대구BC(", "님", "/", ":", "원." };
    public static final String[] PATTERN_196 = { "[갤러리아카드", "님", "/", ":", "원 사용"};
    public static final String[] PATTERN_197 = { "광주(", "님", "/", ":", "원", "누적" };
    public static final String[] PATTERN_198 = { "[LG U+ 휴대폰결제", "/", ":", "구글Play스토어", "원", "잔여한도", "원" };
    public static final String[] PATTERN_199 = { "[MY COMPANY", "승인", "님", "/", ":", "원", "일시불" };
    public static final String[] PATTERN_200 = { "[광주카드", "(신용", "님", "/", ":", "원", "일시불" };
    public static final String[] PATTERN_201 = { "삼성카드승인", "/", ":", "원", "개월" };
    public static final String[] PATTERN_202 = { "[광주카드", "(개인", "님", "/", "결제예정금액", "원", "입니다." };
    public static final String[] PATTERN_203 = { "[일시불","원", "NH농협기업(", "님", "/", ":", "누계" };
    /**
     * PATTERN_204 and PATTERN_207 to PATTERN_210 share the "[SmilePay" tag. They differ only in
     * the merchant and issuer entry, which keeps " / " with spaces inside one string.
     */
    public static final String[] PATTERN_204 = { "[SmilePay", "옥션 / NH카드", "원", "결제완료" };
    public static final String[] PATTERN_205 = { "[광주카드", "(체크", "님", "/", ":", "원", "체크일시불" };
    public static final String[] PATTERN_206 = { "[삼성카드", "/", "단기카드대출(현금서비스)", "원" };
    public static final String[] PATTERN_207 = { "[SmilePay", "G마켓 / NH은행", "원", "결제완료" };
    public static final String[] PATTERN_208 = { "[SmilePay", "지마켓 / 비씨카드", "원", "결제완료" };
    public static final String[] PATTERN_209 = { "[SmilePay", "옥션 / 비씨카드", "원", "결제완료" };
    public static final String[] PATTERN_210 = { "[SmilePay", "지마켓 / 국민은행", "원", "결제완료" };
    /**
     * "\n\n" is one entry holding two line breaks. Splitting or trimming it changes the data.
     */
    public static final String[] PATTERN_211 = { "[현대카드M2]", "*", "\n\n", "원", "누적", "원", "/", ":" };
    public static final String[] PATTERN_212 = { "[현대카드M]", "*", "원", "누적", "원", "/", ":" };
    /**
     * PATTERN_213 and PATTERN_218 start with the same "[현대카드]" tag, and PATTERN_218 holds fewer
     * fragments. Editing the tag in one array leaves the other unchanged.
     */
    public static final String[] PATTERN_213 = { "[현대카드]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_214 = { "[현대카드ZERO]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_215 = { "[현대카드X2]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_216 = { "[현대카드X]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_217 = { "[현대카드M3]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_218 = { "[현대카드]", "\n", "원", "\n" };
    public static final String[] PATTERN_219 = { "[승인 취소]", "원", "NH농협카드(", "님", "/", ":" };
    public static final String[] PATTERN_220 = { "[KB증권", "승인", "님", "원", "잔액", "원" };
    public static final String[] PATTERN_221 = { "[JBCARD]", "원", "/", ":" };
    public static final String[] PATTERN_222 = { "[삼성카드", "취소", "/", "-", "원" };
    public static final String[] PATTERN_223 = { "롯데", "*", "(", ")", "원", "/" };
    public static final String[] PATTERN_224 = { "(G마켓)", "원", "결제완료", "잔여한도", "원", "모빌리언스" };
    public static final String[] PATTERN_225 = { "[일시불.승인", "원", "우리(", "*", "님", "/", ":", "누적" };
    public static final String[] PATTERN_226 = { "우리(", "님", "(", "/", ":", ")", "원." };
    public static final String[] PATTERN_227 = { "(CJmall)", "원", "결제완료", "잔여한도", "원", "모빌리언스" };
    public static final String[] PATTERN_228 = { "[원스토어]", "콘텐츠이용료", "원", "결제", "당월누적금액", "원" };
    public static final String[] PATTERN_229 = { "[교보증권]", "승인", "*", "님", "/", ":", "원", "출금가능액", "원" };
    public static final String[] PATTERN_230 = { "NH농협체크해외", "*", "님", "/", ":", "KRW", "잔액:", "원" };
    public static final String[] PATTERN_231 = { "기업BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_232 = { "웰컴저축체크(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_233 = { "우리(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_234 = { "유안타증권(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_235 = { "하나(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_236 = { "농협BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_237 = { "SC은행BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_238 = { "부산BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_239 = { "KDB산업은행(", "*", "님", "원", "/", ":" };
    /**
     * "*" is kept as a literal entry and may repeat, as here and in PATTERN_272. Each occurrence
     * is a separate item, so the count matters.
     */
    public static final String[] PATTERN_241 = { "KB국민카드", "*", "*", "원", "/", ":" };
    public static final String[] PATTERN_242 = { "삼성", "*", "원", "/", ":" };
    public static final String[] PATTERN_243 = { "롯데", "*", "원", "/", ":" };
    /**
     * PATTERN_300 is this array with "누적" added at the end.
     */
    public static final String[] PATTERN_244 = { "현대카드", "*", "원", "/", ":" };
    public static final String[] PATTERN_245 = { "삼성법인", "원", "/", ":" };
    public static final String[] PATTERN_246 = { "[SmilePay", "지마켓", "NH은행", "원", "결제" };
    public static final String[] PATTERN_247 = { "신한카드(", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_248 = { "KB국민비씨", "*", "승인", "원", "/", ":" };
    public static final String[] PATTERN_249 = { "KB국민카드", "*", "승인", "원", "/" };
    public static final String[] PATTERN_250 = { "[MY COMPANY", "승인", "/", ":", "원" };
    public static final String[] PATTERN_251 = { "MG카드(", "승인", "님", "원", "/", ":", "통장잔액" };
    public static final String[] PATTERN_252 = { "케이뱅크(", "승인", "님", "원", "/", ":", "출금가능액" };
    public static final String[] PATTERN_253 = { "신한BC(", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_254 = { "[SSG카드]", "원", "/", ":", "누계" };
    public static final String[] PATTERN_255 = { "[카카오뱅크]", "승인", "*", "/", ":", "원" };
    /**
     * PATTERN_256 and PATTERN_257 share the tag and "승인". They differ only in "법인" (corporate)
     * versus "님" (personal holder).
     */
    public static final String[] PATTERN_256 = { "대구BC(", "승인", "법인", "원", "/", ":" };
    public static final String[] PATTERN_257 = { "대구BC(", "승인", "님", "원", "/", ":" };
    public static final String[] PATTERN_258 = { "NH카드", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_259 = { "NH기업", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_260 = { "KB국민체크", "*", "승인", "*", "원", "/" };
    public static final String[] PATTERN_261 = { "우리카드(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_262 = { "현대체크", "*", "원", "/", ":" };
    public static final String[] PATTERN_263 = { "농협BC", "님", "/", ":", "원" };
    public static final String[] PATTERN_264 = { "현대ZERO", "*", "\n", "원", "/", ":", "\n", "누적", "원" };
    public static final String[] PATTERN_265 = { "[신한체크", "*", "/", ":", "(금액)", "원" };
    public static final String[] PATTERN_266 = { "[신한체크", "*", "/", ":", "원", "잔액" };
    public static final String[] PATTERN_267 = { "스마일카드", "*", "원", "/", ":", "누적" };
    public static final String[] PATTERN_268 = { "[KB국민카드", "님", "/", "결제금액", "원" };
    public static final String[] PATTERN_269 = { "경남BC", "님", "원", "/", ":" };
    public static final String[] PATTERN_270 = { "NHBC", "님", "원", "/", ":" };
    public static final String[] PATTERN_271 = { "[광주카드", "님", "/", ":", "원" };
    public static final String[] PATTERN_272 = { "하나", "*", "*", "*", "원", "/", ":" };
    public static final String[] PATTERN_273 = { "KB국민카드", "/", ":", "원", "잔여" };
    public static final String[] PATTERN_274 = { "국민BC", "님", "원", "/", ":", "누적" };
    /**
     * PATTERN_275 and PATTERN_276, and PATTERN_283 to PATTERN_290, describe transit charge
     * summaries ("교통" with a "건" count) rather than single approvals.
     */
    public static final String[] PATTERN_275 = { "[삼성카드]", "접수", "교통", "(", ")", "합계", "원" };
    public static final String[] PATTERN_276 = { "기업BC", "매출접수", "님", "원", "기준", "교통", "건" };
    public static final String[] PATTERN_277 = { "코스트코현대카드", "*", "원", "/", ":" };
    public static final String[] PATTERN_278 = { "우리(", ")", "원", "/", ":" };
    /**
     * ":" appears twice in PATTERN_279. Duplicate entries are separate items, not a mistake to
     * merge.
     */
    public static final String[] PATTERN_279 = { "SBI저축체크(", "님", "원", "/", ":", ":" };
    public static final String[] PATTERN_280 = { "광주카드", "님", "/", ":", "원", "잔액" };
    public static final String[] PATTERN_281 = { "신협카드", "/", ":", "*", "원" };
    public static final String[] PATTERN_282 = { "NH농협카드", "님", "/", "결제금액", "원" };
    public static final String[] PATTERN_283 = { "기업BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_284 = { "신한BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_285 = { "농협BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_286 = { "국민BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_287 = { "SC은행BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_288 = { "우리BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_289 = { "부산BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_290 = { "대구BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_291 = { "신한BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_292 = { "대구BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_293 = { "우리BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_294 = { "국민BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_295 = { "NH기업", "승인", "공용카드", "원", "/", ":" };
    public static final String[] PATTERN_300 = { "현대카드", "*", "원", "/", ":", "누적" };
    /**
     * The numbering is not contiguous: there is no 240, nothing from 296 to 299, and nothing from
     * 301 to 499. The arrays from 500 up are account notices built around a balance ("잔액") or a
     * withdrawal ("출금") rather than card approvals. PATTERN_500 holds four separate "\n" entries.
     */
    public static final String[] PATTERN_500 = { "[KB]", "\n", "\n", "\n", "\n", "잔액" };
    /**
     * " 출금" keeps its leading space as part of the literal.
     */
    public static final String[] PATTERN_501 = { "농협", "-", "-", " 출금", "원", "잔액" };
    public static final String[] PATTERN_502 = { "[신한은행]", "-", "-", "원" };
    public static final String[] PATTERN_503 = { "우체국", "님", "원", "잔액" };
    public static final String[] PATTERN_504 = { "[하나대투]", "님", "원", "잔액" };
    public static final String[] PATTERN_505 = { "우리", "/", ":", "지급", "원" };
    public static final String[] PATTERN_506 = { "[한국투자]", "원", "(잔액" };
    public static final String[] PATTERN_507 = { "<새마을금고>", "잔액", "원", "/", ":" };
}
