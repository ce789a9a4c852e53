package com.jaldalor.chouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.chouse.common.CHDataCtrl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app the way a user does: starts it from the launcher intent, finds what is on
 * the screen by its text and taps it, and lets posted work and background tasks finish.
 */
public class AppDriver {
	public final ActivityController<CalendarHouseActivity> controller;
	public final CalendarHouseActivity activity;

	private AppDriver(ActivityController<CalendarHouseActivity> c) {
		controller = c;
		activity = c.get();
	}

	/** Starts the app as the launcher does. */
	public static AppDriver start() {
		prefs();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jaldalor.chouse");
		AppDriver d = new AppDriver(Robolectric.buildActivity(CalendarHouseActivity.class, launch).setup());
		d.settle();
		return d;
	}

	/** Starts the app as one already set up at its first run (no initial-settings popup). */
	public static AppDriver startSetUp() {
		BRPreferNC pref = prefs();
		pref.setBoolean(CHDataCtrl.KEY_SET_INIT, true);
		pref.commit();
		return start();
	}

	/**
	 * The app's prefs. CHDataCtrl keeps them in a static field, which outlives the application
	 * of an earlier test: that one is dropped, so that each test starts with empty prefs.
	 */
	public static BRPreferNC prefs() {
		SharedPreferences current = RuntimeEnvironment.getApplication().getSharedPreferences("CalendarHouseBora", 0);
		try {
			Field cached = CHDataCtrl.class.getDeclaredField("pref");
			cached.setAccessible(true);
			Field inner = BRPreferNC.class.getDeclaredField("preference");
			inner.setAccessible(true);
			Object pref = cached.get(null);
			if (pref != null && inner.get(pref) != current)
				cached.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return CHDataCtrl.getPFC(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper and waits for background tasks, until nothing is left to do. */
	public void settle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try { Thread.sleep(10); } catch (InterruptedException e) { return; }
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every shown view, front layers first, whose text is exactly the given one. */
	public List<TextView> find(String text) {
		List<TextView> out = new ArrayList<TextView>();
		collect(activity.getWindow().getDecorView(), text, out);
		return out;
	}

	private static void collect(View v, String text, List<TextView> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = g.getChildCount() - 1; i >= 0; i--)
				collect(g.getChildAt(i), text, out);
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			out.add((TextView) v);
	}

	public boolean shows(String text) {
		return !find(text).isEmpty();
	}

	/** Taps the frontmost shown view with this text. */
	public void tap(String text) {
		List<TextView> found = find(text);
		if (found.isEmpty())
			throw new AssertionError("nothing on the screen says \"" + text + "\"");
		found.get(0).performClick();
		settle();
	}

	public String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Draws the whole window into a PNG. */
	public static void screenshot(Activity a, File file) throws Exception {
		View decor = a.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
