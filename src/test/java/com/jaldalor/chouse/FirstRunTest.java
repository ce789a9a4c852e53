package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.format.MoneForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The initial settings of the first run and the permission notice after them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-xhdpi")
public class FirstRunTest {
	private static String title(int index) {
		MoneForm mo = CHHeader.arrMoneForm.get(index);
		return mo.name + "(" + mo.unit + ")";
	}

	/** Currency and month-balance options chosen in the popup are stored, and it never comes back. */
	@Test
	public void initialSettingsAreSaved() {
		AppDriver app = AppDriver.start();
		assertTrue(app.shows(CHStr.ID_INITTITLE));

		app.touch(title(0));
		app.touch(title(2));
		app.touch(CHStr.ID_OPTBALMON);
		app.touch("1");
		app.touch("5");
		app.touch(CHStr.ID_NOTHING);
		assertEquals(CHStr.get(547), app.lastToast());
		app.touch(BRStr.ID_CONFIRN);

		BRPreferNC pref = AppDriver.prefs();
		assertEquals("2", pref.getString(CHDataCtrl.KEY_SET_MONE, ""));
		assertEquals(5, pref.getInt(CHDataCtrl.KEY_BALANCE_OPT, -1));
		assertEquals(1, pref.getInt(CHDataCtrl.KEY_BALANCE_OPTEX, -1));
		assertTrue(pref.getBoolean(CHDataCtrl.KEY_SET_INIT, false));
		assertEquals(CHStr.get(503), app.lastToast());
		assertFalse(app.shows(CHStr.ID_INITTITLE));

		// the storage/SMS request follows; denied, the app explains why it asks
		ShadowActivity.PermissionsRequest req = shadowOf(app.activity).getLastRequestedPermission();
		assertEquals(332250, req.requestCode);
		assertTrue(java.util.Arrays.asList(req.requestedPermissions).contains(Manifest.permission.READ_SMS));
		app.answerPermissions(false);
		assertTrue(app.shows(CHStr.get(700)));
		assertTrue(app.shows(CHStr.get(701)));

		app.controller.pause().stop().destroy();
		app = AppDriver.start();
		assertFalse(app.shows(CHStr.ID_INITTITLE));
	}

	/** Cancel stores none of the choices, yet the popup is done with. */
	@Test
	public void cancelKeepsDefaults() {
		AppDriver app = AppDriver.start();
		app.touch(title(0));
		app.touch(title(2));
		app.touch(BRStr.ID_CANCEL);

		BRPreferNC pref = AppDriver.prefs();
		assertEquals("", pref.getString(CHDataCtrl.KEY_SET_MONE, ""));
		assertTrue(pref.getBoolean(CHDataCtrl.KEY_SET_INIT, false));
		assertEquals(CHStr.get(503), app.lastToast());
	}

	/** Back over the open currency list closes the list only; a list closed by a tap takes no later back. */
	@Test
	public void backClosesOpenListFirst() {
		AppDriver app = AppDriver.start();
		app.touch(title(0));
		assertTrue(app.shows(title(2)));
		app.activity.onBackPressed();
		app.settle();
		assertFalse(app.shows(title(2)));
		assertTrue(app.shows(CHStr.ID_INITTITLE));

		app.touch(title(0));
		app.touch(title(2));
		app.activity.onBackPressed();
		app.settle();
		assertFalse(app.shows(CHStr.ID_INITTITLE));
	}
}
