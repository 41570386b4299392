/*
 * Checks the start screen: its geometry button starts the hub, its 3D button shows the toast "Not
 * Available Yet", and the howto menu item shows the toast "Setting".
 */
package com.pp.org;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startScreen_opensHub_reportsMissing3D_andMenuShowsSetting() {
		MainActivity act = Robolectric.setupActivity(MainActivity.class);

		act.findViewById(R.id.but_geometry).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(Geometry.class.getName(), next.getComponent().getClassName());

		act.findViewById(R.id.but_geometry3D).performClick();
		assertEquals("Not Available Yet", ShadowToast.getTextOfLatestToast());

		shadowOf(act).clickMenuItem(R.id.menu_howto);
		assertEquals("Setting", ShadowToast.getTextOfLatestToast());
	}
}
