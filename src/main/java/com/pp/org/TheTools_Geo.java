/*
 * Geometry helpers for an Android calculator. Most formulas come as a numeric method that returns
 * a double, plus an EditText overload. The overload parses the fields with Double.parseDouble,
 * calls the numeric method and writes String.valueOf the result back. Invalid input shows a toast
 * through TheStore.current_context and returns 0, so a caller cannot tell a rejected input from a
 * real zero. The cal_* solvers chain the law of cosines, the law of sines and the Heron helpers to
 * fill the missing sides, angles and area, then hand the old and new values to
 * TheTools.updateText. Angles follow TheStore.radian_mode, except in the float[] point helpers
 * near the end, which always take degrees.
 */
package com.pp.org;

import android.widget.EditText;
import android.widget.Toast;

public class TheTools_Geo {
    /**
     * Overwritten by every triangle_getHeight call and shared by all callers of this class, so its
     * value only reflects the most recent call.
     */
    static double temp_r;//for triangle_getHeight

    /**
     * Empty or non-numeric text makes Double.parseDouble throw NumberFormatException, which is not
     * caught here; the same holds for the other wrappers that parse fields directly.
     */
    static void angleFill_3(EditText et_result, EditText et_angle1, EditText et_angle2,int totalDegree){
        et_result.setText(String.valueOf(angleFill_3(Double.parseDouble(et_angle1.getText().toString()),Double.parseDouble(et_angle2.getText().toString()),totalDegree)));
    }

