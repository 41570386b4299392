/*
 * Drives the hub screen under Robolectric: each shape button is clicked in turn, the test checks
 * that the next started activity is the matching screen class and that the screen can be set up,
 * then it sets both spinners and checks the digit counts stored in TheStore.
 */
package com.pp.org;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

	@Test
	public void hub_opensEachScreen_andSpinnersSetDigits() {
		// These static values differ from the spinner positions chosen below (4 vs 2, 1 vs 3), so
		// the final asserts can only pass if the selections write TheStore.
		TheStore.decimalDigit = 4;
		TheStore.decimalDigit_img = 1;
		Geometry hub = Robolectric.setupActivity(Geometry.class);
		// ids and screens are parallel arrays: the button at index i must start the class at index
		// i, so both need the same order and length.
		int[] ids = {R.id.ibut_cir_1, R.id.ibut_ell, R.id.ibut_stad, R.id.ibut_tri_equal,
				R.id.ibut_tri_area1, R.id.ibut_tri_area2, R.id.ibut_tri_angle1, R.id.ibut_pythagorean,
				R.id.ibut_q_rec, R.id.ibut_q_kite, R.id.ibut_q_parallel, R.id.ibut_q_trep,
				R.id.ibut_q_rhom, R.id.ibut_penta, R.id.ibut_hexa};
		Class<?>[] screens = {G_Circle_1.class, G_Ellipse.class, G_Stadium.class,
				G_Triangle_equal.class, G_Triangle_area1.class, G_Triangle_area2.class,
				G_Triangle_angle1.class, G_Pythagorean.class, G_Q_Rectangle_1.class, G_Q_Kite.class,
				G_Q_Parallel.class, G_Q_Trape.class, G_Q_Rhom.class, G_Penta.class, G_Hexa.class};
		for (int i = 0; i < ids.length; i++) {
			hub.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
			// each screen opens without error
			Robolectric.setupActivity(screens[i].asSubclass(android.app.Activity.class));
		}

		((Spinner) hub.findViewById(R.id.spinner1)).setSelection(2, false);
		((Spinner) hub.findViewById(R.id.spinner2)).setSelection(3, false);
		// Runs the posted spinner selection callbacks before TheStore is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, TheStore.decimalDigit);
		assertEquals(3, TheStore.decimalDigit_img);
	}
}
