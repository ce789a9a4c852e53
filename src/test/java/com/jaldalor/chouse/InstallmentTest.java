/*
 * Drives the app through AppDriver to enter installments and monthly repetitions from the entry
 * form and from the menu, then checks what the CHDataCtrl singleton stored. Two tests put
 * HalbuData straight into CHDataCtrl, then destroy the activity and start it again so that the
 * start-up posting runs over it. They then read each due day's entries through loadDailyData. Both
 * the repetition records and the daily entries come from that one singleton, so each check reads
 * the state left by the taps or starts before it.
 */
package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.HalbuData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.HalbuView;
import com.talbetec.chouse.view.RegistView;
import com.talbetec.chouse.view.sub.CellDailyLatout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Installments and repetitions, entered from the form or managed from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-xhdpi")
public class InstallmentTest {
	// done button of RegistHalbuView (ID_REGIST), a class private to its package
	private static final int REGIST_H = 200;

	/**
	 * Today's date as a DateForm built from CalendarUtils' year-month-day value, so the checks
	 * look at entries posted during the test.
	 */
	private static DateForm today() {
		return new DateForm(CalendarUtils.getTodayYMD());
	}

	/**
	 * Reads the entries stored for one day straight from CHDataCtrl, so a check does not depend on
	 * what the screen shows.
	 */
	private static ArrayList<RegistData> entries(DateForm date) {
		return CHDataCtrl.getInstance().loadDailyData(date).arrData;
	}

	/** A month count is required (msg 538); then the form saves the installment and its first part is posted. */
	@Test
	public void installmentFromTheForm() {
		AppDriver app = AppDriver.startSetUp();
		app.tapImage(app.topBar(), 1);
		app.type(CHStr.ID_CONTENT, "Laptop");
		app.type(CHStr.ID_MONEY, "1200000");
		app.touch(app.byId(RegistView.class, RegistView.ID_HALBU));
		app.touch(CHStr.gArrHalbu[0]);

		// With no month count typed, the first tap must show message 538, and "0" must show it
		// again, so the count has to be positive.
		app.touch(app.byId(HalbuView.class, HalbuView.ID_REGIST_I));
		assertTrue(app.shows(CHStr.get(538)));
		app.touch(BRStr.ID_CONFIRN);
		app.type(CHStr.ID_MONTH2, "0");
		app.touch(app.byId(HalbuView.class, HalbuView.ID_REGIST_I));
		assertTrue(app.shows(CHStr.get(538)));
		app.touch(BRStr.ID_CONFIRN);

		app.type(CHStr.ID_MONTH2, "3");
		app.touch(app.byId(HalbuView.class, HalbuView.ID_REGIST_I));
		// Worked example: 1200000 over 3 months gives 400000 per part, shown grouped as "400,000"
		// under the title "[1/3] Laptop".
		assertTrue(app.shows("[1/3] Laptop"));
		assertTrue(app.shows("400,000"));
		app.touch(app.byId(RegistView.class, RegistView.ID_REGIST));

		// The saved entry links back to the one stored record through halbuID equal to uniqueID,
		// and its content "[1/3]Laptop" carries no space.
		ArrayList<HalbuData> stored = CHDataCtrl.getInstance().getArrHalbuData();
		assertEquals(1, stored.size());
		assertEquals("3", stored.get(0).monthH);
		assertEquals("400000", stored.get(0).halbuMoney);
		ArrayList<RegistData> day = entries(today());
		assertEquals(1, day.size());
		assertEquals("[1/3]Laptop", day.get(0).content);
		assertEquals("400000", day.get(0).money);
		assertEquals(stored.get(0).uniqueID, day.get(0).halbuID);
	}

	/** At start the app posts every due part up to today, and drops an installment once its last part is posted. */
	@Test
	public void dueEntriesArePostedAtStart() {
		AppDriver app = AppDriver.startSetUp();
		// The first day of the month two months back, so three month starts, including the current
		// one, fall on or before today.
		java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1).minusMonths(2);
		DateForm start = new DateForm(first.getYear(), first.getMonthValue(), 1);
		// Index 4 is the kind the menu test creates as a monthly repetition: 500 each month, with
		// no month count set.
		HalbuData monthly = new HalbuData(4, "0", "Food", "Rent", "Cash", "500", "BLACK_NULL");
		monthly.statDateH = new DateForm(start);
		CHDataCtrl.getInstance().addHalbuData(monthly);
		// A 900 installment split into 3 parts of 300, starting on the same day as the repetition.
		HalbuData installment = new HalbuData(0, "0", "Food", "TV", "Cash", "900", "BLACK_NULL");
		installment.monthH = "3";
		installment.halbuMoney = "300";
		installment.statDateH = new DateForm(start);
		CHDataCtrl.getInstance().addHalbuData(installment);
		// Ending the activity and starting it again makes the start-up posting run over the two
		// stored records.
		app.controller.pause().stop().destroy();

