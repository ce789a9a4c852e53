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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 14-16: keyword search, period search list and chart, statistics table and its export. */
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
		add(today(), "0", "Lunch pasta", "12000");
		app.menu(CHStr.ID_KEYWORD_SEARCH);

		search(app, "");
		assertEquals(CHStr.ID_INSERT_KEYWORD, app.lastToast());
		search(app, "sushi");
		assertTrue(app.shows(CHStr.ID_EMPTY_KEYWORD));
		search(app, "pasta");
		assertFalse(app.shows(CHStr.ID_EMPTY_KEYWORD));
		try { AppDriver.screenshot(app.activity, new java.io.File("/tmp/b-t7a/k1.png")); } catch (Exception e) {}
		app.touch("Lunch pasta");
		assertTrue(app.shows("12,000"));
		assertEquals("Lunch pasta", app.field(CHStr.ID_CONTENT).getText().toString());
	}

	/** With the bottom switch on Memo the search looks in memos, by title first; a hit opens the memo. */
	@Test
	public void keywordSearchInMemos() {
		AppDriver app = AppDriver.startSetUp();
		add(today(), "0", "Lunch pasta", "12000");
		MemoData memo = new MemoData(today());
		memo.arrTitle.add("Shopping");
		memo.arrMemo.add("buy pasta");
		CHDataCtrl.getInstance().saveDailyMemoData(memo);
		app.touch(CHStr.ID_MEMO);
		app.menu(CHStr.ID_KEYWORD_SEARCH);
		assertTrue(app.shows(CHStr.ID_SEARCH_MEMO));

		search(app, "pasta");
		assertTrue(app.shows(CHStr.ID_EMPTY_KEYWORD));
		app.touch(CHStr.ID_SEARCH_TITLE);
		app.touch(CHStr.ID_SEARCH_CONTENT);
		search(app, "pasta");
		app.touch("Shopping");
		assertTrue(app.shows(CHStr.ID_MEMOINPUT));
		assertTrue(app.shows("buy pasta"));
	}
}
