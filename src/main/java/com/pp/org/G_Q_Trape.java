/*
 * Computes the unknown measures of a trapezoid-shaped quadrilateral from what the user types and
 * draws the result. The user fills sides a, b, c, d, height h or area, and textChange enables OK
 * only once a, b, c, d or a, b, h are present. OK reads every field into the matching double
 * fields, onClick derives a missing a, b or h from the area, and checkType picks a special case.
 * One of the calculation paths then writes results back through TheTools.updateText, printTxt
 * reformats every field and drawImg renders the shape. Angle units follow the static
 * TheStore.radian_mode, which the spinner sets.
 */
package com.pp.org;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for both buttons and the unit spinner, so onClick dispatches on the
 * view id and onItemSelected reacts only to the spinner.
 */
public class G_Q_Trape extends ActivityWithMenu
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private EditText txt_a, txt_b, txt_c, txt_d;
    private EditText txt_h, txt_median, txt_p, txt_q;
    private EditText txt_an_a, txt_an_b, txt_an_c, txt_an_d;
    private EditText txt_area, txt_peri;
    private TextView txtV_a, txtV_b, txtV_c, txtV_d;
    private TextView txtV_h, txtV_median, txtV_p, txtV_q;
    private TextView txtV_an_a, txtV_an_b, txtV_an_c, txtV_an_d;
    private TextView txtV_area, txtV_peri;

    private Spinner spin_1;

    private Button but_ok, but_clear;

    /**
     * Holds the fourteen entry and result fields in one order for the colour reset and clear calls
     * in onClick; onCreate replaces this initial list with a freshly filled one.
     */
    ArrayList<EditText> list_input = new ArrayList<EditText>();

    /**
     * Per instance, like zoomOut2, so each new screen starts in step with its fresh imageView1.
     */
    public boolean zoomOut1 = true;
    /**
     * Starts opposite to zoomOut1, so the first tap on imageView2 passes false to imgZoom while
     * the first tap on imageView1 passes true.
     */
    private boolean zoomOut2 = false;

    /**
     * Shape label handed to the drawing; checkType resets it on each press, and the
     * assumed-isosceles branch and checkParallel may set it again.
     */
    String trapeType = "";
    /**
     * checkType returns TYPE_TRAPE when none of its special cases match, which sends onClick to
     * the general side or height paths; these codes are only ever compared for equality, so
     * TYPE_UNK being 10 has no effect on ordering.
     */
    final int TYPE_TRAPE = 0;
    final int TYPE_SQUARE = 1;
    final int TYPE_SQUARE_RHOM = 2;
    final int TYPE_REC = 3;
    final int TYPE_REC_PARA = 4;
    final int TYPE_UNK = 10;

    /**
     * These doubles mirror the text fields and are shared by every calculation method; onClick
     * reloads them all before each run, so an earlier press only carries over through what the
     * fields still show.
     */
    private double p = 0, q = 0, area = 0, peri = 0;
    private double a = 0, b = 0, c = 0, d = 0, h = 0;
    private double an_a = 0, an_b = 0, an_c = 0, an_d = 0;
    private double median = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_trape);

        // Publishes this activity in the static TheStore so other helpers can reach the current
        // screen.
        TheStore.current_context = this;

        txt_a = (EditText) findViewById(R.id.txt_a);
        txt_b = (EditText) findViewById(R.id.txt_b);
        txt_c = (EditText) findViewById(R.id.txt_c);
        txt_d = (EditText) findViewById(R.id.txt_d);
        txt_h = (EditText) findViewById(R.id.txt_h);
        txt_median = (EditText) findViewById(R.id.txt_median);
        txt_p = (EditText) findViewById(R.id.txt_p);
        txt_q = (EditText) findViewById(R.id.txt_q);

        txt_an_a = (EditText) findViewById(R.id.txt_an_a);
        txt_an_b = (EditText) findViewById(R.id.txt_an_b);
        txt_an_c = (EditText) findViewById(R.id.txt_an_c);
        txt_an_d = (EditText) findViewById(R.id.txt_an_d);
        txt_area = (EditText) findViewById(R.id.txt_area);
        txt_peri = (EditText) findViewById(R.id.txt_peri);

        txtV_a = (TextView) findViewById(R.id.TextView_a);
        txtV_b = (TextView) findViewById(R.id.TextView_b);
        txtV_c = (TextView) findViewById(R.id.TextView_c);
        txtV_d = (TextView) findViewById(R.id.TextView_d);
        txtV_h = (TextView) findViewById(R.id.TextView_h);
        txtV_median = (TextView) findViewById(R.id.TextView_median);
        txtV_p = (TextView) findViewById(R.id.TextView_p);
        txtV_q = (TextView) findViewById(R.id.TextView_q);

        txtV_an_a = (TextView) findViewById(R.id.TextView_an_a);
        txtV_an_b = (TextView) findViewById(R.id.TextView_an_b);
        txtV_an_c = (TextView) findViewById(R.id.TextView_an_c);
        txtV_an_d = (TextView) findViewById(R.id.TextView_an_d);
        txtV_area = (TextView) findViewById(R.id.TextView_area);
        txtV_peri = (TextView) findViewById(R.id.TextView_peri);

        but_ok = (Button) findViewById(R.id.but_ok);
        but_ok.setOnClickListener(this);

        but_clear = (Button) findViewById(R.id.but_clear);
        but_clear.setOnClickListener(this);

        // This is the order that txtColorClear and txtClear_default receive; a new field added to
        // the layout must also be added here to be reset and cleared.
        list_input = new ArrayList<EditText>();
        list_input.add(txt_a);
        list_input.add(txt_b);
        list_input.add(txt_c);
        list_input.add(txt_d);
        list_input.add(txt_median);
        list_input.add(txt_h);
        list_input.add(txt_p);
        list_input.add(txt_q);

        list_input.add(txt_an_a);
        list_input.add(txt_an_b);
        list_input.add(txt_an_c);
        list_input.add(txt_an_d);
        list_input.add(txt_area);
        list_input.add(txt_peri);

        // spinner
        spin_1 = (Spinner) findViewById(R.id.spin1);
        // Degrees go first and radians second so the item index matches TheStore.radian_mode, 0
        // for degrees and 1 for radians, which setSelection below relies on.
        List<String> list = new ArrayList<String>();
        list.add(TheText.str_degree);
        list.add(TheText.str_radian);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_1.setAdapter(dataAdapter);
        spin_1.setOnItemSelectedListener(this);
        // Restores the unit kept in TheStore; a selection can trigger onItemSelected, which
        // converts the angle fields.
        spin_1.setSelection(TheStore.radian_mode);

        // set clickable
        txt_a.requestFocus();
        // Diagonals, median, angles and perimeter are made unfocusable with a clear background,
        // marking them as output; only a, b, c, d, h and area stay editable, matching the six
        // fields watched below.
        txt_p.setFocusable(false);
        txt_p.setBackgroundColor(Color.TRANSPARENT);
        txt_q.setFocusable(false);
        txt_q.setBackgroundColor(Color.TRANSPARENT);
        txt_median.setFocusable(false);
        txt_median.setBackgroundColor(Color.TRANSPARENT);
        txt_an_a.setFocusable(false);
        txt_an_a.setBackgroundColor(Color.TRANSPARENT);
        txt_an_b.setFocusable(false);
        txt_an_b.setBackgroundColor(Color.TRANSPARENT);
        txt_an_c.setFocusable(false);
        txt_an_c.setBackgroundColor(Color.TRANSPARENT);
        txt_an_d.setFocusable(false);
        txt_an_d.setBackgroundColor(Color.TRANSPARENT);
        txt_peri.setFocusable(false);
        txt_peri.setBackgroundColor(Color.TRANSPARENT);

        // Each image gets its own click toggle; imageView2 is also where drawImg puts the rendered
        // shape.
        initializeIMG_v1();
        initializeIMG_v2();

        // Every edit of an input re-runs textChange, which decides again whether OK is enabled;
        // the six watched fields are exactly the six textChange counts.
        txt_a.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                textChange();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        txt_b.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                textChange();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        txt_c.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                textChange();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        txt_d.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                textChange();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        txt_h.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                textChange();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        txt_area.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                textChange();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // initial button
        but_ok.setEnabled(false);
    }

    /**
     * Each tap zooms with the current flag and then flips it, so taps alternate between the two
     * states passed to imgZoom.
     */
    public void initializeIMG_v1() {
        final ImageView imageView = (ImageView) findViewById(R.id.imageView1);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheTool_Draw.imgZoom(imageView, zoomOut1);
                zoomOut1 = !zoomOut1;
            }
        });
    }

    public void initializeIMG_v2() {
        final ImageView imageView = (ImageView) findViewById(R.id.imageView2);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheTool_Draw.imgZoom(imageView, zoomOut2);
                zoomOut2 = !zoomOut2;
            }
        });
    }

    /** Draw image. */
    void drawImg() {
        ImageView img = (ImageView) findViewById(R.id.imageView2);
        // Drawing needs all four sides and the height to be positive; otherwise the image keeps
        // the bitmap it last showed.
        if (a > 0 && b > 0 && c > 0 && d > 0 && h > 0) {
            Bitmap bm = TheTool_Draw.drawImg_Trape(a, b, c, d, h, an_a, an_b, an_c, an_d, median, q,
                    p, peri, trapeType);
            img.setImageBitmap(bm);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    /**
     * Runs after the calculations: it re-reads every field, including those just written by
     * updateText, and writes each value back through setTxt so all fourteen fields share the same
     * number format.
     */
    void printTxt() {
        p = TheTools.getDouble(txt_p);
        q = TheTools.getDouble(txt_q);
        area = TheTools.getDouble(txt_area);
        peri = TheTools.getDouble(txt_peri);

        a = TheTools.getDouble(txt_a);
        b = TheTools.getDouble(txt_b);
        c = TheTools.getDouble(txt_c);
        d = TheTools.getDouble(txt_d);
        h = TheTools.getDouble(txt_h);
        an_a = TheTools.getDouble(txt_an_a);
        an_b = TheTools.getDouble(txt_an_b);
        an_c = TheTools.getDouble(txt_an_c);
        an_d = TheTools.getDouble(txt_an_d);
        median = TheTools.getDouble(txt_median);

        // All values are read before any write because each setTxt changes field text, and the
        // watchers on txt_a, txt_b, txt_c, txt_d, txt_h and txt_area fire textChange on every
        // write.
        TheTools.setTxt(txt_p, p);
        TheTools.setTxt(txt_q, q);
        TheTools.setTxt(txt_area, area);
        TheTools.setTxt(txt_peri, peri);

        TheTools.setTxt(txt_a, a);
        TheTools.setTxt(txt_b, b);
        TheTools.setTxt(txt_c, c);
        TheTools.setTxt(txt_d, d);
        TheTools.setTxt(txt_h, h);
        TheTools.setTxt(txt_an_a, an_a);
        TheTools.setTxt(txt_an_b, an_b);
        TheTools.setTxt(txt_an_c, an_c);
        TheTools.setTxt(txt_an_d, an_d);
        TheTools.setTxt(txt_median, median);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.but_ok:
                    // Colours from the previous run are cleared first so only fields filled in
                    // this run show the magenta highlight.
                    TheTools.txtColorClear(list_input);
                    a = TheTools.getDouble(txt_a);
                    b = TheTools.getDouble(txt_b);
                    c = TheTools.getDouble(txt_c);
                    d = TheTools.getDouble(txt_d);
                    h = TheTools.getDouble(txt_h);
                    area = TheTools.getDouble(txt_area);
                    p = TheTools.getDouble(txt_p);
                    q = TheTools.getDouble(txt_q);
                    peri = TheTools.getDouble(txt_peri);
                    median = TheTools.getDouble(txt_median);
                    an_a = TheTools.getDouble(txt_an_a);
                    an_b = TheTools.getDouble(txt_an_b);
                    an_c = TheTools.getDouble(txt_an_c);
                    an_d = TheTools.getDouble(txt_an_d);

                    /** Find a, b, h by area. */
                    fillabh_byArea();
                    // fillabh_byArea runs before checkType so an a, b or h derived from the area
                    // already takes part in the equality checks; for example, area 20, a 2, b 8
                    // with h empty gives h = 20 * 2 / (2 + 8) = 4 first.
                    int type = checkType();
                    // Only the square and rectangle cases compute; the square-or-rhombus,
                    // rectangle-or-parallelogram and a-equals-b cases cannot pin down a single
                    // shape, so they only show messages and then reach printTxt and drawImg with
                    // the values as entered.
                    if (type == TYPE_SQUARE) {
                        calSquare();
                    } else if (type == TYPE_SQUARE_RHOM) {
                        Toast.makeText(this, TheText.err_q_is_sq2, Toast.LENGTH_LONG).show();
                        Toast.makeText(this, TheText.err_cannot, Toast.LENGTH_LONG).show();
                    } else if (type == TYPE_REC) {
                        calRec();
                    } else if (type == TYPE_REC_PARA) {
                        Toast.makeText(this, "a = b ,  c = d", Toast.LENGTH_SHORT).show();
                        Toast.makeText(this, TheText.err_q_is_rp2, Toast.LENGTH_LONG).show();
                        Toast.makeText(this, TheText.err_cannot, Toast.LENGTH_LONG).show();
                    } else if (type == TYPE_UNK) {
                        Toast.makeText(this, "a = b", Toast.LENGTH_SHORT).show();
                        Toast.makeText(this, TheText.err_q_is_nottrape, Toast.LENGTH_LONG).show();
                        Toast.makeText(this, TheText.err_cannot, Toast.LENGTH_LONG).show();
                    } else if (a > 0 && b > 0 && c > 0 && d > 0) {
                        reArrange_ab();
                        calTrape_abcd();
                        checkParallel();
                    } else if (a > 0 && b > 0 && h > 0) {
                        reArrange_ab();
                        calArea_Median();
                        cal_assumeIso();
                        trapeType = "Assumed Isosceles Trapezoid";
                        txt_c.setTextColor(Color.MAGENTA);
                        txt_d.setTextColor(Color.MAGENTA);
                        txt_an_a.setTextColor(Color.MAGENTA);
                        txt_an_b.setTextColor(Color.MAGENTA);
                        txt_an_c.setTextColor(Color.MAGENTA);
                        txt_an_d.setTextColor(Color.MAGENTA);
                        txt_p.setTextColor(Color.MAGENTA);
                        txt_q.setTextColor(Color.MAGENTA);
                        txt_peri.setTextColor(Color.MAGENTA);
                    } else {
                        Toast.makeText(this, TheText.err_cannot_trape, Toast.LENGTH_LONG).show();
                    }

                    // printTxt and drawImg run for every OK press, including the message-only
                    // cases; an exception thrown earlier skips them and shows err_error instead.
                    printTxt();
                    drawImg();
                    break;

                case R.id.but_clear:
                    // Clearing also empties the watched inputs, so their watchers fire textChange,
                    // which finds nothing filled and disables OK again.
                    TheTools.txtClear_default(list_input);
                    break;
            }

        } catch (Exception ex) {
            Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        try {
            // The unit is decided from the selected text rather than the position argument, then
            // stored in the static TheStore, where calSquare, calRec and checkParallel read it.
            String s = spin_1.getSelectedItem().toString();
            if (s.equals(TheText.str_radian)) {
                TheStore.radian_mode = 1;
            } else {
                TheStore.radian_mode = 0;
            }

            // Each angle field is converted to the new unit in place; an exception here is
            // swallowed, so the unit change stays in effect without any message.
            TheTools.convert_Radian_Degree(txt_an_a);
            TheTools.convert_Radian_Degree(txt_an_b);
            TheTools.convert_Radian_Degree(txt_an_c);
            TheTools.convert_Radian_Degree(txt_an_d);

        } catch (Exception ex) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Check whether it is square, rec.. Sequence (1) if a=b=c=d=h, then is
     * square (2) if a=b=c=d, then is square-rhombus no-solution (3)if c=d=h,
     * then is rec (4) if a=b, c=d, then is (double rec) no solution (5) if b=a,
     * then is not q-trape
     */
    private int checkType() {
        // trapeType is cleared on every check so a label from an earlier press does not reach
        // drawImg unless a later path sets it again.
        int type = TYPE_TRAPE;
        trapeType = "";
        try {
            // The tests run in order and the first match wins: a=b=c=d=h=5 gives TYPE_SQUARE,
            // while a=b=c=d=5 with h=4 falls through to TYPE_SQUARE_RHOM; the non-zero tests stop
            // all-zero values from matching one another.
            if (a != 0 && a == b && a == c && a == d && a == h) {
                type = TYPE_SQUARE;
                trapeType = "Square";
            } else if (a != 0 && a == b && a == c && a == d) {
                type = TYPE_SQUARE_RHOM;
                trapeType = "Square or Rhombus";
            } else if (c != 0 && c == d && d == h) {
                type = TYPE_REC;
                trapeType = "Rectangle";
            } else if (c != 0 && c == d && a != 0 && a == b) {
                type = TYPE_REC_PARA;
                trapeType = "Rectangle or Parallelogram";
            } else if (a != 0 && a == b) {
                type = TYPE_UNK;
                trapeType = "Non-Trapezoid/Non-Trapezium";
            }
        }

        catch (Exception ex) {
        }

        return type;
    }

    private void checkParallel() {
        // The angles are parsed again from the text that calTrape_abcd just set, into locals that
        // shadow the fields, so the instance values keep the displayed unit while the tests below
        // work in degrees.
        double an_a = Double.parseDouble(txt_an_a.getText().toString());
        double an_b = Double.parseDouble(txt_an_b.getText().toString());
        double an_c = Double.parseDouble(txt_an_c.getText().toString());
        double an_d = Double.parseDouble(txt_an_d.getText().toString());

        /** Convert radian to degree. */
        if (TheStore.radian_mode == 1) {
            an_a = Math.toDegrees(an_a);
            an_b = Math.toDegrees(an_b);
            an_c = Math.toDegrees(an_c);
            an_d = Math.toDegrees(an_d);
        }

        // An angle at or below zero, or a NaN, fails this test because NaN compares false, and
        // then only the err_neg message is shown.
        if (an_a > 0 && an_b > 0 && an_c > 0 && an_d > 0) {
            /** Check pair angle */
            if (an_a == an_b && an_c == an_d) {
                Toast.makeText(this, TheText.err_q_trep_iso, Toast.LENGTH_LONG).show();
                trapeType = "Isosceles Trapezoid";
            } else {
                // Unequal angle pairs are judged by whether the sums a+d and b+c, each passed
                // through value_setDigit with 0, lie within 10 of each other; left 178 and right
                // 185 differ by 7 and get the parallel message, while 170 and 190 get the
                // not-parallel one.
                double right = an_c + an_b;
                double left = an_a + an_d;
                right = TheTools.value_setDigit(right, 0);
                left = TheTools.value_setDigit(left, 0);
                Toast.makeText(this, "Left " + String.valueOf(left) + " , Right " + String.valueOf(right),
                        Toast.LENGTH_SHORT).show();

                if (Math.abs(left - right) > 10) {
                    Toast.makeText(this, TheText.err_q_trep_nopara, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, TheText.err_q_trep_para, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Calculator square. */
    private void calSquare() {
        // The side is parsed again from the txt_a text; 5 gives perimeter 20 and area 25, while
        // the diagonal call uses the fields a and b.
        double aa = Double.parseDouble(txt_a.getText().toString());

        double peri_cal = 4 * aa;
        double area_cal = aa * aa;
        double diag_cal = TheTools_Geo.tri_pythagorean(a, b, 1);

        // Each corner is a right angle: 90 in degree mode, or 1.5708, pi/2 to four decimals, in
        // radian mode.
        double an_cal = 90;
        if (TheStore.radian_mode == 1) {
            an_cal = 1.5708;
        }

        peri = TheTools.updateText(txt_peri, peri, peri_cal);
        median = TheTools.updateText(txt_median, median, aa);
        area = TheTools.updateText(txt_area, area, area_cal);

        p = TheTools.updateText(txt_p, p, diag_cal);
        q = TheTools.updateText(txt_q, q, diag_cal);

        an_a = TheTools.updateText(txt_an_a, an_a, an_cal);
        an_b = TheTools.updateText(txt_an_b, an_b, an_cal);
        an_c = TheTools.updateText(txt_an_c, an_c, an_cal);
        an_d = TheTools.updateText(txt_an_d, an_d, an_cal);
    }

    /** Calculate rec. */
    private void calRec() {
        // Empty a or b text cannot be parsed, so the rectangle path stops with a message before
        // either Double.parseDouble call.
        if (txt_a.getText().toString().equals("") || txt_b.getText().toString().equals("")) {
            Toast.makeText(this, TheText.err_cannot, Toast.LENGTH_SHORT).show();
        } else {
            this.a = Double.parseDouble(txt_a.getText().toString());
            this.b = Double.parseDouble(txt_b.getText().toString());

            // A rectangle needs equal opposite sides a and b; with a=b=6 and h=3 this gives
            // perimeter 18, area 18, median 6 and right angles, and the diagonal comes from
            // tri_pythagorean on a and h.
            if (this.a == this.b) {
                // txt_h is parsed and written back through updateText, while the formulas use the
                // height that onClick already loaded into the field.
                double h_in = Double.parseDouble(txt_h.getText().toString());
                double h = this.h;
                double peri_cal = a * 2 + h * 2;
                double area_cal = a * h;
                double diag_cal = TheTools_Geo.tri_pythagorean(a, h, 1);

                double an_cal = 90;
                if (TheStore.radian_mode == 1) {
                    an_cal = 1.5708;
                }
                peri = TheTools.updateText(txt_peri, peri, peri_cal);
                this.h = TheTools.updateText(txt_h, this.h, h_in);
                median = TheTools.updateText(txt_median, median, a);
                area = TheTools.updateText(txt_area, area, area_cal);

                p = TheTools.updateText(txt_p, p, diag_cal);
                q = TheTools.updateText(txt_q, q, diag_cal);

                an_a = TheTools.updateText(txt_an_a, an_a, an_cal);
                an_b = TheTools.updateText(txt_an_b, an_b, an_cal);
                an_c = TheTools.updateText(txt_an_c, an_c, an_cal);
                an_d = TheTools.updateText(txt_an_d, an_d, an_cal);
            } else {
                Toast.makeText(this, "a != b", Toast.LENGTH_SHORT).show();
                Toast.makeText(this, TheText.err_cannot, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Rearrange a,b */
    void reArrange_ab() {
        // Keeps a no larger than b so the b - a terms in calH, calDiap and cal_assumeIso are not
        // negative; for a=8 and b=2 the values swap to a=2 and b=8, and both fields turn magenta
        // so the swap is visible.
        if (this.a > this.b) {
            double mid = this.a;
            this.a = this.b;
            this.b = mid;
            txt_a.setTextColor(Color.MAGENTA);
            txt_b.setTextColor(Color.MAGENTA);
            txt_a.setText(String.valueOf(this.a));
            txt_b.setText(String.valueOf(this.b));
        }
    }

    /** Calculate peri. */
    void calPeri() {
        // Starts from the current perimeter so that, when a side is not positive, updateText
        // receives the old value unchanged along with the error message.
        double peri_cal = peri;
        if (this.a > 0 && this.b > 0 && this.c > 0 && this.d > 0) {
            peri_cal = this.a + this.b + this.c + this.d;
        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        peri = TheTools.updateText(txt_peri, peri, peri_cal);
    }

    /**
     * H = sqrt((-a+b+c+d)(a-b+c+d)(a-b+c-d)(a-b-c+d)) / (2(b-a))
     */
    void calH() {
        // h stays 0 when a side is not positive, and that zero is what updateText receives.
        double h = 0;

        if (this.a > 0 && this.b > 0 && this.c > 0 && this.d > 0) {
            // Worked example with a=2, b=8 and c=d=5: the factors are 16, 4, -6 and -6, their
            // product is 2304 and its square root 48, and 48 / (2 * 6) gives h = 4.
            double product = (-this.a + this.b + this.c + this.d) * (this.a - this.b + this.c + this.d)
                    * (this.a - this.b + this.c - this.d) * (this.a - this.b - this.c + this.d);
            // A negative product makes Math.sqrt return NaN, which then reaches updateText as the
            // height.
            h = Math.sqrt(product) / (2 * (this.b - this.a));
            txt_h.setText(String.valueOf(h));

        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }

        // Must run before calArea_Median in calTrape_abcd, which needs a positive this.h to
        // compute the area.
        this.h = TheTools.updateText(txt_h, this.h, h);
    }

    /** Area= (a+b)h/2 & median=(a+b)/2 */
    void calArea_Median() {
        double area = 0;
        double median = 0;

        // Example a=2, b=8, h=4: the median is (2+8)/2 = 5 and the area 5 * 4 = 20; if any input
        // is not positive, both stay 0 and that zero goes to updateText.
        if (this.a > 0 && this.b > 0 && this.h > 0) {
            median = (this.a + this.b) / 2;
            area = median * this.h;
        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        this.median = TheTools.updateText(txt_median, this.median, median);
        this.area = TheTools.updateText(txt_area, this.area, area);
    }

    /**
     * Diagonal = sqrt((b^2 a - a^2 b - c^2 a + d^2 b) / (b - a))
     * 
     * @param a
     *            , b, c, d
     */
    private double calDiap(double a, double b, double c, double d) {
        // Returns 0 with an error message when any side is not positive, and callers pass that 0
        // on to updateText as a diagonal.
        double ans = 0;
        if (a > 0 && b > 0 && c > 0 && d > 0) {
            // Example a=2, b=8, c=d=5: (64*2 - 4*8 - 25*2 + 25*8) / (8 - 2) = (128 - 32 - 50 +
            // 200) / 6 = 41, so the diagonal is sqrt(41), about 6.40; swapping c and d in the call
            // gives the other diagonal.
            ans = Math.sqrt((Math.pow(b, 2) * a - Math.pow(a, 2) * b - Math.pow(c, 2) * a + Math
                    .pow(d, 2) * b) / (b - a));
        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
        return ans;
    }

    // a, b, c, d -> calculate
    void calTrape_abcd() {
        // Order matters here: calH sets this.h before calArea_Median needs it, while calPeri uses
        // only the four sides.
        calPeri();
        calH();
        calArea_Median();

        // The first call yields the value stored in p and the second, with c and d swapped, the
        // value stored in q; with equal legs the two are the same.
        double diap_ac = calDiap(this.a, this.b, this.c, this.d);
        double diap_ad = calDiap(this.a, this.b, this.d, this.c);

        // Each angle is taken from the triangle of its two sides and the diagonal facing it.
        double an_a = TheTools_Geo.tri_cal1Angle_byAllSide(diap_ac, this.b, this.c);
        double an_b = TheTools_Geo.tri_cal1Angle_byAllSide(diap_ad, this.b, this.d);
        double an_c = TheTools_Geo.tri_cal1Angle_byAllSide(diap_ac, this.a, this.d);
        double an_d = TheTools_Geo.tri_cal1Angle_byAllSide(diap_ad, this.a, this.c);

        this.p = TheTools.updateText(txt_p, this.p, diap_ac);
        this.q = TheTools.updateText(txt_q, this.q, diap_ad);

        this.an_a = TheTools.updateText(txt_an_a, this.an_a, an_a);
        this.an_b = TheTools.updateText(txt_an_b, this.an_b, an_b);
        this.an_c = TheTools.updateText(txt_an_c, this.an_c, an_c);
        this.an_d = TheTools.updateText(txt_an_d, this.an_d, an_d);
    }

    /** Fill a, b, h by area. */
    private void fillabh_byArea() {
        // a
        if (this.area > 0 && this.a <= 0 && this.b > 0 && this.h > 0) {
            if (this.area > 0 && this.b > 0 && this.h > 0) {
                this.a = this.area * 2 / this.h - this.b;
                txt_a.setText(String.valueOf(this.a));
                txt_a.setTextColor(Color.MAGENTA);
            } else {
                Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
            }
        }

        // b
        else if (this.area > 0 && this.a > 0 && this.b <= 0 && this.h > 0) {
            if (this.area > 0 && this.a > 0 && this.h > 0) {
                this.b = this.area * 2 / this.h - this.a;
                txt_b.setText(String.valueOf(this.b));
                txt_b.setTextColor(Color.MAGENTA);
            } else {
                Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
            }
        }

        // h
        else if (this.area > 0 && this.a > 0 && this.b > 0 && this.h <= 0) {
            if (this.area > 0 && this.a > 0 && this.b > 0) {
                this.h = this.area * 2 / (this.a + this.b);
                txt_h.setText(String.valueOf(this.h));
                txt_h.setTextColor(Color.MAGENTA);
            } else {
                Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Treat c, d as assumed isosceles trapezoid. Fills in c, d, peri, p, q, and
     * angle.
     */
    private void cal_assumeIso() {
        // Each leg spans half the difference of a and b horizontally; with a=2 and b=8 that offset
        // is 3, and reArrange_ab has already kept it from being negative.
        double ax = (this.b - this.a) / 2;
        // Both legs take the single value tri_pythagorean returns for h and the offset, since the
        // shape is assumed to be symmetric.
        double cd = TheTools_Geo.tri_pythagorean(this.h, ax, 1);

        this.c = TheTools.updateText(txt_c, this.c, cd);
        this.d = TheTools.updateText(txt_d, this.d, cd);

        // calPeri reads this.c and this.d, so it must come after the two updates above.
        calPeri();
        // With equal legs the two diagonals coincide, so one calDiap result fills both p and q.
        double diapAll = calDiap(this.a, this.b, cd, cd);
        this.p = TheTools.updateText(txt_p, this.p, diapAll);
        this.q = TheTools.updateText(txt_q, this.q, diapAll);

        // One angle, from the triangle of h, the leg and the offset, fills both an_a and an_b; a
        // second, from the diagonal, a and the leg, fills both an_c and an_d.
        double an_a = TheTools_Geo.tri_cal1Angle_byAllSide(this.h, cd, ax);
        this.an_a = TheTools.updateText(txt_an_a, this.an_a, an_a);
        this.an_b = TheTools.updateText(txt_an_b, this.an_b, an_a);

        double an_cd = TheTools_Geo.tri_cal1Angle_byAllSide(diapAll, this.a, cd);
        this.an_d = TheTools.updateText(txt_an_d, this.an_d, an_cd);
        this.an_c = TheTools.updateText(txt_an_c, this.an_c, an_cd);
    }

    void textChange() {
        Boolean has_a = false;
        Boolean has_b = false;
        Boolean has_c = false;
        Boolean has_d = false;
        Boolean has_h = false;

        Boolean has_area = false;

        int count = 0;
        // A field counts as filled when its text is non-empty, whatever it contains, so an entry
        // that cannot be parsed still enables OK and shows up later as err_error.
        if (txt_a.getText().toString().equals("") == false) {
            has_a = true;
            count++;
        }

        if (txt_b.getText().toString().equals("") == false) {
            has_b = true;
            count++;

        }

        if (txt_c.getText().toString().equals("") == false) {
            has_c = true;
            count++;

        }

        if (txt_d.getText().toString().equals("") == false) {
            has_d = true;
            count++;

        }

        if (txt_h.getText().toString().equals("") == false) {
            has_h = true;
            count++;

        }

        if (txt_area.getText().toString().equals("") == false) {
            has_area = true;
            count++;
        }

        // OK is enabled for exactly two input sets, all four sides or a, b and h, because && binds
        // tighter than ||; area on its own never enables it, but it can fill h when a, b, c and d
        // are present.
        if (count == 0) {
            textChange_setAllBlack();
            but_ok.setEnabled(false);

        } else if (has_a && has_b && has_c && has_d || has_a && has_b && has_h) {
            // Once a valid set is present, the input labels go back to black.
            textChange_setAllBlack();

            but_ok.setEnabled(true);
        } else {
            // For partial input, setTxtColor gets each of the six inputs with its label plus a
            // blue and a black colour string, and OK stays disabled.
            but_ok.setEnabled(false);

            TheTools.setTxtColor(txtV_a, txt_a, "#0000ff", "#000000");
            TheTools.setTxtColor(txtV_b, txt_b, "#0000ff", "#000000");
            TheTools.setTxtColor(txtV_c, txt_c, "#0000ff", "#000000");
            TheTools.setTxtColor(txtV_d, txt_d, "#0000ff", "#000000");
            TheTools.setTxtColor(txtV_h, txt_h, "#0000ff", "#000000");
            TheTools.setTxtColor(txtV_area, txt_area, "#0000ff", "#000000");

        }

    }

    /**
     * Resets only the six input labels; the result labels keep their colours.
     */
    void textChange_setAllBlack() {
        txtV_a.setTextColor(Color.parseColor("#000000"));
        txtV_b.setTextColor(Color.parseColor("#000000"));
        txtV_c.setTextColor(Color.parseColor("#000000"));
        txtV_d.setTextColor(Color.parseColor("#000000"));
        txtV_h.setTextColor(Color.parseColor("#000000"));
        txtV_area.setTextColor(Color.parseColor("#000000"));
    }
}
