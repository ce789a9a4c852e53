package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.MemoData;
import com.talbetec.chouse.format.RegistData;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talbetec.BRClass.common.BRStr;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.view.MemoView;
import com.talbetec.chouse.view.SearchChartView;
import com.talbetec.chouse.view.SearchListView;
import com.talbetec.chouse.view.sub.BarChart;
import com.talbetec.chouse.view.sub.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Keyword search, period search list and chart, statistics table and its export. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-xhdpi")
public class SearchTest {
	static DateForm today() {
		return new DateForm(CalendarUtils.getTodayYMD());
	}

	/** Stores an entry as the form does: kind 0 expense / 1 income, first category and pay kind of that kind. */
	static void add(DateForm date, String kind, String content, String money) {
		CHDataCtrl data = CHDataCtrl.getInstance();
		String cate = kind.equals("0") ? data.getCateExpenseArray()[0] : data.getCateIncomeArray()[0];
		String pay = kind.equals("0") ? data.getPayExpenseArray()[0] : data.getPayIncomeArray()[0];
		DailyForm day = data.loadDailyData(date);
		day.arrData.add(new RegistData(kind, cate, content, pay, money, "BLACK_NULL"));
		data.saveDailyData(day);
	}

	private static void search(AppDriver app, String keyword) {
		app.type(CHStr.ID_INSERT_KEYWORD, keyword);
		app.field(CHStr.ID_INSERT_KEYWORD).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		app.settle();
	}

	/** House search: an empty keyword and a keyword without hits are told; a hit opens the entry. */
	@Test
	public void keywordSearchOpensEntry() {
		AppDriver app = AppDriver.startSetUp();
		add(today(), "0", "Pasta", "12000");
		app.menu(CHStr.ID_KEYWORD_SEARCH);

		search(app, "");
		assertEquals(CHStr.ID_INSERT_KEYWORD, app.lastToast());
		search(app, "sushi");
		assertTrue(app.shows(CHStr.ID_EMPTY_KEYWORD));
		search(app, "asta");
		assertFalse(app.shows(CHStr.ID_EMPTY_KEYWORD));
		app.touch("Pasta");
		assertEquals("Pasta", app.field(CHStr.ID_CONTENT).getText().toString());
		assertEquals("12,000", app.field(CHStr.ID_MONEY).getText().toString());
	}

	/** With the bottom switch on Memo the search looks in memos, by title first; a hit opens the memo. */
	@Test
	public void keywordSearchInMemos() {
		AppDriver app = AppDriver.startSetUp();
		add(today(), "0", "Pasta", "12000");
		MemoData memo = new MemoData(today());
		memo.arrTitle.add("Shop");
		memo.arrMemo.add("pasta");
		CHDataCtrl.getInstance().saveDailyMemoData(memo);
		app.touch(CHStr.ID_MEMO);
		app.menu(CHStr.ID_KEYWORD_SEARCH);
		assertTrue(app.shows(CHStr.ID_SEARCH_MEMO));

		search(app, "pasta");
		assertTrue(app.shows(CHStr.ID_EMPTY_KEYWORD));
		app.touch(CHStr.ID_SEARCH_TITLE);
		app.touch(CHStr.ID_SEARCH_CONTENT);
		search(app, "pasta");
		app.touch("Shop");
		List<EditText> memoFields = AppDriver.shown(AppDriver.shown(app.activity.getWindow().getDecorView(), MemoView.class).get(0), EditText.class);
		assertEquals("Shop", memoFields.get(0).getText().toString());
		assertEquals("pasta", memoFields.get(1).getText().toString());
	}

