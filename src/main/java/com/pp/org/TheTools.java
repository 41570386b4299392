/*
 * Gives the calculator screens shared static helpers: reading numbers from text fields, writing
 * rounded results, checking relative error against an expected value, solving quadratics and
 * converting angle units. Toasts go through TheStore.current_context, so that context must be set
 * before any helper that shows a message is called. setTxt rounds to TheStore.decimalDigit, while
 * getTxt rounds to decimalDigit_img. findTarget stores its result in output_total and
 * output_target, which callers read afterwards.
 */
package com.pp.org;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TheTools {
	/**
	 * These two fields are written only by findTarget: the number of empty fields, and the last
	 * empty field it found.
	 */
	static int output_total = 0;
	static EditText output_target = null;

	/**
	 * Returns 0 for both empty and unparsable text, so a caller can't tell either case apart from
	 * a typed 0.
	 */
	static double getDouble(EditText et) {
		if (et.getText().toString().equals("")) return 0;

		try {
			return Double.parseDouble(et.getText().toString());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Only a strictly positive number counts as a value, so "0", "-3" or text that doesn't parse
	 * all give false.
	 */
	static Boolean hasValue(EditText et) {
		if (et.getText().toString().equals("")) return false;
		else {
			if (TheTools.getDouble(et) > 0) return true;
			else return false;
		}
	}

	/**
	 * Any failure, such as no selection or text that isn't a number, gives 0.
	 */
	static int getInt(Spinner spin) {
		try {
			return Integer.parseInt(spin.getSelectedItem().toString());
		} catch (Exception e) { }
		return 0;
	}

	/**
	 * clr and clrDef must be strings that Color.parseColor accepts, such as "#FF0000".
	 */
	static void setTxtColor(TextView div, EditText et, String clrDef, String clr) {
		if (TheTools.hasValue(et)) div.setTextColor(Color.parseColor(clr));
		else div.setTextColor(Color.parseColor(clrDef));
	}

	/**
	 * Rounds by scaling, for example decimalDigit 4 and 3.14159265 give round(31415.9265)=31416,
	 * then 31416/10000.0 = 3.1416.
	 */
	static void setTxt(EditText et, double num) {
		if (TheStore.decimalDigit == 0) et.setText("" + Math.round(num));
		else {
			double temp = Math.pow(10, TheStore.decimalDigit);
			et.setText("" + Math.round(num * temp) / temp);
		}
	}

	/**
	 * The quotient is written only when both numbers are positive; otherwise the err_neg toast
	 * appears and out keeps its old text.
	 */
	static void calDivide(EditText out, double num1, double div) {
		if ((num1 > 0) & (div > 0)) {
			out.setText(String.valueOf(num1 / div));
		} else {
			Toast.makeText(TheStore.current_context, TheText.err_neg,
					Toast.LENGTH_SHORT).show();
		}
	}

	static void calDivide(EditText out, EditText num1, EditText div) {
		// Double.parseDouble throws NumberFormatException on empty or non-numeric text, and that
		// exception reaches the caller.
		double d = Double.parseDouble(num1.getText().toString());
		double d2 = Double.parseDouble(div.getText().toString());
		if ((d > 0) & (d2 > 0)) {
			out.setText(String.valueOf(d / d2));
		} else {
			Toast.makeText(TheStore.current_context, TheText.err_neg,
					Toast.LENGTH_SHORT).show();
		}
	}
	
	// returns both real roots in ascending order, or zeros if there are none
	static double[] solve_QuadraticEquation(double a, double b, double c) {
		// The array starts as {0, 0}, so when there are no real roots both entries stay zero.
		double[] x = new double[2];

		double delta = Math.pow(b, 2) - 4 * a * c;
		// A zero discriminant gives the repeated root twice.
		if (delta >= 0) {
			double x1 = (-b + Math.sqrt(delta)) / (2 * a);
			double x2 = (-b - Math.sqrt(delta)) / (2 * a);
			if (x1 > x2) {
				// swap x2 x1
				double temp = x1;
				x1 = x2;
				x2 = temp;
			}
			x[0] = x1;
			x[1] = x2;
		} else {
			Toast.makeText(TheStore.current_context, TheText.err_cannot,
					Toast.LENGTH_SHORT).show();
		}

		return x;
	}

	/**
	 * Sets every field's text color back to black and leaves the text as it is.
	 */
	static void txtColorClear(ArrayList<EditText> et) {
		for (EditText txt : et) {
			txt.setTextColor(Color.BLACK);
		}
	}
	
	static void txtClear_default(ArrayList<EditText> et) {
		for (EditText txt : et) {
			txt.setText("");
			txt.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * For example, if only the third of four fields is empty, output_total becomes 1 and
	 * output_target is that field; with two or more empty fields, output_target is the last one.
	 */
	static void findTarget(ArrayList<EditText> et) {
		output_total = 0;
		output_target = null;
		
		for (EditText txt : et) {
			if (txt.getText().toString().equals("")) {
				output_target = txt;
				output_total++;
			}
		}
	}
	
	static double value_setDigit(double value, int digit){
		if (digit < 1) {
			// Math.round returns the nearest whole number as a long, which widens back to a
			// double.
			return Math.round(value);
		}
		
		// Builds "#." plus one "#" per digit. Digit 3 gives "#.###", so 2.71828 becomes 2.718,
		// using DecimalFormat's half-even rounding. US symbols keep the point that valueOf reads.
		String dd = "#.";
		for (int i = 0; i < digit; i++) {
			dd += "#";
		}
		DecimalFormat df = new DecimalFormat(dd, DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(value));
	}
	
	static String getTxt(double num) {
		return "" + value_setDigit(num, TheStore.decimalDigit_img);
	}
	
	/**
	 * Mode 1 treats the current text as degrees and replaces it with radians, so 180 becomes about
	 * 3.14159; any other mode converts radians to degrees. Empty text is left unchanged.
	 */
	static void convert_Radian_Degree(EditText et){
		if(!et.getText().toString().equals("")){
			double d=Double.parseDouble(et.getText().toString());
			if(TheStore.radian_mode==1){
				//radian
				et.setText(String.valueOf(Math.toRadians(d)));
			}else {
				//degree
				et.setText(String.valueOf(Math.toDegrees(d)));
			}
		}
	}
	
	static float get_Degree_fromRadian(EditText et){
		// Reads the text as radians; empty text throws NumberFormatException.
		double d=Double.parseDouble(et.getText().toString());
		return (float) Math.toDegrees(d);
	}
	
	static void checkError(double current, double expected){
		// dif is 1 minus the relative error, so current 9.8 against expected 10 gives 0.98, which
		// is below 0.99, and the toast shows "Accuracy:0.98".
		double dif = 1 - (Math.abs(current - expected) / Math.abs(expected));
		if (dif >= 0.99) { return; }

		String txt = TheText.err_accuracy + value_setDigit(dif, 3);
		Toast.makeText(TheStore.current_context, txt, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns true when the relative difference is above 1%, so 10.2 against 10 gives 0.02, which
	 * returns true.
	 */
	static boolean error(double current, double expected){
		double dif = Math.abs(current - expected) / Math.abs(expected);
		if (dif <= 0.01) {
			return false;
		}
		return true;
	}
	
	/**
	 * A result that is off by more than 1%, or is exactly 0, is replaced by pre_value. That value
	 * is written into the field in red and returned; otherwise current_value is returned and the
	 * field is left alone.
	 */
	static double updateText(EditText et, double current_value, double pre_value){
		if (error(current_value, pre_value) || current_value == 0) {
			current_value = pre_value;
			et.setText(String.valueOf(current_value));
			et.setTextColor(Color.RED);
		}
		
		return current_value;
	}
	
	static void showError(String err){
		Toast.makeText(TheStore.current_context, err, Toast.LENGTH_SHORT).show();
	}
}