    /**
     * Remaining angle when two are known. In degree mode (radian_mode 0), 50 and 60 with
     * totalDegree 180 give 70. In radian mode the total is converted, so the angles must also be
     * in radians.
     */
    static double angleFill_3(double angle1, double angle2,int totalDegree) {
        double result=0,totalAngle;
        if (TheStore.radian_mode==1){
            totalAngle = Math.toRadians(totalDegree);
        }else{
            totalAngle=totalDegree;
        }
        // The checks are strict: a zero angle, or two angles that already reach the total, are
        // rejected with a toast and 0.
        if(angle1 > 0 && angle2 > 0 && angle1 + angle2 < totalAngle){
            result = totalAngle - angle1- angle2;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Same scheme with one known angle: 30 with totalDegree 90 gives 60 in degree mode.
     */
    static double angleFill_2(double angle1, int totalDegree){
        double result=0,totalAngle;
        if (TheStore.radian_mode==1){
            totalAngle = Math.toRadians(totalDegree);
        }else{
            totalAngle=totalDegree;
        }
        if(angle1 > 0 && angle1 < totalAngle){
            result = totalAngle - angle1;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Like angleFill_2 but with a double total; in radian mode the parameter itself is replaced by
     * its radian value before the range check.
     */
    static double get_angleFill_leftTotal(double angle1, double totalMax){
        double result=0;
        if (TheStore.radian_mode==1){
            totalMax = Math.toRadians(totalMax);
        }
        if(angle1 > 0 && angle1 < totalMax){
            result = totalMax - angle1;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Plain product of three positive inputs with the constant supplied by the caller: r 2, PI
     * 3.14 and h 5 give 31.4.
     */
    static double cir_calArea(double r,double PI, double h){
        double result=0;
        if(r > 0 && PI >0 && h >0){
            result = r * PI * h;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static void tri_pythagorean(EditText et_result, EditText et_a, EditText et_b,int select) {
        et_result.setText(String.valueOf(tri_pythagorean(Double.parseDouble(et_a.getText().toString()),Double.parseDouble(et_b.getText().toString()),select)));
    }

    /**
     * select 0 gives the leg from hypotenuse a and leg b (5 and 3 give 4); any other select gives
     * the hypotenuse (3 and 4 give 5). Non-positive a or b returns 0 with no toast.
     */
    static double tri_pythagorean(double a, double b,int select) {
        double result = 0;
        if (a > 0 && b > 0) {                //avoid error on matrix cal error if both <=0 will be error
            try{
                if (select == 0) {
                    result = Math.pow(a, 2) - Math.pow(b, 2);
                } else {
                    result = Math.pow(a, 2) + Math.pow(b, 2);
                }
                // When a is smaller than b under select 0 the radicand is negative, and Math.sqrt
                // returns NaN rather than throwing, so the catch is not reached in that case.
                result = Math.sqrt(result);
            }catch (Exception exp){
                Toast.makeText(TheStore.current_context,"Error:Pytha",Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    static void tri_calArea_basic(EditText et_result, EditText et_a, EditText et_h) {       //get Triangle area
        et_result.setText(String.valueOf(tri_calArea_basic(Double.parseDouble(et_a.getText().toString()),Double.parseDouble(et_h.getText().toString()))));
    }

    /**
     * Half of base times height: base 6, height 4 give 12.
     */
    static double tri_calArea_basic(double a, double h) {       //get Triangle area
        double result=0;
        if(a >0 && h >0){
            result = (a * h) / 2;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static void tri_calAreaComponent(EditText et_result, EditText et_area, EditText et_h) {       //get Triangle a,b
        et_result.setText(String.valueOf(tri_calAreaComponent(Double.parseDouble(et_area.getText().toString()),Double.parseDouble(et_h.getText().toString()))));
    }

    /**
     * Inverse of tri_calArea_basic, giving the base from area and height: area 12 with height 4
     * gives 6.
     */
    static double tri_calAreaComponent(double area, double h) {       //get Triangle a,b
        double result=0;
        if(area >0 && h >0){
            result = 2*area/h;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Checks the triangle inequality first and the sign of the sides second, so a degenerate set
     * shows the side-sum toast even when a side is also negative. Sides 3, 4 and 5 give area 6.
     */
    static double tri_calArea_Heron(double a, double b, double c) {
        double result=0, tri_validateResult;
        tri_validateResult=tri_validateSide(a,b,c);
        if (tri_validateResult==0){
            Toast.makeText(TheStore.current_context, TheText.err_tri_sum2, Toast.LENGTH_SHORT).show();
        }else{
            if (a >0 && b >0 && c >0){
                result = tri_Heron_semicalArea(a,b,c);
            }else{
                Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    /**
     * Checks the sides here and again inside the _v method, so invalid input shows the toast only
     * once and leaves the result field untouched.
     */
    static void tri_cal1Angle_byAllSide(EditText et_result, EditText et_a, EditText et_b, EditText et_c) {
        double a,b,c;
        a=Double.parseDouble(et_a.getText().toString());
        b=Double.parseDouble(et_b.getText().toString());
        c=Double.parseDouble(et_c.getText().toString());
        if (a >0 && b >0 && c >0){
            et_result.setText(String.valueOf(tri_cal1Angle_byAllSide_v(a, b, c)));
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Law of cosines for the angle opposite the first argument: cos = (b²+c²−a²)/(2bc). With a=5,
     * b=3, c=4 the quotient is (9+16−25)/24 = 0, giving 90 in degree mode. Sides that break the
     * triangle inequality push the quotient outside [−1, 1], and Math.acos then returns NaN.
     */
    static double tri_cal1Angle_byAllSide_v(double a, double b, double c) {
        double result=0;
        if (a >0 && b >0 && c >0){
            result = Math.acos((Math.pow(b, 2) + Math.pow(c, 2) - Math.pow(a, 2))/(2 * b * c));
            if (TheStore.radian_mode==0) {
                result = Math.toDegrees(result);
            }
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Same formula as the _v method. The cal_* solvers use this overload and pass the side
     * opposite the wanted angle first.
     */
    static double tri_cal1Angle_byAllSide(double a, double b, double c){
        double result=0;
        if (a >0 && b >0 && c >0){
            result = Math.acos((Math.pow(b, 2) + Math.pow(c, 2) - Math.pow(a, 2))/(2 * b * c));
            if (TheStore.radian_mode==0) {
                result = Math.toDegrees(result);
            }
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Heron's formula with semi-perimeter s. For 3, 4 and 5, s is 6 and the root of 6·3·2·1 is 6.
     * There is no validation here, so callers check the sides before calling it.
     */
    static double tri_Heron_semicalArea(double a, double b, double c){
        double s = (a + b + c)/2;
        return Math.sqrt(s * (s-a) * (s-b) * (s-c));
    }

    /**
     * Finds the unknown third side whose Heron area reaches the target c, given sides a and b.
     * Note the argument order: target area first, then the two known sides.
     */
    static void search_tri_Heron_calNonArea(EditText et_c, EditText et_result, EditText et_a, EditText et_b) {
        double c,a,b;
        c=Double.parseDouble(et_c.getText().toString());
        a=Double.parseDouble(et_a.getText().toString());
        b=Double.parseDouble(et_b.getText().toString());
        if (c >0 && a >0 && b >0){
            // Steps the candidate side through 0, 1, 2 and so on; once it exceeds a+b no triangle
            // can exist, so the method toasts and gives up.
            for (double side=0; side>=0; side+=1){      //step the missing side by 1 until the area is reached
                if (side>a+b){
                    Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first whole-number side that forms a valid triangle with area at least c
                // brackets the answer between side−1 and side.
                if (tri_validateSide(side,a,b)==1 && tri_Heron_semicalArea(side,a,b)>=c){
                    double result;
                    // Walks up from side−1 in steps of 0.00001 until the area first reaches c.
                    for (result=side-1; result<side; result+=0.00001){      //refine inside the last step
                        if (tri_Heron_semicalArea(result,a,b)>=c){
                            // Steps back once so the reported value is the last one whose area was
                            // still below c.
                            result-=0.00001;
                            break;
                        }
                    }
                    et_result.setText(String.valueOf(TheTools.value_setDigit(result, 4)));
                    Toast.makeText(TheStore.current_context, TheText.ans_approxAns, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the side one decimal digit at a time, from the 10^6 place down to 10^-10. At each
     * place it keeps the largest digit that keeps the side below a+b and the area at or below c.
     * With a=b=5 and c=12: side 7 gives area about 12.5, so 6 is kept. Side 6 gives exactly 12, so
     * every lower place then adds 0, and the result is 6. Non-positive input skips the search and
     * returns 0.
     */
    static double search_tri_Heron_calNonArea(double c, double a, double b) {
        double c2,side =0;
        if (c >0 && a >0 && b >0) {
            for (int place = 6; place >= -10; place--) {      //  digit position from 10^6 down to 10^-10
                for (int digit = 1; digit < 10; digit++) {      //  digit from 1 to 9
                    c2 = (side + digit * (Math.pow(10, place)));        //get total side value, side = previous result
                    // A side reaching a+b cannot form a triangle, so this place keeps the previous
                    // digit.
                    if(c2>=a+b){
                        // Keeps the previous digit. When digit was 1, this adds 0 and the position
                        // stays empty.
                        digit--;    //back 1 level in loop and keep this digit
                        side += (digit * (Math.pow(10, place)));
                        break;      //  break this loop
                    }else if(tri_Heron_semicalArea(c2,a,b)>c){
                        digit--;    //back 1 level in loop and keep this digit
                        side += (digit * (Math.pow(10, place)));
                        break;      //  break this loop
                    }else{
                        // All nine digits stayed within both limits, so 9 is kept for this place.
                        if (digit == 9) {
                            side += (digit * (Math.pow(10, place)));
                        }
                    }
                }
            }
        }
        TheTools.checkError(tri_Heron_semicalArea(side,a,b),c);       //for find error record;
        return side;
    }

    /**
     * Three sides known: each angle comes from the law of cosines with its opposite side passed
     * first, and the area from Heron. The *temp copies keep the fields' original values for
     * TheTools.updateText.
     */
    static void cal_SSS(EditText et_a, EditText et_b, EditText et_c, EditText et_A, EditText et_B, EditText et_C, EditText et_result) {
        double a,b,c,A,B,C,result,atemp,Atemp,Btemp,Ctemp;
        a=TheTools.getDouble(et_a);
        b=TheTools.getDouble(et_b);
        c=TheTools.getDouble(et_c);
        Atemp=A=TheTools.getDouble(et_A);
        Btemp=B=TheTools.getDouble(et_B);
        Ctemp=C=TheTools.getDouble(et_C);
        atemp=result=TheTools.getDouble(et_result);
        A=tri_cal1Angle_byAllSide(a,b,c);
        B=tri_cal1Angle_byAllSide(b,a,c);
        C=tri_cal1Angle_byAllSide(c,a,b);
        result = tri_calArea_Heron(a,b,c);
        TheTools.updateText(et_A, Atemp, A);
        TheTools.updateText(et_B, Btemp, B);
        TheTools.updateText(et_C, Ctemp, C);
        TheTools.updateText(et_result, atemp, result);
    }

    /**
     * Sides b and c with included angle A known. Side a must be computed first, because the B and
     * C calculations and the Heron area all use it.
     */
    static void cal_SAS_need_bAc(EditText et_a, EditText et_b, EditText et_c, EditText et_A, EditText et_B, EditText et_C, EditText et_result) {
        double a,b,c,A,B,C,result,atemp,Btemp,Ctemp,resultTemp;
        atemp=a=TheTools.getDouble(et_a);
        b=TheTools.getDouble(et_b);
        c=TheTools.getDouble(et_c);
        A=TheTools.getDouble(et_A);
        Btemp=B=TheTools.getDouble(et_B);
        Ctemp=C=TheTools.getDouble(et_C);
        resultTemp=result=TheTools.getDouble(et_result);
        a=calSide_SAS(b,A,c);
        B=tri_cal1Angle_byAllSide(b,a,c);
        C=tri_cal1Angle_byAllSide(c,a,b);
        result = tri_calArea_Heron(a,b,c);
        TheTools.updateText(et_result, resultTemp, result);
        TheTools.updateText(et_a, atemp, a);
        TheTools.updateText(et_B, Btemp, B);
        TheTools.updateText(et_C, Ctemp, C);
    }

    /**
     * Angles A and B with side b known. Side a is b·sinA/sinB, C is 180 minus A and B, and side c
     * is b·sinC/sinB. C must exist before c is computed.
     */
    static void cal_AAS_need_ABb(EditText et_a, EditText et_b, EditText et_c, EditText et_A, EditText et_B, EditText et_C, EditText et_result) {
        double a,b,c,A,B,C,atemp,ctemp,Ctemp,result,resultTemp;
        a=TheTools.getDouble(et_a);
        b=TheTools.getDouble(et_b);
        ctemp=c=TheTools.getDouble(et_c);
        A=TheTools.getDouble(et_A);
        B=TheTools.getDouble(et_B);
        Ctemp=C=TheTools.getDouble(et_C);
        resultTemp=result=TheTools.getDouble(et_result);
        atemp=a;
        a=calSide_AAS(A,B,b);
        // In radian mode angleFill_3 converts the 180 to π, so A and B are then expected in
        // radians.
        C=angleFill_3(A,B,180);
        c=calSide_AAS(C,B,b);
        result = tri_calArea_Heron(a,b,c);
        TheTools.updateText(et_a, atemp, a);
        TheTools.updateText(et_C, Ctemp, C);
        TheTools.updateText(et_c, ctemp, c);
        TheTools.updateText(et_result, resultTemp, result);
    }

    /**
     * Sides a and b with angle B known. A comes from the law of sines, C is the remainder, and c
     * follows from the law of cosines with a, C and b. Math.asin only yields angles up to 90
     * degrees, so the obtuse choice for A is never produced.
     */
    static void cal_ASS_need_abB( EditText et_a, EditText et_b, EditText et_c, EditText et_A, EditText et_B, EditText et_C, EditText et_result) {
        double a,b,c,A,B,C,result,resultTemp,Atemp,ctemp,Ctemp;
        a=TheTools.getDouble(et_a);
        b=TheTools.getDouble(et_b);
        ctemp=c=TheTools.getDouble(et_c);
        Atemp=A=TheTools.getDouble(et_A);
        B=TheTools.getDouble(et_B);
        Ctemp=C=TheTools.getDouble(et_C);
        resultTemp=result=TheTools.getDouble(et_result);
        A=calAngle_ASS(B,a,b);
        C=angleFill_3(A,B,180);
        c=calSide_SAS(a,C,b);
        result = tri_calArea_Heron(a,b,c);
        TheTools.updateText(et_A, Atemp, A);
        TheTools.updateText(et_C, Ctemp, C);
        TheTools.updateText(et_c, ctemp, c);
        TheTools.updateText(et_result, resultTemp, result);
    }

    /**
     * B is the known angle, b the side opposite it, and a the side opposite the wanted angle.
     * For B=30 in degrees, a=5, b=5, the result is asin(0.5) = 30.
     */
    static double calAngle_ASS(double B, double a, double b) {
        double result=0;
        if (a >0 && B >0 && b >0) {
            if (TheStore.radian_mode == 0) {
                B = Math.toRadians(B);
            }
            // Law of sines rearranged as sinA = a·sinB/b. A ratio above 1 makes Math.asin return
            // NaN.
            result = Math.sin(B) / b * a;
            result = Math.asin(result);
            if (TheStore.radian_mode == 0) {
                result=Math.toDegrees(result);
            }
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static void calSide_SAS(EditText et_result, EditText et_b, EditText et_A, EditText et_c) {
        et_result.setText(String.valueOf(calSide_SAS(Double.parseDouble(et_b.getText().toString()),Double.parseDouble(et_A.getText().toString()),Double.parseDouble(et_c.getText().toString()))));
    }

    /**
     * Law of cosines a² = b² + c² − 2bc·cosA. With b=3, c=4 and A=90 the cosine term is nearly
     * zero, so the result is about 5.
     */
    static double calSide_SAS(double b, double A, double c) {
        double result=0;
        if (b >0 && A >0 && c >0) {
            if (TheStore.radian_mode == 0) {
                A = Math.toRadians(A);
            }
            double temp = b * 2 * c * Math.cos(A);
            result = Math.sqrt(Math.pow(b, 2) + Math.pow(c, 2) - temp);
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static void calSide_SAS_plus(EditText et_result, EditText et_b, EditText et_A, EditText et_c) {
        TheTools.setTxt(et_result, calSide_SAS_plus(Double.parseDouble(et_b.getText().toString()),Double.parseDouble(et_A.getText().toString()),Double.parseDouble(et_c.getText().toString())));
    }

    /**
     * Adds the 2bc·cosA term, which equals using 180−A in calSide_SAS: b=3, c=4 and A=60 give
     * sqrt(9+16+12), about 6.08.
     */
    static double calSide_SAS_plus(double b, double A, double c) {
        double result=0;
        if (b >0 && A >0 && c >0) {
            if (TheStore.radian_mode == 0) {
                A = Math.toRadians(A);
            }
            double temp = b * 2 * c * Math.cos(A);
            result = Math.sqrt(Math.pow(b, 2) + Math.pow(c, 2) + temp);
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static void calSide_AAS(EditText et_result, EditText et_A, EditText et_C, EditText et_b) {
        et_result.setText(String.valueOf(calSide_AAS(Double.parseDouble(et_A.getText().toString()),Double.parseDouble(et_C.getText().toString()),Double.parseDouble(et_b.getText().toString()))));
    }

    /**
     * Law of sines: the side opposite A from side b opposite C. A=30, C=90 and b=10 give 5.
     */
    static double calSide_AAS(double A, double C, double b) {
        double result=0;
        if (b >0 && A >0 && C >0) {
            if (TheStore.radian_mode == 0) {
                A = Math.toRadians(A);
                C = Math.toRadians(C);
            }
            result=b * Math.sin(A) / Math.sin(C);
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Takes numbers directly and writes the field only on valid input; otherwise the field keeps
     * its previous text.
     */
    static void calSide_AAS(EditText et_result, double A, double C, double b) {
        double result=0;
        if (b >0 && A >0 && C >0) {
            if (TheStore.radian_mode == 0) {
                A = Math.toRadians(A);
                C = Math.toRadians(C);
            }
            result=b * Math.sin(A) / Math.sin(C);
            et_result.setText(String.valueOf(result));
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        }
    }

    static void quad_calPerimeter_2w2l(EditText et_result, EditText et_a, EditText et_b) {
        et_result.setText(String.valueOf(quad_calPerimeter_2w2l(Double.parseDouble(et_a.getText().toString()),Double.parseDouble(et_b.getText().toString()))));
    }

    /**
     * Perimeter of a figure with two pairs of equal sides: 3 and 4 give 14.
     */
    static double quad_calPerimeter_2w2l(double a, double b) {
        double result=0;
        if (a >0 && b >0){
            result+=b*2;
            result+=a*2;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Perimeter of select equal sides: side 5 with select 6 gives 30. A select of zero or less is
     * rejected with the same toast as a negative side.
     */
    static void calPerimeter_xEqualSize(EditText et_result, EditText et_a,int select) {
        double result=0,a;
        a=Double.parseDouble(et_a.getText().toString());
        if (a >0 && select>0){
            result=a*select;
            et_result.setText(String.valueOf(result));
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    static void quad_calPeriComponent_2w2l(EditText et_result, EditText et_per, EditText et_side) {
        et_result.setText(String.valueOf(quad_calPeriComponent_2w2l(Double.parseDouble(et_per.getText().toString()),Double.parseDouble(et_side.getText().toString()))));
    }

    /**
     * Perimeter 20 with side 4 gives (20 − 8)/2 = 6.
     */
    static double quad_calPeriComponent_2w2l(double per, double side) {
        double result=0;
        if (per >0 && side >0){
            result=((per-side*2)/2);
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static void quad_calArea_wl(EditText et_result, EditText et_w, EditText et_l) {
        et_result.setText(String.valueOf(quad_calArea_wl(Double.parseDouble(et_w.getText().toString()),Double.parseDouble(et_l.getText().toString()))));
    }

    /**
     * Width times length: 3 and 4 give 12.
     */
    static double quad_calArea_wl(double w, double l) {
        double result=0;
        if (w >0 && l >0){
            result = w * l;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Computes area/a itself instead of calling the numeric overload, with the same positivity
     * rule: area 12 with side 3 gives 4.
     */
    static void quad_calAreaComponent(EditText et_result, EditText et_area, EditText et_a) {
        double area,a;
        area=Double.parseDouble(et_area.getText().toString());
        a=Double.parseDouble(et_a.getText().toString());
        if (area >0 && a >0){
            et_result.setText(String.valueOf(area/a));
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    static double quad_calAreaComponent(double area, double a) {
        double result=0;
        if (area >0 && a >0){
            result=area/a;
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    static void quad_cal2Side_byAreaPeri(EditText et_a, EditText et_b, EditText et_area, EditText et_per) {
        double area,per;
        double [] result;
        per=Double.parseDouble(et_per.getText().toString());
        area=Double.parseDouble(et_area.getText().toString());
        result=quad_cal2Side_byAreaPeri(area,per);
        et_a.setText(String.valueOf(result[0]));
        et_b.setText(String.valueOf(result[1]));
    }

    /**
     * The sides x and y satisfy x+y = per/2 and xy = area, so they are the roots of t² − (per/2)t
     * + area. Perimeter 14 with area 12 gives t² − 7t + 12, whose roots are 3 and 4. Invalid input
     * returns a zero-filled two-element array, so the wrapper's reads of indices 0 and 1 still
     * have values.
     */
    static double[] quad_cal2Side_byAreaPeri(double area, double per) {
        double result[];
        if (per >0 && area >0){
            per=per/2;//x+y=per
            result=TheTools.solve_QuadraticEquation(1,per*-1,area);
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
            result=new double[2];
        }
        return result;
    }

    static void calH_aSinAngle(EditText et_h, EditText et_a, EditText et_angle) {
        TheTools.setTxt(et_h, calH_aSinAngle(Double.parseDouble(et_a.getText().toString()),Double.parseDouble(et_angle.getText().toString())));
    }

    /**
     * Only a is checked: h = a·sin(angle), so a=10 with 30 degrees gives 5.
     */
    static double calH_aSinAngle(double a, double angle) {
        double result=0;
        if (a >0){
            if (TheStore.radian_mode==0){
                angle=Math.toRadians(angle);
            }
            result=a*Math.sin(angle);
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * When an angle field is supplied, its value multiplies the h field's value before the
     * division; a null field skips that step.
     */
    static void calAngleA_div(EditText et_result, EditText et_opp, EditText et_h, EditText et_angle) {
        double a,opp;
        opp=Double.parseDouble(et_opp.getText().toString());
        a=Double.parseDouble(et_h.getText().toString());
        if (et_angle!=null){
            a=a*Double.parseDouble(et_angle.getText().toString());
        }
        et_result.setText(String.valueOf(calAngleA_div(opp,a)));
    }

    /**
     * An angle of zero or less leaves a unchanged, so this reduces to the two-argument form.
     */
    static double calAngleA_div(double opp, double a ,double angle) {
        if (angle>0){
            a=a*angle;
        }
        return calAngleA_div(opp,a);
    }

    /**
     * asin(opp/a): opp 5 with a 10 gives 30 in degree mode. The non-short-circuit & evaluates both
     * comparisons, which gives the same truth value here. An opp larger than a makes Math.asin
     * return NaN.
     */
    static double calAngleA_div(double opp, double a) {
        double result=0;
        if (opp>0&a>0){
            result=Math.asin(opp/a);
            if (TheStore.radian_mode==0){
                result=Math.toDegrees(result);
            }
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Side of a figure with select equal sides: perimeter 30 with select 6 gives 5.
     */
    static void calSide_fromPeri_xEqual(EditText et_result, EditText et_per, int select) {
        double result=0,per;
        per=Double.parseDouble(et_per.getText().toString());
        if (per>0){
            result=per/select;
            et_result.setText(String.valueOf(result));
        }else{
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Since c² = a² + b² − 2ab·cosC, temp_r equals b·cosC/a, so temp_r·a is the projection of b
     * onto a, and the height is the other leg. For a=4, b=5, c=3: temp_r is 1, and sqrt(25−16)
     * gives 3. A negative temp_r makes the second argument non-positive, and tri_pythagorean then
     * returns 0.
     */
    static double triangle_getHeight(double a, double b, double c) {        //get the height in the fourth line;
        temp_r=(Math.pow(c,2)-Math.pow(a,2)-Math.pow(b,2))/(-2*Math.pow(a,2));
        if(temp_r==0){
            return b;        //b stands at a right angle on a, so b is the height;
        }else {
            return tri_pythagorean(b, temp_r * a, 0);
        }
    }

    /**
     * Averages each coordinate: (0,0) and (4,2) give (2,1).
     */
    static float[] from2Point_getMiddle(float[] point1, float[] point2) {//grt middle point on x and y , return[x,y] of middle
        return new float[]{(point1[0]+point2[0])/2,(point1[1]+point2[1])/2};
    }

    /**
     * Moves distanceFromPoint along the line from point1 toward point2. For (0,0) to (6,8) with
     * distance 5, the full length is 10, so the result is (3,4). Identical points make
     * completeDist 0, and the float division yields NaN.
     */
    static float[] from2Point_getPointBetween(float[] point1, float[] point2, float distanceFromPoint) {
        float add2x,add2y,completeDist=0;
        completeDist=getDist(point1,point2);
        add2x=point1[0]+distanceFromPoint/completeDist*(point2[0]-point1[0]);
        add2y=point1[1]+distanceFromPoint/completeDist*(point2[1]-point1[1]);
        return new float[]{add2x,add2y};
    }

    /**
     * Euclidean distance, narrowed to float.
     */
    static float getDist(float[] point1, float[] point2) {//get distance on point 1 and point 2 by pytha       //tool
        return (float) Math.sqrt(Math.pow(point2[0]-point1[0] ,2)+ Math.pow(point2[1]-point1[1] ,2));
    }

    /**
     * True when the longest side squared is at least the sum of the other two squared, i.e. a
     * right or obtuse triangle: 3, 4, 5 gives true (25 ≥ 25), and 4, 5, 6 gives false (36 < 41).
     * When sides tie for longest, the first matching branch picks the pair.
     */
    static Boolean triangle_have90upDegree(double a, double b, double c) {// set max = k, other 2 = n,m,if k^2>=n^2+m^2, =true;  for f/b
        double x=0,y=0,z=0,k;
        k=Math.max(a,Math.max(b,c));
        if(a==k){x=b;y=c;}
        else if(b==k){x=a;y=c;}
        else if(c==k){x=a;y=b;}
        return Math.pow(k,2)>=Math.pow(x,2)+Math.pow(y,2);
    }

    /**
     * ang2 is always converted from degrees, whatever radian_mode is. A false angPlus mirrors only
     * the x offset. Origin (0,0), radius 10 and ang2 90 give about (0,10).
     */
    static float[] getPoint_byDistAng(float[] originalPoint, float radius, float ang2, Boolean angPlus) {//set the point x from center by distance and radian
        float pointX=0,pointY=0;
        pointX =(float) Math.cos(Math.toRadians(ang2))*radius;
        pointY= (float) Math.sin(Math.toRadians(ang2))*radius;
        if (angPlus){
            pointX=originalPoint[0]+pointX;
            pointY=originalPoint[1]+pointY;
        }else{
            pointX=originalPoint[0]-pointX;
            pointY=originalPoint[1]+pointY;
        }
        return new float[]{pointX,pointY};
    }

    /**
     * For pointAngle 30 degrees and outerRadius 5 the result is 10. A non-positive angle returns
     * 0 without a toast.
     */
    static double triangle_find2EqualSize(double pointAngle, double outerRadius) {
        double radius=pointAngle;
        if (radius>0){
            if (TheStore.radian_mode==0){
                radius=Math.toRadians(radius);
            }
            // The radius variable first holds the angle and is then reused for the quotient.
            radius=outerRadius/Math.sin(radius);
        }else{
            radius=0;
        }
        return radius;
    }

    /**
     * Area as a fixed factor times a². Math.pow and the multiplication do not throw for doubles,
     * so the result follows the formula for any input.
     */
    static double penta_areaBySide(double a){
        double result=0;
        try{
            result=1.720477401*Math.pow(a,2);
        }catch (Exception exp){
            result=0;
            Toast.makeText(TheStore.current_context,"Error:Pytha",Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Inverse of penta_areaBySide; a negative area gives NaN from Math.sqrt rather than an
     * exception.
     */
    static double penta_sidebyArea(double a){
        double result=0;
        try{
            result=Math.sqrt(a/1.720477401);
        }catch (Exception exp){
            result=0;
            Toast.makeText(TheStore.current_context,"Error:Pytha",Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Same scheme as penta_areaBySide with its own fixed factor.
     */
    static double hexa_areaBySide(double a) {
        double result=0;
        try{
            result=2.598076211*Math.pow(a,2);
        }catch (Exception exp){
            result=0;
            Toast.makeText(TheStore.current_context,"Error:Pytha",Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Inverse of hexa_areaBySide; a negative area gives NaN rather than an exception.
     */
    static double hexa_sideByArea(double a) {
        double result=0;
        try{
            result=Math.sqrt(a/2.598076211);
        }catch (Exception exp){
            result=0;
            Toast.makeText(TheStore.current_context,"Error:Pytha",Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Each of these three lengths is the side scaled by its own fixed factor.
     */
    static double penta_bBySide(double a){return a*1.618;}
    static double penta_hBySide(double a){return a*1.539;}
    static double penta_rBySide(double a){return a*0.6882;}
    /**
     * This method and the next are inverses: h = a·factor and a = h/factor, so applying both in
     * turn returns the input.
     */
    static double pytha_a_ofEqualTri(double h) {return h/0.866025404;}
    static double pytha_h_ofEqualTri(double a) {return a*0.866025404;}
    /**
     * Returns 0 when any side is at least the sum of the other two, so degenerate sets such as 3,
     * 4, 7 fail, while 3, 4, 5 gives 1. Signs are not checked here, which is why callers test for
     * positive sides separately.
     */
    static double tri_validateSide(double a,double b,double c){//input 3 side, if triangle can exist, return 1, if not, return 0
        double r;
        r=1;
        if(c>=(a+b)){
            r=0;
        }else if(b>=(a+c)){
            r=0;
        }else if(a>=(b+c)){
            r=0;
        }

        return r;
    }
}
