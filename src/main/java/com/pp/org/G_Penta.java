/*
 * Runs a regular-pentagon calculator screen where the user types either side a or the area.
 * onCreate makes the other five fields (b, c, h, r and perimeter) non-focusable with transparent
 * backgrounds, so they serve as outputs. Only the a and area fields carry text watchers, so
 * textChange enables OK while either of them has text. On OK, a or area is chosen as the source
 * with the help of a_filled, and a cal_ method parses that field and fills the rest. printTxt then
 * reads every field back and rewrites it, and drawImg renders the pentagon into the second image.
 * Clear empties the fields and forgets a_filled.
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

public class G_Penta extends ActivityWithMenu implements View.OnClickListener {

		//button area
		private Button but_ok;
		private Button but_clear;
		
		//text area
		private EditText txt_a;
		private EditText txt_h;
		private EditText txt_b;
		private EditText txt_c;
		private EditText txt_r;
		private EditText txt_area;
		private EditText txt_peri;	
		/**
		 * Groups all seven fields so TheTools can clear their text or colours together; onCreate
		 * fills it in the order a, b, c, h, r, area, perimeter.
		 */
		ArrayList<EditText> list_input = new ArrayList<EditText>();
		
		//text area
		private TextView txtV_a;
		private TextView txtV_b;
		private TextView txtV_c;
		private TextView txtV_r;		
		private TextView txtV_h;
		private TextView txtV_area;
		private TextView txtV_peri;
		
		//image area
		public boolean zoomOut1 = true;	
		/**
		 * Each image toggles its own flag: the current value goes to imgZoom and is then flipped,
		 * so image 1 first passes true and image 2 first passes false.
		 */
		private boolean zoomOut2 = false;
		
		//var
		private double area = 0;
		private double peri = 0;
		private double a   = 0;
		private double b   = 0;
		private double c   = 0;
		private double h   = 0;
		private double r   = 0;
		// Text of side a as the last run filled it in from the area, or "" when a was the input.
		private String a_filled = "";
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.penta);
			
			// Stores this activity in the shared static context before any helper below runs.
			TheStore.current_context = this;
			
			//find area
			txt_a = (EditText)findViewById(R.id.txt_a);
			txt_b = (EditText)findViewById(R.id.txt_b);
			txt_c = (EditText)findViewById(R.id.txt_c);
			txt_h = (EditText)findViewById(R.id.txt_h);
			txt_r = (EditText)findViewById(R.id.txt_r);
			txt_area = (EditText)findViewById(R.id.txt_area);
			txt_peri = (EditText)findViewById(R.id.txt_peri);
			
			txtV_a = (TextView) findViewById(R.id.TextView_a);
			txtV_b = (TextView)findViewById(R.id.TextView_b);
			txtV_c = (TextView)findViewById(R.id.TextView_c);
			txtV_r = (TextView)findViewById(R.id.TextView_r);			
			txtV_h = (TextView) findViewById(R.id.TextView_h);
			txtV_area = (TextView)findViewById(R.id.TextView_area);
			txtV_peri = (TextView)findViewById(R.id.TextView_peri);
			
			but_ok = (Button) findViewById(R.id.but_ok);
			but_ok.setOnClickListener(this);
			but_clear = (Button) findViewById(R.id.but_clear);
			but_clear.setOnClickListener(this);
			
			list_input = new ArrayList<EditText>();
			list_input.add(txt_a);
			list_input.add(txt_b);
			list_input.add(txt_c);
			list_input.add(txt_h);
			list_input.add(txt_r);
			list_input.add(txt_area);
			list_input.add(txt_peri);
			
			//Auto focus on side a
			txt_a.requestFocus();
			
			//set false
			txt_b.setFocusable(false);
			txt_b.setBackgroundColor(Color.TRANSPARENT);
			txt_c.setFocusable(false);
			txt_c.setBackgroundColor(Color.TRANSPARENT);
			txt_h.setFocusable(false);
			txt_h.setBackgroundColor(Color.TRANSPARENT);
			txt_r.setFocusable(false);
			txt_r.setBackgroundColor(Color.TRANSPARENT);
			txt_peri.setFocusable(false);
			txt_peri.setBackgroundColor(Color.TRANSPARENT);
			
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
			
			txt_area.addTextChangedListener(new TextWatcher(){
		            public void afterTextChanged(Editable s) {
		               		textChange();
		            }
		            public void  beforeTextChanged (CharSequence s, int start,int count, int after) {
		            }
		            public void onTextChanged (CharSequence s, int start,int before, int count) {
		            }
		    });
			// OK starts disabled until textChange sees text in a or area.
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
			// Reads each of the seven fields back into its double and rewrites the field from that
			// value, keeping the doubles in step with what is shown.
			area 		= TheTools.getDouble(this.txt_area);
			peri 		= TheTools.getDouble(this.txt_peri);
			a   		= TheTools.getDouble(this.txt_a);
			b   		= TheTools.getDouble(this.txt_b);
			c   		= TheTools.getDouble(this.txt_c);
			h   		= TheTools.getDouble(this.txt_h);
			r   		= TheTools.getDouble(this.txt_r);
			
			TheTools.setTxt(this.txt_area		, area);
			TheTools.setTxt(this.txt_peri		, peri);
			TheTools.setTxt(this.txt_a			, a);
			TheTools.setTxt(this.txt_b			, b);
			TheTools.setTxt(this.txt_c			, c);
			TheTools.setTxt(this.txt_h			, h);
			TheTools.setTxt(this.txt_r			, r);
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
					
					// b, c, h, r and the perimeter are read here, but the branch below depends only
					// on a and area. A field that fails to parse inside a cal_ method throws into
					// the catch below.
					a = TheTools.getDouble(this.txt_a);
					b = TheTools.getDouble(this.txt_b);
					c = TheTools.getDouble(this.txt_c);
					h = TheTools.getDouble(this.txt_h);
					r = TheTools.getDouble(this.txt_r);
					area = TheTools.getDouble(this.txt_area);	
					peri = TheTools.getDouble(this.txt_peri);
					
					// a takes priority over area when both are above zero, unless a still holds the
					// side that the last run filled in from the area. If neither is, a toast shows
					// err_1input, and printTxt still runs.
					boolean by_area = area>0 && (a<=0 || txt_a.getText().toString().equals(a_filled));
					// Example: area 10 with a empty runs cal_byArea, and a_filled keeps the side
					// written into a. Changing the area to 20 and pressing OK again finds a's text
					// unchanged, so by_area holds and the side is recomputed from 20. Typing a new
					// a such as 3 makes the text differ, so cal_bya runs and a_filled is emptied.
					if (a>0 && !by_area){
						this.cal_bya();
					}else if (area>0){
						this.cal_byArea();
					}else{
						Toast.makeText(this, TheText.err_1input, Toast.LENGTH_LONG).show();
					}
					
					// a_filled is captured only after printTxt rewrites the a field, so it matches
					// the exact text the next comparison will see.
					printTxt();
					a_filled = by_area ? txt_a.getText().toString() : "";
					
					//draw img
					drawImg();	
					
					break;
				case R.id.but_clear:
					TheTools.txtClear_default(this.list_input);
					// Forgetting the filled side here stops a's text after the clear from being
					// matched against the previous run's side.
					a_filled = "";
					break;
				} //end switch
			}catch (Exception e){
				Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
			}
		}

		private void cal_bya(){
			//input
			double a_ 		 		= Double.parseDouble(this.txt_a.getText().toString());
			// Every value derives from the side through TheTools_Geo helpers; c comes from
			// tri_pythagorean given a and half of b.
			double i_area 	 		= TheTools_Geo.penta_areaBySide(a_);
			double i_h 	 		= TheTools_Geo.penta_hBySide(a_);
			double i_b 	 		= TheTools_Geo.penta_bBySide(a_);
			double i_r 	 		= TheTools_Geo.penta_rBySide(a_);
			double i_c    	 		= TheTools_Geo.tri_pythagorean(a_, i_b/2, 0);
			
			//change text value to output value		
			area = TheTools.updateText(this.txt_area	,	area	, i_area);
			// The perimeter is five sides, so a side of 2 gives 10.
			peri = TheTools.updateText(this.txt_peri	,	peri	, 5 * a_);
			h = TheTools.updateText(this.txt_h	, 	h	, i_h);
			b = TheTools.updateText(this.txt_b	, 	b	, i_b);
			r = TheTools.updateText(this.txt_r	, 	r	, i_r);
			c = TheTools.updateText(this.txt_c	, 	c	, i_c);			
		}
		
		private void cal_byArea(){			
			//input
			double area_	 		= Double.parseDouble(txt_area.getText().toString());
			// The side is recovered from the area first, and every other value then uses the same
			// side-based helpers as cal_bya.
			double i_a 	 			= TheTools_Geo.penta_sidebyArea(area_);
			double i_h 	 			= TheTools_Geo.penta_hBySide(i_a);
			double i_b 	 			= TheTools_Geo.penta_bBySide(i_a);
			double i_r 	 			= TheTools_Geo.penta_rBySide(i_a);
			
			double i_c    	 		= TheTools_Geo.tri_pythagorean(i_a, i_b/2, 0);
			
			//change text value to output value		
			a = TheTools.updateText(this.txt_a	,	a	, i_a);
			peri = TheTools.updateText(this.txt_peri	,	peri	, 5 * i_a);
			h = TheTools.updateText(this.txt_h	, 	h	, i_h);
			b = TheTools.updateText(this.txt_b	, 	b	, i_b);
			r = TheTools.updateText(this.txt_r	, 	r	, i_r);
			c = TheTools.updateText(this.txt_c	, 	c	, i_c);	
			
		}
		
		/**************************************
		 * change text: enables OK when any input has text, labels back to black
		 ********************/
		void textChange(){
			//main area
			Boolean yes = false;
			// count is the number of the two editable fields with non-empty text. Text made only
			// of spaces still counts and enables OK.
			int count = 0;

			if (! txt_a.getText().toString().equals("")) {
				yes = true;
				count++;
			}
			yes = false;
			if (! txt_area.getText().toString().equals("")) {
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
			this.txtV_b.setTextColor(Color.parseColor("#000000"));	
			this.txtV_c.setTextColor(Color.parseColor("#000000"));	
			this.txtV_r.setTextColor(Color.parseColor("#000000"));	
			this.txtV_h.setTextColor(Color.parseColor("#000000"));	
			this.txtV_area.setTextColor(Color.parseColor("#000000"));	
			this.txtV_peri.setTextColor(Color.parseColor("#000000"));
		}
		
		void drawImg(){
			ImageView imageView = (ImageView) findViewById(R.id.imageView2);
			// Nothing is drawn without a positive side, so the image keeps its previous bitmap.
			if (a > 0)
				imageView.setImageBitmap(TheTool_Draw.drawImg_Penta(a, b, c, h, r, peri));
		}
		
		
}
