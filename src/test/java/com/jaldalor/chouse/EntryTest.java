/*
 * Exercises the entry form, the daily and month lists and the day memos of the running app, all in
 * the current month. Tests either seed entries through a CHDataCtrl of their own before AppDriver
 * starts the app, or create them by touching calendar days and filling the form. Results are then
 * checked both in storage, reloaded by day, and in the labels shown. Views are found by class from
 * the main window even while hidden, and finger gestures are built from MotionEvents dispatched to
 * the window's decor view.
 */
package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MemoData;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.BalanceView;
import com.talbetec.chouse.view.BottomTabView;
import com.talbetec.chouse.view.DailyListView;
import com.talbetec.chouse.view.KeywordSView;
import com.talbetec.chouse.view.MemoView;
import com.talbetec.chouse.view.MonthListView;
import com.talbetec.chouse.view.PicturePopup;
import com.talbetec.chouse.view.RegistView;
import com.talbetec.chouse.view.sub.CellDailyLatout;
import com.talbetec.chouse.view.sub.Pager;
import com.talbetec.chouse.view.sub.ReceiptCtrl;
import com.talbetec.chouse.view.sub.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Entries and memos of a day, from the calendar of the running app. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
	/**
	 * Read once when the class loads, so Y and M fix the month of every test; days 1 to 20 exist
	 * in any month.
	 */
	static final int[] TODAY = CalendarUtils.getTodayYMD();
	static final int Y = TODAY[0], M = TODAY[1];

	/** The entries stored for day d of the shown month. */
	static List<RegistData> stored(int d) {
		return CHDataCtrl.getInstance().loadDailyData(new DateForm(Y, M, d)).arrData;
	}

	/** Stores an entry of an earlier session (call before the app starts). */
	static void seed(int d, String kind, String money, String content) {
		// Runs first so that prefs cached from an earlier test's application are dropped and the
		// seed lands in this test's storage.
		AppDriver.prefs();
		// The app is not started yet, so a CHDataCtrl is built here on the test application; the
		// app started later loads the same day and shows the entry.
		CHDataCtrl ctrl = new CHDataCtrl(RuntimeEnvironment.getApplication(), null);
		DailyForm form = ctrl.loadDailyData(new DateForm(Y, M, d));
		RegistData r = new RegistData(form);
		r.kind = kind;
		r.category = "Food";
		r.payKind = "Cash:;Wallet";
		r.money = money;
		r.content = content;
		form.arrData.add(r);
		ctrl.saveDailyData(form);
	}

	/** The view of this class in the main window, shown or not. */
	static <T extends View> T layer(AppDriver app, Class<T> type) {
		// Searches breadth first from the main window and ignores visibility, so a layer is found
		// before it is ever shown. The list grows while the loop walks it, because each ViewGroup
		// appends its children at the end, and the shallowest match wins.
		List<View> all = new ArrayList<View>();
		all.add(app.activity.getMainWindow());
		for (int i = 0; i < all.size(); i++) {
			if (type.isInstance(all.get(i)))
				return type.cast(all.get(i));
			if (all.get(i) instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) all.get(i)).getChildCount(); j++)
					all.add(((ViewGroup) all.get(i)).getChildAt(j));
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The texts of the shown labels under a view, in layout order. */
	static List<String> texts(View root) {
		// Built on AppDriver.shown, so labels that are hidden, or lie under a hidden view, are
		// left out; the order is depth first in child order.
		List<String> out = new ArrayList<String>();
		for (android.widget.TextView v : AppDriver.shown(root, android.widget.TextView.class))
			out.add(v.getText().toString());
		return out;
	}

	/** The date shown in the entry form. */
	static String formDate(AppDriver app) {
		// Takes the second shown label of the row that holds the ID_DATE caption; editEntry checks
		// it after picking a new date.
		return texts((View) app.find(CHStr.ID_DATE).get(0).getParent()).get(1);
	}

	// The entry form's image buttons, in layout order: 0 back, 1 done, 2 receipt, 3 SMS,
	// 4 bookmarks, 5 calculator, 6 installment. The daily list's: 0 back, 1 pen.
	@Test
	public void registerExpenseIncomeAndTransfer() {
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		DailyListView daily = layer(app, DailyListView.class);
		app.tapImage(daily, 1);
		RegistView form = layer(app, RegistView.class);

		// an empty sum stores nothing
		app.tapImage(form, 1);
		assertTrue(app.shows(CHStr.get(517)));
		app.tap(BRStr.ID_CONFIRN);
		assertTrue(stored(15).isEmpty());
		assertEquals(View.VISIBLE, form.getVisibility());

		app.type(CHStr.ID_CONTENT, "Lunch");
		app.type(CHStr.ID_MONEY, "12000");
		// The field groups digits as it is typed into: the raw 12000 shows as 12,000, while the
		// stored money below stays 12000.
		assertEquals("12,000", app.field(CHStr.ID_MONEY).getText().toString());
		app.tapImage(form, 1);
		assertEquals(View.GONE, form.getVisibility());
		RegistData r = stored(15).get(0);
		assertEquals("0", r.kind);
		assertEquals("12000", r.money);
		assertEquals("Lunch", r.content);
		assertTrue(texts(daily).contains("Lunch"));
		assertTrue(texts(daily).contains("12,000"));

		app.tapImage(daily, 1);
		// touch rather than tap, because the same text is also a caption in the balance bar; touch
		// prefers the clickable view lying on top at its own middle.
		app.touch(CHStr.ID_INCOME);
		app.type(CHStr.ID_MONEY, "50000");
		app.tapImage(form, 1);
		app.tapImage(daily, 1);
		app.touch(CHStr.ID_TRANSFER);
		assertEquals(CHStr.get(549), app.lastToast());
		app.type(CHStr.ID_MONEY, "3000");
		app.tapImage(form, 1);
		List<RegistData> day = stored(15);
		assertEquals(3, day.size());
		assertEquals("1", day.get(1).kind);
		assertEquals("2", day.get(2).kind);
		// Checks the transfer in its raw stored form. The string under the key year_month_day
		// holds the day's entries split by GUBUN_BIG, and index 2 is the transfer. Its fields,
		// joined by ;:, begin with kind 2 and three BLACK_NULL, carry 3000 as the money and hold
		// Wallet in two later fields.
		String transfer = AppDriver.prefs().getString(Y + "_" + M + "_15", "").split(CHDataCtrl.GUBUN_BIG)[2];
		assertTrue(transfer, transfer.matches("2;:BLACK_NULL;:BLACK_NULL;:BLACK_NULL;:3000;:.*;:Wallet;:Wallet;:.*"));

		// the calendar cell and the balance bar
		app.tapImage(daily, 0);
		View cell = (View) app.find("15").get(0).getParent();
		// The day cell lists the day, income, expense and balance: 50,000 - 12,000 = 38,000. The
		// 3,000 transfer is counted in none of these sums.
		assertEquals(Arrays.asList("15", "50,000", "12,000", "38,000"), texts(cell));
		assertEquals("12,000", bar(app.activity.getMainWindow(), CHStr.ID_EXPENSE));
		assertEquals("50,000", bar(app.activity.getMainWindow(), CHStr.ID_INCOME));

		// the month list
		app.touch(((ViewGroup) layer(app, BottomTabView.class)).getChildAt(1));
		assertTrue(texts(layer(app, MonthListView.class)).contains("Lunch"));
	}

	/** With one account the income payment kinds name it, and an income is stored. */
	@Test
	public void incomeWithOneAccount() {
		BRPreferNC pref = AppDriver.prefs();
		// A single account is set before start, so the income payment kinds are built from it
		// alone.
		pref.setString(CHDataCtrl.KEY_ACCOUNT, CHStr.ID_WALLET);
		pref.commit();
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		DailyListView daily = layer(app, DailyListView.class);
		app.tapImage(daily, 1);
		app.touch(CHStr.ID_INCOME);
		app.type(CHStr.ID_MONEY, "50000");
		app.tapImage(layer(app, RegistView.class), 1);
		assertEquals("1", stored(15).get(0).kind);
		assertEquals(CHStr.ID_CASH + CHDataCtrl.GUBUN_DETAIL + CHStr.ID_WALLET, stored(15).get(0).payKind);
	}

	@Test
	public void amountFromCalculator() throws Exception {
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		app.tapImage(layer(app, DailyListView.class), 1);
		RegistView form = layer(app, RegistView.class);
		app.tapImage(form, 5);

		// the storage permission asked for the calculator comes back to the calculator
		ShadowActivity shadow = shadowOf(app.activity);
		assertEquals(332255, shadow.getLastRequestedPermission().requestCode);
		app.answerPermissions(true);
		// Other activities may have been started for a result before the calculator. The loop
		// drops them until it reaches the one with request code 2003, and fails once the queue
		// runs out.
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		while (started.requestCode != 2003)
			started = shadow.getNextStartedActivityForResult();
		assertEquals("com.jaldalor.scalcu.SimpleCalcuActivity", started.intent.getComponent().getClassName());

		// the calculator leaves its result in a file
		File result = new File(CHHeader.SUMFOLDER_FILE);
		result.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(result);
		out.write("1234.5678".getBytes());
		out.close();
		shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
		app.settle();
		// 1234.5678 shows as 1,234.56: it is cut to two decimals rather than rounded, which would
		// give .57, and then grouped.
		assertEquals("1,234.56", app.field(CHStr.ID_MONEY).getText().toString());
		assertFalse(result.exists());
		app.tapImage(form, 1);
		assertEquals("1234.56", stored(15).get(0).money);
	}

	/** The gallery: answers a picked content uri with the file path in the DATA column. */
	public static class Gallery extends android.content.ContentProvider {
		/**
		 * Static, so that pick can set it before it delivers the result; the provider instance
		 * that Robolectric creates reads it on each query.
		 */
		static String path;
		@Override public boolean onCreate() { return true; }
		@Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String s, String[] a, String o) {
			android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
			c.addRow(new Object[] { path });
			return c;
		}
		@Override public String getType(android.net.Uri uri) { return "image/png"; }
		@Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
		@Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
		@Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void attachAndViewReceipt() throws Exception {
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		DailyListView daily = layer(app, DailyListView.class);
		app.tapImage(daily, 1);
		RegistView form = layer(app, RegistView.class);
		app.tapImage(form, 2);

		// storage permission first; the system grants it
		ShadowActivity shadow = shadowOf(app.activity);
		assertEquals(332247, shadow.getLastRequestedPermission().requestCode);
		app.answerPermissions(true);
		PicturePopup popup = layer(app, PicturePopup.class);

		// saving with no picture
		app.tapImage(popup, 1);
		assertTrue(app.shows(CHStr.get(556)));
		app.tap(BRStr.ID_CONFIRN);

		// the gallery returns a file that is no picture, then a picture
		Robolectric.setupContentProvider(Gallery.class, "media");
		app.touch(CHStr.ID_SEL_PIC);
		pick(app, null);
		// A file that does not decode as a picture leaves message 521 with its path, in exactly
		// one label.
		assertTrue(app.find(CHStr.get(521) + "\n Path : " + Gallery.path).size() == 1);
		app.touch(CHStr.ID_SEL_PIC);
		pick(app, Color.BLUE);
		app.tapImage(popup, 1);
		assertEquals(View.GONE, popup.getVisibility());

		app.type(CHStr.ID_MONEY, "5000");
		app.tapImage(form, 1);
		String path = stored(15).get(0).imgPath;
		assertTrue(path, path.matches("/moneybook/rcptimg/receipt_[0-9_]+\\.gyf"));
		assertTrue(new File(CHHeader.DEF_PATH + path).length() > 0);
		app.tapImage(daily, 0);
		ViewGroup cell = (ViewGroup) app.find("15").get(0).getParent();
		assertEquals(View.VISIBLE, cell.getChildAt(2).getVisibility());

		// the row menu shows it again, read back from the file, and zooms it
		app.touch("15");
		// btnElse opens the row menu of the only entry; ID_RECEIPT2 in that menu reopens the
		// picture popup.
		app.touch(AppDriver.shown(daily, CellDailyLatout.class).get(0).btnElse);
		app.touch(CHStr.ID_RECEIPT2);
		assertEquals(View.VISIBLE, popup.getVisibility());
		app.tapImage(popup, 2);
		Bitmap zoomed = ((BitmapDrawable) AppDriver.shown(popup, ZoomImageView.class).get(0).getDrawable()).getBitmap();
		// The zoomed image is 40 px wide, the size pick drew, and blue at (20, 15), the middle of
		// the 40x30 picture.
		assertEquals(40, zoomed.getWidth());
		assertEquals(Color.BLUE, zoomed.getPixel(20, 15));
		app.activity.onBackPressed();

		// replacing it asks first and is stored at once
		app.touch(CHStr.ID_SEL_PIC);
		assertTrue(app.shows(CHStr.get(522)));
		app.tap(BRStr.ID_CONFIRN);
		pick(app, Color.RED);
		app.tapImage(popup, 1);
		assertEquals(View.GONE, popup.getVisibility());
		// Loads the saved file through ReceiptCtrl, so red here proves that the replacement
		// reached storage and not only the screen.
		Bitmap saved = ReceiptCtrl.loadImage(stored(15).get(0).imgPath, false);
		assertEquals(Color.RED, saved.getPixel(20, 15));
		String last = stored(15).get(0).imgPath;
		// Either the replacement reuses the old path or the old file is gone, so no older picture
		// stays behind.
		assertTrue(path.equals(last) || !new File(CHHeader.DEF_PATH + path).exists());

		// deleting the entry removes its picture
		app.touch(CHStr.ID_DELETE);
		// In delete mode each row shows btnDeleteFront; touching it and confirming removes the
		// entry together with its picture file.
		app.touch(AppDriver.shown(daily, CellDailyLatout.class).get(0).btnDeleteFront);
		app.tap(BRStr.ID_CONFIRN);
		assertTrue(stored(15).isEmpty());
		assertFalse(new File(CHHeader.DEF_PATH + last).exists());
	}

	/** Plays the gallery: answers the last pick request with a 40x30 picture of this colour, or with a text file. */
	static void pick(AppDriver app, Integer color) throws Exception {
		ShadowActivity shadow = shadowOf(app.activity);
		Intent request = shadow.getNextStartedActivityForResult().intent;
		while (!Intent.ACTION_PICK.equals(request.getAction()))
			request = shadow.getNextStartedActivityForResult().intent;
		// The name carries the colour, with null giving shotnull.png, so each kind of pick writes
		// its own file in the cache directory.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + color + ".png");
		FileOutputStream out = new FileOutputStream(file);
		if (color == null)
			out.write("no picture".getBytes());
		else {
			Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			bmp.eraseColor(color);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		out.close();
		Gallery.path = file.getAbsolutePath();
		// The result carries only a content URI; its authority media sends the app's lookup to
		// Gallery, which answers with path.
		shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		app.settle();
	}

	/** The value shown right of a caption in the balance bar under root. */
	static String bar(View root, String caption) {
		// Reads the first shown BalanceView under root; the value is the label that follows the
		// caption in layout order.
		List<String> t = texts(AppDriver.shown(root, BalanceView.class).get(0));
		return t.get(t.indexOf(caption) + 1);
	}

	static String ymd(int d) {
		return CalendarUtils.getTextYMD(Y, M, d);
	}

	@Test
	public void dailyList() {
		seed(15, "0", "1000", "Bread");
		seed(15, "1", "5000", "Pay");
		seed(16, "0", "700", "Tea");
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		DailyListView daily = layer(app, DailyListView.class);
		assertTrue(texts(daily).containsAll(Arrays.asList(ymd(15), "Bread", "Pay")));
		// Day 15 alone: expense 1,000, income 5,000, a day balance of 5,000 - 1,000 = 4,000, and a
		// cumulative balance of 4,000, since no earlier entry exists.
		assertEquals("1,000", bar(daily, CHStr.ID_EXPENSE));
		assertEquals("5,000", bar(daily, CHStr.ID_INCOME));
		assertEquals("4,000", bar(daily, CHStr.ID_DAYBALANCE));
		assertEquals("4,000", bar(daily, CHStr.ID_CUMBALAN));

		// next day by its button, back by a swipe
		ViewGroup top = (ViewGroup) app.find(ymd(15)).get(0).getParent();
		// In the row that holds the day's date, child 3 is the next-day button.
		app.touch(top.getChildAt(3));
		assertTrue(texts(daily).containsAll(Arrays.asList(ymd(16), "Tea")));
		assertFalse(texts(daily).contains("Bread"));
		// The cumulative balance carries over: 4,000 from day 15 minus the 700 of Tea gives 3,300.
		assertEquals("3,300", bar(daily, CHStr.ID_CUMBALAN));
		app.swipe(daily, 150);
		assertTrue(texts(daily).contains("Bread"));

		// the kind filter
		app.touch(CHStr.ID_ALL);
		app.touch(CHStr.ID_INCOME);
		assertTrue(texts(daily).contains("Pay"));
		assertFalse(texts(daily).contains("Bread"));
		// The bar sums only the entries the filter lets through, so the expense falls to 0.
		assertEquals("0", bar(daily, CHStr.ID_EXPENSE));

		// the search icon opens the keyword search over the list; back closes the top one first
		ViewGroup header = (ViewGroup) app.find(CHStr.ID_DELETE).get(0).getParent();
		// The last child of the header row that holds ID_DELETE is the search icon.
		app.touch(header.getChildAt(header.getChildCount() - 1));
		KeywordSView search = layer(app, KeywordSView.class);
		assertEquals(View.VISIBLE, search.getVisibility());
		// Back closes layers from the top down: first the keyword search, then the daily list.
		app.activity.onBackPressed();
		assertEquals(View.GONE, search.getVisibility());
		assertEquals(View.VISIBLE, daily.getVisibility());
		app.activity.onBackPressed();
		assertEquals(View.GONE, daily.getVisibility());
	}

	/** A day of a month without entries shows zero sums, not the day shown before. */
	@Test
	public void dayOfEmptyMonth() {
		seed(1, "0", "5000", "Rent");
		AppDriver app = AppDriver.startSetUp();
		app.touch("1");
		DailyListView daily = layer(app, DailyListView.class);
		assertEquals("5,000", bar(daily, CHStr.ID_EXPENSE));
		// Swiping right from day 1 goes to the last day of the previous month, which holds no
		// entries, so the expense shows 0 and not the 5,000 shown before.
		app.swipe(daily, 150);
		assertEquals("0", bar(daily, CHStr.ID_EXPENSE));
	}

	@Test
	public void monthList() {
		seed(3, "0", "1000", "Early");
		seed(20, "1", "8000", "Late");
		seed(20, "0", "500", "Snack");
		AppDriver app = AppDriver.startSetUp();
		app.touch(((ViewGroup) layer(app, BottomTabView.class)).getChildAt(1));
		MonthListView list = layer(app, MonthListView.class);
		List<String> t = texts(list);
		// Later days come first: day 20's header and rows, Snack among them, come before day 3's
		// header and its row Early.
		assertTrue(t.indexOf(ymd(20)) < t.indexOf("Late"));
		assertTrue(t.indexOf("Snack") < t.indexOf(ymd(3)));
		assertTrue(t.indexOf(ymd(3)) < t.indexOf("Early"));
		View main = app.activity.getMainWindow();
		// Month sums: expense 1,000 + 500 = 1,500, income 8,000, balance 8,000 - 1,500 = 6,500.
		// The total balance matches, since only this month holds entries.
		assertEquals("1,500", bar(main, CHStr.ID_EXPENSE));
		assertEquals("8,000", bar(main, CHStr.ID_INCOME));
		assertEquals("6,500", bar(main, M + CHStr.ID_MONBALANCE));
		assertEquals("6,500", bar(main, CHStr.ID_TOTBALAN));

		// the next month is empty; the total stays
		ViewGroup top = (ViewGroup) ((ViewGroup) app.topBar()).getChildAt(0);
		app.touch(top.getChildAt(5));
		assertFalse(texts(list).contains("Early"));
		assertEquals("0", bar(main, CHStr.ID_EXPENSE));
		assertEquals("6,500", bar(main, CHStr.ID_TOTBALAN));
		app.touch(top.getChildAt(3));

		// a row opens its entry
		app.touch("Early");
		assertEquals("1,000", app.field(CHStr.ID_MONEY).getText().toString());
		assertEquals(ymd(3), formDate(app));
	}

	@Test
	public void editEntry() {
		seed(15, "0", "1000", "Bread");
		seed(15, "0", "300", "Gum");
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		DailyListView daily = layer(app, DailyListView.class);
		app.touch("Gum");
		RegistView form = layer(app, RegistView.class);
		assertEquals("Gum", app.field(CHStr.ID_CONTENT).getText().toString());
		assertEquals("300", app.field(CHStr.ID_MONEY).getText().toString());

		// an emptied sum is refused
		app.type(CHStr.ID_MONEY, "");
		app.tapImage(form, 1);
		assertTrue(app.shows(CHStr.get(517)));
		app.tap(BRStr.ID_CONFIRN);
		app.type(CHStr.ID_MONEY, "2500");
		app.tapImage(form, 1);
		assertEquals(2, stored(15).size());
		assertEquals("2500", stored(15).get(1).money);
		assertTrue(texts(daily).contains("2,500"));

		// another date moves it
		app.touch("Gum");
		app.touch(ymd(15));
		// a pinch on the date picker's pages turns no month
		pinch(app, AppDriver.shown(app.activity.getWindow().getDecorView(), Pager.class).get(0));
		// onScreen is needed because the picker's pages beside the current one also show a 20.
		app.touch(onScreen(app, "20"));
		app.tap(CHStr.ID_CONFIRN);
		assertEquals(ymd(20), formDate(app));
		app.tapImage(form, 1);
		// Saving under a new date takes the entry off day 15 and stores it on day 20 with the
		// edited sum.
		assertEquals(1, stored(15).size());
		assertEquals("Gum", stored(20).get(0).content);
		assertEquals("2500", stored(20).get(0).money);
		assertFalse(texts(daily).contains("Gum"));
	}

	/** Two fingers on the view's middle; the first moves 300 px to the left while the second rests. */
	static void pinch(AppDriver app, View v) {
		int[] loc = new int[2];
		v.getLocationInWindow(loc);
		float x = loc[0] + v.getWidth() / 2f, y = loc[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int p = 0; p < 2; p++) {
			props[p] = new MotionEvent.PointerProperties();
			props[p].id = p;
			coords[p] = new MotionEvent.PointerCoords();
			coords[p].x = x + 100 * p;
			coords[p].y = y;
		}
		// Shifted into the action's pointer-index bits, so the POINTER_DOWN and POINTER_UP below
		// refer to pointer index 1.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		for (int i = 0; i <= 7; i++) {
			// The steps run: 0 DOWN with one pointer, 1 second pointer down, 2 to 5 MOVE, 6 second
			// pointer up, 7 UP.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_POINTER_DOWN | second
					: i == 6 ? MotionEvent.ACTION_POINTER_UP | second : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Pointer 0 stays at x for steps 0 and 1, then moves 60 px per step: x - 60 at step 2,
			// reaching x - 300 from step 6 on.
			coords[0].x = x - 60 * Math.min(Math.max(i - 1, 0), 5);
			// Steps 0 and 7 carry one pointer, so only index 0 of props and coords is read; each
			// event comes 20 ms after the one before.
			MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, i == 0 || i == 7 ? 1 : 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
			app.activity.getWindow().getDecorView().dispatchTouchEvent(e);
			e.recycle();
		}
		app.settle();
	}

	/** The shown label with this text that lies on the screen (pagers keep other pages shown). */
	static View onScreen(AppDriver app, String text) {
		for (android.widget.TextView v : app.find(text)) {
			android.graphics.Rect r = new android.graphics.Rect();
			// getGlobalVisibleRect is false for a label that is wholly clipped; requiring half its
			// width to be visible also leaves out a label peeking in from a neighbouring page.
			if (v.getGlobalVisibleRect(r) && r.width() >= v.getWidth() / 2)
				return v;
		}
		throw new AssertionError("no " + text + " on the screen");
	}

	@Test
	public void deleteEntry() {
		seed(15, "0", "1000", "Bread");
		seed(15, "0", "2000", "Milk");
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		DailyListView daily = layer(app, DailyListView.class);
		app.touch(CHStr.ID_DELETE);
		assertTrue(app.shows(CHStr.ID_COMP));
		List<CellDailyLatout> rows = AppDriver.shown(daily, CellDailyLatout.class);
		app.touch(rows.get(1).btnDeleteFront);
		assertTrue(app.shows(CHStr.get(504)));
		app.tap(BRStr.ID_CANCEL);
		assertEquals(2, stored(15).size());
		app.touch(rows.get(1).btnDeleteFront);
		app.tap(BRStr.ID_CONFIRN);
		assertEquals(1, stored(15).size());
		assertEquals("Bread", stored(15).get(0).content);
		assertFalse(texts(daily).contains("Milk"));
		app.tapImage(daily, 0);
		// Day 15 now shows income 0, expense 1,000 and a balance of 0 - 1,000 = -1,000.
		assertEquals(Arrays.asList("15", "0", "1,000", "-1,000"), texts((View) app.find("15").get(0).getParent()));

		// from the month list
		app.touch(((ViewGroup) layer(app, BottomTabView.class)).getChildAt(1));
		MonthListView list = layer(app, MonthListView.class);
		app.touch(CHStr.ID_DELETE);
		// Deleting this row empties day 15, so it belongs to Bread, the only entry left.
		app.touch(AppDriver.shown(list, CellDailyLatout.class).get(1).btnDeleteFront);
		assertTrue(app.shows(CHStr.get(504)));
		app.tap(BRStr.ID_CONFIRN);
		assertTrue(stored(15).isEmpty());
		assertFalse(texts(list).contains("Bread"));
	}

	@Test
	public void rowMenuAndOrder() {
		seed(15, "0", "100", "Alpha");
		seed(15, "0", "200", "Beta");
		seed(15, "0", "300", "Gamma");
		AppDriver app = AppDriver.startSetUp();
		app.touch("15");
		DailyListView daily = layer(app, DailyListView.class);

		// Change list: Alpha dragged below Gamma
		app.touch(AppDriver.shown(daily, CellDailyLatout.class).get(0).btnElse);
		// ID_CHANGE_LIST in the row menu switches the list to reordering by dragging.
		app.touch(CHStr.ID_CHANGE_LIST);
		View alpha = onScreen(app, "Alpha"), gamma = onScreen(app, "Gamma");
		// dy moves Alpha's middle from alpha.top + h/2 to gamma.top + h. With rows 100 px tall at
		// tops 0 and 200, dy = 250 and the middle goes from 50 to 300, Gamma's lower edge.
		drag(app, alpha, gamma.getTop() - alpha.getTop() + alpha.getHeight() / 2);
		app.tap(CHStr.ID_COMP);
		assertEquals("Beta", stored(15).get(0).content);
		assertEquals("Gamma", stored(15).get(1).content);
		assertEquals("Alpha", stored(15).get(2).content);
		List<String> t = texts(daily);
		assertTrue(t.indexOf("Gamma") < t.indexOf("Alpha"));

		// Modify opens the row's entry
		app.touch(AppDriver.shown(daily, CellDailyLatout.class).get(1).btnElse);
		app.touch(CHStr.ID_MODIFY);
		assertEquals("Gamma", app.field(CHStr.ID_CONTENT).getText().toString());
		app.activity.onBackPressed();

		// Delete asks first
		app.touch(AppDriver.shown(daily, CellDailyLatout.class).get(0).btnElse);
		app.touch(CHStr.ID_DELETE);
		assertTrue(app.shows(CHStr.get(504)));
		app.tap(BRStr.ID_CONFIRN);
		assertFalse(app.shows(CHStr.ID_RECEIPT2));
		assertEquals(2, stored(15).size());
		assertEquals("Gamma", stored(15).get(0).content);
	}

	/** Long-presses a view and drags it down by dy pixels. */
	static void drag(AppDriver app, View v, float dy) {
		int[] loc = new int[2];
		v.getLocationInWindow(loc);
		float x = loc[0] + v.getWidth() / 2f, y = loc[1] + v.getHeight() / 2f;
		View decor = app.activity.getWindow().getDecorView();
		long t = android.os.SystemClock.uptimeMillis();
		// Only the DOWN is sent at first; idling the main looper for a second lets the long-press
		// timer fire before any move arrives.
		decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		// Five moves of dy/5 each, 20 ms apart and starting a second after the DOWN, then the UP
		// at the full dy.
		for (int i = 1; i <= 5; i++)
			decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000 + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
		decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1200, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
		app.settle();
	}

	@Test
	public void dayMemos() {
		AppDriver app = AppDriver.startSetUp();
		// Touching ID_MEMO switches the calendar to memo mode, and the mode is kept in prefs.
		app.touch(CHStr.ID_MEMO);
		assertEquals("ID_MODE_MEMO", AppDriver.prefs().getString(CHDataCtrl.KEY_CALVIEWMODE, ""));
		MemoView memo = layer(app, MemoView.class);

		// the pen writes a memo for today
		app.tapImage(app.topBar(), 1);
		assertTrue(app.shows(CHStr.ID_MEMOINPUT));
		assertTrue(app.shows(ymd(TODAY[2])));
		app.tapImage(memo, 0);
		assertEquals(View.GONE, memo.getVisibility());

		// a day's list; a new memo needs a title
		app.touch("15");
		assertTrue(app.shows(CHStr.ID_MEMOLIST));
		// The first tap opens a new memo; the second tries to save it without a title, which
		// brings up message 546.
		app.tapImage(memo, 1);
		app.tapImage(memo, 1);
		assertTrue(app.shows(CHStr.get(546)));
		app.tap(BRStr.ID_CONFIRN);
		app.type(CHStr.ID_TITLE, "Dentist");
		AppDriver.shown(memo, android.widget.EditText.class).get(1).setText("at 3");
		app.tapImage(memo, 1);
		MemoData data = CHDataCtrl.getInstance().loadDailyMemoData(Y, M, 15);
		assertEquals(Arrays.asList("Dentist"), data.arrTitle);
		assertEquals(Arrays.asList("at 3"), data.arrMemo);
		assertTrue(app.shows(CHStr.ID_MEMOLIST));
		assertTrue(texts(memo).contains("Dentist"));
		app.tapImage(memo, 0);
		assertTrue(texts((View) app.find("15").get(0).getParent()).contains("Dentist"));

		// another date moves it
		app.touch("15");
		app.touch("Dentist");
		// As with entries, touching the date opens the picker, and onScreen skips the 20s on
		// neighbouring pages.
		app.touch(ymd(15));
		app.touch(onScreen(app, "20"));
		app.tap(CHStr.ID_CONFIRN);
		app.tapImage(memo, 1);
		assertTrue(CHDataCtrl.getInstance().loadDailyMemoData(Y, M, 15).arrTitle.isEmpty());
		assertEquals(Arrays.asList("Dentist"), CHDataCtrl.getInstance().loadDailyMemoData(Y, M, 20).arrTitle);
		app.tapImage(memo, 0);
		assertFalse(texts((View) app.find("15").get(0).getParent()).contains("Dentist"));

		// delete asks first
		app.touch("20");
		List<android.widget.Button> buttons = AppDriver.shown(memo, android.widget.Button.class);
		// The last shown button of the memo view is its delete button.
		app.touch(buttons.get(buttons.size() - 1));
		assertTrue(app.shows(CHStr.get(504)));
		app.tap(BRStr.ID_CONFIRN);
		assertTrue(CHDataCtrl.getInstance().loadDailyMemoData(Y, M, 20).arrTitle.isEmpty());
		// Back closes the memo list; day 20's cell no longer shows the title.
		app.activity.onBackPressed();
		assertFalse(texts((View) app.find("20").get(0).getParent()).contains("Dentist"));
	}
}
