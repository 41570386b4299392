/*
 * Runs the five quadrilateral screens the way a user would: text is typed into fields by id, OK is
 * pressed, and result fields are compared as exact strings, so every expected value depends on the
 * settings fixed before each test. Most solve tests repeat in radians after switching spin1, then
 * feed a zero side to check that screen's own error toast. The helpers ok, shows and unit hold the
 * typing, checking and unit-switch steps; ok resets the toast record before each press, so a later
 * toast check sees only that press.
 */
package com.pp.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The rectangle, rhombus, parallelogram, kite and trapezoid screens, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class QuadScreensTest {

	/**
	 * TheStore fields are static and outlive each test, so they are reset here; expected strings
	 * such as 73.7398 assume four decimals and degrees.
	 */
	@Before
	public void settings() {
		TheStore.decimalDigit = 4;
		TheStore.decimalDigit_img = 1;
		TheStore.radian_mode = 0;
	}

	@Test
	public void rectangle_solvesFromTwoSides_clears_andZeroSideGivesOwnMessage() {
		G_Q_Rectangle_1 act = Robolectric.setupActivity(G_Q_Rectangle_1.class);
		// 3 and 4 give area 12, diagonal hypot(3, 4) = 5 and perimeter 2·(3 + 4) = 14, shown with
		// a trailing .0.
		ok(act, R.id.txt_w, "3", R.id.txt_l, "4");
		shows(act, R.id.txt_area, "12.0", R.id.txt_dia, "5.0", R.id.txt_peri, "14.0");
		assertEquals(Color.RED, ((EditText) act.findViewById(R.id.txt_dia)).getCurrentTextColor());
		// Holds only because ok reset the toast record, so an earlier toast can't show up here.
		assertNull(ShadowToast.getTextOfLatestToast());

		act.findViewById(R.id.but_clear).performClick();
		shows(act, R.id.txt_w, "", R.id.txt_l, "", R.id.txt_area, "", R.id.txt_dia, "", R.id.txt_peri, "");

		ok(act, R.id.txt_w, "0", R.id.txt_l, "4");
		assertEquals(TheText.err_cannot, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rhombus_solvesFromSideAndDiagonal_inBothUnits_andZeroSideGivesOwnMessage() {
		G_Q_Rhom act = Robolectric.setupActivity(G_Q_Rhom.class);
		// Half-diagonals are 3 and sqrt(25 − 9) = 4, so q = 8, area = 6·8/2 = 24, h = 24/5 = 4.8,
		// an_a = 2·atan(3/4) = 73.7398° and an_b = 180 − 73.7398.
		ok(act, R.id.txt_a, "5", R.id.txt_p, "6");
		shows(act, R.id.txt_q, "8.0", R.id.txt_area, "24.0", R.id.txt_h, "4.8",
				R.id.txt_an_a, "73.7398", R.id.txt_an_b, "106.2602", R.id.txt_peri, "20.0");

		act.findViewById(R.id.but_clear).performClick();
		// Radians are picked after Clear; lengths stay the same while 73.7398° now shows as 1.287.
		unit(act, 1);
		ok(act, R.id.txt_a, "5", R.id.txt_p, "6");
		shows(act, R.id.txt_q, "8.0", R.id.txt_h, "4.8", R.id.txt_an_a, "1.287", R.id.txt_an_b, "1.8546");

		act.findViewById(R.id.but_clear).performClick();
		ok(act, R.id.txt_a, "0", R.id.txt_p, "6");
		assertEquals(TheText.err_cannot_rhom, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void parallelogram_solvesFromTwoSidesAndAngle_inBothUnits_andZeroSideGivesOwnMessage() {
		G_Q_Parallel act = Robolectric.setupActivity(G_Q_Parallel.class);
		// h = 5·sin 60° = 4.3301, area = 8·h = 34.641, p = sqrt(25 + 64 − 40) = 7, q = sqrt(25 +
		// 64 + 40) = 11.3578, an_b = 180 − 60.
		ok(act, R.id.txt_a, "5", R.id.txt_b, "8", R.id.txt_an_a, "60");
		shows(act, R.id.txt_p, "7.0", R.id.txt_q, "11.3578", R.id.txt_h, "4.3301",
				R.id.txt_area, "34.641", R.id.txt_peri, "26.0", R.id.txt_an_b, "120.0");

		act.findViewById(R.id.but_clear).performClick();
		unit(act, 1);
		// 1.0471975512 is 60° in radians, so p and h match the degree run and an_b 2.0944 is 120°.
		ok(act, R.id.txt_a, "5", R.id.txt_b, "8", R.id.txt_an_a, "1.0471975512");
		shows(act, R.id.txt_p, "7.0", R.id.txt_h, "4.3301", R.id.txt_an_b, "2.0944");

		act.findViewById(R.id.but_clear).performClick();
		ok(act, R.id.txt_a, "0", R.id.txt_b, "8", R.id.txt_an_a, "1.0472");
		assertEquals(TheText.err_cannot_parallel, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void kite_solvesFromTwoSidesAndDiagonal_inBothUnits_andZeroSideGivesOwnMessage() {
		G_Q_Kite act = Robolectric.setupActivity(G_Q_Kite.class);
		// Half of p is 12, so q1 = sqrt(13² − 12²) = 5, q2 = sqrt(20² − 12²) = 16, q = 21, area =
		// 24·21/2 = 252; an_b = 2·atan(12/5) = 134.7603, an_c = 2·atan(12/16) = 73.7398, and the
		// two an_a angles share the remaining 151.5°.
		ok(act, R.id.txt_a, "13", R.id.txt_b, "20", R.id.txt_p, "24");
		shows(act, R.id.txt_q, "21.0", R.id.txt_q1, "5.0", R.id.txt_q2, "16.0", R.id.txt_area, "252.0",
				R.id.txt_peri, "66.0", R.id.txt_an_a, "75.75", R.id.txt_an_b, "134.7603",
				R.id.txt_an_c, "73.7398", R.id.txt_an_a1, "22.6199", R.id.txt_an_a2, "53.1301");

		act.findViewById(R.id.but_clear).performClick();
		unit(act, 1);
		ok(act, R.id.txt_a, "13", R.id.txt_b, "20", R.id.txt_p, "24");
		shows(act, R.id.txt_q, "21.0", R.id.txt_an_b, "2.352", R.id.txt_an_c, "1.287",
				R.id.txt_an_a1, "0.3948", R.id.txt_an_a2, "0.9273");

		act.findViewById(R.id.but_clear).performClick();
		ok(act, R.id.txt_a, "0", R.id.txt_b, "20", R.id.txt_p, "24");
		// showedToast passes if this message appeared at all since the reset, not only as the
		// latest toast.
		assertTrue(ShadowToast.showedToast(TheText.err_cannot_kite));

		// a at a right angle on q: half of p is a itself, not the hypotenuse b
		act.findViewById(R.id.but_clear).performClick();
		ok(act, R.id.txt_q, "4", R.id.txt_a, "3", R.id.txt_b, "5");
		// 3² + 4² = 5², so half of p is 3, p = 6 and area = 4·6/2 = 12.
		shows(act, R.id.txt_p, "6.0", R.id.txt_area, "12.0");
	}

	@Test
	public void trapezoid_solvesFromBasesAndHeight_inBothUnits_andZeroSideGivesOwnMessage() {
		G_Q_Trape act = Robolectric.setupActivity(G_Q_Trape.class);
		// Each leg spans (8 − 2)/2 = 3 across and 4 up, so c = d = 5, median 5, area 5·4 = 20, p =
		// sqrt(5² + 4²) = 6.4031, an_a = atan(4/3) = 53.1301°.
		ok(act, R.id.txt_a, "2", R.id.txt_b, "8", R.id.txt_h, "4");
		shows(act, R.id.txt_c, "5.0", R.id.txt_d, "5.0", R.id.txt_median, "5.0", R.id.txt_area, "20.0",
				R.id.txt_peri, "20.0", R.id.txt_p, "6.4031", R.id.txt_an_a, "53.1301", R.id.txt_an_c, "126.8699");

		act.findViewById(R.id.but_clear).performClick();
		unit(act, 1);
		ok(act, R.id.txt_a, "2", R.id.txt_b, "8", R.id.txt_h, "4");
		shows(act, R.id.txt_c, "5.0", R.id.txt_an_a, "0.9273", R.id.txt_an_c, "2.2143");

		act.findViewById(R.id.but_clear).performClick();
		ok(act, R.id.txt_a, "0", R.id.txt_b, "8", R.id.txt_c, "5", R.id.txt_d, "5");
		assertEquals(TheText.err_cannot_trape, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rhombus_sideFromPerimeterOrAreaAndHeight_orWithAngleB_solvesTheRest() {
		G_Q_Rhom act = Robolectric.setupActivity(G_Q_Rhom.class);
		// Each pair describes the same 5/6/8 rhombus, for example perimeter 20 gives a = 5 and
		// area 24 with h 4.8 gives a = 24/4.8 = 5.
		Object[][] sets = {{R.id.txt_area, "24", R.id.txt_h, "4.8"}, {R.id.txt_peri, "20", R.id.txt_h, "4.8"},
				{R.id.txt_peri, "20", R.id.txt_p, "6"}, {R.id.txt_peri, "20", R.id.txt_area, "24"},
				{R.id.txt_a, "5", R.id.txt_an_b, "106.2602"}, {R.id.txt_h, "4.8", R.id.txt_an_b, "106.2602"}};
		for (Object[] set : sets) {
			// Clear first so fields from the previous set cannot stand in for missing inputs.
			act.findViewById(R.id.but_clear).performClick();
			ok(act, set);
			shows(act, R.id.txt_a, "5.0", R.id.txt_p, "6.0", R.id.txt_q, "8.0", R.id.txt_an_a, "73.7398",
					R.id.txt_an_b, "106.2602", R.id.txt_peri, "20.0", R.id.txt_area, "24.0", R.id.txt_h, "4.8");
			assertNull(ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void parallelogram_pictureSplitsBaseUnderSlantedSide() {
		G_Q_Parallel act = Robolectric.setupActivity(G_Q_Parallel.class);
		// A slanted side 5 over height 4 shifts by 3, so b1 = 3 and b2 = 4 − 3 = 1.
		ok(act, R.id.txt_a, "5", R.id.txt_b, "4", R.id.txt_h, "4");
		// drawImg passes b1 and b2, the base parts left and right of the height's foot
		assertEquals(3.0, (double) ReflectionHelpers.getField(act, "b1"), 1e-9);
		assertEquals(1.0, (double) ReflectionHelpers.getField(act, "b2"), 1e-9);
	}

	@Test
	public void kite_diagonalAreaAndAngle_enableOkAndSolve() {
		G_Q_Kite act = Robolectric.setupActivity(G_Q_Kite.class);
		// q = 2·12/4.8 = 5, and with an_b = 106.2602° the sides come out 3 and 4.
		ok(act, R.id.txt_p, "4.8", R.id.txt_area, "12", R.id.txt_an_b, "106.2602");
		shows(act, R.id.txt_q, "5.0", R.id.txt_a, "3.0", R.id.txt_b, "4.0");
	}

	@Test
	public void kite_unitSwitch_convertsEveryAngleField() {
		G_Q_Kite act = Robolectric.setupActivity(G_Q_Kite.class);
		ok(act, R.id.txt_a, "13", R.id.txt_b, "20", R.id.txt_p, "24");
		unit(act, 1);
		ok(act); // OK keeps filled fields, so the switch alone must convert them
		shows(act, R.id.txt_an_a, "1.3221", R.id.txt_an_b, "2.352", R.id.txt_an_c, "1.287",
				R.id.txt_an_a1, "0.3948", R.id.txt_an_a2, "0.9273");
	}

	@Test
	public void trapezoid_fourUnequalSides_rightAngles_alsoAfterClear() {
		G_Q_Trape act = Robolectric.setupActivity(G_Q_Trape.class);
		// Two runs with Clear between them show that Clear leaves nothing that changes the second
		// solve.
		for (int run = 0; run < 2; run++) {
			// Bottom overhang 25 − 4 = 21 splits into 16 and 5, since 20² − 16² = 13² − 5² = 144,
			// so h = 12, median 14.5, area 174, an_a = atan(12/16) = 36.8699°.
			ok(act, R.id.txt_a, "4", R.id.txt_b, "25", R.id.txt_c, "20", R.id.txt_d, "13");
			shows(act, R.id.txt_h, "12.0", R.id.txt_median, "14.5", R.id.txt_area, "174.0",
					R.id.txt_peri, "62.0", R.id.txt_p, "15.0", R.id.txt_q, "23.3238",
					R.id.txt_an_a, "36.8699", R.id.txt_an_b, "67.3801", R.id.txt_an_c, "112.6199",
					R.id.txt_an_d, "143.1301");
			// For this input the screen shows err_q_trep_para together with the results, and the
			// test expects both.
			assertEquals(TheText.err_q_trep_para, ShadowToast.getTextOfLatestToast());
			act.findViewById(R.id.but_clear).performClick();
			shows(act, R.id.txt_a, "", R.id.txt_h, "", R.id.txt_p, "", R.id.txt_an_a, "", R.id.txt_peri, "");
		}
	}

	/** Types the id/text pairs, forgets earlier toasts and clicks OK, which must be enabled. */
	private static void ok(Activity act, Object... idText) {
		// Even indices must be Integer ids and odd ones String text; an odd count throws out of
		// bounds.
		for (int i = 0; i < idText.length; i += 2)
			((EditText) act.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
		ShadowToast.reset();
		// Fails fast when the screen's input rules keep OK disabled, instead of clicking a dead
		// button.
		assertTrue("OK enabled", act.findViewById(R.id.but_ok).isEnabled());
		act.findViewById(R.id.but_ok).performClick();
	}

	private static void shows(Activity act, Object... idText) {
		for (int i = 0; i < idText.length; i += 2) {
			int id = (Integer) idText[i];
			// The field's resource name is the failure message; the comparison is on the exact
			// displayed text.
			assertEquals(act.getResources().getResourceEntryName(id), idText[i + 1],
					((EditText) act.findViewById(id)).getText().toString());
		}
	}

	/** Picks degrees (0) or radians (1) on the screen's spinner. */
	private static void unit(Activity act, int position) {
		((Spinner) act.findViewById(R.id.spin1)).setSelection(position, false);
		// Runs the posted selection callback so the unit change takes effect before the next
		// press.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
