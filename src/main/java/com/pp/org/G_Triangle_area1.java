/*
 * Activity that solves for whichever of base, height or area is missing. onCreate binds the three
 * inputs, their labels and the OK and Clear buttons. It also attaches TextWatchers so that
 * textChange enables OK only while at least two fields hold text. Pressing OK runs fn_ok, which
 * parses every field into b, h and area, lets TheTools choose the target field and fills it
 * through TheTools_Geo. It then writes all values back with printTxt and redraws the second image
 * with drawImg. Tapping either image toggles its zoom state.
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

public class G_Triangle_area1 extends ActivityWithMenu implements
		android.view.View.OnClickListener {

	private EditText txt_b, txt_h, txt_area;
	private TextView txtV_b, txtV_h, txtV_area;
	private Button but_ok, but_clear; //button
	/**
	 * Inputs in the order b, h, area; this one list drives the colour reset, the target search and
	 * clearing, and onCreate replaces it with a freshly filled list.
	 */
	ArrayList<EditText> list_input = new ArrayList<EditText>();

	private boolean zoomOut2 = false;
	/**
	 * Last parsed or solved values; printTxt and drawImg read these fields, so fn_ok must set them
	 * before calling either.
	 */
	double b=0.0, h=0.0, area=0.0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.triangle_area1);
		// Publishes this activity in a static slot that helpers can use as a Context; each screen
		// that opens overwrites it.
		TheStore.current_context = this;
		
		// ---get txt input and toggle---
		this.txt_b = (EditText) this.findViewById(R.id.txt_b);
		this.txt_h = (EditText) this.findViewById(R.id.txt_h);
		this.txt_area = (EditText) this.findViewById(R.id.txt_area);
		this.txtV_b = (TextView) this.findViewById(R.id.textView_b);
		this.txtV_h = (TextView) this.findViewById(R.id.TextView_h);
		this.txtV_area = (TextView) this.findViewById(R.id.TextView_T);

		// ---get butt---
		this.but_ok = (Button) findViewById(R.id.but_ok);
		this.but_ok.setOnClickListener(this);
		this.but_clear = (Button) findViewById(R.id.but_clear);
		this.but_clear.setOnClickListener(this);
		
		
		this.list_input = new ArrayList<EditText>();
		this.list_input.add(this.txt_b);
		this.list_input.add(this.txt_h);
		this.list_input.add(this.txt_area);
		

		//put blink first
		this.txt_b.requestFocus();
		

		this.initializeIMG_v1();
		this.initializeIMG_v2();
		

		
		// Each edit in any of the three fields recomputes the OK state and label colours through
		// textChange; only afterTextChanged does any work.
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
		txt_h.addTextChangedListener(new TextWatcher() {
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
		// OK starts disabled because no field has text yet; textChange turns it on once two fields
		// are filled.
		but_ok.setEnabled(false);
	}

	// -----------img-------------
	public boolean zoomOut1 = true;

	/**
	 * zoomOut1 and zoomOut2 belong to a single instance, so a new screen starts in step with its
	 * fresh images.
	 */
	public void initializeIMG_v1() {
		// Each tap passes the current flag to imgZoom and then flips it, so taps alternate; this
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
	
	// -------main method----------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		try {
			// Any exception thrown by either handler is caught below and shown as a short toast
			// instead of ending the screen.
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
		// Colours are reset before the solved field is marked red, and findTarget must run before
		// output_total and output_target are read below.
		TheTools.txtColorClear(list_input);
		TheTools.findTarget(list_input);
		b = TheTools.getDouble(txt_b);
		h = TheTools.getDouble(txt_h);
		area = TheTools.getDouble(txt_area);
		// A value is solved only when output_total is exactly 1; otherwise the toast appears, but
		// printTxt and drawImg still run and rewrite the fields with the parsed numbers.
		if (TheTools.output_total != 1) {
			Toast.makeText(this, TheText.err_2input, Toast.LENGTH_SHORT).show();
		} else {
			/* find target */
			if (TheTools.output_target == txt_b) {
				// output_target is compared by identity with each field, and the solved field
				// turns red to show it was computed.
				b = TheTools_Geo.tri_calAreaComponent(area, h);
				txt_b.setTextColor(Color.RED);
			}
			else if (TheTools.output_target == txt_h) {
				h = TheTools_Geo.tri_calAreaComponent(area, b);
				txt_h.setTextColor(Color.RED);
			}
			else if (TheTools.output_target == txt_area) {
				area = TheTools_Geo.tri_calArea_basic(b, h);
				txt_area.setTextColor(Color.RED);
			}
		}
		printTxt();
		drawImg();
	}

	void printTxt(){
		TheTools.setTxt(txt_b, b);
		TheTools.setTxt(txt_h, h);
		TheTools.setTxt(txt_area, area);
	}
	
	void drawImg() {
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		// The bitmap is replaced only when both base and height are positive, so a zero result
		// leaves the previous drawing in place.
		if (this.b > 0 && this.h > 0) {
			imageView.setImageBitmap(TheTool_Draw.drawImg_TriArea1(b, h));
		}
	}

	// ////////////////////////////////////////another method
	void textChange() {
		
		// Counts non-empty fields. Two or more enables OK with black labels. Exactly one keeps OK
		// off and turns each empty field's label blue; with only base typed, the height and area
		// labels go blue. None resets every label to black.
		int count = 0;
		if (!this.txt_area.getText().toString().equals("")) {
			count++;
		}
		if (!this.txt_b.getText().toString().equals("")) {
			count++;
		}
		if (!this.txt_h.getText().toString().equals("")) {
			count++;
		}
		if (count >= 2) {
			this.but_ok.setEnabled(true);
			this.txtV_area.setTextColor(Color.parseColor("#000000"));
			this.txtV_b.setTextColor(Color.parseColor("#000000"));
			this.txtV_h.setTextColor(Color.parseColor("#000000"));
		} else if(count==1){
			this.but_ok.setEnabled(false);
			this.txtV_area.setTextColor(Color.parseColor("#0000ff"));
			if (this.txt_area.getText().toString().equals("")) {
				this.txtV_area.setTextColor(Color.parseColor("#0000ff"));
			} else {
				this.txtV_area.setTextColor(Color.parseColor("#000000"));
			}
			if (this.txt_b.getText().toString().equals("")) {
				this.txtV_b.setTextColor(Color.parseColor("#0000ff"));
			} else {
				this.txtV_b.setTextColor(Color.parseColor("#000000"));
			}
			if (this.txt_h.getText().toString().equals("")) {
				this.txtV_h.setTextColor(Color.parseColor("#0000ff"));
			} else {
				this.txtV_h.setTextColor(Color.parseColor("#000000"));
			}
		} else {
			this.but_ok.setEnabled(false);
			this.txtV_area.setTextColor(Color.parseColor("#000000"));
			this.txtV_b.setTextColor(Color.parseColor("#000000"));
			this.txtV_h.setTextColor(Color.parseColor("#000000"));
		}
	}
}
