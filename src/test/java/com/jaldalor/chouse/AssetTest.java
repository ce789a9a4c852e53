/*
 * Writes entries straight into today's stored day through CHDataCtrl, then opens the asset screen
 * of the running app and checks each account card's total and the account calendar. The helper
 * reloads the day before each addition, so entries pile up in call order and none are lost. Kind 0
 * is an expense, 1 an income and 2 a transfer between the accounts passed as from and to.
 */
package com.jaldalor.chouse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Assets per account and the calendar and daily list of one account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-xhdpi")
public class AssetTest {
	/**
	 * Loads today's day, appends one entry and saves the whole day back, so entries added earlier
	 * on the same day are kept.
	 */
	private static void add(String kind, String pay, String content, String money, String from, String to) {
		DailyForm day = CHDataCtrl.getInstance().loadDailyData(SearchTest.today());
		RegistData r = new RegistData(kind, "BLACK_NULL", content, pay, money, "BLACK_NULL");
		r.accFrom = from;
		r.accTo = to;
		day.arrData.add(r);
		CHDataCtrl.getInstance().saveDailyData(day);
	}

	/**
	 * Each account card totals its initial money, its payment kinds and its transfers; kinds
	 * without an account go to the catch-all card. The account calendar opens that account's day.
	 */
	@Test
	public void assetsPerAccount() {
		AppDriver app = AppDriver.startSetUp();
		CHDataCtrl data = CHDataCtrl.getInstance();
		String[] acc = CHDataCtrl.getAccountArray();
		STRArray withMoney = new STRArray();
		// The first account gets an initial 50000 after GUBUN_DETAIL; the second keeps its bare
		// name, so its card starts from nothing: 10,000 + 2,000 = 12,000.
		withMoney.add(acc[0] + CHDataCtrl.GUBUN_DETAIL + "50000");
		withMoney.add(acc[1]);
		CHDataCtrl.setAccountArray(withMoney);
		String[] payE = data.getPayExpenseArray(), payI = data.getPayIncomeArray();
		add("0", payE[0], "Pasta", "3000", "BLACK_NULL", "BLACK_NULL");
		add("1", payI[1], "Salary", "10000", "BLACK_NULL", "BLACK_NULL");
		// payE[3] belongs to no account, so its 700 ends up on the ID_ACCNOT card as -700.
		add("0", payE[3], "Gift", "700", "BLACK_NULL", "BLACK_NULL");
		add("2", "BLACK_NULL", "Move", "2000", acc[0], acc[1]);

		app.menu(CHStr.ID_ASSET);
		assertTrue(app.shows("45,000"));	// 50,000 - 3,000 - 2,000
		assertTrue(app.shows("12,000"));	// 10,000 + 2,000
		assertTrue(app.shows(CHStr.ID_ACCNOT));
		assertTrue(app.shows("-700"));

		app.touch(CHStr.ID_CAL_ASSET);
		// Touches the first label reading today's day number in the account calendar; that day
		// shows Pasta, while Salary, paid into the other account, stays out.
		app.touch(app.find("" + SearchTest.today().day).get(0));
		assertTrue(app.shows("Pasta"));
		assertFalse(app.shows("Salary"));
	}
}
