package com.talbetec.chouse.view.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talbetec.chouse.format.SMSPtData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMSPatternTest {

	@BeforeClass
	public static void setUp() {
		SMSPattern.init();
	}

	private static void check(String sms, int type, String money, String text) {
		SMSPtData d = SMSPattern.checkSMSPettern(sms, "2014-10-10");
		assertEquals("", d.errMsg);
		assertEquals(type, d.type);
		assertEquals(money, d.money);
		assertEquals(text, d.text);
	}

	@Test
	public void cardOneLine() {
		// PATTERN_001: the text follows the amount, "누적" ends it
		check("신한카드승인 홍*동님 12,000원 스타벅스 누적1,234,567원", 1, "12000", "스타벅스");
	}

	@Test
	public void cardLines() {
		// PATTERN_002 over several lines
		check("KB국민체크(1234)\n홍*동님\n10/10 12:30\n35,000원\n스타벅스", 2, "35000", "스타벅스");
	}

	@Test
	public void cardDots() {
		// PATTERN_000 after "IBK기업BC" is shortened to "기업BC"
		check("IBK기업BC(1234)홍*동님.12,000원.누적금액 50,000원.스타벅스", 0, "12000", "스타벅스");
	}

	@Test
	public void cardApproval() {
		// PATTERN_099: the amount comes first, the text after the time
		check("[일시불.승인]\n12,000원\n기업BC(1234)홍*동님\n누적 50,000원\n10/10 12:30\n스타벅스", 99, "12000", "스타벅스");
	}

	@Test
	public void maskedNameBesideAmount() {
		// "김*원" loses "*원" before the amount is cut out
		assertEquals("12000", SMSPattern.checkSMSPettern("[현대카드ZERO]\n김*원\n12,000원\n누적\n50,000원 10/10 12:30", "2014-10-10").money);
		// PATTERN_247 skips its own issuer label
		check("신한카드(9*9*)승인 김*원 12,000원(일시불)10/10 12:30 스타벅스", 247, "12000", "스타벅스");
	}

	@Test
	public void bank() {
		// PATTERN_503 after the [Web발신] line is dropped: the text is the kind of transfer
		check("[Web발신]\n우체국 홍*동님 30,000원 출금 잔액 1,000,000원", 503, "30000", "출금");
	}

	@Test
	public void notCovered() {
		SMSPtData d = SMSPattern.checkSMSPettern("안녕하세요 내일 세시에 만나요", "2014-10-10");
		assertEquals("not found pattern!!", d.errMsg);
		assertEquals("", d.money);
		assertEquals("", d.text);
		// a layout from 900 up whose message is shorter than its offsets
		d = SMSPattern.checkSMSPettern("12/10 신한카드*1:원 잔액", "2014-10-10");
		assertFalse(d.errMsg.isEmpty());
	}
}
