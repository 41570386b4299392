/*
 * Runs a regular-hexagon calculator screen over four fields: side a, h, area and perimeter.
 * Editing any field reruns textChange, which enables OK while at least one field has text. OK
 * reads all four fields, takes the first positive one in the order a, perimeter, h, area as the
 * source, and the matching cal_ method parses that field and writes the other three. printTxt then
 * reads every field back into the double fields and rewrites it, and drawImg renders the hexagon
 * into the second image from a, h and peri. Any exception during a click shows the generic error
 * toast.
 */
package com.pp.org;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class G_Hexa extends ActivityWithMenu implements View.OnClickListener {

	//button area
	private Button but_ok;
	private Button but_clear;

	//text area
	private EditText txt_a;
	private EditText txt_h;
	private EditText txt_area;
	private EditText txt_peri;	
	/**
	 * Groups the four input fields so TheTools can clear their text or colours in one call;
	 * onCreate replaces this list with one in the order a, h, area, perimeter.
	 */
	ArrayList<EditText> list_input = new ArrayList<EditText>();

	//text area
	private TextView txtV_a;
	private TextView txtV_h;
	private TextView txtV_area;
	private TextView txtV_peri;

	//image area
	public boolean zoomOut1 = true;	
	/**
	 * Each image keeps its own zoom flag: its click handler passes the current value to imgZoom
	 * and then flips it. Image 1 starts by passing true and image 2 by passing false.
	 */
	private boolean zoomOut2 = false;

	//var
	String trapeType = "";
	/**
	 * These hold the last values read from or written to the fields; the cal_ methods and printTxt
	 * update them, and drawImg draws from a, h and peri.
	 */
	private double area = 0;
	private double peri = 0;
	private double a   = 0;
	private double h   = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hexa);

		// Stores this activity in the shared static context before any helper below runs.
		TheStore.current_context = this;

		//find area
		txt_a = (EditText)findViewById(R.id.txt_a);
		txt_h = (EditText)findViewById(R.id.txt_h);
		txt_area = (EditText)findViewById(R.id.txt_area);
		txt_peri = (EditText)findViewById(R.id.txt_peri);

		txtV_a = (TextView) findViewById(R.id.TextView_a);
		txtV_h = (TextView) findViewById(R.id.TextView_h);
		txtV_area = (TextView)findViewById(R.id.TextView_area);
		txtV_peri = (TextView)findViewById(R.id.TextView_peri);

		but_ok = (Button) findViewById(R.id.but_ok);
		but_ok.setOnClickListener(this);
		but_clear = (Button) findViewById(R.id.but_clear);
		but_clear.setOnClickListener(this);

		list_input = new ArrayList<EditText>();
		list_input.add(txt_a);
		list_input.add(txt_h);
		list_input.add(txt_area);
		list_input.add(txt_peri);

		//Auto focus on side a
		txt_a.requestFocus();

		//image input
		initializeIMG_v1();
		initializeIMG_v2();

		//text watcher
		txt_a.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				textChange();
			}
			public void  beforeTextChanged (CharSequence s, int start,int count, int after) {
			}
			public void onTextChanged (CharSequence s, int start,int before, int count) {
			}
		});
		txt_h.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				textChange();
			}
			public void  beforeTextChanged (CharSequence s, int start,int count, int after) {
			}
			public void onTextChanged (CharSequence s, int start,int before, int count) {
			}
		});
		txt_peri.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				textChange();
			}
			public void  beforeTextChanged (CharSequence s, int start,int count, int after) {
			}
			public void onTextChanged (CharSequence s, int start,int before, int count) {
			}
		});
		txt_area.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				textChange();
			}
			public void  beforeTextChanged (CharSequence s, int start,int count, int after) {
			}
			public void onTextChanged (CharSequence s, int start,int before, int count) {
			}
		});
		// OK starts disabled; only textChange enables it, once a field holds text.
		but_ok.setEnabled(false);
	}

	/**********************************
	 * 	Initialize IMG 1
	 *****************************************/
	public void initializeIMG_v1(){
		ImageView imageView = (ImageView) findViewById(R.id.imageView1);			
		imageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				TheTool_Draw.imgZoom(imageView, zoomOut1);	
				zoomOut1 = !zoomOut1;
			}	
		});
	}
	/**********************************
	 * 	Initialize IMG 2
	 *****************************************/
	public void initializeIMG_v2(){
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);			
		imageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				TheTool_Draw.imgZoom(imageView, zoomOut2);	
				zoomOut2 = !zoomOut2;
			}	
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	void printTxt(){
		// Reads each field back into its double and rewrites the field from that value, so the
		// doubles match what is shown for inputs and outputs alike.
		area 		= TheTools.getDouble(this.txt_area);
		peri 		= TheTools.getDouble(this.txt_peri);
		a   		= TheTools.getDouble(this.txt_a);
		h   		= TheTools.getDouble(this.txt_h);
		
		TheTools.setTxt(this.txt_area		, area);
		TheTools.setTxt(this.txt_peri		, peri);
		TheTools.setTxt(this.txt_a			, a);
		TheTools.setTxt(this.txt_h			, h);
	}
	/***************************************
	 * 	on click 
	 *************************************/
	public void onClick(View v) {
		try{
			int id = v.getId();
			switch(id) {	

			case R.id.but_ok:		
				//color clear 
				TheTools.txtColorClear(this.list_input);
				
				// These parsed values only pick the branch. The chosen cal_ method parses its own
				// field again with Double.parseDouble, so text it rejects throws into the catch
				// below and shows err_error.
				a = TheTools.getDouble(this.txt_a);
				h = TheTools.getDouble(this.txt_h);
				area = TheTools.getDouble(this.txt_area);	
				peri = TheTools.getDouble(this.txt_peri);
				
				// The first positive value wins in the order a, perimeter, h, area. For example, a
				// of 0 with perimeter 12 runs cal_byPeri even if h and area also hold numbers.
				// When none is positive, no cal_ runs and printTxt still rewrites the fields.
				if (a>0){
					this.cal_bya();
				}else if (peri > 0){
					this.cal_byPeri();
				}else if (h>0){
					this.cal_byh(); 
				}else if (area>0){
					this.cal_byArea();
				}
				
				// Must follow the cal_ call, because it refreshes a, h and peri from the fields
				// that drawImg then uses.
				printTxt();
				
				//draw img
				drawImg();
				
				break;

			case R.id.but_clear:
				TheTools.txtClear_default(this.list_input);
				break;
			} //end switch
		}catch (Exception e){
			Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
		}
	}
	
	private void cal_bya(){
		//input
		double a_ = Double.parseDouble(this.txt_a.getText().toString());
		
		// h comes from tri_pythagorean given a and a/2; cal_byPeri and cal_byArea derive h from
		// their side the same way.
		double i_area 	 		= TheTools_Geo.hexa_areaBySide(a_);
		double i_h    	 		= TheTools_Geo.tri_pythagorean(a_, a_/2, 0);
		
		//change text value to output value		
		peri = TheTools.updateText(this.txt_peri	,	peri	, 6 * a_);
		area = TheTools.updateText(this.txt_area	,	area	, i_area);
		h = TheTools.updateText(this.txt_h	, 	h	, i_h);		
	}
	
	private void cal_byh(){
		//input
		double h_ = Double.parseDouble(this.txt_h.getText().toString());
		
		// The side comes from h through pytha_a_ofEqualTri. Area and perimeter then follow from
		// that side, as in cal_bya.
		double i_a 	 		= TheTools_Geo.pytha_a_ofEqualTri(h_);
		double i_area 	 	= TheTools_Geo.hexa_areaBySide(i_a);
		
		//change text value to output value	
		a = TheTools.updateText(this.txt_a	, 	a	, i_a);
		peri = TheTools.updateText(this.txt_peri	,	peri	, 6 * i_a);
		area = TheTools.updateText(this.txt_area	,	area	, i_area);
		
	}
	
	private void cal_byPeri(){
		//input
		double peri_ = Double.parseDouble(this.txt_peri.getText().toString());
		
		//cal
		double i_a 	 		= peri_ / 6;
		double i_h 	 		= TheTools_Geo.tri_pythagorean(i_a, i_a/2, 0);
		double i_area 	 	= TheTools_Geo.hexa_areaBySide(i_a);
		
		//change text value to output value	
		a = TheTools.updateText(this.txt_a	, 	a	, i_a);
		h = TheTools.updateText(this.txt_h	, 	h	, i_h);
		area = TheTools.updateText(this.txt_area	,	area	, i_area);		
		
	}
	
	private void cal_byArea(){
		//input
		double area_ = Double.parseDouble(txt_area.getText().toString());
		
		//cal
		double i_a 	 		= TheTools_Geo.hexa_sideByArea(area_);
		double i_h 	 		= TheTools_Geo.tri_pythagorean(i_a, i_a/2, 0);
		
		//change text value to output value	
		a = TheTools.updateText(this.txt_a	, 	a	, i_a);
		h = TheTools.updateText(this.txt_h	, 	h	, i_h);
		peri = TheTools.updateText(this.txt_peri	,	peri	, 6 * i_a);
		
	}
	
	
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	/**************************************
	 * change text: enables OK when any input has text, labels back to black
	 ********************/
	void textChange(){
		//main area
		Boolean yes = false;
		// count is the number of fields with non-empty text. A field holding only spaces is not
		// equal to the empty string, so it still counts and enables OK.
		int count = 0;

		if (! txt_a.getText().toString().equals("")) {
			yes = true;
			count++;
		}
		yes = false;
		if (! txt_h.getText().toString().equals("")) {
			yes = true;
			count++;
		}
		yes = false;
		if (! txt_area.getText().toString().equals("")) {
			yes = true;
			count++;
		}
		
		yes = false;
		if (! txt_peri.getText().toString().equals("")) {
			yes = true;
			count++;
		}
		
		// Both branches reset the labels to black; only the enabled state of OK differs.
		if (count > 0){
			textChange_setAllBlack();
			this.but_ok.setEnabled(true);
		}else{
			this.but_ok.setEnabled(false);
			textChange_setAllBlack();
		}
	}
	void textChange_setAllBlack(){
		this.txtV_a.setTextColor(Color.parseColor("#000000"));	
		this.txtV_h.setTextColor(Color.parseColor("#000000"));	
		this.txtV_peri.setTextColor(Color.parseColor("#000000"));	
		this.txtV_area.setTextColor(Color.parseColor("#000000"));	

	}

	void drawImg(){
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		// Without a positive side nothing is drawn, and the image keeps its previous bitmap.
		if (a > 0)
			imageView.setImageBitmap(TheTool_Draw.drawImg_Hexa(a, h, peri));
	}
}
