/*
 * Checks that at start the app applies the receipt manager's data file to the stored daily
 * entries. The prefs hold one day of three expenses, two of them tied to receipts by id, and the
 * file holds receipts flagged new or changed, removed, or already taken. After the import popup is
 * confirmed, each day must show the replaced, kept and added entries, and no flagged receipt may
 * remain pending.
 */
package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.sub.ReceiptCtrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The receipt manager's new, modified and removed receipts applied to the account book. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptManagerTest {

	@Test
	public void receiptManagerUpdates() throws Exception {
		BRPreferNC pref = AppDriver.prefs();
		pref.setInt(CHDataCtrl.KEY_JOIN_RCPTMNG, 1);
		// Ids 7 and 8 match receipts in the file, while -1 marks an entry with no receipt, which
		// the merge must leave alone.
		pref.setString("2026_3_5", entry("Old lunch", "5000", 7) + "\t" + entry("Taxi", "8000", 8) + "\t" + entry("Coffee", "3000", -1));
		pref.commit();

		// the receipt manager's data file: header (last id, joined, updated, reserved), then months
		CHHeader.init(RuntimeEnvironment.getApplication());
		// Traced through the flags: Lunch (id 7, flag 1) replaces Old lunch, Taxi (id 8, flag 2)
		// removes the stored taxi, Books (id 9, flag 1) is added to the next day, and Pen (id 10,
		// flag 0) is skipped.
		String data = "11;<;1;<;1;<;" + "BLACK_NULL;<;".repeat(8)
				+ "2026_3;>;2026_3_5\t" + receipt("Lunch", "6000", 1, 7) + "\t" + receipt("Taxi", "8000", 2, 8)
				+ ";>;2026_3_6\t" + receipt("Books", "12000", 1, 9) + "\t" + receipt("Pen", "1000", 0, 10) + ";<;";
		File file = new File(CHHeader.DEF_PATH + "/moneybook/rcptmng/receipt_data.gyc");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// The file stores the hex text that stringToHex returns for the data, not the data itself.
		out.write(CHDataCtrl.stringToHex(data).getBytes());
		out.close();

		AppDriver app = AppDriver.startSetUpWith("OPEN_RCPTMNG", "OPEN_RCPTMNG", "OPEN_RCPTMNG_SHOW", "OPEN_RCPTMNG_SHOW");
		assertTrue(app.shows(CHStr.ID_ADDRCPT));
		assertTrue(app.shows(CHStr.ID_ADDLIST));
		assertTrue(app.shows(CHStr.ID_MODYLIST));
		assertTrue(app.shows(CHStr.ID_ROMVLIST));
		app.tap("Confirm");

		// The added entries carry the pay kind Cash:;Wallet even though their receipts leave that
		// field as BLACK_NULL.
		assertEquals("[Coffee 3000 -1 Cash:;Wallet, Lunch 6000 7 Cash:;Wallet]", day(5));
		assertEquals("[Books 12000 9 Cash:;Wallet]", day(6));
		ReceiptCtrl.loadReceiptData();
		// Reloading the file and finding no update data shows that every flagged receipt was
		// consumed by the import.
		assertTrue(ReceiptCtrl.findUpdateData().isEmpty());
	}

	/** A stored expense (kind;category;content;payKind;money;tag;img;halbuID;accFrom;accTo;registID;rcptID). */
	private static String entry(String content, String money, long rcptID) {
		return "0;:Food;:" + content + ";:Cash:;Wallet;:" + money + ";:BLACK_NULL;:BLACK_NULL;:-1;:BLACK_NULL;:BLACK_NULL;:-1;:" + rcptID + ";:BLACK_NULL";
	}

	/** A receipt of the receipt manager: 17 fields, isFromRcpt 1 new or changed, 2 removed, 0 already taken. */
	private static String receipt(String content, String money, int isFromRcpt, long rcptID) {
		return "0;:Food;:" + content + ";:BLACK_NULL;:" + money + ";:BLACK_NULL;:BLACK_NULL;:BLACK_NULL;:" + isFromRcpt
				+ ";:0;:-1;:" + rcptID + ";:" + "BLACK_NULL;:".repeat(5);
	}

	private static String day(int d) {
		StringBuilder b = new StringBuilder();
		// Each entry of the day is rendered as content, money, receipt id and pay kind, joined by
		// ", ", so one assert can check a whole day.
		for (RegistData r : CHDataCtrl.getInstance().loadDailyData(new DateForm(2026, 3, d)).arrData)
			b.append(b.length() > 0 ? ", " : "").append(r.content + " " + r.money + " " + r.rcptID + " " + r.payKind);
		return "[" + b + "]";
	}
}
