/*
 * Solves for the missing side of a right triangle. The user fills two of the three fields a, b and
 * c and presses OK. Each text watcher calls textChange, which enables the OK button and colors the
 * labels by how many fields hold text. onClick asks TheTools which field is the output and reads
 * all three fields into the shared fields a, b and c. It fills the target with
 * TheTools_Geo.tri_pythagorean and marks it red, then printTxt writes all three values back and
 * drawImg redraws imageView2.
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

public class G_Pythagorean extends ActivityWithMenu implements View.OnClickListener 
{
    
	private Button but_clear,but_ok;
	private TextView txtV_a,txtV_b,txtV_c;
    private EditText txt_a,txt_b,txt_c;
	
	/**
	 * Holds the inputs in the order a, b, c. The same list is handed to the TheTools helpers that
	 * reset colors, pick the output target and clear the fields.
	 */
	ArrayList<EditText> list_input = new ArrayList<EditText>();
    
    /**
     * Like zoomOut2, an instance field, so each new screen starts in step with its fresh imageView1.
     */
    public boolean zoomOut1 = true;
	/**
	 * Starts false, unlike zoomOut1, so the first tap on imageView2 passes false to imgZoom.
	 */
	private boolean zoomOut2 = false;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pythagorean);
        // Publishes this activity through a static field of TheStore, so code outside the activity
        // can reach the current context.
        TheStore.current_context = this;
        
        txt_a = (EditText) findViewById(R.id.txt_a);
   		txt_b = (EditText) findViewById(R.id.txt_b);
   		txt_c = (EditText) findViewById(R.id.txt_c);
        
   		txtV_a = (TextView) findViewById(R.id.textView_a);
   		txtV_b = (TextView) findViewById(R.id.TextView_b);
   		txtV_c = (TextView) findViewById(R.id.TextView_c);
   		
        but_ok = (Button) findViewById(R.id.but_ok);
        but_ok.setOnClickListener(this);
        
        but_clear = (Button) findViewById(R.id.but_clear);
        but_clear.setOnClickListener(this);
        
        //add the object to the list
        list_input = new ArrayList<EditText>();
        list_input.add(txt_a);
        list_input.add(txt_b);
        list_input.add(txt_c);
        
        // Puts the cursor in field a when the screen opens.
        txt_a.requestFocus();
        
        //Initialize Image
        initializeIMG_v1();
        initializeIMG_v2();
        
        
      //Making for OnTextChangeListener
        txt_a.addTextChangedListener(new TextWatcher() {

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) {

    	    }

    	    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    	    }

    	    // Every finished edit in any of the three fields reruns textChange, so the button
    	    // state and label colors always reflect all fields at once. The button is disabled at
    	    // the end of onCreate until textChange enables it.
    	    public void afterTextChanged(Editable s){
    	        textChange();
    	    }
    	});
        txt_b.addTextChangedListener(new TextWatcher() {

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) {

    	    }

    	    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    	    }

    	    public void afterTextChanged(Editable s){
    	        textChange();
    	    }
    	});
        txt_c.addTextChangedListener(new TextWatcher() {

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
    	// Declared final so the anonymous listener below can capture it.
    	final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the current flag, then flips it. Taps on imageView1 therefore alternate
				// true, false, true, and so on.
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
				TheTool_Draw.imgZoom(imageView,zoomOut2);
				zoomOut2 = !zoomOut2;
			}
		});
    }
    
    void drawImg()
	{
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		
		// Draws only when all three sides are positive. If a side is zero or negative, the
		// previous bitmap stays on screen.
		if(a>0 && b>0 && c>0)
			imageView.setImageBitmap(TheTool_Draw.drawImg_TriPytha(a, b, c));		
	}

    /**
     * Shared state: onClick assigns these values, and printTxt and drawImg read them afterwards.
     * They must be set before either of those methods runs.
     */
    double a=0,b=0,c=0;
    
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
                	
                	// Clears the red marks from the previous solve before a new target is marked.
                	TheTools.txtColorClear(list_input);
                	//Find which is the output from user's choice
                	TheTools.findTarget(list_input);
                	//find the value of others
                	a = TheTools.getDouble(txt_a);
                	// All three fields are read, including the target. The target's value is
                	// overwritten below once it is solved.
                	b = TheTools.getDouble(txt_b);
                	c = TheTools.getDouble(txt_c);
                	
                	// Solves only when TheTools reports exactly one output field. Otherwise a
                	// toast is shown, but the values just read are still printed and drawn below.
                	if(TheTools.output_total == 1)
                	{
                		if(TheTools.output_target==txt_a)
                		{
                			// When solving a leg, c is passed first with a last argument of 0. The
                			// c case below passes the two legs with 1.
                			a = TheTools_Geo.tri_pythagorean(c,b,0);
                			txt_a.setTextColor(Color.RED);
                		}
                		else if(TheTools.output_target==txt_b)
                		{
                			b = TheTools_Geo.tri_pythagorean(c,a,0);
                			txt_b.setTextColor(Color.RED);
                		}
                		else if(TheTools.output_target==txt_c)
                		{
                			c = TheTools_Geo.tri_pythagorean(a,b,1);
                			txt_c.setTextColor(Color.RED);
                		}
                	}
                	else
                	{
                		Toast.makeText(this, TheText.err_2input, Toast.LENGTH_SHORT).show();
                	}
                	
                	// printTxt runs before drawImg, and both read the fields a, b and c as they
                	// now stand.
                	printTxt();
                	drawImg();
                	    
                	break;
                case R.id.but_clear:
                	TheTools.txtClear_default(list_input);
                	break;
                    
            }
                
        }
        catch(Exception ex)
        {
            // Any exception raised in either case, including one from the helper calls, ends here
            // as a short generic toast. The exception is not rethrown.
            Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
        }
    }
    
    void printTxt()
	{
    	// Writes the shared values back into the fields, so the solved side appears in its field.
    	TheTools.setTxt(txt_a, a);
    	TheTools.setTxt(txt_b, b);
    	TheTools.setTxt(txt_c, c);
	}
    
    /**
     * Counts the fields holding any text. Whitespace counts as text, since only the empty string
     * is tested.
     */
    void textChange()
	{
		int count_input = 0;
		if(!txt_a.getText().toString().equals(""))
			count_input++;
		if(!txt_b.getText().toString().equals(""))
			count_input++;
		if(!txt_c.getText().toString().equals(""))
			count_input++;
		
		// With two or three fields filled, OK is enabled and every label is black.
		if(count_input>=2)
		{
			but_ok.setEnabled(true);
			txtV_a.setTextColor(Color.parseColor("#000000"));
			txtV_b.setTextColor(Color.parseColor("#000000"));
			txtV_c.setTextColor(Color.parseColor("#000000"));
		}
		else if(count_input==1)
		{
			// With exactly one field filled, OK is still enabled. Labels of the empty fields turn
			// blue to show what is missing. For example, if only b holds text, txtV_b is black
			// while txtV_a and txtV_c are blue.
			but_ok.setEnabled(true);
			
			txtV_a.setTextColor(Color.parseColor("#0000ff"));
			
			if(!txt_a.getText().toString().equals(""))
				txtV_a.setTextColor(Color.parseColor("#000000"));
			else
				txtV_a.setTextColor(Color.parseColor("#0000ff"));
			
			if(!txt_b.getText().toString().equals(""))
				txtV_b.setTextColor(Color.parseColor("#000000"));
			else
				txtV_b.setTextColor(Color.parseColor("#0000ff"));
			
			if(!txt_c.getText().toString().equals(""))
				txtV_c.setTextColor(Color.parseColor("#000000"));
			else
				txtV_c.setTextColor(Color.parseColor("#0000ff"));
			
		}
		else
		{
			
			// With no field filled, OK is disabled and every label returns to black.
			but_ok.setEnabled(false);
			txtV_a.setTextColor(Color.parseColor("#000000"));
			txtV_b.setTextColor(Color.parseColor("#000000"));
			txtV_c.setTextColor(Color.parseColor("#000000"));
		}
	}
    
    
}