		AppDriver.startSetUp();
		for (int i = 0; i < 3; i++) {
			java.time.LocalDate m = first.plusMonths(i);
			DateForm d = new DateForm(m.getYear(), m.getMonthValue(), 1);
			ArrayList<RegistData> day = entries(d);
			assertEquals(2, day.size());
			// Each first day holds the Rent entry and TV part i+1, for example "[2/3]TV" in the
			// second month; their order is not fixed, so either slot may match.
			assertTrue(day.get(0).content + " " + day.get(1).content,
					day.get(0).content.equals("[" + (i + 1) + "/3]TV") || day.get(1).content.equals("[" + (i + 1) + "/3]TV"));
		}
		// Once its third part is posted the installment is gone, and only the repetition is left.
		ArrayList<HalbuData> left = CHDataCtrl.getInstance().getArrHalbuData();
		assertEquals(1, left.size());
		assertEquals("Rent", left.get(0).contentH);
	}

	/** A monthly part keeps the start's day after a shorter month, and a one-month installment ends with its part. */
	@Test
	public void duePartsKeepTheirDayAndEnd() {
		AppDriver app = AppDriver.startSetUp();
		HalbuData monthly = new HalbuData(4, "0", "Food", "Rent", "Cash", "500", "BLACK_NULL");
		// The record starts on 31 March and was last posted on 30 April, a 30-day month, so its
		// next part is due on 31 May, not 30 May.
		monthly.statDateH = new DateForm(2025, 3, 31);
		monthly.lastDateH = new DateForm(2025, 4, 30);	// posted by an earlier start
		CHDataCtrl.getInstance().addHalbuData(monthly);
		java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1).minusMonths(2);
		HalbuData installment = new HalbuData(0, "0", "Food", "TV", "Cash", "300", "BLACK_NULL");
		// With a count of 1, the single part lands on the start day and nothing follows in the
		// next two months.
		installment.monthH = "1";
		installment.halbuMoney = "300";
		installment.statDateH = new DateForm(first.getYear(), first.getMonthValue(), 1);
		CHDataCtrl.getInstance().addHalbuData(installment);
		app.controller.pause().stop().destroy();

		AppDriver.startSetUp();
		assertEquals(0, entries(new DateForm(2025, 5, 30)).size());
		assertTrue(entries(new DateForm(2025, 5, 31)).get(0).content.endsWith("Rent"));
		for (int i = 0; i < 3; i++) {
			java.time.LocalDate m = first.plusMonths(i);
			assertEquals(i == 0 ? 1 : 0, entries(new DateForm(m.getYear(), m.getMonthValue(), 1)).size());
		}
		ArrayList<HalbuData> left = CHDataCtrl.getInstance().getArrHalbuData();
		assertEquals(1, left.size());
		assertEquals("Rent", left.get(0).contentH);
	}

	/** Manage: create a monthly repetition (empty money is msg 517), modify it, delete it (msg 540); posted entries stay. */
	@Test
	public void manageRepetitions() {
		AppDriver app = AppDriver.startSetUp();
		app.menu(CHStr.ID_HALBUTITLE);
		assertTrue(app.shows(CHStr.ID_HALBUTITLE_M));
		app.touch(CHStr.gArrHalbu[4]);
		app.touch(app.byId(HalbuView.class, HalbuView.ID_REGIST_M));
		app.type(CHStr.ID_CONTENT, "Gym");
		// REGIST_H is the done button; with no money typed it shows message 517, and once money is
		// set it shows 571.
		app.touch(app.byId(HalbuView.class, REGIST_H));
		assertTrue(app.shows(CHStr.get(517)));
		app.touch(BRStr.ID_CONFIRN);
		app.type(CHStr.ID_MONEY, "30000");
		app.touch(app.byId(HalbuView.class, REGIST_H));
		assertTrue(app.shows(CHStr.get(571)));
		app.touch(BRStr.ID_CONFIRN);

		ArrayList<HalbuData> stored = CHDataCtrl.getInstance().getArrHalbuData();
		assertEquals(1, stored.size());
		assertEquals("30000", stored.get(0).moneyH);
		assertEquals(4, stored.get(0).indexH);
		// A repetition's entry is prefixed by its kind name in brackets, not by a part count as
		// installments are.
		assertEquals("[" + CHStr.gArrHalbu[4] + "]Gym", entries(today()).get(0).content);
		assertTrue(app.shows("Gym"));

		// btnElse on the list row opens the menu that offers modify and delete.
		app.touch(row(app).btnElse);
		app.touch(CHStr.ID_MODIFY);
		app.type(CHStr.ID_MONEY, "35000");
		app.touch(app.byId(HalbuView.class, REGIST_H));
		assertTrue(app.shows(CHStr.get(539)));
		app.touch(BRStr.ID_CONFIRN);
		assertEquals("35000", CHDataCtrl.getInstance().getArrHalbuData().get(0).moneyH);
		assertTrue(app.shows("35,000"));

		app.touch(row(app).btnElse);
		app.touch(CHStr.ID_DELETE);
		assertTrue(app.shows(CHStr.get(540)));
		app.touch(BRStr.ID_CONFIRN);
		assertEquals(0, CHDataCtrl.getInstance().getArrHalbuData().size());
		assertFalse(app.shows("Gym"));
		// Deleting the repetition leaves today's posted entry, so one entry remains.
		assertEquals(1, entries(today()).size());
	}

	/**
	 * The first CellDailyLatout in the window's view tree; with one repetition stored, this is the
	 * Gym row.
	 */
	private static CellDailyLatout row(AppDriver app) {
		return AppDriver.shown(app.activity.getWindow().getDecorView(), CellDailyLatout.class).get(0);
	}
}
