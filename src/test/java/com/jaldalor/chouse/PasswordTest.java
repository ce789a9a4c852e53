package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHStr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setting, changing and turning off the password, and the lock it puts on the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-xhdpi")
public class PasswordTest {
	private static void enter(AppDriver app, String digits) {
		for (char c : digits.toCharArray())
			app.touch("" + c);
		app.settle();
	}

	/**
	 * Switching the lock on asks for a new password twice (too short: msg 511, a different
	 * repeat: msg 512); Modify wants the old one first; switching off clears it.
	 */
	@Test
	public void setChangeAndTurnOff() {
		AppDriver app = AppDriver.startSetUp();
		app.menu(CHStr.ID_SETTINGS);
		app.touch(CHStr.ID_SET_PW_DATA);
		app.touch("OFF");
		assertTrue(app.shows(CHStr.get(514)));
		enter(app, "12");
		app.touch("OK");
		assertEquals(CHStr.get(511), app.lastToast());
		app.touch("Clear");
		enter(app, "1234");
		assertTrue(app.shows(CHStr.get(515)));
		enter(app, "1243");
		assertEquals(CHStr.get(512), app.lastToast());
		assertTrue(app.shows(CHStr.get(515)));
		app.touch("Clear");
		enter(app, "1234");
		assertEquals(CHStr.get(516), app.lastToast());
		BRPreferNC pref = AppDriver.prefs();
		assertTrue(pref.getBoolean(CHDataCtrl.KEY_SWIDTH_PW, false));
		assertEquals("1234", CHDataCtrl.getInstance().getPassword());
		assertTrue(app.shows("ON"));

		app.touch(CHStr.ID_MODIFY);
		assertTrue(app.shows(CHStr.get(513)));
		enter(app, "9999");
		assertEquals(CHStr.get(512), app.lastToast());
		app.touch("Clear");
		enter(app, "1234");
		enter(app, "5678");
		enter(app, "5678");
		assertEquals("5678", CHDataCtrl.getInstance().getPassword());

		app.touch("ON");
		assertFalse(pref.getBoolean(CHDataCtrl.KEY_SWIDTH_PW, true));
		assertEquals("", CHDataCtrl.getInstance().getPassword());
	}

	/** With the lock on, the app asks at start and on every return; a wrong password (msg 512) keeps it locked. */
	@Test
	public void lockOnStartAndResume() {
		BRPreferNC pref = AppDriver.prefs();
		pref.setBoolean(CHDataCtrl.KEY_SWIDTH_PW, true);
		pref.setString(CHDataCtrl.KEY_PASSWORD, "1234");
		pref.commit();
		AppDriver app = AppDriver.startSetUp();
		assertTrue(app.shows(CHStr.ID_INPUT_PASSWORD));

		enter(app, "1111");
		assertEquals(CHStr.get(512), app.lastToast());
		assertTrue(app.shows(CHStr.ID_INPUT_PASSWORD));
		assertFalse(pref.getBoolean("KEY_PW_OK", false));
		app.touch("Clear");
		enter(app, "1234");
		assertFalse(app.shows(CHStr.ID_INPUT_PASSWORD));
		assertTrue(pref.getBoolean("KEY_PW_OK", false));

		app.controller.pause();
		assertFalse(pref.getBoolean("KEY_PW_OK", true));
		app.controller.resume();
		app.settle();
		assertTrue(app.shows(CHStr.ID_INPUT_PASSWORD));
		// a Cancel right after the last digit is not followed by the auto-submit
		enter(app, "123");
		app.press(app.find("4").get(0));
		app.press(app.find("Cancel").get(0));
		app.settle();
		assertTrue(app.activity.isFinishing());
		assertFalse(pref.getBoolean("KEY_PW_OK", false));
	}
}
