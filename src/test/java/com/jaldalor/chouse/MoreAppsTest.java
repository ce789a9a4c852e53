/*
 * Checks the more-apps view under Robolectric: one sister app is registered in the shadow package
 * manager with a launcher activity, so tapping its entry must start that activity. Tapping an
 * entry whose package is not registered instead shows a description (msg 570), and confirming it
 * starts a view intent for the market page.
 */
package com.jaldalor.chouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;

import com.talbetec.BRClass.common.BRStr;
import com.talbetec.chouse.common.CHStr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** The "more apps" view starts an installed sister app, else describes it and opens the market. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-xhdpi")
public class MoreAppsTest {
	@Test
	public void launchInstalledElseMarket() {
		AppDriver app = AppDriver.startSetUp();
		// the receipt manager is installed with a launcher activity
		ShadowPackageManager pm = shadowOf(app.activity.getPackageManager());
		// The package alone does not give a launchable activity; the component and a MAIN/LAUNCHER
		// intent filter are added so that the package has an activity that matches a launcher
		// intent.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.jaldalor.receipt";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		pm.installPackage(info);
		ComponentName main = new ComponentName(info.packageName, "com.jaldalor.receipt.Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);

		app.menu(CHStr.ID_MORE_GGOM);
		app.touch(CHStr.ID_APP_RM);
		// getNextStartedActivity removes the intent it returns from the recorded starts, so the
		// later market check sees only the start that follows.
		assertEquals(main, shadowOf(app.activity).getNextStartedActivity().getComponent());

		// No package is registered for this app, so its entry falls back to the description popup
		// rather than a launch.
		app.touch(CHStr.ID_APP_SC);
		assertTrue(app.shows(CHStr.get(570)));
		app.touch(BRStr.ID_CONFIRN);
		Intent market = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.jaldalor.scalcu", market.getDataString());
	}
}
