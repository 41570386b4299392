/*
 * Activity for an equilateral triangle that derives side a, height h and area from any one of
 * them. Unlike the other triangle screens here, it has no TextWatchers and never disables OK.
 * fn_ok parses the three fields and picks the first positive one in the order a, h, area. It then
 * calls the cal* helpers in an order where each step reads a value the previous step set. printTxt
 * writes all three back, and drawImg redraws the second image when a and h are positive.
 */
package com.pp.org;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

public class G_Triangle_equal extends ActivityWithMenu implements
		android.view.View.OnClickListener {

	private EditText txt_a, txt_h, txt_area;
	private Button but_ok, but_clear; // button
	ArrayList<EditText> list_input = new ArrayList<EditText>();


	
	
	private boolean zoomOut2 = false;
	double a=0.0, h=0.0, area=0.0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.triangle_equal);
		TheStore.current_context = this;

		// ---get txt input---
		this.txt_a = (EditText) this.findViewById(R.id.txt_a);
		this.txt_h = (EditText) this.findViewById(R.id.txt_h);
		this.txt_area = (EditText) this.findViewById(R.id.txt_area);

		// ---get butt---
		this.but_ok = (Button) findViewById(R.id.but_ok);
		this.but_ok.setOnClickListener(this);
		this.but_clear = (Button) findViewById(R.id.but_clear);
		this.but_clear.setOnClickListener(this);
		
		// List order a, h, area is what TheTools receives for the colour reset and clearing.
		this.list_input = new ArrayList<EditText>();
		this.list_input.add(this.txt_a);
		this.list_input.add(this.txt_h);
		this.list_input.add(this.txt_area);
		
		
		//put first blinking
		this.txt_a.requestFocus();
		
		this.initializeIMG_v1();
		this.initializeIMG_v2();
	
	}

	// -----------img-------------
	public boolean zoomOut1 = true;

	/**
	 * Each tap passes the current flag to imgZoom and then flips it; this image starts with true
	 * and imageView2 with false.
	 */
	public void initializeIMG_v1() {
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
		// The image is redrawn only when side and height are both positive; otherwise the previous
		// bitmap stays.
		if (this.a > 0 && this.h > 0) {
			imageView.setImageBitmap(TheTool_Draw.drawImg_TriEqual(a, h));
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
			Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
		}
	}

	// --------------------------- function
	
	void fn_ok() {
		TheTools.txtColorClear(list_input);
		a = TheTools.getDouble(txt_a);
		h = TheTools.getDouble(txt_h);
		area = TheTools.getDouble(txt_area);
		
		// The first positive field wins. With a=2 and h=9, h is recomputed from a: area = √3/4·4 ≈
		// 1.732 and h = √3/2·2 ≈ 1.732.
		if (a > 0) {
			calArea();
			calH();
			txt_area.setTextColor(Color.RED);
			txt_h.setTextColor(Color.RED);
		} else if (h > 0) {
			// cala_byH must run before calArea because calArea reads a; from h=3, a = 6/√3 ≈ 3.464
			// and area ≈ 5.196.
			cala_byH();
			calArea();
			txt_a.setTextColor(Color.RED);
			txt_area.setTextColor(Color.RED);
		} else if (area > 0) {
			// The side is found first so calH has a to work from; area = √3 gives a = √(4·√3/√3) =
			// 2 and h ≈ 1.732.
			cala_byArea();
			calH();
			txt_a.setTextColor(Color.RED);
			txt_h.setTextColor(Color.RED);
		}  else {
			// Reached when no field is positive, for example all empty or all negative; printTxt
			// still rewrites the parsed values.
			Toast.makeText(this, TheText.err_1input, Toast.LENGTH_SHORT).show();
		}
		printTxt();
		drawImg();
	}

	void printTxt(){
		TheTools.setTxt(txt_a, a);
		TheTools.setTxt(txt_h, h);
		TheTools.setTxt(txt_area, area);
	}
	
	// ////////////////////////////////////////another method
	void calArea() {
		if (a > 0) {
			// Area of an equilateral triangle, √3/4·a².
			area = (Math.sqrt(3) / 4) * Math.pow(a, 2.0);
		} else {
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
	
	void cala_byArea() {
		if (area > 0) {
			// Inverts the area formula in two steps: first a² = 4·area/√3, then the square root.
			a = 4 * area / Math.sqrt(3);
			a = Math.sqrt(a);
		} else {
			// Uses the static context set in onCreate rather than this for the toast.
			Toast.makeText(TheStore.current_context, TheText.err_neg,
					Toast.LENGTH_SHORT).show();
		}
	}
	
	void calH() {
		if (a > 0) {
			// Height of an equilateral triangle, √3/2·a.
			h = (Math.sqrt(3) / 2) * a;
		} else {
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
	
	void cala_byH() {
		if (h > 0) {
			// Inverse of calH, a = 2h/√3.
			a = 2 * h / Math.sqrt(3);
		} else {
			Toast.makeText(TheStore.current_context, TheText.err_neg,
					Toast.LENGTH_SHORT).show();
		}
	}
}
