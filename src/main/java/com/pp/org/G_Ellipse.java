/*
 * Solves an ellipse from a pair of values among its semi-axes a and b, its area and its
 * circumference, plus a value for pi. Every input edit runs textChange, which enables OK only for
 * an accepted pair and tints labels blue to show which fields could complete one. On OK the fields
 * are read into shared doubles, and the first matching pair in a fixed order decides which values
 * are derived. The derived fields turn red, and printTxt and drawImg show the result.
 * Circumference comes from Ramanujan's approximation in calCir. A missing axis next to a known
 * circumference is found by a digit-by-digit search that calls calCir repeatedly.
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

public class G_Ellipse extends ActivityWithMenu implements View.OnClickListener{
	String pi_default = TheText.pi_default;//use: clear assignment.
	private EditText txt_pi, txt_a, txt_b, txt_area, txt_cir;//(EditText) findViewById get in onCreate
	private Button but_ok, but_clear;
    ArrayList<EditText> list_input = new ArrayList<EditText>();
	
    //=== for IMG ===	
	public boolean zoomOut1 = true;
	private boolean zoomOut2 = false;
	
	//--variables which already put in function----------------------
	double a=0, b=0, area=0, cir=0, pi=0;
	/**
	 * Labels for the four inputs; only textChange recolours them, to black or blue.
	 */
	private TextView txtV_a;
	private TextView txtV_b;
	private TextView txtV_area;
	private TextView txtV_cir;
    
	// ########## onCreate() #########################################
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ellipse);
        
        //************** save the TheStore.current_context ***********
		TheStore.current_context = this;
		        
        txt_pi = (EditText) findViewById(R.id.txt_pi);
        
        txt_a = (EditText) findViewById(R.id.txt_a);
		txt_b = (EditText) findViewById(R.id.txt_b);
        txt_area = (EditText) findViewById(R.id.txt_area);
        txt_cir = (EditText) findViewById(R.id.txt_cir);
        
        txtV_a = (TextView) findViewById(R.id.textView_a);
		txtV_b = (TextView) findViewById(R.id.textView_b);
		txtV_area = (TextView) findViewById(R.id.textView_area);
		txtV_cir = (TextView) findViewById(R.id.textView_cir);
		
        but_ok = (Button) findViewById(R.id.but_ok);
        but_ok.setOnClickListener(this);
		
        but_clear = (Button) findViewById(R.id.but_clear);
        but_clear.setOnClickListener(this);
        
        list_input = new ArrayList<EditText>();
		list_input.add(txt_a);
		list_input.add(txt_b);
		list_input.add(txt_area);
		list_input.add(txt_cir);
		
		//default text
		txt_pi.setText(pi_default);
		txt_pi.setTextColor(Color.GRAY);
		txt_a.requestFocus();
		
		//initial IMG
		initializeIMG_v1();
		initializeIMG_v2();
		
		//enable or disable the ok button whenever an input changes
		txt_a.addTextChangedListener(new TextWatcher(){
			  public void afterTextChanged(Editable s) {            
			   textChange();
			  }
			  public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			  public void onTextChanged(CharSequence s, int start, int before, int count) {} 
			 });

		txt_b.addTextChangedListener(new TextWatcher(){
			  public void afterTextChanged(Editable s) {            
			   textChange();
			  }
			  public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			  public void onTextChanged(CharSequence s, int start, int before, int count) {} 
			 });
		
		txt_area.addTextChangedListener(new TextWatcher(){
			  public void afterTextChanged(Editable s) {       
			   textChange();
			  }
			  public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			  public void onTextChanged(CharSequence s, int start, int before, int count) {} 
			 });
		
		txt_pi.addTextChangedListener(new TextWatcher(){
			  public void afterTextChanged(Editable s) {
			   textChange();
			  }
			  public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			  public void onTextChanged(CharSequence s, int start, int before, int count) {} 
			 });
			 
		txt_cir.addTextChangedListener(new TextWatcher(){
			  public void afterTextChanged(Editable s) {
			   textChange();
			  }
			  public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			  public void onTextChanged(CharSequence s, int start, int before, int count) {} 
			 });
		
		// Pi's default was set before the watchers were attached, so the button stays disabled
		// until an edit makes textChange run.
		but_ok.setEnabled(false);
    }
	
	public void initializeIMG_v1(){
		final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		
		imageView.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				TheTool_Draw.imgZoom(imageView, zoomOut1);
				zoomOut1 = !zoomOut1;
			}
		});
	}

	public void initializeIMG_v2(){
		final ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		
		imageView.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				TheTool_Draw.imgZoom(imageView, zoomOut2);
				zoomOut2 = !zoomOut2;
			}
		});
	}
	
	void drawImg(){
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		// The picture needs both axes and a positive circumference, so it is redrawn only after a
		// solve that produced all three.
		if(a>0 && b>0 && cir>0){
			imageView.setImageBitmap(TheTool_Draw.drawImg_Ellipse(a, b, cir));
		}
	}	
	
	// ########## onCreateOptionsMenu() ##############################
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
    
	 // ********** onClick() **************************************	
 	@Override
 	public void onClick(View v) {		
 		try {		    
 			int id = v.getId();		 
			switch (id){
			case R.id.but_ok: {
				//reset input colors; calculated fields are shown in red
				TheTools.txtColorClear(list_input);
								
				// Re-read on every press, so values written back by an earlier solve become inputs
				// for the next one.
				pi = TheTools.getDouble(txt_pi);
				a = TheTools.getDouble(txt_a);
				b = TheTools.getDouble(txt_b);
				area = TheTools.getDouble(txt_area);	
				cir = TheTools.getDouble(txt_cir);

				//calculate the missing values from the given ones
				if (a>0 && b>0) {
					area = TheTools_Geo.cir_calArea(a, b, pi);
					cir = calCir();//circumference of the ellipse
					
					//warn color
					txt_area.setTextColor(Color.RED);
					txt_cir.setTextColor(Color.RED);
				} else if (area > 0 && a>0) {
					// calR_byAa solves area = pi * a * b for the other axis, so one method serves
					// both a and b.
					b = calR_byAa(a);
					cir = calCir();//circumference of the ellipse
					
					//warn color
					txt_cir.setTextColor(Color.RED);
					txt_b.setTextColor(Color.RED);
				} else if (area > 0 && b>0) {
					a = calR_byAa(b);
					cir = calCir();//circumference of the ellipse
					
					//warn color
					txt_cir.setTextColor(Color.RED);
					txt_a.setTextColor(Color.RED);
				} else if (cir>0 && a>0){
					// Returns the missing axis b for the known a and the entered circumference;
					// area is then computed from both axes.
					b = search_a_bybCir(a);
					area = TheTools_Geo.cir_calArea(a, b, pi);	

					//warn color
					txt_area.setTextColor(Color.RED);
					txt_b.setTextColor(Color.RED);
				} else if (cir>0 && b>0){
					a = search_a_bybCir(b);
					area = TheTools_Geo.cir_calArea(a, b, pi);	
					
					//warn color
					txt_area.setTextColor(Color.RED);
					txt_a.setTextColor(Color.RED);
				} else {
					Toast.makeText(this, TheText.err_cannot, Toast.LENGTH_SHORT).show();
				} 
				
				// Runs in every branch, including the error toast, writing the current a, b, area
				// and cir back into the fields.
				printTxt();
				drawImg();
			}; break;
			
			case R.id.but_clear:{
				TheTools.txtClear_default(list_input);
				txt_pi.setText(pi_default);
			}; break;
			}//end switch			
		}//end try
		 catch (Exception e) {
			 Toast.makeText(this, e.toString() , Toast.LENGTH_SHORT).show();
		}		
 	}//end onClick()
	
	// ********** printTxt() *************************************  
	void printTxt(){
		TheTools.setTxt(txt_a, a);
		TheTools.setTxt(txt_b, b);
		
		TheTools.setTxt(txt_area, area);
		TheTools.setTxt(txt_cir, cir);
	}
	
	// ********** methods ****************************************
	//= Cir =
	double calCir(){//circumference of the ellipse
		// Reads the shared a and b fields, so it must only be called after both axes are set.
		return calCir(a,b);
	}
	
	double calCir(double aa,double bb){
		//ellipse
		//pi * ((a+b)*3 - sqrt( (3*a+b) * (3*b+a) ))
		
		double tmp = 0;
		if (aa>0 && bb>0 && pi>0){
			// Example: a = b = 1 and pi 3.14 give 3.14 * (6 - sqrt(16)) = 3.14 * 2 = 6.28, which
			// matches the circle value 2 * pi * r. Any non-positive input returns 0 with a toast.
			tmp = (aa+bb) * 3 - Math.sqrt((3*aa+bb) * (3*bb+aa));
			tmp = pi * tmp;
		}else{
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
		return tmp;		
	}
	
	double calR_byAa(double aa){//for find a or b
		//a = A/(pi*b)
		if (area>0 && pi>0){
			// Example: area 6.28, pi 3.14 and a known axis of 1 give 6.28 / 3.14 / 1 = 2. Both
			// callers reach this only with a positive known axis, so the divisor is never zero.
			double tmp = area/pi;
			tmp = tmp/aa;
			return tmp;
		} else {
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
		return 0;
	}
	
	//finds the other axis digit by digit so that the circumference does not exceed cir
	double search_a_bybCir(double aa){
		double tmp=0;//tmp: found value
		if (cir>0){
			double test=0;//test: candidate value
	
			// Decimal places run from 10^6 down to 10^-10, so the result stays below 10^7 and is
			// resolved to about 10^-10.
			for (int place=6; place>=-10; place--){
				// At each place the digit grows from 1 until the candidate exceeds cir itself or
				// gives a larger circumference, and the last fitting digit is kept. This relies on
				// the circumference growing with the axis. Example: a 1, cir 6.28, pi 3.14: places
				// 6 to 1 keep 0 because 10 already overshoots. Place 0 keeps 1, since an axis of 2
				// gives about 9.68. Later places add little or nothing, so the result ends near 1.
				for (int i=1; i<10; i++){
					test = tmp+(i*Math.pow(10,place));
					
					if (test>cir || calCir(aa, test)>cir){
						test = tmp+((i-1)*Math.pow(10,place));
						break;
					}else if (i==9){//every digit fits, keep 9
						test = tmp+(i*Math.pow(10,place));
					}
				}//end for i
				
				// Commits the chosen digit before moving on to the next smaller place.
				tmp = test;
			}//end for place
		}
			
		if (tmp < 0){
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
		
		double tmp2 = calCir(aa, tmp);
		TheTools.checkError(tmp2, cir);//check the found value gives a circumference close to cir
		return tmp;
	}
	
	//check empty data, change GUI color	
	void textChange(){
		//if pi is empty or not enough inputs are given, disable ok button
		if (txt_pi.getText().toString().equals("")){
			but_ok.setEnabled(false);
		}else {
			
			Boolean has_a = TheTools.hasValue(txt_a);
			Boolean has_b = TheTools.hasValue(txt_b);
			Boolean has_area = TheTools.hasValue(txt_area);
			Boolean has_cir = TheTools.hasValue(txt_cir);
			
			// These five pairs are exactly the ones onClick handles; area with circumference alone
			// is not among them, so the button stays disabled for it.
			if ((has_a && has_b) || (has_a && has_area) || (has_b && has_area) || (has_a && has_cir) || (has_b && has_cir)){
				
				but_ok.setEnabled(true);
				txtV_a.setTextColor(Color.parseColor("#000000"));
				txtV_b.setTextColor(Color.parseColor("#000000"));
				txtV_area.setTextColor(Color.parseColor("#000000"));
				txtV_cir.setTextColor(Color.parseColor("#000000"));
			} else if (!has_a && !has_b) {
				if (!has_cir && !has_area) {
					but_ok.setEnabled(false);
					txtV_a.setTextColor(Color.parseColor("#000000"));
					txtV_b.setTextColor(Color.parseColor("#000000"));
					txtV_area.setTextColor(Color.parseColor("#000000"));
					txtV_cir.setTextColor(Color.parseColor("#000000"));
				} else {
					but_ok.setEnabled(false);
					txtV_a.setTextColor(Color.parseColor("#0000ff"));
					txtV_b.setTextColor(Color.parseColor("#0000ff"));
				}
			} else {
				// Reached only with exactly one axis and no area or circumference. The area label,
				// the circumference label and the empty axis label turn blue, since each of those
				// fields could complete a pair.
				but_ok.setEnabled(false);
				txtV_area.setTextColor(Color.parseColor("#0000ff"));
				txtV_cir.setTextColor(Color.parseColor("#0000ff"));
				
				if (txt_a.getText().toString().equals(""))
					txtV_a.setTextColor(Color.parseColor("#0000ff"));
				else 
					txtV_a.setTextColor(Color.parseColor("#000000"));
				
				if (txt_b.getText().toString().equals(""))
					txtV_b.setTextColor(Color.parseColor("#0000ff"));
				else 
					txtV_b.setTextColor(Color.parseColor("#000000"));
			}
		}
	}
	
}//end class
