/*
 * Computes a circle's radius, area and circumference from whichever one of them the user enters,
 * together with a value for pi. onCreate binds the fields and fills pi with its default. It also
 * makes two images zoom on tap and attaches a watcher to every input so that textChange keeps the
 * OK button in step. Pressing OK reads all four fields into shared doubles and takes the first
 * positive input in the order radius, area, circumference. It derives the other two, marks the
 * derived fields red, writes them back with printTxt and redraws the picture. Clear resets the
 * three inputs and restores the default pi.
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
import android.widget.Toast;

import java.util.ArrayList;

public class G_Circle_1 extends ActivityWithMenu implements View.OnClickListener {
	String pi_default = TheText.pi_default;//use: clear assignment.
	private EditText txt_pi, txt_r, txt_cir, txt_area;//(EditText) findViewById get in onCreate
	private Button but_ok, but_clear;
    /**
     * Pi is not in this list, so helpers given the list never touch the pi field; the clear branch
     * restores pi with its own call.
     */
    ArrayList<EditText> list_input = new ArrayList<EditText>();
	/**
	 * Per instance, like zoomOut2, so each new screen starts in step with its fresh imageView1.
	 */
	public boolean zoomOut1 = true;
	/**
	 * Zoom state for imageView2, the picture drawn from the result; each tap passes the current
	 * value to imgZoom and then flips it.
	 */
	private boolean zoomOut2 = false;
	
	//--variables which already put in function----------------------
	double r=0, area=0, cir=0, pi=0;
    
	// ########## onCreate() #########################################
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_1);
        
        //************** save the TheStore.current_context ***********
		TheStore.current_context = this;
		        
        txt_pi = (EditText) findViewById(R.id.txt_pi);
        txt_r = (EditText) findViewById(R.id.txt_r);
        txt_area = (EditText) findViewById(R.id.txt_area);
        txt_cir = (EditText) findViewById(R.id.txt_cir);
        
        but_ok = (Button) findViewById(R.id.but_ok);
        but_ok.setOnClickListener(this);
		
        but_clear = (Button) findViewById(R.id.but_clear);
        but_clear.setOnClickListener(this);
        
        list_input = new ArrayList<EditText>();
		list_input.add(txt_r);
		list_input.add(txt_area);
		list_input.add(txt_cir);
		
		//default text pi
		txt_pi.setText(pi_default);
		txt_pi.setTextColor(Color.GRAY);
		txt_r.requestFocus();
		
		//initial IMG
		initializeIMG_v1();
		initializeIMG_v2();
		
		//enable or disable the ok button whenever an input changes
		txt_r.addTextChangedListener(new TextWatcher(){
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
		
		// Pi's default text was set before any watcher was attached, so textChange has not run
		// yet; the button stays disabled until an edit triggers it.
		but_ok.setEnabled(false);
    }
	
	public void initializeIMG_v1(){
		final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		
		imageView.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				// The state is passed before it is flipped, so the first tap uses true, the second
				// false, and so on.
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
		// Drawing needs both a positive radius and a positive circumference, so after a failed
		// calculation the previous picture stays.
		if(r>0 && cir>0){
			imageView.setImageBitmap(TheTool_Draw.drawImg_Circle(r, cir));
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
								
				// All fields are re-read on every press, so values that printTxt wrote back on an
				// earlier press count as input now.
				pi = TheTools.getDouble(txt_pi);
				r = TheTools.getDouble(txt_r);
				area = TheTools.getDouble(txt_area);	
				cir = TheTools.getDouble(txt_cir);
				
				// Radius wins over area, and area over circumference. Example: with pi 3.14 and
				// only a circumference of 12.56, calR_byC gives r = 12.56 / 6.28 = 2, and the area
				// is then computed from that r.
				if (r > 0) {
					area = TheTools_Geo.cir_calArea(r, r, pi);
					calCir();
					
					//change color
					txt_area.setTextColor(Color.RED);
					txt_cir.setTextColor(Color.RED);
				} else if (area > 0) {
					calR_byA();
					calCir();
					
					//change color
					txt_cir.setTextColor(Color.RED);
					txt_r.setTextColor(Color.RED);
				} else if (cir > 0) {
					calR_byC();
					area = TheTools_Geo.cir_calArea(r, r, pi);
					
					//change color
					txt_area.setTextColor(Color.RED);
					txt_r.setTextColor(Color.RED);
				} else {
					Toast.makeText(this, TheText.err_1input, Toast.LENGTH_SHORT).show();
				}
				
				// Runs in every branch, including the error toast, writing the current r, area and
				// cir back into their fields.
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
			 // Any exception from reading or calculating is shown as a toast and the screen keeps
			 // running.
			 Toast.makeText(this, e.toString() , Toast.LENGTH_SHORT).show();
		}		
 	}//end onClick()
	
	// ********** printTxt() *************************************  
	void printTxt(){
		TheTools.setTxt(txt_r, r);
		TheTools.setTxt(txt_area, area);
		TheTools.setTxt(txt_cir, cir);
	}
	
	// ********** methods ****************************************
	//------------------Cir-----------------------------
	void calCir(){
		//2piR
		if (r>0 && pi>0){
			// Example: pi 3.14 and r 2 give 2 * 3.14 * 2 = 12.56. If pi is not positive, cir keeps
			// the value read from its field.
			cir = 2 * pi * r;
		} else{
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}

	void calR_byA(){
		// The reset means an invalid area or pi leaves r at 0, and the calCir call that follows
		// then rejects it with its own toast.
		r=0;
		//R=√(A/π)
		if (area>0 && pi>0){
			// Example: area 12.56 and pi 3.14 give 12.56 / 3.14 = 4, and the square root gives r =
			// 2.
			r = area/pi;
			r = Math.sqrt(r);
		} else {
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
	
	void calR_byC(){
		//R= C/2pi
		if (cir>0 && pi>0){
			// Example: cir 12.56 and pi 3.14 give 12.56 / 6.28 = 2. On invalid input r is left
			// unchanged.
			r = cir/(2*pi);
		} else {
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
			
	/**
	 * Called after every edit of any of the four fields, including writes by printTxt. The button
	 * is enabled only when pi is non-empty and at least one of radius, area or circumference is
	 * non-empty.
	 */
	void textChange(){
		//if pi is empty or no other input is given, disable ok button
		if (txt_pi.getText().toString().equals("")){
			but_ok.setEnabled(false);
		}else if (!txt_r.getText().toString().equals("")){
			but_ok.setEnabled(true);
		}else if (!txt_area.getText().toString().equals("")){
			but_ok.setEnabled(true);
		} else if (!txt_cir.getText().toString().equals("")) {
			but_ok.setEnabled(true);
		} else {
			but_ok.setEnabled(false);
		}
	}
	
}//end class
