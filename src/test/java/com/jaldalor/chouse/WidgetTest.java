package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.jaldalor.chouse.widget.CalendarPV4_4;
import com.jaldalor.chouse.widget.CalendarPV5_5;
import com.jaldalor.chouse.widget.CalendarPV6_6;
import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.RegistView;
import com.talbetec.chouse.view.sub.ImageBtn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.ShadowWidgets.class)
public class WidgetTest {

	/**
	 * The providers update by ComponentName, which the stock shadow drops; the system hands such an
	 * update to every placed instance of the provider, and so does this.
	 */
	@Implements(AppWidgetManager.class)
	public static class ShadowWidgets extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private Application app;
	private ShadowAppWidgetManager widgets;
	private int year, month, nextY, nextM, widgetId;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		CHDataCtrl.getPFC(app).clear();
		CHDataCtrl.getPFC(app).setString(CHDataCtrl.KEY_SET_MONE, "3");	// no decimals
		CHDataCtrl.getPFC(app).commit();
		new CHDataCtrl(app, null);
		CHHeader.init(app);
		widgets = shadowOf(AppWidgetManager.getInstance(app));
		int[] today = CalendarUtils.getTodayYMD();
		year = today[0];
		month = today[1];
		nextY = month == 12 ? year + 1 : year;
		nextM = month % 12 + 1;
	}

	// An entry shows in its day cell and in the month totals of each widget size
	@Test
	public void entryShowsInDayAndTotals() {
		int[] ids = placeAllSizes();
		store(year, month, 10, "0", "1500");
		store(year, month, 20, "1", "2000");
		updateAllSizes();

		for(int id : ids) {
			View v = widgets.getViewFor(id);
			assertEquals("1,500", cell(v, "ex", 10));
			assertEquals("0", cell(v, "in", 10));	// a day with entries shows both sums
			assertEquals("2,000", cell(v, "in", 20));
			assertEquals("", cell(v, "ba", 10));	// balance row off by default
			assertEquals("2,000", text(v, "text_tot_in"));
			assertEquals("1,500", text(v, "text_tot_ex"));
		}
	}

	// The RIGHT button's broadcast moves the widget to next month
	@Test
	public void nextMonthMovesWidget() {
		store(year, month, 10, "0", "1500");
		store(nextY, nextM, 5, "0", "700");
		View v = placeWidget();
		assertEquals(month + " . " + year, text(v, "text_month"));

		v.findViewById(R.id.btn_right_month).performClick();
		idle();
		v = widgets.getViewFor(widgetId);
		assertEquals(nextM + " . " + nextY, text(v, "text_month"));
		assertEquals("700", cell(v, "ex", 5));
		assertEquals("", cell(v, "ex", 10));
		assertEquals("700", text(v, "text_tot_ex"));
	}

	// a host that rebuilds the widget from the last update keeps the buttons of every size working
	@Test
	public void arrowsWorkAfterRedraw() {
		widgets.setAlwaysRecreateViewsDuringUpdate(true);
		for(int id : placeAllSizes()) {
			widgets.getViewFor(id).findViewById(R.id.btn_right_month).performClick();
			idle();
			widgets.getViewFor(id).findViewById(R.id.btn_left_month).performClick();
			idle();
			assertEquals(month + " . " + year, text(widgets.getViewFor(id), "text_month"));
		}
	}

	// quick input: a day tap opens CalendarInputActivity, the amount is saved and the widget shows it
	@Test
	public void quickInputFromDayTap() {
		// Robolectric keys PendingIntents without the fill-in bits that tell the day cells apart
		// (the system keeps them apart), so only the last day's cell still sends here.
		int day = CalendarUtils.getMonthData(year, month).dateCnt;
		View v = placeWidget();
		findCell(v, "day", day).performClick();
		idle();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(CalendarInputActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(day, intent.getIntExtra("KEY_DAY", -1));
		assertEquals("ID_MODE_HOUSE", intent.getStringExtra("KEY_MODE"));

		ActivityController<CalendarInputActivity> ctrl = Robolectric.buildActivity(CalendarInputActivity.class, intent).setup();
		idle();
		View root = ctrl.get().getWindow().getDecorView();
		BRInput money = null;
		for(BRInput in : find(root, BRInput.class))
			if(in.isShown() && (in.getInputType() & InputType.TYPE_CLASS_NUMBER) != 0)
				money = in;
		money.setText("2500");
		tap(root.findViewById(RegistView.ID_REGIST));
		assertTrue(ctrl.get().isFinishing());
		ctrl.pause().stop().destroy();
		idle();

		DailyForm form = CHDataCtrl.getInstance(app).loadDailyData(new DateForm(year, month, day));
		assertEquals(1, form.arrData.size());
		assertEquals("0", form.arrData.get(0).kind);
		assertEquals("2500", form.arrData.get(0).money);
		v = widgets.getViewFor(widgetId);
		assertEquals("2,500", cell(v, "ex", day));
		assertEquals("2,500", text(v, "text_tot_ex"));
	}

	// The lock hides amounts until PasswordActivity gets the right password, then the
	// widget comes back on the month it was locked on
	@Test
	public void lockHidesAmountsUntilRightPassword() {
		CHDataCtrl.getPFC(app).setBoolean(CHDataCtrl.KEY_SWIDTH_PW, true);
		CHDataCtrl.getPFC(app).commit();
		CHDataCtrl.getInstance(app).savePassword("1234");
		store(nextY, nextM, 5, "0", "700");
		View v = placeWidget();
		v.findViewById(R.id.btn_right_month).performClick();
		idle();
		v = widgets.getViewFor(widgetId);
		assertEquals(View.VISIBLE, v.findViewById(R.id.layout_lock).getVisibility());
		assertEquals("", cell(v, "ex", 5));
		assertEquals("0", text(v, "text_tot_ex"));

		v.findViewById(R.id.btn_lock).performClick();
		idle();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<PasswordActivity> ctrl = Robolectric.buildActivity(PasswordActivity.class, intent).setup();
		idle();
		View root = ctrl.get().getWindow().getDecorView();

		enterKeys(root, "1", "2", "3", "5");
		assertEquals(CHStr.get(512), ShadowToast.getTextOfLatestToast());
		assertFalse(ctrl.get().isFinishing());
		enterKeys(root, "Clear", "1", "2", "3", "4");
		assertTrue(ctrl.get().isFinishing());
		ctrl.pause().stop().destroy();
		idle();

		v = widgets.getViewFor(widgetId);
		assertEquals(View.GONE, v.findViewById(R.id.layout_lock).getVisibility());
		assertEquals(nextM + " . " + nextY, text(v, "text_month"));
		assertEquals("700", cell(v, "ex", 5));
		assertEquals("700", text(v, "text_tot_ex"));
	}

	// WidgetSetActivity saves transparency and the balance row, and the widget redraws with them
	@Test
	public void settingsChangeTransparencyAndBalance() {
		store(year, month, 10, "0", "1500");
		View v = placeWidget();
		assertEquals(60 * 255 / 100, ((ColorDrawable) v.findViewById(R.id.layout_week).getBackground()).getAlpha());

		ActivityController<WidgetSetActivity> ctrl = Robolectric.buildActivity(WidgetSetActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		View root = ctrl.get().getWindow().getDecorView();
		// drag the knob from 60% to 20%
		BRSeek seek = find(root, BRSeek.class).get(0);
		View knob = seek.getChildAt(2);
		int travel = seek.getWidth() - knob.getWidth();
		touch(knob, MotionEvent.ACTION_DOWN, 0);
		touch(knob, MotionEvent.ACTION_MOVE, -(travel * 60 / 100 - travel * 20 / 100));
		touch(knob, MotionEvent.ACTION_UP, 0);
		// tap the balance switch on
		BRSwitch swi = find(root, BRSwitch.class).get(0);
		View thumb = find(swi, TextView.class).get(0);
		touch(thumb, MotionEvent.ACTION_DOWN, 0);
		touch(thumb, MotionEvent.ACTION_UP, 0);
		tap(find(root, ImageBtn.class).get(1));	// Save
		assertTrue(ctrl.get().isFinishing());
		ctrl.pause().stop().destroy();
		idle();

		int trans = CHDataCtrl.getPFC(app).getInt("KEY_WIDGET_TRANS", 60);
		assertTrue("" + trans, trans >= 19 && trans <= 20);
		assertTrue(CHDataCtrl.getPFC(app).getBoolean("KEY_VISI_BALANCE", false));
		v = widgets.getViewFor(widgetId);
		assertEquals(trans * 255 / 100, ((ColorDrawable) v.findViewById(R.id.layout_week).getBackground()).getAlpha());
		assertEquals("-1,500", cell(v, "ba", 10));
	}

	// a book that starts at 0, month balance from day 1: a later day shows the running month balance
	@Test
	public void monthBalanceFromZeroBase() {
		CHDataCtrl.getPFC(app).setInt(CHDataCtrl.KEY_BALANCE_OPT, 1);
		CHDataCtrl.getPFC(app).setBoolean("KEY_VISI_BALANCE", true);
		CHDataCtrl.getPFC(app).commit();
		int[] ids = placeAllSizes();
		store(year, month, 2, "1", "50000");
		store(year, month, 6, "0", "12000");
		updateAllSizes();
		for (int id : ids)
			assertEquals("38,000", cell(widgets.getViewFor(id), "ba", 6));
	}

	/** Places one widget of each size (4x4, 5x5, 6x6). */
	private int[] placeAllSizes() {
		return new int[] {
				widgets.createWidget(CalendarPV4_4.class, R.layout.widget_lay_4_4),
				widgets.createWidget(CalendarPV5_5.class, R.layout.widget_lay_5_5),
				widgets.createWidget(CalendarPV6_6.class, R.layout.widget_lay_6_6)};
	}

	/** Redraws the widgets of every size, as the app does when it pauses. */
	private void updateAllSizes() {
		CHHeader.update(app, CalendarPV4_4.class);
		CHHeader.update(app, CalendarPV5_5.class);
		CHHeader.update(app, CalendarPV6_6.class);
		idle();
	}

	private View placeWidget() {
		widgetId = widgets.createWidget(CalendarPV4_4.class, R.layout.widget_lay_4_4);
		return widgets.getViewFor(widgetId);
	}

	/** Stores an entry the way the input screens do. kind "0" expense, "1" income. */
	private void store(int y, int m, int d, String kind, String money) {
		CHDataCtrl ctrl = CHDataCtrl.getInstance(app);
		DailyForm form = ctrl.loadDailyData(new DateForm(y, m, d));
		RegistData data = new RegistData(form);
		data.kind = kind;
		data.money = money;
		form.arrData.add(0, data);
		ctrl.saveDailyData(form);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(View v, String name) {
		return ((TextView) v.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()))).getText().toString();
	}

	/** The widget's text row ("day", "in", "ex" or "ba") in the cell that shows day. */
	private TextView findCell(View v, String row, int day) {
		for(int i = 0; i < 42; i++)
			if(text(v, "text_day_" + i / 7 + "_" + i % 7).equals("" + day))
				return v.findViewById(app.getResources().getIdentifier("text_" + row + "_" + i / 7 + "_" + i % 7, "id", app.getPackageName()));
		throw new AssertionError("no cell for day " + day);
	}

	private String cell(View v, String row, int day) {
		return findCell(v, row, day).getText().toString();
	}

	private static <T extends View> List<T> find(View v, Class<T> cls) {
		List<T> list = new ArrayList<>();
		if(cls.isInstance(v))
			list.add(cls.cast(v));
		if(v instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
				list.addAll(find(((ViewGroup)v).getChildAt(i), cls));
		return list;
	}

	/** An ImageBtn takes clicks on its inner button. */
	private static void tap(View imageBtn) {
		((ViewGroup)imageBtn).getChildAt(0).performClick();
		idle();
	}

	/** Taps the password keys by their labels; four digits submit after 500 ms. */
	private static void enterKeys(View root, String... keys) {
		for(String key : keys)
			for(TextView t : find(root, TextView.class))
				if(t.isShown() && key.equals(t.getText().toString()))
					t.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static void touch(View v, int action, float x) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1, 0));
		idle();
	}
}
