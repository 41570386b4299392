package com.pp.org;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

/**
 * The shape screens' pictures. Each drawImg_ returns a new SIZE x SIZE bitmap with the shape to
 * scale, fitted and centred, outlined in blue, and its values written as TheTools.getTxt. A value
 * of 0 or less (unknown) is not written. Values that can't form the shape give NaN points, and
 * then the bitmap stays blank. Angles are drawn in degrees and written as given.
 */
public class TheTool_Draw {
	static final int SIZE = 600, MARGIN = 90, SMALL_DP = 120, LARGE_DP = 240;

	private static final Paint pen = paint(Color.BLUE, 5), aux = paint(Color.GRAY, 3), txt = paint(Color.BLACK, 8);
	static {
		aux.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
		txt.setTextSize(30);
		txt.setTextAlign(Paint.Align.CENTER);
	}
	// The picture being drawn: set by start and fit (scale, and false when the points can't be
	// drawn).
	private static Canvas cv;
	private static float sc;
	private static boolean ok;

	/**
	 * zoomOut true sets the view to SMALL_DP, false to LARGE_DP, width and height.
	 */
	static void imgZoom(ImageView view, boolean zoomOut) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = lp.height = Math.round((zoomOut ? SMALL_DP : LARGE_DP) * view.getResources().getDisplayMetrics().density);
		view.setLayoutParams(lp);
	}

	static Bitmap drawImg_Circle(double r, double cir) {
		return oval(r, r, cir, false);
	}

	static Bitmap drawImg_Ellipse(double a, double b, double cir) {
		return oval(a, b, cir, true);
	}

	static Bitmap drawImg_Stadium(double a, double r, double peri) {
		Bitmap bm = start();
		float[] l = pt(-a / 2, 0), c = pt(a / 2, 0), e = pt(a / 2 + r, 0), top = pt(0, r), bottom = pt(0, -r);
		fit(l, c, e, top, bottom, pt(-a / 2 - r, 0));
		float rr = (float) r * sc;
		Path path = new Path();
		path.arcTo(new RectF(c[0] - rr, c[1] - rr, c[0] + rr, c[1] + rr), -90, 180);
		path.arcTo(new RectF(l[0] - rr, l[1] - rr, l[0] + rr, l[1] + rr), 90, 180);
		path.close();
		if (ok) cv.drawPath(path, pen);
		line(r, c, e, .5f);
		float[] o = TheTools_Geo.from2Point_getMiddle(l, c);
		out(a, o, top);
		out(peri, o, bottom);
		return bm;
	}

	static Bitmap drawImg_TriEqual(double a, double h) {
		return triH(a, a / 2, h, new double[]{a, a, a});
	}

	static Bitmap drawImg_TriArea1(double b, double h) {
		return triH(b, b / 3, h, new double[]{b, 0, 0});
	}

	static Bitmap drawImg_TriArea2(double a, double b, double c) {
		return tri(a, b, c, deg(TheTools_Geo.tri_cal1Angle_byAllSide(a, b, c)), deg(TheTools_Geo.tri_cal1Angle_byAllSide(b, c, a)),
				deg(TheTools_Geo.tri_cal1Angle_byAllSide(c, a, b)), false);
	}

	static Bitmap drawImg_TriAngle1(float a, float b, float c, float A, float B, float C) {
		return tri(a, b, c, A, B, C, true);
	}

	static Bitmap drawImg_TriPytha(double a, double b, double c) {
		Bitmap bm = start();
		float[] p0 = pt(0, 0), p1 = pt(b, 0), p2 = pt(0, a);
		fit(p0, p1, p2);
		poly(new double[]{b, c, a}, new double[0], p0, p1, p2);
		return bm;
	}

	static Bitmap drawImg_QRect(float l, float w, float dia) {
		Bitmap bm = start();
		quad(l, l, 0, w, 0, 0, 0, dia, new double[]{l, w, 0, 0});
		return bm;
	}

	/**
	 * Drawn from the diagonals: the angle at the bottom-left corner faces p.
	 */
	static Bitmap drawImg_Rhom(double p, double q, double a, double h, double an_a, double an_b) {
		double s = Math.hypot(p, q) / 2, an = 2 * Math.atan2(p, q);
		Bitmap bm = start();
		quad(s, s, s * Math.cos(an), s * Math.sin(an), 0, h, p, q, new double[]{a, 0, 0, a}, an_a, an_b);
		return bm;
	}

	/**
	 * b1 is the top side's shift, to the left when an_a is obtuse. b2 is not needed.
	 */
	static Bitmap drawImg_Parallel(double p, double q, double a, double b, double h, double an_a, double an_b, double b1, double b2) {
		Bitmap bm = start();
		quad(b, b, deg(an_a) > 90 ? -b1 : b1, h, 0, h, p, q, new double[]{b, 0, 0, a}, an_a, an_b);
		return bm;
	}

	/**
	 * q lies across with the a–a corner on the left, p stands upright.
	 */
	static Bitmap drawImg_Kite(double p, double q, double a, double b, double an_a, double an_b, double an_c, double q1, double q2, double an_a1, double an_a2) {
		Bitmap bm = start();
		float[] t = pt(-q1, 0), u = pt(0, p / 2), d = pt(q2, 0), w = pt(0, -p / 2), o = pt(0, 0);
		fit(t, u, d, w, o);
		line(p, u, w, .5f);
		line(0, t, d, 0);
		poly(new double[]{a, b, b, a}, new double[]{an_b, 0, an_c, an_a}, t, u, d, w);
		out(q, o, d);
		out(q1, TheTools_Geo.from2Point_getMiddle(t, u), TheTools_Geo.from2Point_getMiddle(t, o));
		out(q2, TheTools_Geo.from2Point_getMiddle(u, d), TheTools_Geo.from2Point_getMiddle(o, d));
		corner(an_a1, u, t, o);
		corner(an_a2, u, o, d);
		return bm;
	}

	/**
	 * a on top of b, leg c on the left and d on the right, an_a to an_d at the b–c, b–d, a–d and
	 * a–c corners, p from b–d to a–c, q from b–c to a–d.
	 */
	static Bitmap drawImg_Trape(double a, double b, double c, double d, double h, double an_a, double an_b, double an_c, double an_d, double median, double q, double p, double peri, String trapeType) {
		Bitmap bm = start();
		// c's shift at the bottom-left: c² − x² = d² − (b − a − x)², from the legs.
		double x = b == a ? Math.sqrt(Math.max(0, c * c - h * h)) : ((c * c - d * d) / (b - a) + b - a) / 2;
		float[][] k = quad(b, a, x, h, h * 1.2, h, p, q, new double[]{b, d, a, c}, an_a, an_b, an_c, an_d);
		line(median, TheTools_Geo.from2Point_getMiddle(k[0], k[3]), TheTools_Geo.from2Point_getMiddle(k[1], k[2]), .5f);
		note(trapeType, SIZE / 2, 30);
		write("P = ", peri, pt(SIZE / 2, SIZE - 30));
		return bm;
	}

	static Bitmap drawImg_Hexa(double a, double h, double peri) {
		Bitmap bm = start();
		float[][] k = regular(6, a, 0);
		line(h, k[6], TheTools_Geo.from2Point_getMiddle(k[4], k[5]), .5f);
		poly(new double[]{0, a, 0, 0, 0, 0}, new double[0], Arrays.copyOf(k, 6));
		write("P = ", peri, pt(SIZE / 2, SIZE - 30));
		return bm;
	}

	/**
	 * Point up: diagonal b across, c from the top corner down to b, h from the top corner to the
	 * bottom side, r from the centre to a side.
	 */
	static Bitmap drawImg_Penta(double a, double b, double c, double h, double r, double peri) {
		Bitmap bm = start();
		float[][] k = regular(5, a, 90);
		float[] m = TheTools_Geo.from2Point_getMiddle(k[1], k[4]);
		line(b, k[1], k[4], .2f);
		line(h, k[0], TheTools_Geo.from2Point_getMiddle(k[2], k[3]), .8f);
		write(c, TheTools_Geo.from2Point_getMiddle(k[0], m));
		line(r, k[5], TheTools_Geo.from2Point_getMiddle(k[3], k[4]), .5f);
		poly(new double[]{0, 0, a, 0, 0}, new double[0], Arrays.copyOf(k, 5));
		write("P = ", peri, pt(SIZE / 2, SIZE - 30));
		return bm;
	}

	// ---------- shared helpers ----------

	private static Paint paint(int color, float width) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStrokeWidth(width);
		p.setStyle(Paint.Style.STROKE);
		return p;
	}

	private static Bitmap start() {
		Bitmap bm = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
		bm.eraseColor(Color.WHITE);
		cv = new Canvas(bm);
		return bm;
	}

	private static float[] pt(double x, double y) {
		return new float[]{(float) x, (float) y};
	}

	private static double deg(double angle) {
		return TheStore.radian_mode == 1 ? Math.toDegrees(angle) : angle;
	}

	/**
	 * Maps the points (y up) in place onto the bitmap (y down), scaled to fill it but MARGIN and
	 * centred. ok is false when a point is NaN or the points have no size.
	 */
	private static void fit(float[]... p) {
		float x0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y0 = x0, y1 = x1;
		for (float[] q : p) {
			x0 = Math.min(x0, q[0]);
			x1 = Math.max(x1, q[0]);
			y0 = Math.min(y0, q[1]);
			y1 = Math.max(y1, q[1]);
		}
		sc = (SIZE - 2 * MARGIN) / Math.max(x1 - x0, y1 - y0);
		ok = sc > 0 && sc < Float.POSITIVE_INFINITY;
		for (float[] q : p) {
			q[0] = SIZE / 2 + (q[0] - (x0 + x1) / 2) * sc;
			q[1] = SIZE / 2 - (q[1] - (y0 + y1) / 2) * sc;
		}
	}

	/**
	 * Outlines the closed polygon p, writes v[i] outside its side from p[i] to p[i + 1] and an[i]
	 * inside its corner p[i].
	 */
	private static void poly(double[] v, double[] an, float[]... p) {
		Path path = new Path();
		float[] cen = new float[2];
		for (int i = 0; i < p.length; i++) {
			if (i == 0) path.moveTo(p[i][0], p[i][1]);
			else path.lineTo(p[i][0], p[i][1]);
			cen[0] += p[i][0] / p.length;
			cen[1] += p[i][1] / p.length;
		}
		path.close();
		if (ok) cv.drawPath(path, pen);
		for (int i = 0; i < p.length; i++) {
			out(v[i], cen, TheTools_Geo.from2Point_getMiddle(p[i], p[(i + 1) % p.length]));
			if (i < an.length) corner(an[i], p[i], p[(i + p.length - 1) % p.length], p[(i + 1) % p.length]);
		}
	}

	/**
	 * Draws a dashed line and writes v on it, at t of the way from p1.
	 */
	private static void line(double v, float[] p1, float[] p2, float t) {
		if (ok) cv.drawLine(p1[0], p1[1], p2[0], p2[1], aux);
		write(v, TheTools_Geo.from2Point_getPointBetween(p1, p2, TheTools_Geo.getDist(p1, p2) * t));
	}

	private static void out(double v, float[] from, float[] at) {
		out(v, from, at, 10);
	}

	/**
	 * Writes v gap beyond point at, on the side away from point from.
	 */
	private static void out(double v, float[] from, float[] at, float gap) {
		float d = TheTools_Geo.getDist(from, at);
		float k = gap + Math.abs(at[0] - from[0]) / d * txt.measureText(TheTools.getTxt(v)) / 2
				+ Math.abs(at[1] - from[1]) / d * txt.getTextSize() / 2;
		write(v, TheTools_Geo.from2Point_getPointBetween(from, at, d + k));
	}

	/**
	 * Writes v for the corner at between its sides to n1 and n2: on its bisector inside, further in
	 * where it is sharp, or outside where it is obtuse (clear of the labels of its sides).
	 */
	private static void corner(double v, float[] at, float[] n1, float[] n2) {
		float[] u1 = TheTools_Geo.from2Point_getPointBetween(at, n1, 1), u2 = TheTools_Geo.from2Point_getPointBetween(at, n2, 1);
		float[] m = TheTools_Geo.from2Point_getMiddle(u1, u2);
		float d = TheTools_Geo.getDist(u1, u2);
		if (d > 1.42f) out(v, m, at, 40);
		else write(v, TheTools_Geo.from2Point_getPointBetween(at, m, 14 + Math.min(110, 60 / d)));
	}

	private static void write(double v, float[] at) {
		write("", v, at);
	}

	private static void write(String name, double v, float[] at) {
		if (v > 0) note(name + TheTools.getTxt(v), at[0], at[1]);
	}

	/**
	 * Writes s centred on (x, y), kept inside the bitmap, black on a white halo.
	 */
	private static void note(String s, float x, float y) {
		if (!ok) return;
		float w = txt.measureText(s) / 2, ts = txt.getTextSize();
		x = Math.max(w + 4, Math.min(SIZE - w - 4, x));
		y = Math.max(ts, Math.min(SIZE - 8, y + ts / 3));
		txt.setStyle(Paint.Style.STROKE);
		txt.setColor(Color.WHITE);
		cv.drawText(s, x, y, txt);
		txt.setStyle(Paint.Style.FILL);
		txt.setColor(Color.BLACK);
		cv.drawText(s, x, y, txt);
	}

	/**
	 * Ellipse with semi-axis a across and b up, a written on its radius (and b on its own with
	 * both), cir above the top.
	 */
	private static Bitmap oval(double a, double b, double cir, boolean both) {
		Bitmap bm = start();
		float[] c = pt(0, 0), ea = pt(a, 0), eb = pt(0, b);
		fit(c, ea, eb, pt(-a, -b));
		if (ok) cv.drawOval(new RectF(2 * c[0] - ea[0], eb[1], ea[0], 2 * c[1] - eb[1]), pen);
		line(a, c, ea, .5f);
		if (both) line(b, c, eb, .5f);
		out(cir, c, eb);
		return bm;
	}

	/**
	 * Triangle on base b with its top corner x along and h up, the height drawn and written.
	 */
	private static Bitmap triH(double b, double x, double h, double[] v) {
		Bitmap bm = start();
		float[] p0 = pt(0, 0), p1 = pt(b, 0), p2 = pt(x, h), f = pt(x, 0);
		fit(p0, p1, p2, f);
		line(h, p2, f, .5f);
		poly(v, new double[0], p0, p1, p2);
		return bm;
	}

	/**
	 * Triangle from sides and their opposite angles (degrees), on its longest side so both base
	 * angles are acute. an: write the angles too.
	 */
	private static Bitmap tri(double a, double b, double c, double A, double B, double C, boolean an) {
		Tri_AngleSide[] t = {new Tri_AngleSide((float) a, (float) A), new Tri_AngleSide((float) b, (float) B),
				new Tri_AngleSide((float) c, (float) C)};
		Arrays.sort(t);
		Bitmap bm = start();
		float[][] k = {pt(0, 0), pt(t[2].side, 0), null};
		k[2] = TheTools_Geo.getPoint_byDistAng(k[0], t[1].side, t[0].angle, true);
		fit(k);
		poly(new double[]{t[2].side, t[0].side, t[1].side}, an ? new double[]{t[0].angle, t[1].angle, t[2].angle} : new double[0], k);
		return bm;
	}

	/**
	 * Quadrilateral with bottom side b and, h above it, top side a starting x along: the height,
	 * diagonals p (bottom-right to top-left) and q, the outline with v written beside its bottom,
	 * right, top and left sides, and an at its corners from the bottom-left on. Returns the
	 * corners bottom-left, bottom-right, top-right, top-left, the height's foot, and the point that
	 * fits the picture up to room (0 for none, above h to keep room for a note).
	 */
	private static float[][] quad(double b, double a, double x, double h, double room, double hv, double p, double q, double[] v, double... an) {
		boolean in = x >= 0 && x <= b;
		float[][] k = {pt(0, 0), pt(b, 0), pt(x + a, h), pt(x, h), pt(in ? x : x + a, 0), pt(x, room)};
		fit(k);
		line(hv, k[in ? 3 : 2], k[4], .3f);
		line(p, k[1], k[3], .4f);
		line(q, k[0], k[2], .4f);
		poly(v, an, k[0], k[1], k[2], k[3]);
		return k;
	}

	/**
	 * Regular n-gon of side a, its first corner at angle first (degrees) from the centre. Returns
	 * the n corners, then the centre, fitted.
	 */
	private static float[][] regular(int n, double a, float first) {
		float[][] k = new float[n + 1][];
		k[n] = pt(0, 0);
		float r = (float) (a / 2 / Math.sin(Math.PI / n));
		for (int i = 0; i < n; i++) k[i] = TheTools_Geo.getPoint_byDistAng(k[n], r, first + 360f / n * i, true);
		fit(k);
		return k;
	}
}
