/*
 * Exercises CHHeader's money formatting, stored-field parsing and auto-save scheduling against the
 * preferences from CHDataCtrl.getPFC. The money helpers follow the static gMoneIndex, which setUp
 * fills from the KEY_SET_MONE pref through init and tearDown resets; the Context overloads read
 * the pref directly. Stored fields use the BLACK_NULL placeholder and ":;" separators. The
 * auto-save tests write KEY_AUTO_SAVE and KEY_AUTO_SAVE_D and check whether checkAutoSave starts a
 * backup into BACKUPFOLDER_PATH.
 */
package com.talbetec.chouse.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CHHeaderTest {

	private static final int DOLLAR = 0;	// 2 decimals
	private static final int WON = 3;		// no decimals

	private Application app;
	private BRPreferNC pref;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		pref = CHDataCtrl.getPFC(app);
		pref.setString(CHDataCtrl.KEY_SET_MONE, "" + DOLLAR);
		pref.commit();
		// init reads the currency from the pref committed just before it, so the commit must come
		// first.
		CHHeader.init(app);
		CHHeader.checkFolder();
	}

	@After
	public void tearDown() {
		// gMoneIndex is static and outlives the test, so it is put back to 0 for the next one.
		CHHeader.gMoneIndex = 0;
	}

	@Test
	public void moneyWithDecimals() {
		CHHeader.gMoneIndex = DOLLAR;
		assertEquals(2, CHHeader.getMonePoint());
		// Thousands are grouped and a single decimal digit is not padded; -1500.456 is cut to two
		// decimals, giving .46.
		assertEquals("1,234,567.5", CHHeader.transMoney("1234567.5"));
		assertEquals("-1,500.46", CHHeader.transMoney("-1500.456"));
		// "" + double may come in scientific notation
		assertEquals("12,000,000", CHHeader.transMoney("1.2E7"));
		// An empty string stays empty rather than becoming "0".
		assertEquals("0", CHHeader.transMoney("0"));
		assertEquals("", CHHeader.transMoney(""));
		// Input is limited to getMonePoint decimals: 333.3333333 gives 333.33, and a whole number
		// is left unchanged.
		assertEquals("333.33", CHHeader.checkMoneyForRegistInput("333.3333333"));
		assertEquals("12", CHHeader.checkMoneyForRegistInput("12"));

		// sums stay exact where double arithmetic drifts
		assertEquals(0.3, CHHeader.getOperResult(25, 0.1, 0.2), 0);
		assertEquals(9.3, CHHeader.getOperResult(26, 10, 0.7), 0);
		// Ten additions of 0.1 must reach exactly 1.0, where plain double gives
		// 0.9999999999999999.
		double sum = 0;
		for(int i = 0; i < 10; i++)
			sum = CHHeader.getOperResult(25, sum, 0.1);
		assertEquals(1.0, sum, 0);
		assertEquals(-0.01, CHHeader.getOperResult(26, 1.1, 1.11), 0);
	}

	@Test
	public void moneyWithoutDecimals() {
		CHHeader.gMoneIndex = WON;
		assertEquals(0, CHHeader.getMonePoint());
		// With no decimals, the ".0" fraction is dropped.
		assertEquals("1,500", CHHeader.transMoney("1500.0"));
		assertEquals("-1,234,567", CHHeader.transMoney("-1234567"));
		assertEquals("333", CHHeader.checkMoneyForRegistInput("333.3333333"));
		assertEquals(1500, CHHeader.getOperResult(25, 1000, 500), 0);
		assertEquals(-500, CHHeader.getOperResult(26, 1000, 1500), 0);

		// the widgets read the currency from the prefs, not from gMoneIndex
		CHHeader.gMoneIndex = DOLLAR;
		pref.setString(CHDataCtrl.KEY_SET_MONE, "" + WON);
		pref.commit();
		// gMoneIndex still says DOLLAR, so a result of 0 decimals and 1234.5 rounded to 1,235
		// prove the pref is read.
		assertEquals(0, CHHeader.getMonePoint(app));
		assertEquals("1,235", CHHeader.transMoney("1234.5", app));
		// init copies the pref into gMoneIndex.
		CHHeader.init(app);
		assertEquals(WON, CHHeader.gMoneIndex);
	}

	@Test
	public void storedFields() {
		// BLACK_NULL stands for an empty stored field. checkText maps it and null to "", and
		// isEmpty treats it, null and "" alike.
		String NULL = CHDataCtrl.BLACK_NULL;
		assertEquals("", CHHeader.checkText(NULL));
		assertEquals("", CHHeader.checkText(null));
		assertEquals("Lunch", CHHeader.checkText("Lunch"));
		assertTrue(CHHeader.isEmpty(NULL));
		assertTrue(CHHeader.isEmpty(""));
		assertTrue(CHHeader.isEmpty(null));
		assertFalse(CHHeader.isEmpty("Lunch"));

		// pay kinds "name:;account"
		assertEquals("Food(Card)", CHHeader.transPayString("Food:;Card"));
		// A placeholder account is dropped, and a string without ":;" passes as the name alone;
		// transPayString2 still returns two elements, using "" for a missing part.
		assertEquals("Food", CHHeader.transPayString("Food:;" + NULL));
		assertEquals("Food", CHHeader.transPayString("Food"));
		assertEquals("", CHHeader.transPayString(NULL));
		assertArrayEquals(new String[] {"Food", "Card"}, CHHeader.transPayString2("Food:;Card"));
		assertArrayEquals(new String[] {"Food", ""}, CHHeader.transPayString2("Food:;" + NULL));
		assertArrayEquals(new String[] {"", ""}, CHHeader.transPayString2(NULL));

		// accounts "name:;initMoney"
		CHHeader.gMoneIndex = WON;
		assertEquals(Arrays.asList("Wallet", "Bank", "Card"),
				CHHeader.transAccArrayTitle(new String[] {"Wallet", "Bank:;5000", "Card:;" + NULL}));
		assertEquals("Bank", CHHeader.transAccStringTitle("Bank:;5000"));
		assertEquals("Bank", CHHeader.transAccStringTitle("Bank"));
		assertEquals("Bank(5,000)", CHHeader.transAccString("Bank:;5000"));
		assertEquals("Card", CHHeader.transAccString("Card:;" + NULL));

		// kinds "0" expense, "1" income, "2" transfer
		App.gIndexLanguge = App.ENG;
		// CHStr.init rebuilds the texts for the language just set, so getKindStr returns English
		// labels.
		CHStr.init();
		assertEquals("Expense", CHHeader.getKindStr("0"));
		assertEquals("Income", CHHeader.getKindStr("1"));
		assertEquals("Transfer", CHHeader.getKindStr("2"));
		assertEquals(CHHeader.CTextExpese, CHHeader.getKindColor("0"));
		assertEquals(CHHeader.CTextIncome, CHHeader.getKindColor("1"));
		assertEquals(CHHeader.CTextBlack, CHHeader.getKindColor("2"));
		assertNotEquals(CHHeader.CTextExpese, CHHeader.CTextIncome);
	}

	@Test
	public void autoSaveDue() throws Exception {
		// every day, last saved yesterday
		setAutoSave(1, CalendarUtils.getBeforeDay(1));
		final Object[] path = new Object[1];
		// checkAutoSave returns true when a save is due and then runs it, handing the written
		// file's path to ended.
		assertTrue(CHHeader.checkAutoSave(app, new CHDataCtrl.OnDataTaskListener() {
			@Override
			public void ended(Object obj) {
				path[0] = obj;
			}
		}));
		// Polls up to 200 times at 25 ms each, about five seconds, idling the main looper each
		// time so that the callback posted there can run.
		for(int i = 0; i < 200 && path[0] == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}

		File file = new File((String)path[0]);
		assertTrue(file.isFile());
		assertEquals(CHHeader.BACKUPFOLDER_PATH, file.getParent());
		assertTrue(file.getName().endsWith(".gys"));
		// the save is recorded, so it is not due again today
		assertEquals(new DateForm(CalendarUtils.getTodayYMD()).getString(), pref.getString(CHDataCtrl.KEY_AUTO_SAVE_D));
		// failListener throws if it is called, so this second check must neither report a save as
		// due nor finish one.
		assertFalse(CHHeader.checkAutoSave(app, failListener()));
	}

	@Test
	public void autoSaveNotDue() {
		// every 7 days (the default index 3), last saved 2 days ago
		int before = backupCount();
		setAutoSave(3, CalendarUtils.getBeforeDay(2));
		assertFalse(CHHeader.checkAutoSave(app, failListener()));
		// "none", even when never saved
		setAutoSave(0, null);
		assertFalse(CHHeader.checkAutoSave(app, failListener()));
		// Idling runs anything the checks posted, so a stray ended call would fail the test
		// through failListener.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before, backupCount());
	}

	private static int backupCount() {
		// File.list returns null when the folder is missing, so this count needs BACKUPFOLDER_PATH
		// to exist.
		return new File(CHHeader.BACKUPFOLDER_PATH).list((dir, name) -> name.endsWith(".gys")).length;
	}

	private void setAutoSave(int index, DateForm last) {
		pref.setInt(CHDataCtrl.KEY_AUTO_SAVE, index);
		// A null date is stored as "", which stands for never saved.
		pref.setString(CHDataCtrl.KEY_AUTO_SAVE_D, last == null ? "" : last.getString());
		pref.commit();
	}

	private static CHDataCtrl.OnDataTaskListener failListener() {
		return new CHDataCtrl.OnDataTaskListener() {
			@Override
			public void ended(Object obj) {
				throw new AssertionError("no save expected");
			}
		};
	}
}
