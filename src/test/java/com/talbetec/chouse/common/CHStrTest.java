/*
 * Checks that CHStr.get returns text in the language set in App.gIndexLanguge once CHStr.init has
 * run. tearDown restores Korean, so the static table does not carry English into other tests.
 */
package com.talbetec.chouse.common;

import static org.junit.Assert.assertEquals;

import com.talbetec.BRClass.common.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CHStrTest {

	@After
	public void tearDown() {
		App.gIndexLanguge = App.KOR;
		CHStr.init();
	}

	@Test
	public void korean() {
		App.gIndexLanguge = App.KOR;
		CHStr.init();
		// init must run after each language change, because get reads the table that init built.
		assertEquals("Back key를 한번 더 누르면 어플이 종료 합니다.", CHStr.get(CHStr.ID_MSG1));
		// 535 concatenates ID_APPNAME, which only init() assigns
		assertEquals("[꼬꼬가계부] 새로운 형식 문자 보내기", CHStr.get(CHStr.ID_MSG35));
	}

	@Test
	public void english() {
		App.gIndexLanguge = App.ENG;
		CHStr.init();
		assertEquals("Back key Press once more to exit.", CHStr.get(CHStr.ID_MSG1));
		assertEquals("[Money book] send new format sms data", CHStr.get(CHStr.ID_MSG35));
	}
}
