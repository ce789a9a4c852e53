/*
 * Drives the settings screens end to end through AppDriver and checks each action against what
 * lands in BRPreferNC or CHDataCtrl. Rows and buttons are found by their visible English labels,
 * spelled as the screens show them, so the tests depend on those strings. Theme and text size
 * rebuild the main window, so views looked up before such a change are stale afterwards. Tests
 * that need data present at start write the prefs before startSetUp.
 */
package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.view.MainWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The settings page, the category/method/account lists and clearing all data. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Currency, terms, the two links, theme and text size (each of the last two restarts the app). */
	@Test
	public void currencyThemeTextSizeTermsAndLinks() {
		AppDriver app = AppDriver.startSetUp();
		BRPreferNC pref = AppDriver.prefs();
		app.menu("Settings");

		app.tap("Dollar($)");
		app.touch("Won(₩)");
		// Choosing Won stores "3", and with it transMoney rounds 1234.5 to the whole amount 1,235.
		assertEquals("3", pref.getString(CHDataCtrl.KEY_SET_MONE, ""));
		assertEquals("1,235", CHHeader.transMoney("1234.5"));

		app.touch("Term Service");
		assertTrue(app.shows(CHStr.get(702)));
		app.activity.onBackPressed();

		app.tapInRow("Conmmend to friends", "Link");
		// The share intent arrives wrapped in the started chooser, so it is read from that
		// intent's EXTRA_INTENT.
		Intent share = shadowOf(app.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(CHStr.get(564) + "\nmarket://details?id=com.jaldalor.chouse", share.getStringExtra(Intent.EXTRA_TEXT));
		app.tapInRow("Give grade", "Link");
		assertEquals("market://details?id=com.jaldalor.chouse", shadowOf(app.activity).getNextStartedActivity().getDataString());

		// The old window and bar colour are kept to prove that the theme change builds a new main
		// window rather than repainting the old one.
		MainWindow before = app.activity.getMainWindow();
		int red = ((ColorDrawable) app.topBar().getBackground()).getColor();
		app.tapInRow("Select Theme", "Modify");
		app.tap("Pink");
		assertTrue(app.shows(CHStr.get(567)));
		app.tap("Confirm");
		assertEquals(1, pref.getInt(CHDataCtrl.KEY_SEL_THEME, 0));
		assertNotSame(before, app.activity.getMainWindow());
		assertNotEquals(red, ((ColorDrawable) app.topBar().getBackground()).getColor());

		app.menu("Settings");
		app.tapInRow("Text Size", "Modify");
		app.tap("Huge");
		app.tap("Confirm");
		assertTrue(app.shows(CHStr.get(605)));
		app.tap("Confirm");
		assertEquals("4", pref.getString(CHDataCtrl.KEY_TEXT_SIZE, ""));
		// Huge is stored as "4" and sets the global text scale to 1.2; after the restart the
		// settings page is no longer shown.
		assertEquals(1.2f, CHHeader.gTextSize, 0.001f);
		assertFalse(app.shows("Text Size"));
	}

	/** A category added and another deleted, an account with its initial money, a method linked to it. */
	@Test
	public void editCategoriesMethodsAccounts() {
		AppDriver app = AppDriver.startSetUp();
		app.menu("Settings");
		app.touch("Category & Asset");

		app.tapInRow("Category", "Expense");
		app.tap("Add");
		app.type("name", "Pets");
		app.tap("Save");
		app.tap("Delete");
		app.touch(app.activity.findViewById(10001));	// "Food", now second
		assertTrue(app.shows(CHStr.get(504)));
		app.tap("Confirm");
		app.tap("Save");
		assertEquals(CHStr.get(505), app.lastToast());
		String[] cate = CHDataCtrl.getInstance().getCateExpenseArray();
		// The newly added category is put at the front of the list, at index 0.
		assertEquals("Pets", cate[0]);
		assertFalse(Arrays.asList(cate).contains("Food"));

		app.tapInRow("Account", "Account");
		app.tap("Add");
		app.type("name", "Bank");
		app.type(CHStr.ID_INIT_MONEY, "5000");
		app.tap("Save");
		app.tap("Save");
		// An account is stored as its name and initial money joined by ":;", and the new one heads
		// the list.
		assertEquals("Bank:;5000", CHDataCtrl.getAccountArray()[0]);

		app.tapInRow("Method", "Expense");
		app.tap("Add");
		app.type("name", "Card");
		app.tap("Save");
		app.tap("Save");
		// No account is picked in this test, yet Card is stored linked to Bank, the account at the
		// head of the list.
		assertEquals("Card:;Bank", CHDataCtrl.getInstance().getPayExpenseArray()[0]);
	}

	/** The list checks: an empty name (507), an account name already there (508), deleting the last item (506). */
	@Test
	public void kindListMistakes() {
		BRPreferNC pref = AppDriver.prefs();
		// Income is cut to a single category so that deleting it runs into the last-item rule (msg
		// 506).
		pref.setString(CHDataCtrl.KEY_CATE_IN, "Salary;:");
		pref.commit();
		AppDriver app = AppDriver.startSetUp();
		app.menu("Settings");
		app.touch("Category & Asset");

		app.tapInRow("Category", "Income");
		app.tap("Add");
		// Saving with the name field left empty triggers msg 507.
		app.tap("Save");
		assertTrue(app.shows(CHStr.get(507)));
		app.tap("Confirm");
		app.tap("Cancel");
		app.tap("Delete");
		app.touch(app.activity.findViewById(10000));
		assertTrue(app.shows(CHStr.get(506)));
		app.tap("Confirm");
		app.tap("Save");
		// The refused delete leaves Salary in place.
		assertEquals("Salary", CHDataCtrl.getInstance().getCateIncomeArray()[0]);

		app.tapInRow("Account", "Account");
		app.tap("Add");
		// Wallet is already an account name, so saving it is refused with msg 508 and the list
		// keeps its two accounts.
		app.type("name", "Wallet");
		app.tap("Save");
		assertTrue(app.shows(CHStr.get(508)));
		app.tap("Confirm");
		app.tap("Save");
		assertEquals(2, CHDataCtrl.getAccountArray().length);
	}

	/** Clear all data (565, then 566) empties the prefs and restarts into the first-run settings. */
	@Test
	public void clearAllData() {
		BRPreferNC pref = AppDriver.prefs();
		// One stored day is seeded so the clear can be seen to remove data kept under a key
		// outside the settings.
		pref.setString("2026_1_5", "0;:Food;:Lunch;:Cash:;Wallet;:5000;:");
		pref.commit();
		AppDriver app = AppDriver.startSetUp();
		app.menu("Settings");
		app.tapInRow("Clear", "Clear");
		assertTrue(app.shows(CHStr.get(565)));
		app.tap("Confirm");
		assertTrue(app.shows(CHStr.get(566)));
		// With the init flag reset, the next start runs the first-run settings, which confirming
		// msg 566 then shows.
		assertFalse(pref.getBoolean(CHDataCtrl.KEY_SET_INIT, false));
		assertEquals("", pref.getString("2026_1_5", ""));
		app.tap("Confirm");
		assertTrue(app.shows(CHStr.ID_INITTITLE));
	}
}
