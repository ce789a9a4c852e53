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

	/**
	 * Touches the middle of a shown view as a finger does (scrolled into view first): the touch
	 * goes to whatever lies on top there, e.g. the clickable row around a label.
	 */
	public void touch(View v) {
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		settle();
		press(v);
		settle();
	}

	/** A tap on the view that lets no time pass before or after it. */
	public void press(View v) {
		int[] loc = new int[2];
		v.getLocationInWindow(loc);
		float x = loc[0] + v.getWidth() / 2f, y = loc[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		View decor = activity.getWindow().getDecorView();
		android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
		decor.dispatchTouchEvent(e);
		e.recycle();
		e = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
		decor.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Touches the view with this text that a finger can reach and that takes the touch itself
	 * (e.g. a tab rather than a caption saying the same), else the frontmost one.
	 */
	public void touch(String text) {
		List<TextView> found = find(text);
		if (found.isEmpty())
			throw new AssertionError("nothing on the screen says \"" + text + "\"");
		View decor = activity.getWindow().getDecorView();
		int[] loc = new int[2];
		for (TextView v : found) {
			v.getLocationInWindow(loc);
			if (v.isClickable() && hit(decor, loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2) == v) {
				touch(v);
				return;
			}
		}
		touch(found.get(0));
	}

	/** The frontmost deepest clickable view at this point of the window. */
	private static View hit(View v, int x, int y) {
		int[] loc = new int[2];
		v.getLocationInWindow(loc);
		if (v.getVisibility() != View.VISIBLE || x < loc[0] || y < loc[1] || x >= loc[0] + v.getWidth() || y >= loc[1] + v.getHeight())
			return null;
		if (v instanceof ViewGroup) {
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View h = hit(((ViewGroup) v).getChildAt(i), x, y);
				if (h != null)
					return h;
			}
		}
		return v.isClickable() ? v : null;
	}

	/** Shown views of a type under root, in layout order (a parent before its children). */
	public static <T extends View> List<T> shown(View root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		if (root.getVisibility() != View.VISIBLE)
			return out;
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++)
				out.addAll(shown(g.getChildAt(i), type));
		}
		return out;
	}

	/** The frontmost shown text field with this hint, or else the one in the row of this label. */
	public android.widget.EditText field(String text) {
		List<android.widget.EditText> all = shown(activity.getWindow().getDecorView(), android.widget.EditText.class);
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getHint() != null && text.equals(all.get(i).getHint().toString()))
				return all.get(i);
		}
		for (TextView label : find(text)) {
			List<android.widget.EditText> row = shown((View) label.getParent(), android.widget.EditText.class);
			if (!row.isEmpty())
				return row.get(0);
		}
		throw new AssertionError("no text field for \"" + text + "\"");
	}

	/** Types the text into the field found by field(label). */
	public void type(String label, String text) {
		field(label).setText(text);
		settle();
	}

	/** The frontmost shown view with this id inside the shown screen of this class. */
	public View byId(Class<? extends View> screen, int id) {
		List<? extends View> screens = shown(activity.getWindow().getDecorView(), screen);
		List<View> all = shown(screens.get(screens.size() - 1), View.class);
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getId() == id)
				return all.get(i);
		}
		throw new AssertionError("no view " + id + " in " + screen.getSimpleName());
	}
	/** Starts the app, already set up, as another app opens it: the launcher intent with these extras (name, value, ...). */
	public static AppDriver startSetUpWith(String... extras) {
		BRPreferNC pref = prefs();
		pref.setBoolean(CHDataCtrl.KEY_SET_INIT, true);
		pref.commit();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jaldalor.chouse");
		for (int i = 0; i + 1 < extras.length; i += 2)
			launch.putExtra(extras[i], extras[i + 1]);
		AppDriver d = new AppDriver(Robolectric.buildActivity(CalendarHouseActivity.class, launch).setup());
		d.settle();
		return d;
	}

	/** Taps a shown image button without text (ImageBtn): the index-th one under the view, in layout order. */
	public void tapImage(View under, int index) {
		List<View> out = new ArrayList<View>();
		collectImageBtns(under, out);
		((ViewGroup) out.get(index)).getChildAt(0).performClick();
		settle();
	}

	private static void collectImageBtns(View v, List<View> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof com.talbetec.chouse.view.sub.ImageBtn)
			out.add(v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectImageBtns(((ViewGroup) v).getChildAt(i), out);
	}

	/** The top bar of the main screen: its image buttons are the menu (0) and the pen (1). */
	public View topBar() {
		return ((ViewGroup) activity.getMainWindow().getChildAt(0)).getChildAt(0);
	}

	/** Opens the left menu and taps its item. */
	public void menu(String item) {
		tapImage(topBar(), 0);
		tap(item);
	}

	/** Taps the view with this text in the row (parent view) of the label rowLabel, e.g. a row's button. */
	public void tapInRow(String rowLabel, String text) {
		for (TextView label : find(rowLabel)) {
			List<TextView> out = new ArrayList<TextView>();
			collect((View) label.getParent(), text, out);
			for (TextView v : out)
				if (v != label && v.isClickable()) {
					v.performClick();
					settle();
					return;
				}
		}
		throw new AssertionError("no \"" + text + "\" beside \"" + rowLabel + "\"");
	}

	/** Drags a finger across the middle of a shown view by dx pixels (negative: to the left). */
	public void swipe(View v, float dx) {
		int[] loc = new int[2];
		v.getLocationInWindow(loc);
		float x = loc[0] + v.getWidth() / 2f, y = loc[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		View decor = activity.getWindow().getDecorView();
		for (int i = 0; i <= 5; i++) {
			int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 5 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
			android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 20 * i, action, x + dx * i / 5, y, 0);
			decor.dispatchTouchEvent(e);
			e.recycle();
		}
		settle();
	}
	/** Settles until a view whose text starts with this shows (a background task may take a while); false after ~10 s. */
	public boolean await(String text) {
		for (int i = 0; i < 50; i++) {
			for (TextView v : shown(activity.getWindow().getDecorView(), TextView.class))
				if (v.getText().toString().startsWith(text))
					return true;
			settle();
		}
		return false;
	}
	/** Answers the app's last permission request as the system's dialog does, granting or refusing all it asked. */
	public void answerPermissions(boolean granted) {
		org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(activity).getLastRequestedPermission();
		int[] results = new int[req.requestedPermissions.length];
		java.util.Arrays.fill(results, granted ? 0 : -1);
		if (granted)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
		Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", req.requestedPermissions)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
		shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", req.requestCode, Activity.RESULT_OK, data);
		settle();
	}
}
