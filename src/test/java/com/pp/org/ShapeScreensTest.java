package com.pp.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each shape screen as a user runs it: type values, press OK, read the fields and the toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ShapeScreensTest {

	private static <T extends Activity> T open(Class<T> cls) {
		TheStore.decimalDigit = 4;
		TheStore.decimalDigit_img = 1;
		TheStore.radian_mode = 0;
		return Robolectric.setupActivity(cls);
	}

	/** Types (id, text) pairs, then presses OK, which must be enabled as it is for a user. */
	private static void ok(Activity act, Object... idText) {
		for (int i = 0; i < idText.length; i += 2) {
			((EditText) act.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
		}
		View ok = act.findViewById(R.id.but_ok);
		assertTrue("OK enabled", ok.isEnabled());
		ok.performClick();
	}

	private static String text(Activity act, int id) {
		return ((EditText) act.findViewById(id)).getText().toString();
	}

	private static boolean red(Activity act, int id) {
		return ((EditText) act.findViewById(id)).getCurrentTextColor() == Color.RED;
	}

	/** Checks fields against values worked out by hand; ids and values alternate. */
	private static void fields(Activity act, double... idValue) {
		for (int i = 0; i < idValue.length; i += 2) {
			int id = (int) idValue[i];
			assertEquals(act.getResources().getResourceEntryName(id), idValue[i + 1],
					Double.parseDouble(text(act, id)), 5e-4);
		}
	}

	private static void clear(Activity act) {
		act.findViewById(R.id.but_clear).performClick();
	}

	@Test
	public void circle_solvesFromRadius_clears_andAsksForAnInput() {
		G_Circle_1 act = open(G_Circle_1.class);
		ok(act, R.id.txt_r, "2");
		fields(act, R.id.txt_area, 12.5664, R.id.txt_cir, 12.5664);
		assertTrue(red(act, R.id.txt_area) && red(act, R.id.txt_cir) && !red(act, R.id.txt_r));
		assertNull(ShadowToast.getTextOfLatestToast());

		clear(act);
		assertEquals("", text(act, R.id.txt_area));
		ok(act, R.id.txt_r, "0");
		assertEquals(TheText.err_1input, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ellipse_solvesFromBothAxes_andRejectsZeroPi() {
		// OK stays disabled while an axis is empty or 0, so a zero pi is the mistake a user can send.
		G_Ellipse act = open(G_Ellipse.class);
		ok(act, R.id.txt_a, "2", R.id.txt_b, "3");
		// area = 3.14159 * 6; cir = 3.14159 * (15 - sqrt(9 * 11))
		fields(act, R.id.txt_area, 18.8495, R.id.txt_cir, 15.8654);
		assertTrue(red(act, R.id.txt_area) && red(act, R.id.txt_cir));
		assertNull(ShadowToast.getTextOfLatestToast());

		clear(act);
		assertEquals("", text(act, R.id.txt_a));
		ok(act, R.id.txt_pi, "0", R.id.txt_a, "2", R.id.txt_b, "3");
		assertEquals(TheText.err_neg, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stadium_solvesFromSideAndRadius_marksFoundRadiusRed_andRejectsZeroPi() {
		G_Stadium act = open(G_Stadium.class);
		ok(act, R.id.txt_a, "4", R.id.txt_r, "1");
		// area = pi + 2*4; peri = 2 * (pi + 4)
		fields(act, R.id.txt_area, 11.1416, R.id.txt_peri, 14.2832);
		assertTrue(red(act, R.id.txt_area) && red(act, R.id.txt_peri));
		assertNull(ShadowToast.getTextOfLatestToast());

		// slip 1: from a and area the search finds r, which is the field to mark, not the input a
		clear(act);
		ok(act, R.id.txt_a, "4", R.id.txt_area, "11.14159");
		fields(act, R.id.txt_r, 1.0, R.id.txt_peri, 14.2832);
		assertTrue(red(act, R.id.txt_r));
		assertFalse(red(act, R.id.txt_a));

		clear(act);
		ok(act, R.id.txt_pi, "0", R.id.txt_a, "4", R.id.txt_r, "1");
		assertEquals(TheText.err_neg, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pentagon_solvesFromSide_againAfterClear_andAsksForOneInput() {
		G_Penta act = open(G_Penta.class);
		ok(act, R.id.txt_a, "2");
		fields(act, R.id.txt_area, 6.8819, R.id.txt_peri, 10, R.id.txt_h, 3.078, R.id.txt_b, 3.236,
				R.id.txt_r, 1.3764, R.id.txt_c, 1.1756);
		assertTrue(red(act, R.id.txt_area) && red(act, R.id.txt_peri));
		assertNull(ShadowToast.getTextOfLatestToast());

		// slip 2: the perimeter must come back after Clear, not 0.0
		clear(act);
		assertEquals("", text(act, R.id.txt_peri));
		ok(act, R.id.txt_a, "2");
		fields(act, R.id.txt_peri, 10);

		// slip 3: the pentagon's own message, not the trapezoid's
		clear(act);
		ok(act, R.id.txt_a, "0");
		assertEquals(TheText.err_1input, ShadowToast.getTextOfLatestToast());

		// a side filled in from the area gives way to a new area; a side typed in still wins
		clear(act);
		ok(act, R.id.txt_area, "6.8819");
		ok(act, R.id.txt_area, "27.5276");
		fields(act, R.id.txt_a, 4, R.id.txt_area, 27.5276);
		ok(act, R.id.txt_a, "2");
		fields(act, R.id.txt_area, 6.8819);
	}

	@Test
	public void hexagon_solvesFromSide_andClears() {
		// A zero input computes nothing and shows no message (the screen has none for it).
		G_Hexa act = open(G_Hexa.class);
		ok(act, R.id.txt_a, "2");
		fields(act, R.id.txt_h, 1.7321, R.id.txt_area, 10.3923, R.id.txt_peri, 12);
		assertTrue(red(act, R.id.txt_h) && red(act, R.id.txt_area) && red(act, R.id.txt_peri));
		assertNull(ShadowToast.getTextOfLatestToast());

		clear(act);
		assertEquals("", text(act, R.id.txt_area));
	}

	@Test
	public void equilateralTriangle_solvesFromSide_andAsksForAnInput() {
		G_Triangle_equal act = open(G_Triangle_equal.class);
		ok(act, R.id.txt_a, "2");
		fields(act, R.id.txt_h, 1.7321, R.id.txt_area, 1.7321);
		assertTrue(red(act, R.id.txt_h) && red(act, R.id.txt_area));
		assertNull(ShadowToast.getTextOfLatestToast());

		clear(act);
		assertEquals("", text(act, R.id.txt_a));
		ok(act);
		assertEquals(TheText.err_1input, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void baseHeightTriangle_solvesArea_andRejectsZeroHeight() {
		G_Triangle_area1 act = open(G_Triangle_area1.class);
		ok(act, R.id.txt_b, "4", R.id.txt_h, "3");
		fields(act, R.id.txt_area, 6);
		assertTrue(red(act, R.id.txt_area));
		assertNull(ShadowToast.getTextOfLatestToast());

		clear(act);
		assertEquals("", text(act, R.id.txt_b));
		ok(act, R.id.txt_b, "4", R.id.txt_h, "0");
		assertEquals(TheText.err_neg, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void threeSideTriangle_solvesArea_andRejectsZeroSide() {
		G_Triangle_area2 act = open(G_Triangle_area2.class);
		ok(act, R.id.txt_a, "3", R.id.txt_b, "4", R.id.txt_c, "5");
		fields(act, R.id.txt_area, 6);
		assertTrue(red(act, R.id.txt_area));
		assertNull(ShadowToast.getTextOfLatestToast());

		clear(act);
		assertEquals("", text(act, R.id.txt_a));
		ok(act, R.id.txt_a, "3", R.id.txt_b, "4", R.id.txt_c, "0");
		assertEquals(TheText.err_tri_sum2, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pythagoras_solvesHypotenuse_andAsksForTwoInputs() {
		G_Pythagorean act = open(G_Pythagorean.class);
		ok(act, R.id.txt_a, "3", R.id.txt_b, "4");
		fields(act, R.id.txt_c, 5);
		assertTrue(red(act, R.id.txt_c));
		assertNull(ShadowToast.getTextOfLatestToast());

		clear(act);
		assertEquals("", text(act, R.id.txt_c));
		ok(act, R.id.txt_a, "3");
		assertEquals(TheText.err_2input, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void angleTriangle_solvesThreeSides_convertsToRadians_andRejectsZeroSide() {
		G_Triangle_angle1 act = open(G_Triangle_angle1.class);
		ok(act, R.id.txt_a, "3", R.id.txt_b, "4", R.id.txt_c, "5");
		fields(act, R.id.txt_an_a, 36.8699, R.id.txt_an_b, 53.1301, R.id.txt_an_c, 90,
				R.id.txt_area, 6);
		assertTrue(red(act, R.id.txt_an_a) && red(act, R.id.txt_area));
		assertNull(ShadowToast.getTextOfLatestToast());

		((Spinner) act.findViewById(R.id.spin1)).setSelection(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, TheStore.radian_mode);
		fields(act, R.id.txt_an_a, 0.6435, R.id.txt_an_b, 0.9273, R.id.txt_an_c, 1.5708);

		clear(act);
		assertEquals("", text(act, R.id.txt_an_a));
		ok(act, R.id.txt_a, "0", R.id.txt_b, "3", R.id.txt_c, "4");
		assertEquals(TheText.err_cannot, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void angleTriangle_solvesEverySideWithTwoAngles() {
		// slip 4: the third angle must reach its field, or six of these nine sets give zeros.
		// The triangle: A=40, B=60, C=80 and a, b, c = 10 sin A, 10 sin B, 10 sin C.
		G_Triangle_angle1 act = open(G_Triangle_angle1.class);
		int[] sides = {R.id.txt_a, R.id.txt_b, R.id.txt_c};
		int[] angles = {R.id.txt_an_a, R.id.txt_an_b, R.id.txt_an_c};
		String[] side = {"6.4279", "8.6603", "9.8481"};
		String[] angle = {"40", "60", "80"};
		for (int s = 0; s < 3; s++) {
			for (int skip = 0; skip < 3; skip++) {
				int i = (skip + 1) % 3, j = (skip + 2) % 3;
				ok(act, sides[s], side[s], angles[i], angle[i], angles[j], angle[j]);
				fields(act, R.id.txt_a, 6.4279, R.id.txt_b, 8.6603, R.id.txt_c, 9.8481,
						R.id.txt_an_a, 40, R.id.txt_an_b, 60, R.id.txt_an_c, 80, R.id.txt_area, 27.4107);
				clear(act);
			}
		}
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
