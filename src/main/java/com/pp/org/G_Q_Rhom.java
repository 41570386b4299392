/*
 * Solves a rhombus from whichever subset of diagonals p and q, side a, height h, the two angles,
 * area and perimeter the user types, then redraws a picture of it. Each input field has a
 * TextWatcher that runs textChange, which enables the OK button only for the field combinations
 * onClick has a branch for. On OK, onClick reads all fields into the double members, fills in a
 * missing angle or side, takes the first matching branch, writes the derived values into the
 * fields and colours them red. printTxt and drawImg then rewrite the fields and draw from the
 * stored values. The spinner sets the shared TheStore.radian_mode, which the angle helpers read to
 * choose between degrees and radians.
 */
package com.pp.org;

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

public class G_Q_Rhom extends ActivityWithMenu implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Holds the eight input fields in the order p, q, a, h, an_a, an_b, area, peri. onCreate
     * replaces this list, and the clear and colour-reset helpers in onClick walk it.
     */
    ArrayList<EditText> list_input = new ArrayList<EditText>();

    /**
     * Zoom flag for imageView1. The click listener passes the current value to imgZoom and then
     * flips it, so clicks alternate, starting with true.
     */
    public boolean zoomOut1 = true;
    private EditText txt_a;
    private TextView txtV_a;
    private EditText txt_an_a;
    private TextView txtV_an_a;
    private EditText txt_an_b;
    private TextView txtV_an_b;
    private EditText txt_area;
    private TextView txtV_area;
    private Button but_clear;
    private Button but_ok;
    private EditText txt_h;
    private TextView txtV_h;
    private EditText txt_p;
    private TextView txtV_p;
    private EditText txt_peri;
    private TextView txtV_peri;
    private EditText txt_q;
    private TextView txtV_q;
    private Spinner spin_1;

    /**
     * The same toggle for imageView2, but it starts at false, so the first click on that image
     * passes false.
     */
    private boolean zoomOut2 = false;

    /**
     * Values parsed from the fields. onClick loads them at the start of a click, sideFill and
     * printTxt update some of them, and drawImg draws from them, so they reflect the last OK press
     * rather than the live text.
     */
    private double p = 0;
    private double q = 0;
    private double a = 0;
    private double h = 0;
    private double an_a = 0;
    private double an_b = 0;
    private double area = 0;
    private double peri = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_rhom);

        // Stored so that helpers which toast through TheStore.current_context, such as
        // cala_fromDia and calDia_froma, show their messages on this screen.
        TheStore.current_context = this;

        this.txt_p = (EditText) this.findViewById(R.id.txt_p);
        this.txt_q = (EditText) this.findViewById(R.id.txt_q);
        this.txt_a = (EditText) this.findViewById(R.id.txt_a);
        this.txt_h = (EditText) this.findViewById(R.id.txt_h);
        this.txt_an_a = (EditText) this.findViewById(R.id.txt_an_a);
        this.txt_an_b = (EditText) this.findViewById(R.id.txt_an_b);
        this.txt_area = (EditText) this.findViewById(R.id.txt_area);
        this.txt_peri = (EditText) this.findViewById(R.id.txt_peri);

        this.txtV_p = (TextView) this.findViewById(R.id.TextView_p);
        this.txtV_q = (TextView) this.findViewById(R.id.TextView_q);
        this.txtV_area = (TextView) this.findViewById(R.id.TextView_area);
        this.txtV_peri = (TextView) this.findViewById(R.id.TextView_peri);

        this.txtV_a = (TextView) this.findViewById(R.id.TextView_a);
        this.txtV_h = (TextView) this.findViewById(R.id.TextView_h);
        this.txtV_an_a = (TextView) this.findViewById(R.id.TextView_an_a);
        this.txtV_an_b = (TextView) this.findViewById(R.id.TextView_an_b);

        this.but_ok = (Button) this.findViewById(R.id.but_ok);
        this.but_ok.setOnClickListener(this);
        this.but_clear = (Button) this.findViewById(R.id.but_clear);
        this.but_clear.setOnClickListener(this);

        // Replaces the list built at declaration. The order here is the order in which the clear
        // and colour helpers visit the fields.
        this.list_input = new ArrayList<EditText>();
        this.list_input.add(this.txt_p);
        this.list_input.add(this.txt_q);
        this.list_input.add(this.txt_a);
        this.list_input.add(this.txt_h);
        this.list_input.add(this.txt_an_a);
        this.list_input.add(this.txt_an_b);
        this.list_input.add(this.txt_area);
        this.list_input.add(this.txt_peri);

        this.spin_1 = (Spinner) this.findViewById(R.id.spin1);
        // Degree is added first and radian second, so positions 0 and 1 line up with radian_mode
        // values 0 and 1, which are used below as the initial selection index.
        List<String> list = new ArrayList<String>();
        list.add(TheText.str_degree);
        list.add(TheText.str_radian);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spin_1.setAdapter(dataAdapter);
        this.spin_1.setOnItemSelectedListener(this);
        this.spin_1.setSelection(TheStore.radian_mode);

        this.txt_a.requestFocus();
        initializeIMG_v1();
        initializeIMG_v2();

        // Each of the eight watchers calls textChange after any edit, including the setText calls
        // that onClick and printTxt make, so the OK button state is recomputed whenever a computed
        // value is written.
        this.txt_p.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        this.txt_q.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        this.txt_a.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        this.txt_h.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        this.txt_an_a.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        this.txt_an_b.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        this.txt_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        this.txt_peri.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        // Starts disabled; only textChange turns it on, once the fields hold a combination onClick
        // can solve.
        this.but_ok.setEnabled(false);
    }

    /**
     * Attaches the zoom toggle to imageView1. The listener captures imageView and reads zoomOut1
     * at click time, not at setup.
     */
    public void initializeIMG_v1() {
        ImageView imageView = findViewById(R.id.imageView1);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TheTool_Draw.imgZoom(imageView, zoomOut1);
                zoomOut1 = !zoomOut1;
            }
        });
    }

    /**
     * Same as initializeIMG_v1 but for imageView2, which is also the view drawImg paints into,
     * toggled by zoomOut2.
     */
    public void initializeIMG_v2() {
        ImageView imageView = findViewById(R.id.imageView2);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TheTool_Draw.imgZoom(imageView, zoomOut2);
                zoomOut2 = !zoomOut2;
            }
        });
    }

    /**
     * Draws only when both diagonals are positive; with p or q at zero the previous image stays.
     * The values come from the members, which printTxt refreshed just before this call in onClick.
     */
    void drawImg() {
        ImageView imageView = findViewById(R.id.imageView2);
        if (p > 0 && q > 0)
            imageView.setImageBitmap(TheTool_Draw.drawImg_Rhom(p, q, a, h, an_a, an_b));

    }

    /**
     * Inflates the main menu resource into this screen's options menu; returning true lets it be
     * shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    /**
     * Parses every field into its member, then writes each value back with setTxt, so fields and
     * members agree before drawImg runs. Each setTxt fires that field's watcher and therefore
     * textChange.
     */
    void printTxt(){
        this.p = TheTools.getDouble(this.txt_p);
        this.q = TheTools.getDouble(this.txt_q);
        this.a = TheTools.getDouble(this.txt_a);
        this.h = TheTools.getDouble(this.txt_h);
        this.area = TheTools.getDouble(this.txt_area);
        this.peri = TheTools.getDouble(this.txt_peri);
        this.an_a = TheTools.getDouble(this.txt_an_a);
        this.an_b = TheTools.getDouble(this.txt_an_b);

        TheTools.setTxt(this.txt_p, this.p);
        TheTools.setTxt(this.txt_q, this.q);
        TheTools.setTxt(this.txt_a, this.a);
        TheTools.setTxt(this.txt_h, this.h);
        TheTools.setTxt(this.txt_area, this.area);
        TheTools.setTxt(this.txt_peri, this.peri);
        TheTools.setTxt(this.txt_an_a, this.an_a);
        TheTools.setTxt(this.txt_an_b, this.an_b);
    }

    /**
     * The clear button resets every listed field; OK solves. An exception raised while solving is
     * caught at the bottom and shown as one error toast. One example is parseDouble on a field
     * that a helper left empty. Fields already written before the failure keep their new text.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.but_clear:
                    TheTools.txtClear_default(this.list_input);
                    break;
                case R.id.but_ok:
                    // These fields are read once per click. Every branch condition below tests
                    // these values, not text written into the fields by earlier steps in the same
                    // click, except a, which sideFill reads back after filling txt_a, and an_a,
                    // read back after that.
                    this.p = TheTools.getDouble(this.txt_p);
                    this.q = TheTools.getDouble(this.txt_q);
                    this.a = TheTools.getDouble(this.txt_a);
                    this.h = TheTools.getDouble(this.txt_h);
                    this.an_a = TheTools.getDouble(this.txt_an_a);
                    this.an_b = TheTools.getDouble(this.txt_an_b);
                    this.area = TheTools.getDouble(this.txt_area);
                    this.peri = TheTools.getDouble(this.txt_peri);

                    // A rhombus's height can't exceed its side, so a=5 with h=6 is refused here.
                    // The toast is the only effect: no field is cleared, filled or redrawn. The
                    // check applies only when both values are positive.
                    if (this.a > 0 && this.h > 0 && this.a < this.h) {
                        Toast.makeText(this, "MUST a >= h", Toast.LENGTH_SHORT).show();
                    } else {
                        // Resets the field colours so that only the fields the chosen branch
                        // derives end up red.
                        TheTools.txtColorClear(this.list_input);

                        // If exactly one angle is positive, its partner is filled from it, so
                        // later steps can read txt_an_a whichever angle the user typed. When both
                        // or neither are positive, nothing is filled here.
                        if (this.an_a <= 0 && this.an_b > 0) {
                            angleFill(this.txt_an_a, this.txt_an_b);
                        } else if (this.an_b <= 0 && this.an_a > 0) {
                            angleFill(this.txt_an_b, this.txt_an_a);
                        }
                        // This still tests the an_a read at the start of the click. So even when
                        // angleFill has just filled txt_an_a from an_b, sideFill runs and may
                        // supply the side from perimeter, or from area and h.
                        if (this.an_a <= 0) {
                            sideFill();
                        }
                        // Read back so the branch tests below see an angle filled by angleFill.
                        // Without it, entering only a and an_b would miss the side-and-angle
                        // branch and fall through to the error toast.
                        this.an_a = TheTools.getDouble(this.txt_an_a);

                        //cal
                        if (this.a > 0 && this.h > 0) {
                            // The angle goes into txt_an_a first because angleFill, calSide_SAS
                            // and calDia_froma parse that chain of fields in turn. Each step reads
                            // what the previous one wrote, so reordering them makes parseDouble
                            // hit an empty field. Area is computed straight from a and h.
                            TheTools_Geo.calAngleA_div(this.txt_an_a, this.txt_h, this.txt_a, null);
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calSide_SAS(this.txt_p, this.txt_a, this.txt_an_a, this.txt_a);
                            calDia_froma(this.txt_q, this.txt_a, this.txt_p);
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);
                            TheTools_Geo.quad_calArea_wl(this.txt_area, this.txt_a, this.txt_h);

                            //final
                            this.txt_an_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_p.setTextColor(Color.RED);
                            this.txt_q.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_area.setTextColor(Color.RED);

                        } else if (this.a > 0 && this.an_a > 0) {
                            // Side and one angle: the other angle, then p, then q from a and p,
                            // then perimeter and h. Area comes last because it needs the h written
                            // just before it.
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calSide_SAS(this.txt_p, this.txt_a, this.txt_an_a, this.txt_a);
                            calDia_froma(this.txt_q, this.txt_a, this.txt_p);
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);
                            TheTools_Geo.calH_aSinAngle(this.txt_h, this.txt_a, this.txt_an_a);
                            TheTools_Geo.quad_calArea_wl(this.txt_area, this.txt_a, this.txt_h);

                            //final
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_p.setTextColor(Color.RED);
                            this.txt_q.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_h.setTextColor(Color.RED);
                            this.txt_area.setTextColor(Color.RED);


                        } else if (this.a > 0 && this.p > 0) {
                            //calulate angle AOD
                            calAngleA_pa(this.txt_p, this.txt_a); //must def early than angleFill(this.txt_an_b, this.txt_an_a);
                            // The angle comes from calAngleA_pa before angleFill can use it. Then
                            // q is found from a and p, and h and area from a and the angle.
                            angleFill(this.txt_an_b, this.txt_an_a);

                            calDia_froma(this.txt_q, this.txt_a, this.txt_p);
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);
                            TheTools_Geo.calH_aSinAngle(this.txt_h, this.txt_a, this.txt_an_a);
                            TheTools_Geo.quad_calArea_wl(this.txt_area, this.txt_a, this.txt_h);

                            //final
                            this.txt_an_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_q.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_h.setTextColor(Color.RED);
                            this.txt_area.setTextColor(Color.RED);

                        } else if (this.a > 0 && this.q > 0) {
                            // With a and q known, p is found first because calAngleA_pa below
                            // parses txt_p; the rest follows the same chain as the a-and-p branch.
                            calDia_froma(this.txt_p, this.txt_a, this.txt_q);
                            calAngleA_pa(this.txt_p, this.txt_a);
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);
                            TheTools_Geo.calH_aSinAngle(this.txt_h, this.txt_a, this.txt_an_a);
                            TheTools_Geo.quad_calArea_wl(this.txt_area, this.txt_a, this.txt_h);

                            //final
                            this.txt_an_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_p.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_h.setTextColor(Color.RED);
                            this.txt_area.setTextColor(Color.RED);

                        } else if (this.a > 0 && this.area > 0) {
                            // Area and side: the angle comes from area and a, followed by p, q,
                            // perimeter and h. Area is an input here, so it is not coloured red.
                            TheTools_Geo.calAngleA_div(this.txt_an_a, this.txt_area, this.txt_a, this.txt_a);
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calSide_SAS(this.txt_p, this.txt_a, this.txt_an_a, this.txt_a);
                            calDia_froma(this.txt_q, this.txt_a, this.txt_p);
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);
                            TheTools_Geo.calH_aSinAngle(this.txt_h, this.txt_a, this.txt_an_a);

                            //final
                            this.txt_an_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_p.setTextColor(Color.RED);
                            this.txt_q.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_h.setTextColor(Color.RED);

                        } else if (this.p > 0 && this.area > 0) {
                            // q = 2·area/p, so p=6 and area=24 give q=8. Then a comes from both
                            // diagonals, the angle from area and a, then the other angle, h and
                            // perimeter. The fields are parsed directly, so an empty one throws to
                            // the catch below.
                            TheTools.calDivide(this.txt_q, Double.parseDouble(this.txt_area.getText().toString()) * 2, Double.parseDouble(this.txt_p.getText().toString()));
                            cala_fromDia(); //fill a
                            calAngleA_Areaa();
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calH_aSinAngle(this.txt_h, this.txt_a, this.txt_an_a); //fill h

                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);

                            //final
                            this.txt_a.setTextColor(Color.RED);
                            this.txt_an_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_q.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_h.setTextColor(Color.RED);

                        } else if (this.q > 0 && this.area > 0) {
                            // Mirror of the previous branch: p = 2·area/q, so q=8 and area=24 give
                            // p=6, and the same chain follows from both diagonals.
                            TheTools.calDivide(this.txt_p, Double.parseDouble(this.txt_area.getText().toString()) * 2, Double.parseDouble(this.txt_q.getText().toString()));
                            cala_fromDia(); //fill a
                            calAngleA_Areaa();
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calH_aSinAngle(this.txt_h, this.txt_a, this.txt_an_a); //fill h
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);

                            //final
                            this.txt_a.setTextColor(Color.RED);
                            this.txt_an_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_p.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_h.setTextColor(Color.RED);

                        } else if (this.an_a > 0 && this.h > 0) {
                            // a = h / sin(angle A)
                            double angleA = Double.parseDouble(this.txt_an_a.getText().toString());
                            // Math.sin takes radians, so a degree-mode angle is converted first.
                            // For h=4.8 and A=73.74 degrees, sin A is about 0.96 and txt_a gets
                            // about 5.
                            if (TheStore.radian_mode == 0) {
                                angleA = Math.toRadians(angleA);
                            }
                            TheTools.calDivide(this.txt_a, Double.parseDouble(this.txt_h.getText().toString()),
                                     Math.sin(angleA));
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calSide_SAS(this.txt_p, this.txt_a, this.txt_an_a, this.txt_a);
                            calDia_froma(this.txt_q, this.txt_a, this.txt_p);
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);
                            TheTools_Geo.quad_calArea_wl(this.txt_area, this.txt_a, this.txt_h);

                            //final
                            this.txt_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_p.setTextColor(Color.RED);
                            this.txt_q.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_area.setTextColor(Color.RED);

                        } else if (this.p > 0 && this.q > 0) {
                            // Both diagonals: a comes from the half-diagonals, then the angle by
                            // the law of cosines on p and a, then the remaining values.
                            cala_fromDia(); //fill a
                            calAngleA_pa(this.txt_p, this.txt_a);
                            angleFill(this.txt_an_b, this.txt_an_a);
                            TheTools_Geo.calPerimeter_xEqualSize(this.txt_peri, this.txt_a, 4);
                            TheTools_Geo.calH_aSinAngle(this.txt_h, this.txt_a, this.txt_an_a);
                            TheTools_Geo.quad_calArea_wl(this.txt_area, this.txt_a, this.txt_h);

                            //final
                            this.txt_a.setTextColor(Color.RED);
                            this.txt_an_a.setTextColor(Color.RED);
                            this.txt_an_b.setTextColor(Color.RED);
                            this.txt_peri.setTextColor(Color.RED);
                            this.txt_h.setTextColor(Color.RED);
                            this.txt_area.setTextColor(Color.RED);

                        } else {
                            // Reached when none of the branch pairs holds positive values even
                            // though textChange enabled OK. For example, a field containing 0
                            // counts as filled there but fails every > 0 test here.
                            Toast.makeText(this, TheText.err_cannot_rhom, Toast.LENGTH_LONG).show();
                        }
                        // Runs after every branch, including the error-toast case, so the members
                        // hold the field values before drawImg reads p and q.
                        printTxt();
                        drawImg();
                    }
            }
        } catch (Exception e 	) {
            // Catches anything thrown by either button. The only feedback is the generic message,
            // and fields written before the failure keep their new text.
            Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets radian_mode to 1 when the radian entry is selected and to 0 otherwise. Both angle
     * fields are then passed to convert_Radian_Degree after the mode changes. Any exception is
     * ignored.
     */
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        try {
            if (this.spin_1.getSelectedItem().toString().equals(TheText.str_radian)) {
                TheStore.radian_mode = 1;
            } else {
                TheStore.radian_mode = 0;
            }
            TheTools.convert_Radian_Degree(this.txt_an_a);
            TheTools.convert_Radian_Degree(this.txt_an_b);
        } catch (Exception e) {}
    }

    /**
     * Nothing to do: radian_mode keeps its last value when the selection clears.
     */
    public void onNothingSelected(AdapterView<?> adapterView) { }

    /**
     * Parses txt1 and asks get_angleFill_leftTotal for the remaining angle of a 180.0 total. The
     * result goes into txt2 only when it is positive; otherwise txt2 keeps its text. An empty txt1
     * makes parseDouble throw, and the caller's catch handles it.
     */
    void angleFill(EditText txt2, EditText txt1) {
        double angle = TheTools_Geo.get_angleFill_leftTotal(Double.parseDouble(txt1.getText().toString()), 180.0);
        if (angle > 0) {
            txt2.setText(String.valueOf(angle));
        }
    }

    /**
     * Law of cosines in the triangle a, a, p: p² = 2a² − 2a²·cos A, so A = acos(1 − p²/(2a²)).
     * With a=5 and p=6, 1 − 36/50 = 0.28 and A is about 73.74 degrees. If p is greater than 2a,
     * the argument drops below −1 and Math.acos returns NaN, which is written as text.
     */
    private void calAngleA_pa(EditText txt_p, EditText txt_a) {
        double p = 1, a = 1, deg;
        p = Double.parseDouble(txt_p.getText().toString());
        a = Double.parseDouble(txt_a.getText().toString());

        if (p > 0 & a > 0) {
            deg = Math.acos(1 - Math.pow(p, 2) / (2 * Math.pow(a, 2)));
            if (TheStore.radian_mode == 0) {
                deg = Math.toDegrees(deg);
            }
            // The parameters shadow the p and a members, so this reads only the passed fields and
            // leaves the members unchanged.
            this.txt_an_a.setText(String.valueOf(deg));

        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses h = a·sin A, so A = asin(h/a); h=4.8 and a=5 give 0.96, about 73.74 degrees. For
     * positive inputs Math.asin returns at most 90 degrees, so the acute angle is the one written.
     */
    private void calAngleA_ha() {
        double h = 0, a = 1, deg;
        h = Double.parseDouble(this.txt_h.getText().toString());
        a = Double.parseDouble(this.txt_a.getText().toString());

        if (h > 0 & a > 0) {
            deg = Math.asin(h / a);
            if (TheStore.radian_mode == 0) {
                deg = Math.toDegrees(deg);
            }
            this.txt_an_a.setText(String.valueOf(deg));

        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rhombus area is a²·sin A, so A = asin(area/a²); area=24 and a=5 give 0.96, about 73.74
     * degrees. An area above a² pushes the argument past 1, and Math.asin returns NaN.
     */
    private void calAngleA_Areaa() {
        double ar = 0, a = 1, deg;
        ar = Double.parseDouble(this.txt_area.getText().toString());
        a = Double.parseDouble(this.txt_a.getText().toString());

        if (ar > 0 & a > 0) {
            deg = Math.asin( ar /Math.pow(a, 2));
            if (TheStore.radian_mode == 0) {
                deg = Math.toDegrees(deg);
            }
            this.txt_an_a.setText(String.valueOf(deg));

        } else {
            Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Perimeter takes priority: a = peri/4. Otherwise a = area/h; with area=24 and h=4, a=6. The
     * tests use the values read at the start of the click; the side filled in is then read back
     * into a, which the branches in onClick test.
     */
    private void sideFill() { // peri divide
        if (peri > 0) {
            TheTools_Geo.calSide_fromPeri_xEqual(this.txt_a, this.txt_peri, 4); //fill a

        } else if (this.h > 0 && this.area > 0) {
            TheTools.calDivide(this.txt_a,this.txt_area, this.txt_h);
        }
        this.a = TheTools.getDouble(this.txt_a);
    }

    /**
     * The diagonals of a rhombus bisect each other at right angles, so each diagonal is halved and
     * the halves go to tri_pythagorean with flag 1. For p=6 and q=8 that passes 3 and 4, and the
     * result goes to txt_a. A non-positive diagonal only produces a toast.
     */
    private void cala_fromDia() {
        double tmpA, dia_p, dia_q;
        dia_p = Double.parseDouble(this.txt_p.getText().toString());
        dia_q = Double.parseDouble(this.txt_q.getText().toString());

        if (dia_p > 0 & dia_q > 0) {
            tmpA = TheTools_Geo.tri_pythagorean(dia_p / 2, dia_q / 2, 1);
            this.txt_a.setText(String.valueOf(tmpA));
        } else {
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * txt_result receives the diagonal paired with the one in txt_dia for side txt_a.
     */
    private void calDia_froma(EditText txt_result, EditText txt_a, EditText txt_dia) {
        double dia, tmp_a;
        dia = Double.parseDouble(txt_dia.getText().toString());
        tmp_a = Double.parseDouble(txt_a.getText().toString());

        if (dia > 0 & tmp_a > 0) {
            // Passes twice the side and the known diagonal with flag 0; a=5 and p=6 pass 10 and 6.
            // An empty txt_dia or txt_a throws from parseDouble before the check above.
            txt_result.setText(String.valueOf(TheTools_Geo.tri_pythagorean(tmp_a * 2, dia, 0)));
        } else {
            Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enables the OK button only when the filled fields match a combination the click handler can
     * solve. lineFull_p counts the diagonals, lineFull_peri counts a and perimeter (either
     * gives the side), and lineFull_an counts the angles.
     */
    void textChange(){
        int lineFull = 0;
        int lineFull_p = 0;
        if (!this.txt_p.getText().toString().equals("")) {
            lineFull++;
            lineFull_p++;
        }
        if (!this.txt_q.getText().toString().equals("")) {
            lineFull++;
            lineFull_p++;
        }
        int lineFull_peri = 0;
        if (!this.txt_a.getText().toString().equals("")) {
            lineFull++;
            lineFull_peri++;
        }
        if (!this.txt_h.getText().toString().equals("")) {
            lineFull++;
        }
        int lineFull_an = 0;
        if (!this.txt_an_a.getText().toString().equals("")) {
            lineFull++;
            lineFull_an++;
        }
        if (!this.txt_an_b.getText().toString().equals("")) {
            lineFull++;
            lineFull_an++;
        }
        if (!this.txt_area.getText().toString().equals("")) {
            lineFull++;
        }
        if (!this.txt_peri.getText().toString().equals("")) {
            lineFull++;
            lineFull_peri++;
        }
        // No field has text, so OK stays off and the labels return to their default colour.
        if (lineFull == 0) {
            this.but_ok.setEnabled(false);
            textChange_setAllBlack();
        }
        else if(lineFull_peri == 1 && !this.empthy(this.txt_h)) {
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else if(lineFull_peri == 1 && lineFull_an == 1) {
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else if(lineFull_peri == 1 && lineFull_p == 1) {
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else if(lineFull_peri == 1 && !this.empthy(this.txt_area)) {
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else if(!this.empthy(this.txt_h)&& !this.empthy(this.txt_area)) {
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else if(lineFull_p == 1 && !this.empthy(this.txt_area)) { //one diagonal and area present
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else if(!this.empthy(this.txt_h) && lineFull_an == 1) { //h and one angle present
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else if(lineFull_p == 2) { //p and q both present
            this.but_ok.setEnabled(true);
            textChange_setAllBlack();
        }
        else { //input insufficient
            // Every label and field pair is restyled through setTxtColor with these two colour
            // strings, and OK is disabled until a solvable combination appears.
            String txt_color = "#0000ff";
            String back_color = "#000000";
            TheTools.setTxtColor(this.txtV_p, this.txt_p, txt_color, back_color);
            TheTools.setTxtColor(this.txtV_q, this.txt_q, txt_color, back_color);
            TheTools.setTxtColor(this.txtV_area, this.txt_area, txt_color, back_color);
            TheTools.setTxtColor(this.txtV_peri, this.txt_peri, txt_color, back_color);
            TheTools.setTxtColor(this.txtV_a, this.txt_a, txt_color, back_color);
            TheTools.setTxtColor(this.txtV_h, this.txt_h, txt_color, back_color);
            TheTools.setTxtColor(this.txtV_an_a, this.txt_an_a, txt_color, back_color);
            TheTools.setTxtColor(this.txtV_an_b, this.txt_an_b, txt_color, back_color);
            this.but_ok.setEnabled(false);
        }
    }
    
    /**
     * True only for zero-length text, so a field holding just spaces counts as filled.
     */
    boolean empthy(EditText txt){
        if (txt.getText().toString().equals("")){
            return true;
        }
        return false;
    }

    /**
     * Resets only the eight labels, not the EditText fields restyled by the insufficient-input
     * case.
     */
    void textChange_setAllBlack(){
        this.txtV_p.setTextColor(Color.parseColor("#000000"));
        this.txtV_q.setTextColor(Color.parseColor("#000000"));
        this.txtV_area.setTextColor(Color.parseColor("#000000"));
        this.txtV_peri.setTextColor(Color.parseColor("#000000"));
        this.txtV_a.setTextColor(Color.parseColor("#000000"));
        this.txtV_h.setTextColor(Color.parseColor("#000000"));
        this.txtV_an_a.setTextColor(Color.parseColor("#000000"));
        this.txtV_an_b.setTextColor(Color.parseColor("#000000"));
    }

}
