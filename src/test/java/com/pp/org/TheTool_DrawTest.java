/*
 * Robolectric tests for two screens. The first test fills the rectangle screen's length and width,
 * clicks OK and reads back the drawn bitmap. It checks the blue outline's proportions, then that
 * only the picture-digit setting in TheStore changes the output, also under a comma locale. The
 * second test taps both pictures of the circle screen and checks their sizes.
 */
package com.pp.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TheTool_DrawTest {

	/**
	 * Each call sets up a fresh activity, so every returned bitmap comes from a new draw.
	 */
	private static Bitmap drawRect(String l, String w) {
		Activity act = Robolectric.setupActivity(G_Q_Rectangle_1.class);
		((EditText) act.findViewById(R.id.txt_l)).setText(l);
		((EditText) act.findViewById(R.id.txt_w)).setText(w);
		act.findViewById(R.id.but_ok).performClick();
		return ((BitmapDrawable) ((ImageView) act.findViewById(R.id.imageView2)).getDrawable()).getBitmap();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void rectangle_isDrawnToScale_andLabelsFollowPictureDigits() {
		// TheStore fields are static and outlive a single test, so they are set before drawing.
		TheStore.decimalDigit = 4;
		TheStore.radian_mode = 0;
		TheStore.decimalDigit_img = 1;
		Bitmap bm = drawRect("4", "3");
		// the blue outline's box is 4:3, wider than tall
		int x0 = bm.getWidth(), x1 = -1, y0 = bm.getHeight(), y1 = -1;
		// x0 and y0 start past the edges and x1 and y1 start at -1, so the first exact-blue pixel
		// found sets all four.
		for (int x = 0; x < bm.getWidth(); x++) {
			for (int y = 0; y < bm.getHeight(); y++) {
				if (bm.getPixel(x, y) == Color.BLUE) {
					x0 = Math.min(x0, x);
					x1 = Math.max(x1, x);
					y0 = Math.min(y0, y);
					y1 = Math.max(y1, y);
				}
			}
		}
		// This fails if no blue pixel was found, because x1 then stays at -1.
		assertTrue(x1 > x0 && y1 > y0);
		// 4/3 is about 1.333, and the 0.03 tolerance accepts about 1.30 to 1.36.
		assertEquals(4 / 3f, (x1 - x0) / (float) (y1 - y0), 0.03);

		// the same shape with 1 and with 3 picture digits: only the labels can differ
		Bitmap one = drawRect("4.1234", "3");
		TheStore.decimalDigit_img = 3;
		Bitmap three = drawRect("4.1234", "3");
		assertFalse(one.sameAs(three));
		// Redrawing with unchanged settings must give an identical bitmap.
		assertTrue(three.sameAs(drawRect("4.1234", "3")));
		// a comma locale writes the same labels
		Locale def = Locale.getDefault();
		// The German locale writes decimals with a comma. The finally block restores the old
		// locale for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertTrue(three.sameAs(drawRect("4.1234", "3")));
		} finally {
			Locale.setDefault(def);
		}
		TheStore.decimalDigit_img = 1;
	}

	@Test
	public void tappingEitherPicture_switchesItsSize() {
		Activity act = Robolectric.setupActivity(G_Circle_1.class);
		float dp = act.getResources().getDisplayMetrics().density;
		// For example, a density of 2 gives 240 and 480 pixels.
		int small = Math.round(120 * dp), large = Math.round(240 * dp);
		View v1 = act.findViewById(R.id.imageView1), v2 = act.findViewById(R.id.imageView2);
		int[] expect1 = {small, large}, expect2 = {large, small};
		// Each pass taps each view once. After the first pass v1 is small, and after the second v1
		// and v2 have swapped sizes.
		for (int i = 0; i < 2; i++) {
			v1.performClick();
			v2.performClick();
			assertEquals(expect1[i], v1.getLayoutParams().width);
			assertEquals(expect1[i], v1.getLayoutParams().height);
			assertEquals(expect2[i], v2.getLayoutParams().width);
			assertEquals(expect2[i], v2.getLayoutParams().height);
		}
	}
}
