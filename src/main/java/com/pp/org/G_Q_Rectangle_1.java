/*
 * Solves a rectangle from any two of width, length, area, diagonal and perimeter, then fills in
 * the other three. Five text watchers call textChange, which enables OK only when at least two
 * fields are filled and one of them is width or length. onClick tries the known pairs in a fixed
 * order, derives the missing side first, then derives the remaining values from width and length
 * with TheTools_Geo, marking each derived field red. Afterwards printTxt reads every field back
 * and rewrites it through TheTools.setTxt, and drawImg redraws imageView2 from length, width and
 * diagonal.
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

public class G_Q_Rectangle_1 extends ActivityWithMenu implements View.OnClickListener 
{
    
	private Button but_clear,but_ok;
	/**
	 * Label views whose color textChange switches between black and blue to show which inputs are
	 * still missing.
	 */
	private TextView txtV_w,txtV_l,txtV_area,txtV_dia,txtV_peri;
    private EditText txt_w,txt_l,txt_area,txt_dia,txt_peri;
	
	/**
	 * Inputs in the order w, l, area, dia, peri. The list is passed whole to the TheTools
	 * color-reset and clear helpers.
	 */
	ArrayList<EditText> list_input = new ArrayList<EditText>();
    
    /**
     * Like zoomOut2, an instance field, so each new screen starts in step with its fresh imageView1.
     */
    public boolean zoomOut1 = true;
	/**
	 * Starts false, unlike zoomOut1, so imageView2's first tap passes false to imgZoom.
	 */
	private boolean zoomOut2 = false;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_rectangle_1);
        // Publishes this activity through a static field of TheStore. The toast in onClick's side
        // check uses that stored context.
        TheStore.current_context = this;
        
        
        txt_w = (EditText) findViewById(R.id.txt_w);
   		txt_l = (EditText) findViewById(R.id.txt_l);
   		txt_area = (EditText) findViewById(R.id.txt_area);
   		txt_dia = (EditText) findViewById(R.id.txt_dia);
   		txt_peri = (EditText) findViewById(R.id.txt_peri);
   		txtV_l = (TextView) findViewById(R.id.textView_l);
   		txtV_w = (TextView) findViewById(R.id.TextView_w);
   		txtV_area = (TextView) findViewById(R.id.TextView_area);
   		txtV_dia = (TextView) findViewById(R.id.TextView_dia);
   		txtV_peri = (TextView) findViewById(R.id.TextView_peri);
   		
   		
        
        but_ok = (Button) findViewById(R.id.but_ok);
        but_ok.setOnClickListener(this);
        
        but_clear = (Button) findViewById(R.id.but_clear);
        but_clear.setOnClickListener(this);
        
        //add the object to the list
        list_input = new ArrayList<EditText>();
        list_input.add(txt_w);
        list_input.add(txt_l);
        list_input.add(txt_area);
        list_input.add(txt_dia);
        list_input.add(txt_peri);
        
        // Focus starts on length, even though width is first in the list.
        txt_l.requestFocus();
        
        //Initialize Image
        initializeIMG_v1();
        initializeIMG_v2();
        
        
      //Making for OnTextChangeListener
        txt_w.addTextChangedListener(new TextWatcher() {

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) {

    	    }

    	    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    	    }

    	    // Each of the five watchers reruns textChange after every edit, so the OK button and
    	    // labels track all fields together. OK starts disabled until textChange enables it.
    	    public void afterTextChanged(Editable s){
    	        textChange();
    	    }
    	});
        txt_l.addTextChangedListener(new TextWatcher() {

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) {

    	    }

    	    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    	    }

    	    public void afterTextChanged(Editable s){
    	        textChange();
    	    }
    	});
        txt_area.addTextChangedListener(new TextWatcher() {

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) {

    	    }

    	    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    	    }

    	    public void afterTextChanged(Editable s){
    	        textChange();
    	    }
    	});
        txt_dia.addTextChangedListener(new TextWatcher() {

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) {

    	    }

    	    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    	    }

    	    public void afterTextChanged(Editable s){
    	        textChange();
    	    }
    	});
        txt_peri.addTextChangedListener(new TextWatcher() {

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) {

    	    }

    	    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    	    }

    	    public void afterTextChanged(Editable s){
    	        textChange();
    	    }
    	});
        
        //Disable Button
      	but_ok.setEnabled(false);
    }
    
    public void initializeIMG_v1()
    {
    	// Declared final so the listener can capture it.
    	final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the flag, then flips it, so taps alternate between true and false.
				TheTool_Draw.imgZoom(imageView,zoomOut1);
				zoomOut1 = !zoomOut1;
			}
		});
    }
    public void initializeIMG_v2()
    {
    	final ImageView imageView = (ImageView) findViewById(R.id.imageView2);
        imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same toggle as for imageView1, starting from false.
				TheTool_Draw.imgZoom(imageView,zoomOut2);
				zoomOut2 = !zoomOut2;
			}
		});
    }
    
    void drawImg()
	{
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		// Reads the text straight from the fields after printTxt has rewritten them.
		// Float.parseFloat throws on an empty field, and since drawImg runs inside onClick, that
		// exception reaches its catch.
		float l = Float.parseFloat(txt_l.getText().toString());
		float w = Float.parseFloat(txt_w.getText().toString());
		float dia = Float.parseFloat(txt_dia.getText().toString());
		
		// Draws only when length, width and diagonal are all positive. Otherwise the old image
		// stays.
		if(l>0 && w>0 && dia>0)
			imageView.setImageBitmap(TheTool_Draw.drawImg_QRect(l, w, dia));		
	}

    /**
     * Working copies of the five values. printTxt fills them from the fields and writes them back.
     */
    private double w=0,l=0,area=0,dia=0,peri=0;
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public void onClick(View v) 
    {
        try
        {
            switch(v.getId())
            {
                case R.id.but_ok: // button click
                	
                	// Clears the red marks left by the previous solve.
                	TheTools.txtColorClear(list_input);
                	
                	area = 0;
   		     	
                	// The first matching pair wins, tested in this order: w,l; w,area; l,area;
                	// w,dia; l,dia; w,peri; l,peri; area,peri. For example, if w, l and area all
                	// hold text, the w,l branch runs and recomputes area, overwriting the typed
                	// value.
                	if( !txt_w.getText().toString().equals("") && 
            			!txt_l.getText().toString().equals("") )
                	{
                		//w,l
    		     		TheTools_Geo.quad_calArea_wl(txt_area, txt_w, txt_l);
    		     		// In each branch, the field passed first is the one then turned red. The
    		     		// missing side is always found before diagonal and perimeter are computed,
    		     		// because those calls read both txt_w and txt_l.
    		     		TheTools_Geo.tri_pythagorean(txt_dia, txt_l, txt_w, 1);
    		     		TheTools_Geo.quad_calPerimeter_2w2l(txt_peri, txt_w, txt_l);
    		     		txt_area.setTextColor(Color.RED);
        				txt_dia.setTextColor(Color.RED);
        				txt_peri.setTextColor(Color.RED);		     		
                		
                	}
                	else if( !txt_w.getText().toString().equals("") &&
            				!txt_area.getText().toString().equals("") )
                	{
                		//w,area
    		     		TheTools_Geo.quad_calAreaComponent(txt_l, txt_area, txt_w);
    		     		// Here l is derived from area and w first. Only then can diagonal and
    		     		// perimeter use it.
    		     		TheTools_Geo.tri_pythagorean(txt_dia, txt_l, txt_w, 1);
    		     		TheTools_Geo.quad_calPerimeter_2w2l(txt_peri, txt_w, txt_l);
    		     		txt_l.setTextColor(Color.RED);
        				txt_dia.setTextColor(Color.RED);
        				txt_peri.setTextColor(Color.RED);
    		     			
                	}
                	else if( !txt_l.getText().toString().equals("") &&
            				!txt_area.getText().toString().equals("") )
                	{
                		//l,area
    		     		TheTools_Geo.quad_calAreaComponent(txt_w, txt_area, txt_l);
    		     		TheTools_Geo.tri_pythagorean(txt_dia, txt_l, txt_w, 1);
    		     		TheTools_Geo.quad_calPerimeter_2w2l(txt_peri, txt_w, txt_l);
    		     		txt_w.setTextColor(Color.RED);
        				txt_dia.setTextColor(Color.RED);
        				txt_peri.setTextColor(Color.RED);
    		     			
                	}
                	else if( !txt_w.getText().toString().equals("") &&
            				!txt_dia.getText().toString().equals("") )
                	{
                		//w,dia
    		     		TheTools_Geo.tri_pythagorean(txt_l, txt_dia, txt_w, 0);
    		     		// When the diagonal is known, the tri_pythagorean call comes first with 0,
    		     		// filling l. Area and perimeter follow from w and l.
    		     		TheTools_Geo.quad_calArea_wl(txt_area, txt_w, txt_l);
    		     		TheTools_Geo.quad_calPerimeter_2w2l(txt_peri, txt_w, txt_l);
    		     		txt_l.setTextColor(Color.RED);
        				txt_area.setTextColor(Color.RED);
        				txt_peri.setTextColor(Color.RED);
    		     			
                	}
                	else if( !txt_l.getText().toString().equals("") &&
            				!txt_dia.getText().toString().equals("") )
                	{
                		//l,dia
    		     		TheTools_Geo.tri_pythagorean(txt_w, txt_dia, txt_l, 0);
    		     		TheTools_Geo.quad_calArea_wl(txt_area, txt_w, txt_l);
    		     		TheTools_Geo.quad_calPerimeter_2w2l(txt_peri, txt_w, txt_l);
    		     		txt_w.setTextColor(Color.RED);
        				txt_area.setTextColor(Color.RED);
        				txt_peri.setTextColor(Color.RED);
    		     			
                	}
                	else if( !txt_w.getText().toString().equals("") &&
            				!txt_peri.getText().toString().equals("") )
                	{
                		//w,peri
    		     		TheTools_Geo.quad_calPeriComponent_2w2l(txt_l, txt_peri, txt_w);
    		     		// The missing side comes from the perimeter and w. Area and diagonal (with
    		     		// 1) are then derived from w and l.
    		     		TheTools_Geo.quad_calArea_wl(txt_area, txt_w, txt_l);
    		     		TheTools_Geo.tri_pythagorean(txt_dia, txt_l, txt_w, 1);
    		     		txt_l.setTextColor(Color.RED);
        				txt_area.setTextColor(Color.RED);
        				txt_dia.setTextColor(Color.RED);
    		     			
                	}
                	else if( !txt_l.getText().toString().equals("") &&
            				!txt_peri.getText().toString().equals("") )
                	{
                		//l,peri
    		     		TheTools_Geo.quad_calPeriComponent_2w2l(txt_w, txt_peri, txt_l);
    		     		TheTools_Geo.quad_calArea_wl(txt_area, txt_w, txt_l);
    		     		TheTools_Geo.tri_pythagorean(txt_dia, txt_l, txt_w, 1);
    		     		txt_w.setTextColor(Color.RED);
        				txt_area.setTextColor(Color.RED);
        				txt_dia.setTextColor(Color.RED);
    		     			
                	}
                	else if( !txt_area.getText().toString().equals("") &&
            				!txt_peri.getText().toString().equals("") )
                	{
                		//area,peri
    		     		TheTools_Geo.quad_cal2Side_byAreaPeri(txt_w, txt_l, txt_area, txt_peri);
    		     		// Both sides have just been filled from area and perimeter, so only the
    		     		// diagonal is left to compute.
    		     		TheTools_Geo.tri_pythagorean(txt_dia, txt_l, txt_w, 1);
    		     		txt_w.setTextColor(Color.RED);
        				txt_l.setTextColor(Color.RED);
        				txt_dia.setTextColor(Color.RED);
    		     			
                	}
                	else
                	{
                		// No usable pair matched. Execution still continues to the side check and
                		// redraw below.
                		Toast.makeText(this, TheText.err_cannot, Toast.LENGTH_SHORT).show();    
                	}
                	
                	
                	// Runs after every branch. If width or length is zero or negative, a long
                	// err_cannot toast appears, but printTxt and drawImg still run. drawImg then
                	// skips drawing because the side is not greater than zero. An empty field
                	// makes parseDouble throw, which lands in the catch.
                	if(Double.parseDouble(txt_w.getText().toString())<=0 || 
					Double.parseDouble(txt_l.getText().toString())<=0)
            		{
            			Toast.makeText(TheStore.current_context, TheText.err_cannot, Toast.LENGTH_LONG).show();
            		}
                	
                	// printTxt must run first, because drawImg parses the fields as printTxt
                	// leaves them.
                	printTxt();
                	drawImg();
                	    
                	break;
                case R.id.but_clear:
                	// Clears all five fields through the shared list.
                	TheTools.txtClear_default(list_input);
                	break;
                    
            }
                
        }
        catch(Exception ex)
        {
            // Any exception from parsing or from the helpers becomes one short generic toast.
            Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
        }
    }
    
    void printTxt()
	{
    	// Reads each field through TheTools.getDouble before writing it back. Every field, typed
    	// or derived, is rewritten in the form setTxt produces.
    	w = TheTools.getDouble(txt_w);
    	l = TheTools.getDouble(txt_l);
    	area = TheTools.getDouble(txt_area);
    	dia = TheTools.getDouble(txt_dia);
    	peri = TheTools.getDouble(txt_peri);
		
    	TheTools.setTxt(txt_w, w);
    	TheTools.setTxt(txt_l, l);
    	TheTools.setTxt(txt_area, area);
    	TheTools.setTxt(txt_dia, dia);
    	TheTools.setTxt(txt_peri, peri);
	}
    
    /**
     * Counts non-empty fields. The branches below also require width or length, because every
     * solving path in onClick starts from one of them.
     */
    void textChange()
	{
		int count_input = 0;
		if(!txt_w.getText().toString().equals(""))
			count_input++;
		if(!txt_l.getText().toString().equals(""))
			count_input++;
		if(!txt_area.getText().toString().equals(""))
			count_input++;
		if(!txt_dia.getText().toString().equals(""))
			count_input++;
		if(!txt_peri.getText().toString().equals(""))
			count_input++;
		
		
		// No input at all: OK is disabled and all labels are black.
		if(count_input==0)
		{        
			but_ok.setEnabled(false);
			txtV_w.setTextColor(Color.parseColor("#000000"));
			txtV_l.setTextColor(Color.parseColor("#000000"));
			txtV_area.setTextColor(Color.parseColor("#000000"));
			txtV_dia.setTextColor(Color.parseColor("#000000"));
			txtV_peri.setTextColor(Color.parseColor("#000000"));
		}
		else if(count_input>=2 &&
				(!txt_w.getText().toString().equals("") ||
				!txt_l.getText().toString().equals("") ))
		{
			// At least two filled, including w or l. For example, w and peri: OK is enabled and
			// all labels are black.
			but_ok.setEnabled(true);
			txtV_w.setTextColor(Color.parseColor("#000000"));
			txtV_l.setTextColor(Color.parseColor("#000000"));
			txtV_area.setTextColor(Color.parseColor("#000000"));
			txtV_dia.setTextColor(Color.parseColor("#000000"));
			txtV_peri.setTextColor(Color.parseColor("#000000"));
		}
		else if(count_input>=1 &&
				txt_w.getText().toString().equals("") &&
				txt_l.getText().toString().equals("") )
		{
			// Only area, dia or peri filled. For example, area and dia: OK stays disabled, and the
			// w and l labels turn blue because one of them is required.
			but_ok.setEnabled(false);
			
			txtV_w.setTextColor(Color.parseColor("#0000ff"));
			txtV_l.setTextColor(Color.parseColor("#0000ff"));
			txtV_area.setTextColor(Color.parseColor("#000000"));
			txtV_dia.setTextColor(Color.parseColor("#000000"));
			txtV_peri.setTextColor(Color.parseColor("#000000"));
		}
		else
		{
			// Exactly one field filled, and it is w or l. For example, only l: OK stays disabled,
			// l's label is black and the other four labels are blue.
			but_ok.setEnabled(false);
			
			if(txt_w.getText().toString().equals(""))
				txtV_w.setTextColor(Color.parseColor("#0000ff"));
			else
				txtV_w.setTextColor(Color.parseColor("#000000"));	
			
			if(txt_l.getText().toString().equals(""))
				txtV_l.setTextColor(Color.parseColor("#0000ff"));
			else
				txtV_l.setTextColor(Color.parseColor("#000000"));
			
			if(txt_area.getText().toString().equals(""))
				txtV_area.setTextColor(Color.parseColor("#0000ff"));
			else
				txtV_area.setTextColor(Color.parseColor("#000000"));
			
			if(txt_dia.getText().toString().equals(""))
				txtV_dia.setTextColor(Color.parseColor("#0000ff"));
			else
				txtV_dia.setTextColor(Color.parseColor("#000000"));
			
			if(txt_peri.getText().toString().equals(""))
				txtV_peri.setTextColor(Color.parseColor("#0000ff"));
			else
				txtV_peri.setTextColor(Color.parseColor("#000000"));
		}
	}
   
    
}
