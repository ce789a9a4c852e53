package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.MainWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** Backup, restore and the automatic backup on exit. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

	/** To the phone, with the receipt images, and by e-mail through the FileProvider share chooser. */
	@Test
	public void backupToPhoneWithImagesAndByMail() throws Exception {
		AppDriver app = startAllowed();
		addEntry("Lunch");
		write(CHHeader.FILE_PATH + "/r1.gyf", "IMGDATA");
		app.menu("Settings");
		app.tapInRow("Backup & Resotre", "Backup");

		app.tap(CHStr.ID_MEMORY);
		File plain = shownBackup(app);
		assertTrue(plain.getName().matches("backup_\\d{4}(_\\d\\d){5}\\.gys"));
		assertEquals(CHHeader.BACKUPFOLDER_PATH, plain.getParent());
		assertTrue(read(plain).contains("Lunch"));
		assertFalse(read(plain).contains("IMGDATA"));
		app.tap("Confirm");

		app.tap(CHStr.ID_MEMORY2);
		assertTrue(read(shownBackup(app)).contains("r1.gyf:;IMGDATA"));
		app.tap("Confirm");

		app.tap(CHStr.ID_EMAIL);
		for (int i = 0; i < 50 && shadowOf(app.activity).peekNextStartedActivity() == null; i++)
			app.settle();
		Intent chooser = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.jaldalor.chouse.fileprovider", stream.getAuthority());
		assertTrue(stream.getPath().matches(".*/moneybook/backup_[_0-9]+\\.gys"));
	}

	/** Backup without the storage permission: it is asked (332254), a refusal hides the popup, saving shows 527. */
	@Test
	public void backupWithoutPermission() {
		AppDriver app = AppDriver.startSetUp();
		app.menu("Settings");
		app.tapInRow("Backup & Resotre", "Backup");
		assertEquals(332254, shadowOf(app.activity).getLastRequestedPermission().requestCode);
		app.answerPermissions(false);
		assertFalse(app.shows(CHStr.ID_MEMORY));

		app.tapInRow("Backup & Resotre", "Backup");
		app.tap(CHStr.ID_MEMORY);
		assertEquals(CHStr.get(527), app.lastToast());
		assertEquals(0, backups());
	}

	/** The automatic search finds the backup; after 531 the data of the file replaces the current data and the app restarts. */
	@Test
	public void restoreByAutomaticSearch() throws Exception {
		AppDriver app = startAllowed();
		addEntry("Lunch");
		app.menu("Settings");
		app.tapInRow("Backup & Resotre", "Backup");
		app.tap(CHStr.ID_MEMORY);
		File backup = shownBackup(app);
		app.tap("Confirm");
		app.activity.onBackPressed();
		addEntry("Dinner");

		app.tapInRow("Backup & Resotre", "Restore");
		app.tap(CHStr.ID_SEARCH_EX);
		assertTrue(app.await(backup.getAbsolutePath()));
		app.tap(backup.getAbsolutePath());
		app.tap("Confirm");
		assertTrue(app.shows(CHStr.get(531)));
		MainWindow before = app.activity.getMainWindow();
		app.tap("Confirm");
		assertTrue(app.await(CHStr.get(530)));
		app.tap("Confirm");
		assertNotSame(before, app.activity.getMainWindow());
		assertEquals("[Lunch]", contents());
	}

	/** Restore through the file browser: a file whose name lacks ".gys" gives 532; a backup file restores. */
	@Test
	public void restoreFromFileBrowser() throws Exception {
		AppDriver app = startAllowed();
		addEntry("Lunch");
		File old = new File(CHHeader.BACKUPFOLDER_PATH + "/old.gys");
		CHDataCtrl.getInstance().exportBackupData(null, false, "old", o -> {});
		for (int i = 0; i < 50 && !old.exists(); i++)
			app.settle();
		write(CHHeader.BACKUPFOLDER_PATH + "/notes.txt", "");
		addEntry("Dinner");
		app.menu("Settings");
		app.tapInRow("Backup & Resotre", "Restore");
		app.tap(CHStr.ID_DIRECT);
		app.touch("moneybook");
		app.touch("notes.txt");
		assertEquals(CHStr.get(532), app.lastToast());
		app.touch("old.gys");
		assertTrue(app.shows(CHStr.get(531)));
		app.tap("Confirm");
		assertTrue(app.await(CHStr.get(530)));
		app.tap("Confirm");
		assertEquals("[Lunch]", contents());
	}

	/** Restore of an empty backup file: nothing is restored and the current data stays. */
	@Test
	public void restoreOfEmptyFileKeepsData() throws Exception {
		AppDriver app = startAllowed();
		addEntry("Lunch");
		write(CHHeader.BACKUPFOLDER_PATH + "/empty.gys", "");
		app.menu("Settings");
		app.tapInRow("Backup & Resotre", "Restore");
		app.tap(CHStr.ID_DIRECT);
		app.touch("moneybook");
		app.touch("empty.gys");
		app.tap("Confirm");
		app.settle();
		assertEquals("[Lunch]", contents());
	}

	/** After ten starts, leaving the app writes the backup and, with the e-mail method, offers it (576) to send. */
	@Test
	public void autoBackupOnExit() throws Exception {
		BRPreferNC pref = AppDriver.prefs();
		pref.setInt(CHDataCtrl.KEY_COMMENT_CNT, 9);
		pref.commit();
		AppDriver app = startAllowed();
		app.menu("Settings");
		app.tap("7days");
		app.touch("1days");
		app.tap("Save on cellphone");
		assertEquals(CHStr.get(574), app.lastToast());
		assertEquals(1, pref.getInt(CHDataCtrl.KEY_AUTO_SAVE, 3));
		app.activity.onBackPressed();

		app.activity.onBackPressed();
		app.activity.onBackPressed();
		assertTrue(app.await(CHStr.get(576)));
		assertEquals(1, backups());
		assertEquals(new DateForm(CalendarUtils.getTodayYMD()).getString(), pref.getString(CHDataCtrl.KEY_AUTO_SAVE_D, ""));
		app.tap(CHStr.ID_READ);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).getNextStartedActivity().getAction());
		assertTrue(app.activity.isFinishing());
	}

	/** The automatic backup's conditions: under ten starts, or within the period since the last auto-save, exit saves nothing. */
	@Test
	public void autoBackupSkipped() throws Exception {
		BRPreferNC pref = AppDriver.prefs();
		pref.setInt(CHDataCtrl.KEY_COMMENT_CNT, 8);
		pref.commit();
		AppDriver app = startAllowed();
		app.activity.onBackPressed();
		app.activity.onBackPressed();
		app.settle();
		assertTrue(app.activity.isFinishing());

		pref.setInt(CHDataCtrl.KEY_COMMENT_CNT, 20);
		pref.setString(CHDataCtrl.KEY_AUTO_SAVE_D, new DateForm(CalendarUtils.getTodayYMD()).getString());
		pref.commit();
		app = startAllowed();
		app.activity.onBackPressed();
		app.activity.onBackPressed();
		app.settle();
		assertTrue(app.activity.isFinishing());
		assertEquals(0, backups());
	}

	/**
	 * Starts with storage allowed. FileProvider keeps its roots in a static cache, which would
	 * still hold the external storage folder of an earlier test: it is dropped first.
	 */
	private static AppDriver startAllowed() throws ReflectiveOperationException {
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return AppDriver.startSetUp();
	}

	/** Stores an expense on 2026-03-05, as the entry form would. */
	private static void addEntry(String content) {
		DailyForm form = CHDataCtrl.getInstance().loadDailyData(new DateForm(2026, 3, 5));
		form.arrData.add(new RegistData("0", "Food", content, "Cash:;Wallet", "5000", ""));
		CHDataCtrl.getInstance().saveDailyData(form);
	}

	private static String contents() {
		DailyForm form = CHDataCtrl.getInstance().loadDailyData(new DateForm(2026, 3, 5));
		StringBuilder b = new StringBuilder("[");
		for (RegistData r : form.arrData)
			b.append(b.length() > 1 ? "," : "").append(r.content);
		return b.append("]").toString();
	}

	/** The file named by the "saved" message (526 + path). */
	private static File shownBackup(AppDriver app) {
		assertTrue(app.await(CHStr.get(526)));
		for (TextView v : AppDriver.shown(app.activity.getWindow().getDecorView(), TextView.class))
			if (v.getText().toString().startsWith(CHStr.get(526)))
				return new File(v.getText().toString().substring(CHStr.get(526).length()));
		throw new AssertionError("no message " + CHStr.get(526));
	}

	private static int backups() {
		String[] names = new File(CHHeader.BACKUPFOLDER_PATH).list((d, n) -> n.endsWith(".gys"));
		return names == null ? 0 : names.length;
	}

	private static String read(File f) {
		return CHDataCtrl.hexToString(CHDataCtrl.getInstance().importFile(f.getPath()));
	}

	private static void write(String path, String text) throws Exception {
		new File(path).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(path);
		out.write(text.getBytes());
		out.close();
	}
}
