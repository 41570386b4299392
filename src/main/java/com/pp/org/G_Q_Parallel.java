/*
 * Solves a parallelogram on an Android screen from whichever of nine quantities the user enters:
 * sides a and b, diagonals p and q, height h, angles an_a and an_b, area and perimeter. Each
 * field's text watcher calls textChange, which counts the filled fields and enables OK only for
 * combinations the solver handles. On OK, onClick parses every field into the double fields and
 * rejects h > a. It then runs the fill helpers, picks one solution branch, computes b1 and b2,
 * rewrites the fields through printTxt and redraws the figure. The angle unit is the shared
 * TheStore.radian_mode, which the spinner sets and the angle helpers read.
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

/**
 * Screen for the parallelogram solver; it also handles its own button clicks and the unit
 * spinner's selection events.
 */
public class G_Q_Parallel extends ActivityWithMenu implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * OK runs the solver and clear resets the inputs; OK stays disabled until textChange sees a
	 * usable set of inputs.
	 */
	private Button but_ok, but_clear;

	/**
	 * Label views, paired one to one with the input fields on the next line; textChange tints or
	 * resets them.
	 */
	private TextView txtV_a, txtV_b, txtV_h, txtV_p, txtV_q, txtV_an_a, txtV_an_b, txtV_area, txtV_peri;
	private EditText txt_a, txt_b, txt_h, txt_p, txt_q, txt_an_a, txt_an_b, txt_area, txt_peri;
	/**
	 * Holds the nine input fields in the order p, q, a, b, h, an_a, an_b, area, peri, for the bulk
	 * clear and colour reset calls in onClick.
	 */
	ArrayList<EditText> list_input = new ArrayList<>();
	/**
	 * Each click on imageView2 passes the current flag to imgZoom, then flips it, so zooming
	 * alternates; it starts false while zoomOut1 starts true.
	 */
	private boolean zoomOut2 = false;
	/**
	 * Per instance, like zoomOut2, so each new screen starts in step with its fresh imageView1.
	 */
	public boolean zoomOut1 = true;

	/**
	 * Item 0 is degrees and item 1 radians, matching the 0/1 values of TheStore.radian_mode.
	 */
	private Spinner spin_1;

	/**
	 * Working copies of the field values. Every solver test uses > 0, so 0 or a negative value
	 * means "unknown". b1 and b2 are set only by calB1 and are used only for drawing.
	 */
	private double p = 0, q = 0, a = 0, b = 0, h = 0, an_a = 0, an_b = 0, area = 0, peri = 0, b1 = 0, b2 = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.q_parallel);

		// var set
		TheStore.current_context = this;

		txt_p = (EditText) findViewById(R.id.txt_p);
		txt_q = (EditText) findViewById(R.id.txt_q);
		txt_a = (EditText) findViewById(R.id.txt_a);
		txt_b = (EditText) findViewById(R.id.txt_b);
		txt_h = (EditText) findViewById(R.id.txt_h);
		txt_an_a = (EditText) findViewById(R.id.txt_an_a);
		txt_an_b = (EditText) findViewById(R.id.txt_an_b);
		txt_area = (EditText) findViewById(R.id.txt_area);
		txt_peri = (EditText) findViewById(R.id.txt_peri);

		txtV_p = (TextView) findViewById(R.id.TextView_p);
		txtV_q = (TextView) findViewById(R.id.TextView_q);
		txtV_a = (TextView) findViewById(R.id.TextView_a);
		txtV_b = (TextView) findViewById(R.id.TextView_b);
		txtV_h = (TextView) findViewById(R.id.TextView_h);
		txtV_an_a = (TextView) findViewById(R.id.TextView_an_a);
		txtV_an_b = (TextView) findViewById(R.id.TextView_an_b);
		txtV_area = (TextView) findViewById(R.id.TextView_area);
		txtV_peri = (TextView) findViewById(R.id.TextView_peri);

		but_ok = (Button) findViewById(R.id.but_ok);
		but_ok.setOnClickListener(this);
		but_clear = (Button) findViewById(R.id.but_clear);
		but_clear.setOnClickListener(this);

		// input list
		list_input = new ArrayList<EditText>();
		list_input.add(txt_p);
		list_input.add(txt_q);
		list_input.add(txt_a);
		list_input.add(txt_b);
		list_input.add(txt_h);
		list_input.add(txt_an_a);
		list_input.add(txt_an_b);
		list_input.add(txt_area);
		list_input.add(txt_peri);

		// radian_degree spinner
		spin_1 = (Spinner) findViewById(R.id.spin1);
		List<String> list_1 = new ArrayList<String>();
		list_1.add(TheText.str_degree);
		list_1.add(TheText.str_radian);
		ArrayAdapter<String> dataAdapter_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_1);
		dataAdapter_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_1.setAdapter(dataAdapter_1);
		spin_1.setOnItemSelectedListener(this);
		// The index comes straight from the stored mode, so the two list entries above must stay
		// in degree, radian order.
		spin_1.setSelection(TheStore.radian_mode);
		txt_a.requestFocus();

		// img v1 setting
		initializeIMG_v1();

		// img v2 setting
		initializeIMG_v2();

		// txt changeListener
		txt_p.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				// Every edit to any of the nine fields re-runs the whole form check; the other two
				// watcher callbacks are left empty on purpose.
				textChange();
			}
		});

		txt_q.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		txt_a.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		txt_b.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		txt_h.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		txt_an_a.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		txt_an_b.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		txt_area.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		txt_peri.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable edtable) {
				textChange();
			}
		});

		// Starts disabled; only textChange turns it on once enough fields hold text.
		but_ok.setEnabled(false);
	}

	public void initializeIMG_v1() {
		ImageView imageView = (ImageView) findViewById(R.id.imageView1);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current flag goes in first and is flipped afterwards, so the first click on
				// imageView1 passes true.
				TheTool_Draw.imgZoom(imageView, zoomOut1);
				zoomOut1 = !zoomOut1;
			}
		});
	}

	public void initializeIMG_v2() {
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TheTool_Draw.imgZoom(imageView, zoomOut2);
				zoomOut2 = !zoomOut2;
			}
		});
	}

	//---//---//---//---//---||pic method||---//---//---//---//---//
	void drawImg() {
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		// With b or h still zero the previous bitmap stays, because a drawing with no base or
		// height would be empty.
		if ((b > 0) & (h > 0))
			imageView.setImageBitmap(TheTool_Draw.drawImg_Parallel(p, q, a, b, h, an_a, an_b, b1, b2));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	//---||print txt||---||---||---||---||---||---||---||---||---

	void printTxt() {
		// Re-reads every field rather than using the solved doubles, so whatever the solver wrote
		// into the text fields becomes the final value. The write-back below then shows each value
		// in TheTools' standard format.
		p = TheTools.getDouble(txt_p);
		q = TheTools.getDouble(txt_q);
		a = TheTools.getDouble(txt_a);
		b = TheTools.getDouble(txt_b);
		h = TheTools.getDouble(txt_h);
		an_a = TheTools.getDouble(txt_an_a);
		an_b = TheTools.getDouble(txt_an_b);
		area = TheTools.getDouble(txt_area);
		peri = TheTools.getDouble(txt_peri);

		TheTools.setTxt(txt_p, p);
		TheTools.setTxt(txt_q, q);
		TheTools.setTxt(txt_a, a);
		TheTools.setTxt(txt_b, b);
		TheTools.setTxt(txt_h, h);
		TheTools.setTxt(txt_an_a, an_a);
		TheTools.setTxt(txt_an_b, an_b);
		TheTools.setTxt(txt_area, area);
		TheTools.setTxt(txt_peri, peri);
	}

	//---||on Click ok,clear||---||---||---||---||---||---||---||---||---
	@Override
	public void onClick(View v) {
		// Any exception from parsing or solving ends in one generic toast, leaving the fields as
		// they were at that point.
		try {
			switch (v.getId()) {
				case R.id.but_clear:
					TheTools.txtClear_default(list_input);
					break;
				case R.id.but_ok:
					// Clears the magenta marks from the last run before the fill helpers add new
					// ones.
					TheTools.txtColorClear(list_input);//---||TEXT PART||---
					p = TheTools.getDouble(txt_p);
					q = TheTools.getDouble(txt_q);
					a = TheTools.getDouble(txt_a);
					b = TheTools.getDouble(txt_b);
					h = TheTools.getDouble(txt_h);
					an_a = TheTools.getDouble(txt_an_a);
					an_b = TheTools.getDouble(txt_an_b);
					area = TheTools.getDouble(txt_area);
					peri = TheTools.getDouble(txt_peri);
					// Must run after the fields are parsed, because the check reads the h and a
					// fields.
					if (!(checkShapeError())) {//---------------------------------------------||checkShap Error
						//---------------------------------------------||initialize angle
						fillAngle_byAngle();

						//---------------------------------------------||initialize bh
						fillbh_byArea();

						//---------------------------------------------||initialize ab
						fillSide_by1SidePeri();
						fillSide_by2Dia();
						fillSide_by1Side1AngleArea();

						//---||diff sol.的抉擇||---//---//---//---//---//---//---//---//---//---
						//***初始狀態 stage 1: sides from area and perimeter
						if ((a <= 0) && (b <= 0) && (area > 0) && (peri > 0)) {
							// Used only when neither side is known after all fills; both sides
							// come back from area and perimeter together and are marked magenta
							// like the other derived values.
							double[] sides = TheTools_Geo.quad_cal2Side_byAreaPeri(area, peri);
							a = sides[0];
							b = sides[1];
							txt_a.setText(String.valueOf(a));
							txt_b.setText(String.valueOf(b));
							txt_a.setTextColor(Color.MAGENTA);
							txt_b.setTextColor(Color.MAGENTA);
						}

						//---||一角形||---||---||---||---||---||---||---||---||---||---||---||---||
						if ((a > 0) & (b > 0) & (an_a > 0)) {//***一角形     StageA1
							// The adjacent angle is filled from an_a against a total of 180.
							double new_an_b = TheTools_Geo.get_angleFill_leftTotal(an_a, 180);
							double new_p = TheTools_Geo.calSide_SAS(a, an_a, b);
							double new_q = TheTools_Geo.calSide_SAS_plus(a, an_a, b);
							double new_peri = TheTools_Geo.quad_calPerimeter_2w2l(a, b);
							double new_h = TheTools_Geo.calH_aSinAngle(a, an_a);
							double new_area = TheTools_Geo.quad_calArea_wl(b, new_h);
							//---||print||---//---//---//---//---//---//---//---//---
							an_b = TheTools.updateText(txt_an_b, an_b, new_an_b);
							p = TheTools.updateText(txt_p, p, new_p);
							q = TheTools.updateText(txt_q, q, new_q);
							peri = TheTools.updateText(txt_peri, peri, new_peri);
							h = TheTools.updateText(txt_h, h, new_h);
							area = TheTools.updateText(txt_area, area, new_area);
						}
						else if ((a > 0) & (b > 0) & (h > 0)) {//***2角	 StageA2
							// Only h and a are passed, so the angle comes from the height against
							// the slanted side a.
							double new_an_a = TheTools_Geo.calAngleA_div(h, a);
							double new_an_b = TheTools_Geo.get_angleFill_leftTotal(new_an_a, 180);
							double new_p = TheTools_Geo.calSide_SAS(a, new_an_a, b);
							double new_q = TheTools_Geo.calSide_SAS_plus(a, new_an_a, b);
							double new_peri = TheTools_Geo.quad_calPerimeter_2w2l(a, b);
							double new_area = TheTools_Geo.quad_calArea_wl(b, h);
							//---||print||---//---//---//---//---//---//---//---//---
							an_a = TheTools.updateText(txt_an_a, an_a, new_an_a);
							an_b = TheTools.updateText(txt_an_b, an_b, new_an_b);
							p = TheTools.updateText(txt_p, p, new_p);
							q = TheTools.updateText(txt_q, q, new_q);
							peri = TheTools.updateText(txt_peri, peri, new_peri);
							area = TheTools.updateText(txt_area, area, new_area);
						}//---//---//---//---//---//---//---//---//---
						else if ((a > 0) & (b > 0) & (p > 0)) {//***pq到角	 StageA3
							// Code 1 flips the sign of the cosine divisor for the diagonal p. For
							// a = b = 1 and p = 1 that gives (1 - 1 - 1) / -2 = 0.5, which is 60
							// degrees.
							double new_an_a = calAngleA_qab(p, a, b, 1);
							double new_an_b = TheTools_Geo.get_angleFill_leftTotal(new_an_a, 180);
							double new_q = TheTools_Geo.calSide_SAS_plus(a, new_an_a, b);
							double new_h = TheTools_Geo.calH_aSinAngle(a, new_an_a);
							double new_peri = TheTools_Geo.quad_calPerimeter_2w2l(a, b);
							double new_area = TheTools_Geo.quad_calArea_wl(b, new_h);
							//---||print||---//---//---//---//---//---//---//---//---
							an_a = TheTools.updateText(txt_an_a, an_a, new_an_a);
							an_b = TheTools.updateText(txt_an_b, an_b, new_an_b);
							q = TheTools.updateText(txt_q, q, new_q);
							peri = TheTools.updateText(txt_peri, peri, new_peri);
							h = TheTools.updateText(txt_h, h, new_h);
							area = TheTools.updateText(txt_area, area, new_area);
						}//---//---//---//---//---//---//---//---//---
						else if ((a > 0) & (b > 0) & (q > 0)) {//***pq到角	 StageA3
							// Code 0 keeps the divisor positive for q. For a = 3, b = 4 and q = 5
							// that gives (25 - 9 - 16) / 24 = 0, which is 90 degrees.
							double new_an_a = calAngleA_qab(q, a, b, 0);
							double new_an_b = TheTools_Geo.get_angleFill_leftTotal(new_an_a, 180);
							double new_p = TheTools_Geo.calSide_SAS(a, new_an_a, b);
							double new_h = TheTools_Geo.calH_aSinAngle(a, new_an_a);
							double new_peri = TheTools_Geo.quad_calPerimeter_2w2l(a, b);
							double new_area = TheTools_Geo.quad_calArea_wl(b, new_h);
							//---||print||---//---//---//---//---//---//---//---//---
							an_a = TheTools.updateText(txt_an_a, an_a, new_an_a);
							an_b = TheTools.updateText(txt_an_b, an_b, new_an_b);
							p = TheTools.updateText(txt_p, p, new_p);
							peri = TheTools.updateText(txt_peri, peri, new_peri);
							h = TheTools.updateText(txt_h, h, new_h);
							area = TheTools.updateText(txt_area, area, new_area);
						}//---//---//---//---//---//---//---//---//---
						else if ((a > 0) & (b > 0) & (area > 0)) {//***area到角
							// The area with both sides gives the angle; h then follows from that
							// angle.
							double new_an_a = TheTools_Geo.calAngleA_div(area, a, b);
							double new_an_b = TheTools_Geo.get_angleFill_leftTotal(new_an_a, 180);
							double new_p = TheTools_Geo.calSide_SAS(a, new_an_a, b);
							double new_q = TheTools_Geo.calSide_SAS_plus(a, new_an_a, b);
							double new_h = TheTools_Geo.calH_aSinAngle(a, new_an_a);
							double new_peri = TheTools_Geo.quad_calPerimeter_2w2l(a, b);
							//---||print||---//---//---//---//---//---//---//---//---
							an_a = TheTools.updateText(txt_an_a, an_a, new_an_a);
							an_b = TheTools.updateText(txt_an_b, an_b, new_an_b);
							p = TheTools.updateText(txt_p, p, new_p);
							q = TheTools.updateText(txt_q, q, new_q);
							peri = TheTools.updateText(txt_peri, peri, new_peri);
							h = TheTools.updateText(txt_h, h, new_h);
						}//---//---//---//---//---//---//---//---//---
						else if ((a > 0) & (an_a > 0)) {
							double new_h = TheTools_Geo.calH_aSinAngle(a, an_a);
							//---||print||---//---//---//---//---//---//---//---//---
							h = TheTools.updateText(txt_h, h, new_h);
						}//---//---//---//---//---//---//---//---//---
						else if ((b > 0) & (h > 0)) {
							double new_area = TheTools_Geo.quad_calArea_wl(b, h);
							//---||print||---//---//---//---//---//---//---//---//---
							area = TheTools.updateText(txt_area, area, new_area);
						} else {
							// Reached when no branch has enough data; calB1, printTxt and drawImg
							// still run afterwards.
							Toast.makeText(this, TheText.err_cannot_parallel, Toast.LENGTH_LONG).show();
						}//---//---//---//---//---//---//---//---//---
						// Must follow the branch choice because it reads the final a, b and h.
						calB1();

						//---------------------------------------------||print txt
						printTxt();

						//---------------------------------------------||Draw
						drawImg();
					}
					break;
			}
		} catch (Exception e) {
			Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
		}
	}

	//---||check shpae error||---||---||---||---||---||---||---||---||---||---||---||---||---||---||
	public Boolean checkShapeError() {
		// An empty h parses below a, so this only fires once a height larger than side a has been
		// entered.
		if (h > a) { //---//---//---//---//---//---//---//---//---||h>a error
			Toast.makeText(TheStore.current_context, "a must >= h", Toast.LENGTH_SHORT).show();
			return true;
		} else return false;
	}

	//---||check error||---||---||---||---||---||---||---||---||---||---||---||---||---||---||---||
	static void checkError(double current, double expected) {
		// Accuracy is 1 minus the relative difference. For example, 99 against 100 gives 0.99,
		// which passes. If expected is 0 the result is NaN or infinite; the negated test lets NaN
		// reach the toast.
		double accuracy = 1 - Math.abs(current - expected) / Math.abs(expected);
		// The negated test also sends NaN to the toast. The method only warns: it returns nothing
		// and changes no field.
		if (!(accuracy >= 0.99)) {
			String modify_err = "" + TheText.err_accuracy + TheTools.value_setDigit(accuracy, 3);
			Toast.makeText(TheStore.current_context, modify_err, Toast.LENGTH_SHORT).show();
		}
	}

	//---||cal b1||---//---//---//---//---//---//---//---//---//---//---//---
	public void calB1() {
		// b1 is derived from a and h by tri_pythagorean, and b2 is the rest of b. When h equals a,
		// b1 is 0 and b2 is b. If h or a is negative, b1 and b2 keep their previous values.
		if (h == a) {
			b1 = 0;
			b2 = b;
		} else if ((h >= 0) && (a >= 0)) {
			b1 = TheTools_Geo.tri_pythagorean(a, h, 0);
			b2 = b - b1;
		}
	}

	//---||spinner event||---||---||---||---||---||---||---||---||---||---
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The mode is chosen by comparing the selected item's text with the radian label, so
			// any other text counts as degrees.
			if (spin_1.getSelectedItem().toString().equals(TheText.str_radian))
				TheStore.radian_mode = 1;
			else TheStore.radian_mode = 0;

			//---||convert angle||---//---//---//---//---//---//---//---//---//---//---//---//---
			TheTools.convert_Radian_Degree(txt_an_a);
			TheTools.convert_Radian_Degree(txt_an_b);
		} catch (Exception e) {
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	//---//---//---//---//---//---//---//---//---//---//---------------------------------------------||initialize angle
	private void fillAngle_byAngle() {
		// At most one of the two ifs fires, because after the first one both angles are positive.
		// When both angles are blank, neither changes.
		if ((an_a <= 0) & (an_b > 0)) {
			an_a = TheTools_Geo.get_angleFill_leftTotal(an_b, 180);
			txt_an_a.setText(String.valueOf(an_a));
			txt_an_a.setTextColor(Color.MAGENTA);
		}

		if ((an_b <= 0) & (an_a > 0)) {
			an_b = TheTools_Geo.get_angleFill_leftTotal(an_a, 180);
			txt_an_b.setText(String.valueOf(an_b));
			txt_an_b.setTextColor(Color.MAGENTA);
		}
	}

	//---//---//---//---//---//---//---//---//---//---------------------------------------------||initialize bh
	private void fillbh_byArea() {
		// h is filled from area and b, or b from area and h. When both are blank, or the area is
		// missing, nothing is filled.
		if ((h <= 0) & (b > 0) & (area > 0)) {
			h = TheTools_Geo.quad_calAreaComponent(area, b);
			txt_h.setText(String.valueOf(h));
			txt_h.setTextColor(Color.MAGENTA);
		}

		if ((b <= 0) & (h > 0) & (area > 0)) {
			b = TheTools_Geo.quad_calAreaComponent(area, h);
			txt_b.setText(String.valueOf(b));
			txt_b.setTextColor(Color.MAGENTA);
		}
	}

	//---//---//---//---//---//---//---//---//---//---------------------------------------------||initialize ab WITHOUT angle
	private void fillSide_by1SidePeri() {
		// The missing side comes from the perimeter and the other side, and it is marked magenta
		// so it stands out as derived.
		if ((a <= 0) & (b > 0) & (peri > 0)) {
			a = TheTools_Geo.quad_calPeriComponent_2w2l(peri, b);
			txt_a.setText(String.valueOf(a));
			txt_a.setTextColor(Color.MAGENTA);
		}

		if ((b <= 0) & (a > 0) & (peri > 0)) {
			b = TheTools_Geo.quad_calPeriComponent_2w2l(peri, a);
			txt_b.setText(String.valueOf(b));
			txt_b.setTextColor(Color.MAGENTA);
		}
	}

	//---//---//---//---//---//---//---//---//---//---------------------------------------------||initialize ab pq
	private void fillSide_by2Dia() {
		// The same helper serves both sides, because the diagonal relation is symmetric in a and
		// b.
		if ((a <= 0) & (b > 0) & (p > 0) & (q > 0)) {
			a = calSideA_pqb(p, q, b);
			txt_a.setText(String.valueOf(a));
			txt_a.setTextColor(Color.MAGENTA);
		}

		if ((b <= 0) & (a > 0) & (p > 0) & (q > 0)) {
			b = calSideA_pqb(p, q, a);
			txt_b.setText(String.valueOf(b));
			txt_b.setTextColor(Color.MAGENTA);
		}
	}

	double calSideA_pqb(double p, double q, double b) {
		// parallelogram law: p^2 + q^2 = 2 * (a^2 + b^2)
		double a = 0;
		if ((p > 0) & (q > 0) & (b > 0)) {
			// For p = q = 5 and b = 4: (25 + 25 - 32) / 2 = 9, so a = 3. If p^2 + q^2 < 2 * b^2
			// the square root gets a negative number and the result is NaN.
			a = Math.sqrt((Math.pow(p, 2) + Math.pow(q, 2) - 2 * Math.pow(b, 2)) / 2);
		}
		return a;
	}

	//---//---//---//---//---//---//---//---//---//--------------------------------------------||initialize ab 1side 1angle Area
	private void fillSide_by1Side1AngleArea() {
		// Needs an angle, so it depends on fillAngle_byAngle having run first.
		if ((a <= 0) & (b > 0) & (an_a > 0) & (area > 0)) {
			a = calSideA_K_bsinA(area, b, an_a);
			txt_a.setText(String.valueOf(a));
			txt_a.setTextColor(Color.MAGENTA);
		}

		if ((b <= 0) & (a > 0) & (an_a > 0) & (area > 0)) {
			b = calSideA_K_bsinA(area, a, an_a);
			txt_b.setText(String.valueOf(b));
			txt_b.setTextColor(Color.MAGENTA);
		}
	}

	double calSideA_K_bsinA(double K, double b, double an_a) {
		double a = 0;
		// For K = 12, b = 4 and an angle of 90 degrees: 12 / (4 * 1) = 3. In radian mode the angle
		// is used as is. Non-positive input gives a toast and returns 0.
		if ((K > 0) & (b > 0) & (an_a > 0))
			if (TheStore.radian_mode == 0)
				a = K / (b * Math.sin(Math.toRadians(an_a)));
			else
				a = K / (b * Math.sin(an_a));
		else Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		return a;
	}

	private double calAngleA_qab(double p, double a, double b, int code) {
		double angleA = 0;
		//---------------------------------------------||law of cosines
		if ((p > 0) & (a > 0) & (b > 0)) {
			double divisor = 2 * a * b;
			if (code == 1) divisor = -divisor;
			angleA = Math.acos((Math.pow(p, 2) - Math.pow(a, 2) - Math.pow(b, 2)) / divisor);
			// acos gives radians, so the result is converted only in degree mode, which keeps it
			// in the unit shown by the spinner.
			if (TheStore.radian_mode == 0) angleA = Math.toDegrees(angleA);
			// Writes the angle field directly; the calling branch then passes the same value to
			// updateText.
			txt_an_a.setText(String.valueOf(angleA));
		} else Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();

		return angleA;
	}

	//---||textCHange||---||---||---||---||---||---||---||---||---||
	void textChange() {
		Boolean b_p = false, b_q = false, b_a = false, b_b = false, b_h = false, b_an_a = false, b_an_b = false, b_area = false, b_peri = false;
		// A field counts as filled on any text at all, even if that text would not parse as a
		// number.
		b_p = !txt_p.getText().toString().equals("");
		b_q = !txt_q.getText().toString().equals("");
		b_a = !txt_a.getText().toString().equals("");
		b_b = !txt_b.getText().toString().equals("");
		b_h = !txt_h.getText().toString().equals("");
		b_an_a = !txt_an_a.getText().toString().equals("");
		b_an_b = !txt_an_b.getText().toString().equals("");
		b_area = !txt_area.getText().toString().equals("");
		b_peri = !txt_peri.getText().toString().equals("");

		// total counts all filled fields. side counts a and b, dia counts p and q, and ang counts
		// the two angles. h, area and perimeter add only to total.
		int total = 0, side = 0, dia = 0, ang = 0;
		if (b_p) {
			total++;
			dia++;
		}
		if (b_q) {
			total++;
			dia++;
		}
		if (b_a) {
			total++;
			side++;
		}
		if (b_b) {
			total++;
			side++;
		}
		if (b_h) total++;
		if (b_an_a) {
			total++;
			ang++;
		}
		if (b_an_b) {
			total++;
			ang++;
		}
		if (b_area) total++;
		if (b_peri) total++;

		if (total == 0) {
			but_ok.setEnabled(false);
			textChange_setAllBlack();
		} else if (((side >= 2) & b_h) || ((side >= 2) & (ang >= 1)) || ((side >= 2) & (dia >= 1)) || ((side >= 2) & b_area) || ((side >= 1) & (ang >= 1) & b_area) || ((side >= 1) & (dia >= 2))) {
			but_ok.setEnabled(true);
			textChange_setAllBlack();
		} else {
			but_ok.setEnabled(false);
			// Each label is passed with its field and the blue and black colours to
			// TheTools.setTxtColor, while OK stays disabled.
			TheTools.setTxtColor(txtV_p, txt_p, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_q, txt_q, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_a, txt_a, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_b, txt_b, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_h, txt_h, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_an_a, txt_an_a, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_an_b, txt_an_b, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_area, txt_area, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_peri, txt_peri, "#0000ff", "#000000");
		}
	}

	/**
	 * Resets every label to black, both when the form is empty and when it has a usable set of
	 * inputs.
	 */
	void textChange_setAllBlack() {
		txtV_p.setTextColor(Color.parseColor("#000000"));
		txtV_q.setTextColor(Color.parseColor("#000000"));
		txtV_a.setTextColor(Color.parseColor("#000000"));
		txtV_b.setTextColor(Color.parseColor("#000000"));
		txtV_h.setTextColor(Color.parseColor("#000000"));
		txtV_an_a.setTextColor(Color.parseColor("#000000"));
		txtV_an_b.setTextColor(Color.parseColor("#000000"));
		txtV_area.setTextColor(Color.parseColor("#000000"));
		txtV_peri.setTextColor(Color.parseColor("#000000"));
	}
}
