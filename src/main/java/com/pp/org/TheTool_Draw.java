package com.pp.org;

import android.graphics.Bitmap;
import android.widget.ImageView;

// TEMPORARY SKELETON: to be written for real (issue 3).
public class TheTool_Draw {
	static void imgZoom(ImageView view, boolean zoomOut) { }
	static Bitmap blank() { return Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888); }
	static Bitmap drawImg_Circle(double r, double cir) { return blank(); }
	static Bitmap drawImg_Eclipse(double a, double b, double cir) { return blank(); }
	static Bitmap drawImg_Stadium(double a, double r, double peri) { return blank(); }
	static Bitmap drawImg_TriEqual(double a, double h) { return blank(); }
	static Bitmap drawImg_TriArea1(double b, double h) { return blank(); }
	static Bitmap drawImg_TriArea2(double a, double b, double c) { return blank(); }
	static Bitmap drawImg_TriAngle1(float a, float b, float c, float A, float B, float C) { return blank(); }
	static Bitmap drawImg_TriPytha(double a, double b, double c) { return blank(); }
	static Bitmap drawImg_QRect(float l, float w, float dia) { return blank(); }
	static Bitmap drawImg_Rhom(double p, double q, double a, double h, double an_a, double an_b) { return blank(); }
	static Bitmap drawImg_Parallel(double p, double q, double a, double b, double h, double an_a, double an_b, double b1, double b2) { return blank(); }
	static Bitmap drawImg_Kite(double p, double q, double a, double b, double an_a, double an_b, double an_c, double q1, double q2, double an_a1, double an_a2) { return blank(); }
	static Bitmap drawImg_Trape(double a, double b, double c, double d, double h, double an_a, double an_b, double an_c, double an_d, double median, double q, double p, double peri, String trapeType) { return blank(); }
}
