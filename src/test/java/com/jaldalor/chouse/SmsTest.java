package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.DailyForm;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.RegistView;
import com.talbetec.chouse.view.sub.ImageBtn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** An entry from a card SMS in the inbox, and the bulk entry handed over by the SMS manager. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {
	static final String CARD = "롯데8*8* 승인\n최*수\n3,000원 일시불\n06/17 20:20\n롯데월드\n누적132,100원";
	static final String OTHER = "Your parcel arrives today";

	/** The phone's SMS inbox (content://sms/inbox), newest first as the app asks. */
	public static class Inbox extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(new String[] {"_id", "thread_id", "address", "person", "date", "body"});
			c.addRow(new Object[] {2, 2, "15880000", null, 2000L, OTHER});
			c.addRow(new Object[] {1, 1, "15881688", null, 1000L, CARD});
			return c;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** The SMS button asks for READ_SMS; once granted the inbox shows; the card SMS fills content and money; another SMS gives 534. */
	@Test
	public void entryFromCardSms() {
		Robolectric.setupContentProvider(Inbox.class, "sms");
		AppDriver app = AppDriver.startSetUp();
		app.tapImage(app.topBar(), 1);
		app.tapImage(smsButton(app), 0);
		assertEquals(332251, shadowOf(app.activity).getLastRequestedPermission().requestCode);
		assertFalse(app.shows(CARD));
		app.answerPermissions(true);
		assertTrue(app.shows(CHStr.ID_SMS_INPUT));

		app.tap(CARD);
		app.tap("Confirm");
		assertTrue(app.shows(CHStr.ID_CONTENT + " : 롯데월드"));
		app.tap(CHStr.ID_INPUT);
		assertTrue(app.shows("롯데월드"));
		assertTrue(app.shows("3,000"));

		app.tapImage(smsButton(app), 0);
		app.tap(OTHER);
		app.tap("Confirm");
		assertTrue(app.shows(CHStr.get(534)));
	}

	/**
	 * Without a hand-over file "Many Input" offers the SMS manager (544); the SMS manager
	 * leaves its file and opens the app with OPEN_SCRECIVER: the parsable messages are listed and
	 * saved as entries of their days, and the file is removed.
	 */
	@Test
	public void bulkEntryFromSmsManager() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_SMS);
		AppDriver app = AppDriver.startSetUp();
		app.tapImage(app.topBar(), 1);
		app.tapImage(smsButton(app), 0);
		app.tap(CHStr.ID_MULTIINPUT);
		assertTrue(app.shows(CHStr.get(544)));
		app.tap("Confirm");
		assertEquals("market://details?id=com.jaldalor.screceiver", shadowOf(app.activity).getNextStartedActivity().getDataString());

		Calendar time = Calendar.getInstance();
		time.set(2026, 2, 5, 12, 30);
		File handOver = new File(CHHeader.MULFOLDER_FILE);
		handOver.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(handOver);
		out.write(CHDataCtrl.stringToHex("15881688;:" + CARD + ";:" + time.getTimeInMillis()
				+ "\t15880000;:" + OTHER + ";:" + time.getTimeInMillis()).getBytes());
		out.close();

		app = AppDriver.startSetUpWith("OPEN_SCRECIVER", "OPEN_SCRECIVER");
		assertTrue(app.shows(CHStr.ID_MULTIIN));
		assertTrue(app.shows("2026-03-05"));
		app.tap("Confirm");
		DailyForm day = CHDataCtrl.getInstance().loadDailyData(new DateForm(2026, 3, 5));
		assertEquals(1, day.arrData.size());
		RegistData entry = day.arrData.get(0);
		assertEquals("0/롯데월드/3000/Cash:;Wallet", entry.kind + "/" + entry.content + "/" + entry.money + "/" + entry.payKind);
		assertFalse(handOver.exists());
	}

	/** RegistView's SMS button (an image button) of the shown entry form. */
	private static View smsButton(AppDriver app) {
		for (ImageBtn b : AppDriver.shown(app.activity.getWindow().getDecorView(), ImageBtn.class))
			if (b.getId() == RegistView.ID_SMS)
				return b;
		throw new AssertionError("no SMS button");
	}
}