	/**
	 * The period list holds this month's entries up to today, grouped by day and kind with the
	 * totals below; the kind tabs filter it, a group opens its entries, the toggle draws a chart.
	 */
	@Test
	public void periodSearchList() {
		AppDriver app = AppDriver.startSetUp();
		add(today(), "0", "Pasta", "3000");
		add(today(), "0", "Bus", "1500");
		add(today(), "1", "Salary", "10000");
		java.time.LocalDate before = java.time.LocalDate.now().withDayOfMonth(1).minusDays(1);
		add(new DateForm(before.getYear(), before.getMonthValue(), before.getDayOfMonth()), "0", "Old", "777");
		app.menu(CHStr.ID_SEARCH_LIST);
		SearchListView list = AppDriver.shown(app.activity.getWindow().getDecorView(), SearchListView.class).get(0);

		assertTrue(app.shows("4,500"));
		assertTrue(app.shows("10,000"));
		assertTrue(app.shows("5,500"));
		assertFalse(app.shows("777"));
		app.touch(CHStr.ID_EXPENSE);
		assertFalse(app.shows("10,000"));
		// the row of the day's expenses (the end date above says the same)
		app.touch(app.find(CalendarUtils.getTextYMD(today().year, today().month, today().day)).get(0));
		assertTrue(app.shows(CHStr.ID_SANGSELIST));
		assertTrue(app.shows("Pasta"));
		assertTrue(app.shows("Bus"));
		app.activity.onBackPressed();
		app.settle();

		app.tapImage(list, 2);
		assertFalse(AppDriver.shown(list, BarChart.class).isEmpty());
		assertTrue(AppDriver.shown(list, ListView.class).isEmpty());
	}

	/** The chart opens on the same data; grouped by category it is a pie with each group's share. */
	@Test
	public void statisticsChart() {
		AppDriver app = AppDriver.startSetUp();
		add(today(), "0", "Pasta", "4500");
		add(today(), "1", "Salary", "10500");
		app.menu(CHStr.ID_SEARCH_CHART);
		View chart = AppDriver.shown(app.activity.getWindow().getDecorView(), SearchChartView.class).get(0);
		assertFalse(AppDriver.shown(chart, BarChart.class).isEmpty());

		app.touch(CHStr.ID_CATEGORY);
		assertFalse(AppDriver.shown(chart, PieChart.class).isEmpty());
		assertTrue(app.shows(CHDataCtrl.getInstance().getCateExpenseArray()[0] + "(30.0%)"));
		assertTrue(app.shows(CHDataCtrl.getInstance().getCateIncomeArray()[0] + "(70.0%)"));
	}

	/** The table lists the last 30 days with income minus expense as total, and exports it as a text file. */
	@Test
	public void statisticsTableExport() throws Exception {
		AppDriver app = AppDriver.startSetUp();
		add(today(), "0", "Pasta", "3000");
		add(today(), "1", "Salary", "10000");
		app.menu(CHStr.ID_STATIC_TABLE);
		assertTrue(app.shows("Pasta"));
		assertTrue(app.shows("7,000"));

		app.touch(CHStr.ID_EXPORT);
		assertTrue(app.shows(CHStr.get(593)));
		app.touch(BRStr.ID_CONFIRN);
		File[] files = new File(CHHeader.BACKUPFOLDER_PATH).listFiles((dir, name) -> name.startsWith("Table_") && name.endsWith(".txt"));
		assertEquals(1, files.length);
		assertTrue(app.shows(CHStr.get(594) + "\nmoneybook/" + files[0].getName()));
		String[] lines = new String(Files.readAllBytes(files[0].toPath())).split("\n");
		assertEquals(3, lines.length);
		String[] cols = lines[0].split("\t");
		assertEquals(6, cols.length);
		assertEquals(CHDataCtrl.getInstance().getCateExpenseArray()[0], cols[2]);
		assertEquals("3,000", cols[4]);
		assertEquals("Pasta", cols[5]);
		assertEquals(CHStr.ID_TOTAL + "\t\t\t\t7,000", lines[2]);
	}

	/** An expense category and an income payment kind cannot be combined (msg 596); the expense filter keeps its rows. */
	@Test
	public void statisticsTableFilterConflict() {
		AppDriver app = AppDriver.startSetUp();
		add(today(), "0", "Pasta", "3000");
		add(today(), "1", "Salary", "10000");
		app.menu(CHStr.ID_STATIC_TABLE);
		CHDataCtrl data = CHDataCtrl.getInstance();
		app.touch(CHStr.ID_ALL_CATE);
		app.touch(CHStr.ID_EXPENSE + " - " + data.getCateExpenseArray()[0]);
		assertFalse(app.shows("Salary"));
		assertTrue(app.shows("-3,000"));

		app.touch(CHStr.ID_ALL_PAY);
		app.touch(CHStr.ID_INCOME + " - " + CHHeader.transPayString(data.getPayIncomeArray()[0]));
		assertEquals(String.format(CHStr.get(596), CHStr.ID_EXPENSE, CHStr.ID_EXPENSE), app.lastToast());
		assertTrue(app.shows("Pasta"));
	}
}
