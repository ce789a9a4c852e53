package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.MemoData;
import com.talbetec.chouse.view.CalendarView;
import com.talbetec.chouse.view.LeftMenuView;
import com.talbetec.chouse.view.MemoView;
import com.talbetec.chouse.view.RegistView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The start, the month calendar and its balances, the exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	static final int Y = EntryTest.Y, M = EntryTest.M;

	static String monthLabel(int y, int m) {
		return String.format("%02d . %d", m, y);
	}

	/** The texts of the calendar cell of day d. */
	static List<String> cell(AppDriver app, int d) {
		return EntryTest.texts((View) app.find("" + d).get(0).getParent());
	}

	static void back(AppDriver app) {
		app.activity.onBackPressed();
		app.settle();
	}

	/** A start in landscape scales by the shorter side, as in portrait. */
	@Test
	@Config(qualifiers = "w640dp-h360dp-xhdpi")
	public void startInLandscape() {
		AppDriver.startSetUp();
		assertEquals(SizeCtrl.getCurDeviceWidthPixel(), SizeCtrl.transWidth(SizeCtrl.DISPLAY_STANDARD_WIDTH));
		assertTrue(SizeCtrl.getCurDeviceWidthPixel() < SizeCtrl.getCurDeviceHeightPixel());
	}

	@Test
	public void startNavigateAndExit() {
		AppDriver app = AppDriver.start();
		// the first run asks for the initial settings
		app.tap(BRStr.ID_CONFIRN);
		BRPreferNC pref = AppDriver.prefs();
		assertTrue(pref.getBoolean(CHDataCtrl.KEY_SET_INIT, false));
		assertEquals(CHStr.get(503), app.lastToast());
		assertEquals(1, pref.getInt(CHDataCtrl.KEY_COMMENT_CNT, 0));
		assertTrue(app.shows(monthLabel(Y, M)));

		// the pen opens a new entry for today; back closes it first
		app.tapImage(app.topBar(), 1);
		RegistView form = EntryTest.layer(app, RegistView.class);
		assertTrue(app.shows(EntryTest.ymd(EntryTest.TODAY[2])));
		back(app);
		assertEquals(View.GONE, form.getVisibility());

		// the menu button slides the left menu in; back closes it
		app.tapImage(app.topBar(), 0);
		LeftMenuView menu = EntryTest.layer(app, LeftMenuView.class);
		back(app);
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(CHStr.get(503), app.lastToast());

		// on the bare screen: a message, then the exit on a second press
		back(app);
		assertEquals(CHStr.get(501), app.lastToast());
		assertFalse(app.activity.isFinishing());
		back(app);
		assertTrue(app.activity.isFinishing());

		// the next start is counted and shows no first-run popup
		app = AppDriver.start();
		assertEquals(2, AppDriver.prefs().getInt(CHDataCtrl.KEY_COMMENT_CNT, 0));
		assertFalse(app.shows(BRStr.ID_CONFIRN));
	}

	@Test
	public void monthCalendar() {
		EntryTest.seed(15, "0", "1200", "Lunch");
		AppDriver app = AppDriver.startSetUp();
		ViewGroup top = (ViewGroup) ((ViewGroup) app.topBar()).getChildAt(0);
		View yearDown = top.getChildAt(2), left = top.getChildAt(3), right = top.getChildAt(5), yearUp = top.getChildAt(6);
		assertEquals(Arrays.asList("15", "0", "1,200", "-1,200"), cell(app, 15));

		// month and year buttons; the calendar and the balance bar follow
		app.touch(right);
		int nm = M % 12 + 1, ny = M == 12 ? Y + 1 : Y;
		assertTrue(app.shows(monthLabel(ny, nm)));
		assertEquals(Arrays.asList("15", "", "", ""), cell(app, 15));
		assertEquals("0", EntryTest.bar(app.activity.getMainWindow(), CHStr.ID_EXPENSE));
		assertTrue(app.shows(nm + CHStr.ID_MONBALANCE));
		app.touch(yearUp);
		assertTrue(app.shows(monthLabel(ny + 1, nm)));
		app.touch(yearDown);
		app.touch(left);
		assertTrue(app.shows(monthLabel(Y, M)));
		assertEquals("1,200", EntryTest.bar(app.activity.getMainWindow(), CHStr.ID_EXPENSE));

		// a swipe to the left shows the next month, to the right the one before
		CalendarView calendar = EntryTest.layer(app, CalendarView.class);
		app.swipe(calendar, -150);
		assertTrue(app.shows(monthLabel(ny, nm)));
		app.swipe(calendar, 150);
		assertTrue(app.shows(monthLabel(Y, M)));

		// January 1970 is the floor
		for (int i = 0; i < Y - 1970 + 2; i++)
			yearDown.performClick();
		for (int i = 0; i < M + 1; i++)
			left.performClick();
		app.settle();
		assertTrue(app.shows(monthLabel(1970, 1)));
		assertTrue(app.shows("31"));
	}

	@Test
	public void memoModeIsKept() {
		AppDriver.prefs();
		MemoData memo = new MemoData(new DateForm(Y, M, 9));
		memo.arrTitle.add("Dentist");
		memo.arrMemo.add("at 3");
		new CHDataCtrl(RuntimeEnvironment.getApplication(), null).saveDailyMemoData(memo);
		BRPreferNC pref = AppDriver.prefs();
		pref.setString(CHDataCtrl.KEY_CALVIEWMODE, "ID_MODE_MEMO");
		pref.commit();
		AppDriver app = AppDriver.startSetUp();
		assertEquals(Arrays.asList("9", "Dentist", "", ""), cell(app, 9));
		app.touch("9");
		assertEquals(View.VISIBLE, EntryTest.layer(app, MemoView.class).getVisibility());
		assertTrue(app.shows("Dentist"));

		// back to house mode
		back(app);
		app.touch(CHStr.ID_HOUSE);
		assertEquals("ID_MODE_HOUSE", AppDriver.prefs().getString(CHDataCtrl.KEY_CALVIEWMODE, ""));
		assertFalse(cell(app, 9).contains("Dentist"));
	}

	// A phone-sized screen: on Robolectric's default 320x470 dp the first-run popup clips its
	// Month tab and shift toggle.
	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void monthBalanceOptions() {
		// s is a Saturday; with the month starting on day s and a shift to the next weekday, the
		// month balance restarts on Monday s+2
		Calendar c = Calendar.getInstance();
		c.set(Y, M - 1, 2);
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
			c.add(Calendar.DAY_OF_MONTH, 1);
		int s = c.get(Calendar.DAY_OF_MONTH);
		EntryTest.seed(1, "1", "100000", "Salary");
		EntryTest.seed(s, "0", "10000", "A");
		EntryTest.seed(s + 2, "0", "20000", "B");
		AppDriver app = AppDriver.start();
		assertEquals("70,000", cell(app, s + 2).get(3));

		app.touch(CHStr.ID_OPTBALMON);
		for (BRCombo combo : AppDriver.shown(app.activity.getWindow().getDecorView(), BRCombo.class))
			if (combo.getText().toString().equals("1"))
				app.touch(combo);
		app.touch(EntryTest.onScreen(app, "" + s));
		app.touch(CHStr.ID_NOTHING);
		assertEquals(CHStr.get(547), app.lastToast());
		app.touch(CHStr.ID_FRONT);
		assertEquals(CHStr.get(548), app.lastToast());
		app.tap(BRStr.ID_CONFIRN);
		BRPreferNC pref = AppDriver.prefs();
		assertEquals(s, pref.getInt(CHDataCtrl.KEY_BALANCE_OPT, 0));
		assertEquals(2, pref.getInt(CHDataCtrl.KEY_BALANCE_OPTEX, 0));
		assertEquals("100,000", cell(app, 1).get(3));
		assertEquals("90,000", cell(app, s).get(3));
		assertEquals("-20,000", cell(app, s + 2).get(3));

		// the settings: no shift, then the whole balance again
		app.menu(CHStr.ID_SETTINGS);
		app.touch(CHStr.ID_BACK);
		assertEquals(0, AppDriver.prefs().getInt(CHDataCtrl.KEY_BALANCE_OPTEX, -1));
		back(app);
		assertEquals("-10,000", cell(app, s).get(3));
		assertEquals("-30,000", cell(app, s + 2).get(3));
		app.menu(CHStr.ID_SETTINGS);
		app.touch(CHStr.ID_OPTBALALL);
		assertEquals(0, AppDriver.prefs().getInt(CHDataCtrl.KEY_BALANCE_OPT, -1));
		back(app);
		assertEquals("70,000", cell(app, s + 2).get(3));
	}

	/** A book that starts at 0, month balance from day 1: a later day shows the running month balance. */
	@Test
	public void monthBalanceFromZeroBase() {
		EntryTest.seed(2, "1", "50000", "Pay");
		EntryTest.seed(6, "0", "12000", "Shop");
		AppDriver.prefs().setInt(CHDataCtrl.KEY_BALANCE_OPT, 1);
		AppDriver app = AppDriver.startSetUp();
		assertEquals("50,000", cell(app, 2).get(3));
		assertEquals("38,000", cell(app, 6).get(3));
	}
}
