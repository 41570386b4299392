/*
 * Activity that solves a triangle from its sides a, b, c and its area, filling in whichever of the
 * four is the target. TextWatchers on all four inputs call textChange, which enables OK only once
 * at least three fields have text. Until then it marks the labels of empty fields blue. OK runs
 * fn_ok, which parses every field, asks TheTools for the target and computes it with TheTools_Geo.
 * tri_calArea_Heron gives the area and search_tri_Heron_calNonArea gives a side. fn_ok then writes
 * all values back and redraws the second image. Tapping either image toggles its zoom state.
 */
package com.pp.org;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class G_Triangle_area2 extends ActivityWithMenu implements
		android.view.View.OnClickListener {

	private EditText txt_a, txt_b, txt_c, txt_area; 
	private TextView txtV_a, txtV_b, txtV_c, txtV_area;
	private Button but_ok, but_clear; // button
	ArrayList<EditText> list_input = new ArrayList<EditText>();


	
	private boolean zoomOut2 = false;
	/**
	 * Last parsed or solved values; printTxt and drawImg read these fields, so fn_ok sets them
	 * first.
	 */
	double a=0.0, b=0.0, c=0.0, area=0.0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.triangle_area2);
		// Publishes this activity in a static slot that helpers can use as a Context; any later
		// screen overwrites it.
		TheStore.current_context = this;

		// ---get txt input and toggle---
		this.txt_a = (EditText) this.findViewById(R.id.txt_a);
		this.txt_b = (EditText) this.findViewById(R.id.txt_b);
		this.txt_c = (EditText) this.findViewById(R.id.txt_c);
		this.txt_area = (EditText) this.findViewById(R.id.txt_area);
		this.txtV_a = (TextView) this.findViewById(R.id.TextView_a);
		this.txtV_b = (TextView) this.findViewById(R.id.textView_b);
		this.txtV_c = (TextView) this.findViewById(R.id.TextView_c);
		this.txtV_area = (TextView) this.findViewById(R.id.TextView_T);

		// ---get butt---
		this.but_ok = (Button) findViewById(R.id.but_ok);
		this.but_ok.setOnClickListener(this);
		this.but_clear = (Button) findViewById(R.id.but_clear);
		this.but_clear.setOnClickListener(this);
		
		// ---put into list
		this.list_input = new ArrayList<EditText>();
		this.list_input.add(this.txt_a);
		this.list_input.add(this.txt_b);
		this.list_input.add(this.txt_c);
		this.list_input.add(this.txt_area);
		
		
		//put first blinking
		this.txt_a.requestFocus();
		
		this.initializeIMG_v1();
		this.initializeIMG_v2();

		
		// Every edit in any of the four fields reruns textChange; the other two TextWatcher
		// callbacks are left empty.
		txt_a.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				textChange();
			}
		});
		txt_b.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				textChange();
			}
		});
		txt_c.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				textChange();
			}
		});
		txt_area.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				textChange();
			}
		});
		// OK stays disabled until textChange sees at least three filled fields.
		but_ok.setEnabled(false);
		

	}

	
	
	// -----------img-------------
	public boolean zoomOut1 = true;

	/**
	 * zoomOut1 and zoomOut2 belong to a single instance, so a new screen starts in step with its
	 * fresh images.
	 */
	public void initializeIMG_v1() {
		// Each tap hands the current flag to imgZoom and then flips it, so taps alternate; this
		// image starts with true and imageView2 with false.
		final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TheTool_Draw.imgZoom(imageView, zoomOut1);
				zoomOut1 = !zoomOut1;
			}
		});
	}

	public void initializeIMG_v2() {
		final ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TheTool_Draw.imgZoom(imageView, zoomOut2);
				zoomOut2 = !zoomOut2;
			}
		});
	}

	void drawImg() {
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		// Drawing needs all three sides positive; with a=3, b=4, c=0 the previous bitmap stays.
		if (this.a > 0 && this.b > 0 && this.c > 0) {
			imageView.setImageBitmap(TheTool_Draw.drawImg_TriArea2(a, b, c));
		}
	}

	// -------main method----------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	// -------onclick----------
	@Override
	public void onClick(View v) {
		// Exceptions from either button are caught, and the toast below shows the exception's own
		// text.
		try {
			switch (v.getId()) {
			case R.id.but_ok:
				fn_ok();
				break;
			case R.id.but_clear:
				TheTools.txtClear_default(list_input);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	// --------------------------- function
	
	void fn_ok() {
		// Colours are cleared before the solved field is marked red, and findTarget must run
		// before output_total and output_target are read.
		TheTools.txtColorClear(list_input);
		TheTools.findTarget(list_input);
		a = TheTools.getDouble(txt_a);
		b = TheTools.getDouble(txt_b);
		c = TheTools.getDouble(txt_c);
		area = TheTools.getDouble(txt_area);
		
		// Solving happens only when output_total is exactly 1; otherwise the toast shows, and the
		// fields are still rewritten with the parsed values afterwards.
		if (TheTools.output_total != 1) {
			Toast.makeText(this, TheText.err_3input, Toast.LENGTH_SHORT).show();
		} else {
			/* find target */
			if (TheTools.output_target == txt_a) {
				// For a missing side, the area and the other two sides are passed in letter order;
				// solving b passes (area, a, c).
				a = TheTools_Geo.search_tri_Heron_calNonArea(area, b, c);
				txt_a.setTextColor(Color.RED);
			}
			else if (TheTools.output_target == txt_b) {
				b = TheTools_Geo.search_tri_Heron_calNonArea(area, a, c);
				txt_b.setTextColor(Color.RED);
			}
			else if (TheTools.output_target == txt_c) {
				c = TheTools_Geo.search_tri_Heron_calNonArea(area, a, b);
				txt_c.setTextColor(Color.RED);
			}
			else if (TheTools.output_target == txt_area) {
				// All three sides are known here, so the area comes straight from
				// tri_calArea_Heron(a, b, c).
				area = TheTools_Geo.tri_calArea_Heron(a, b, c);
				txt_area.setTextColor(Color.RED);
			}
		}
		// Runs on both branches, so every field ends up showing the value held in a, b, c or area.
		printTxt();
		drawImg();
	}

	void printTxt(){
		TheTools.setTxt(txt_a, a);
		TheTools.setTxt(txt_b, b);
		TheTools.setTxt(txt_c, c);
		TheTools.setTxt(txt_area, area);
	}
	
	// ////////////////////////////////////////another method
	void textChange() {
		
		// Counts the non-empty fields among the four inputs; the count alone picks the button
		// state and label colours below.
		int count = 0;
		if (!this.txt_area.getText().toString().equals("")) {
			count++;
		}
		if (!this.txt_a.getText().toString().equals("")) {
			count++;
		}
		if (!this.txt_b.getText().toString().equals("")) {
			count++;
		}
		if (!this.txt_c.getText().toString().equals("")) {
			count++;
		}
		// Three or more filled fields enable OK and clear every label to black, even when all four
		// are filled.
		if (count >= 3) {
			this.but_ok.setEnabled(true);
			this.txtV_area.setTextColor(Color.parseColor("#000000"));
			this.txtV_a.setTextColor(Color.parseColor("#000000"));
			this.txtV_b.setTextColor(Color.parseColor("#000000"));
			this.txtV_c.setTextColor(Color.parseColor("#000000"));
		} 
		else if (count == 0) {
			this.but_ok.setEnabled(false);
			this.txtV_area.setTextColor(Color.parseColor("#000000"));
			this.txtV_a.setTextColor(Color.parseColor("#000000"));
			this.txtV_b.setTextColor(Color.parseColor("#000000"));
			this.txtV_c.setTextColor(Color.parseColor("#000000"));
		} 
		else {
			// Reached with one or two filled fields. OK stays off and each empty field's label
			// turns blue. With a and b filled, the c and area labels go blue.
			this.but_ok.setEnabled(false);

			this.txtV_area.setTextColor(Color.parseColor("#0000ff"));
			if (this.txt_area.getText().toString().equals("")) {
				this.txtV_area.setTextColor(Color.parseColor("#0000ff"));
			} else {
				this.txtV_area.setTextColor(Color.parseColor("#000000"));
			}
			if (this.txt_a.getText().toString().equals("")) {
				this.txtV_a.setTextColor(Color.parseColor("#0000ff"));
			} else {
				this.txtV_a.setTextColor(Color.parseColor("#000000"));
			}
			if (this.txt_b.getText().toString().equals("")) {
				this.txtV_b.setTextColor(Color.parseColor("#0000ff"));
			} else {
				this.txtV_b.setTextColor(Color.parseColor("#000000"));
			}
			if (this.txt_c.getText().toString().equals("")) {
				this.txtV_c.setTextColor(Color.parseColor("#0000ff"));
			} else {
				this.txtV_c.setTextColor(Color.parseColor("#000000"));
			}
		}
	}
}
