/*
 * Holds the message texts and default values that the calculator screens display, mostly in
 * toasts, as static fields. They are not final, so any assignment elsewhere in the package changes
 * the text for every screen that uses it. pi_default0 and pi_default store the same value, one as
 * a number and one as text. ans_approx_Peri is built from ans_approx_ when the class initializes,
 * and static fields initialize in the order they are written, so ans_approx_ must stay declared
 * above it.
 */
package com.pp.org;

public class TheText {

	static String err_error = "Error occurred";
	static String err_unavailable = "Not Available Yet";
	static String err_2input = "2 inputs needed";
	static String err_3input = "3 inputs needed";
	static String err_1input = "1 input needed";
	static String err_neg = "Input must be > 0";
	
	static String err_q_as_trep_iso = "Assume Isosceles Trapezoid";
	static String err_q_is_nottrape = "This is not a Trapezoid/Trapezium";
	static String err_q_trep_iso = "This is an Isosceles Trapezoid";
	static String err_q_trep_para = "There is a significant Parallel Sides";
	static String err_q_trep_nopara = "No significant Parallel Sides";
	static String err_q_is_rec = "This is a Rectangle";
	static String err_q_is_rp2 = "This is either a Rectangle or a Parallelogram (height needed)";
	static String err_q_is_sq = "This is a Square";
	static String err_q_is_sq2 = "This is either a Square or a Rhombus (height needed)";

	static String err_cannot = "Can not be solved by these inputs.";
	/**
	 * The three literals are joined into one message listing the input sets the kite calculator
	 * accepts.
	 */
	static String err_cannot_kite = "Possible Inputs: {(2Sides,1Dia.),(2Sides,1Angle),(2Angles,1Dia.),"
			+ "(2Angles,1Side)(2Dia.,1Side),"
			+ "(2Dia.,B),(2Dia.,C),(1Dia.,1Side,Area)";
	static String err_cannot_parallel = "Possible Inputs: {(a,b,A),(a,b,p),(a,b,q),(a,b,h),(a,b,K),(a,A,K),(b,A,K),"
			+ "(a,p,q),(b,p,q),(a,b,p)}";
	static String err_cannot_rhom = "Possible Inputs: {(a,h),(a,A),(a,p),(a,q),(a,K),(K,h),(K,p),(K,q),(A,h),(p,q)}";
	static String err_cannot_trape = "Inputs should be {(a,b,c,d),(a,b,h)";
	static String err_cannot_sumOf2 = "Error: SUM of 2 Sides MUST > the remaining.";

	static String err_accuracy = "Accuracy:";
	static String err_angle_is = "Angle Sum is ";
	static String err_angle = "Error: Angle Sum is incorrect, check your inputs.";

	static String err_tri_sum2 = "The SUM of 2 Sides MUST add up to be GREATER than the length of the remaining third side.";
	/**
	 * The numeric and text forms of this value need to be kept equal by hand.
	 */
	static double pi_default0 = 3.14159;
	static String pi_default = "3.14159";

	static String ans_approxAns = "This is 1 possible answer";
	static String ans_approx_ = "This is 1 possible ";
	/**
	 * This evaluates to "This is 1 possible Perimeters".
	 */
	static String ans_approx_Peri = ans_approx_ + "Perimeters";
	static String str_degree = "degrees";
	static String str_radian = "radians";

}
