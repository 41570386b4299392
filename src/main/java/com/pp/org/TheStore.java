package com.pp.org;

import android.content.Context;

/**
 * Process-wide settings shared by every screen. Geometry's spinners overwrite both digit counts.
 */
public class TheStore {

	// setup decimal digit count
	static int decimalDigit = 4;
	static int decimalDigit_img = 1;

	// 1=radian 0=degree
	static int radian_mode = 0;
	
	// global context
	static Context current_context;
}
