/*
 * Screen that solves a stadium shape, a rectangle capped by two semicircles, from any two of
 * straight length a, radius r, area and perimeter, using area = pi·r² + 2·r·a and perimeter =
 * 2·(pi·r + a). Text watchers on the four measurement fields call textChange, which enables the OK
 * button only when a solvable pair is filled and recolours the labels. Pressing OK reads every
 * field into the shared double fields, picks one solving branch, writes all four values back and
 * redraws the second image. The calculation helpers read and write those same fields, so their
 * call order inside each branch decides which values are inputs and which are results.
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

public class G_Stadium extends ActivityWithMenu implements View.OnClickListener
{
	private Button but_ok;
	private Button but_clear;
	
	private EditText txt_a;
	private EditText txt_r;
	private EditText txt_area;
	private EditText txt_peri;
	private EditText txt_pi;
	
	private TextView txtV_a;
	private TextView txtV_r;
	private TextView txtV_area;
	private TextView txtV_peri;
	
	/**
	 * The four measurement inputs, excluding pi, handed together to TheTools for colour reset and
	 * clearing; onCreate replaces this list with a fresh one.
	 */
	ArrayList<EditText> list_input = new ArrayList<EditText>();
	
	/**
	 * Per instance, so each new screen starts in step with its fresh first image.
	 */
	public boolean zoomOut1 = true;
	/**
	 * Zoom state of the second image, flipped on each tap like zoomOut1 but starting false.
	 */
	private boolean        zoomOut2 = false;
	
	String pi_default = TheText.pi_default;
	
	/**
	 * Working values shared by onClick and the calculation helpers; each OK press overwrites them
	 * from the text fields.
	 */
	double a = 0;
	double r = 0;
	double area = 0;
	double peri = 0;
	double pi = 0;
	 	 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium);
		// calArea shows its error toast through this stored context rather than through this.
		TheStore.current_context = this;
		
		txt_pi = (EditText) findViewById(R.id.txt_pi);
		txt_a = (EditText) findViewById(R.id.txt_a);
		txt_r = (EditText) findViewById(R.id.txt_r);
		txt_area = (EditText) findViewById(R.id.txt_area);
		txt_peri = (EditText) findViewById(R.id.txt_peri);
		
		txtV_a = (TextView) findViewById(R.id.TextView_a);
		txtV_r = (TextView) findViewById(R.id.TextView_r);
		txtV_area = (TextView) findViewById(R.id.TextView_Area);
		txtV_peri = (TextView) findViewById(R.id.TextView_peri);
		
		but_ok = (Button) findViewById(R.id.but_ok);
		but_ok.setOnClickListener(this);
		
		but_clear = (Button) findViewById(R.id.but_clear);
		but_clear.setOnClickListener(this);
		
		// Only the four measurement fields go in; txt_pi is restored separately after a clear.
		list_input = new ArrayList<EditText> ();
		list_input.add(txt_a);
		list_input.add(txt_r);
		list_input.add(txt_area);
		list_input.add(txt_peri);
		
		// Pi starts as the shared default text shown in gray, and every solving formula uses
		// whatever number this field holds.
		txt_pi.setText(pi_default);
		txt_pi.setTextColor(Color.GRAY);
		
		txt_a.requestFocus();
		
		initializeIMG_v1();
		initializeIMG_v2();
		
		// Only the four measurement fields get watchers; editing txt_pi alone does not re-run
		// textChange.
		txt_a.addTextChangedListener(new TextWatcher() 
		{
		    public void afterTextChanged(Editable s) 
		    {
		    	textChange();
		    }
		    
		    public void beforeTextChanged(CharSequence s, int start,
						int count, int after) 
			{}
		    
			public void onTextChanged(CharSequence s, int start, int before,
						int count) 
		    {}
		});
		
		txt_r.addTextChangedListener(new TextWatcher() 
		{
		    public void afterTextChanged(Editable s) 
		    {
		    	textChange();
		    }
		    
		    public void beforeTextChanged(CharSequence s, int start,
						int count, int after) 
			{}
		    
			public void onTextChanged(CharSequence s, int start, int before,
						int count) 
		    {}
		});
		
		txt_area.addTextChangedListener(new TextWatcher() 
		{
		    public void afterTextChanged(Editable s) 
		    {
		    	textChange();
		    }
		    
		    public void beforeTextChanged(CharSequence s, int start,
						int count, int after) 
			{}
		    
			public void onTextChanged(CharSequence s, int start, int before,
						int count) 
		    {}
		});
		
		txt_peri.addTextChangedListener(new TextWatcher() 
		{
		    public void afterTextChanged(Editable s) 
		    {
		    	textChange();
		    }
		    
		    public void beforeTextChanged(CharSequence s, int start,
						int count, int after) 
			{}
		    
			public void onTextChanged(CharSequence s, int start, int before,
						int count) 
		    {}
		});
		
		// Starts disabled because no watcher has fired yet; textChange enables it once a solvable
		// pair is filled.
		but_ok.setEnabled(false);
		
	}
	

	/**
	 * Each tap passes the current flag to TheTool_Draw.imgZoom and then flips it, so taps
	 * alternate between the two zoom states.
	 */
	public void initializeIMG_v1()
    {
		final ImageView imageView = (ImageView) this
                .findViewById(R.id.imageView1);
        imageView.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	TheTool_Draw.imgZoom(imageView, zoomOut1);
            	zoomOut1 = !zoomOut1;
            }

        });
    }
	
	public void initializeIMG_v2()
    {
		final ImageView imageView = (ImageView) this
                .findViewById(R.id.imageView2);
        imageView.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	TheTool_Draw.imgZoom(imageView, zoomOut2);
            	zoomOut2 = !zoomOut2;
            }

        });
    }
	
	/**
	 * Replaces the second image with a drawing of the solved shape, which is also the image made
	 * zoomable by initializeIMG_v2.
	 */
	void drawImg()
	{
		ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		// Skipped unless a, r and perimeter are all positive, which keeps the old image after a
		// failed solve.
		if (a>0 && r>0 && peri > 0)
			imageView.setImageBitmap(TheTool_Draw
					.drawImg_Stadium(a, r, peri));
	}
	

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
		// Any exception from parsing or solving falls to the catch and shows err_error; values
		// already assigned before it stay in the fields.
		int id = v.getId();
		try
		{
			switch(id)
			{
				case R.id.but_ok:
				{
					// Runs before any branch colours its computed outputs red.
					TheTools.txtColorClear(list_input);
					
					a = TheTools.getDouble(txt_a);
					r = TheTools.getDouble(txt_r);
					area = TheTools.getDouble(txt_area);
					peri = TheTools.getDouble(txt_peri);
					pi = TheTools.getDouble(txt_pi);
					
					// Branches are tried in order and only the first match runs, so with a and r
					// filled any typed area or perimeter is overwritten; area plus perimeter alone
					// matches none.
					if (a > 0 && r > 0)
					{
						// Example with pi 3.14, a 3 and r 1: area = 3.14 + 6 = 9.14 and perimeter
						// = 2·(3.14 + 3) = 12.28.
						area = calArea();
						calPeri();
						
						txt_area.setTextColor(Color.RED);
						txt_peri.setTextColor(Color.RED);
					}
					
					else if (area > 0 && r > 0)
					{
						// If area is below pi·r² the derived a is not positive, so calPeri shows
						// err_neg and leaves peri at its typed value.
						cala_byrArea();
						calPeri();
						
						txt_peri.setTextColor(Color.RED);
						txt_a.setTextColor(Color.RED);
					}
					
					else if (area > 0 && a > 0)
					{
						// The radius is found by numeric search, since area is quadratic in r.
						r = search_r_byaArea();
						calPeri();
						
						txt_peri.setTextColor(Color.RED);
						txt_r.setTextColor(Color.RED);
					}
					
					else if (peri > 0 && a > 0)
					{
						// r comes first because calArea needs both a and r.
						calr_byaP();
						area = calArea();
						
						txt_area.setTextColor(Color.RED);
						txt_r.setTextColor(Color.RED);
					}
					
					else if (peri > 0 && r > 0)
					{
						cala_byrP();
						area = calArea();
						
						txt_area.setTextColor(Color.RED);
						txt_a.setTextColor(Color.RED);
					}
					
					else
					{
						Toast.makeText(this, TheText.err_2input, Toast.LENGTH_SHORT).show();
					}
					
					// Runs even after the error toast, writing back the values as read.
					printTxt();
					drawImg();
					
					
					break;
				}
		
				case R.id.but_clear:
				{
					// Restores pi to its default after the four fields are cleared.
					TheTools.txtClear_default(list_input);
					
					txt_pi.setText(pi_default);
					
					break;
				}
			}
		}
		catch (Exception e)
		{
			Toast.makeText(this, TheText.err_error, Toast.LENGTH_SHORT).show();
		}
	}


	void printTxt()
	{
		TheTools.setTxt(txt_a, a);
		TheTools.setTxt(txt_r, r);
		TheTools.setTxt(txt_area, area);
		TheTools.setTxt(txt_peri, peri);
	}
	
	
	/**
	 * Area of the current shared a and r.
	 */
	double calArea()
	{
		return calArea(a, r);
	}
	

	/**
	 * Returns 0 and shows err_neg when any of a, r or pi is not positive, so callers get 0 rather
	 * than a negative area.
	 */
	double calArea(double a1, double r1)
	{
		if (a1 > 0 && r1 > 0 && pi > 0)
		{
			return pi*r1*r1 + 2*r1*a1;
		}
		else
		{
			Toast.makeText(TheStore.current_context, TheText.err_neg, Toast.LENGTH_SHORT).show();
			return 0;
		}
	}
	
	
	/**
	 * Leaves peri unchanged when a, r or pi is not positive.
	 */
	void calPeri()
	{
		if (a > 0 && r > 0 && pi > 0)
		{
			peri = 2*(pi*r+a);
		}
		else
		{
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Solves area = pi·r² + 2·r·a for a: a = (area − pi·r²) / (2·r); with area 9.14, r 1 and pi
	 * 3.14 this gives 3.
	 */
	void cala_byrArea()
	{
		if (area > 0 && pi > 0)
		{
			a = (area - pi*r*r) / (2.0*r);
		}
		else
		{
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Solves perimeter = 2·(pi·r + a) for a; with perimeter 12.28, r 1 and pi 3.14, a = 6.14 −
	 * 3.14 = 3.
	 */
	void cala_byrP()
	{
		if (peri > 0 && pi > 0)
		{
			a = peri/2 - pi*r;
		}
		else
		{
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Same perimeter formula solved for r; perimeter 12.28 and a 3 give r = (6.14 − 3) / 3.14 = 1.
	 */
	void calr_byaP()
	{
		if (peri > 0 && pi > 0)
		{
			r = (peri/2 - a) / pi;
		}
		else
		{
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	// Finds r digit by digit (from 10^6 down to 10^-10) so that the area for the given a matches
	double search_r_byaArea()
	{
		double search_r = 0;
		
		if (area > 0)
		{
			// At each place it keeps the largest digit whose trial radius gives an area not above
			// the target. Example with a 2, pi 3.14 and area 7.14: places 6 down to 1 add 0
			// because the trial 10^place already exceeds 7.14; at place 0, r 1 gives 7.14, which
			// fits, and r 2 gives 20.56, so digit 1 is kept; later places add 0, so r is about 1.
			for (int place=6; place>=-10; place--)
			{
				for (int digit=1; digit<=9; digit++)
				{
					double temp = search_r + digit*Math.pow(10, place);
					
					// A trial radius larger than the target area ends this place without computing
					// the area.
					if (temp > area)
					{
						search_r +=  (digit-1)*Math.pow(10, place);
						break;
					}
					else
					{
						double temp2 = calArea(a, temp);
						if (temp2 > area)
						{
							search_r += (digit-1)*Math.pow(10, place);
							break;
						}
						else
						{
							// Digit 9 still fitting means no larger digit exists at this place, so
							// 9 is kept.
							if (digit == 9)
							{
								search_r += digit*Math.pow(10, place);
								break;
							}
						}
					}
				}
			}
		}
		
		
		if (search_r < 0)
		{
			Toast.makeText(this, TheText.err_neg, Toast.LENGTH_SHORT).show();
		}
		
		// Recomputes the area from the found radius and passes it with the target to
		// TheTools.checkError.
		TheTools.checkError(calArea(a, search_r), area);
		
		return search_r;
	}
	
	
	/**
	 * Keeps the OK button and label colours in step with which fields currently hold values.
	 */
	void textChange()
	{
		String pi_string = txt_pi.getText().toString();
		// An empty pi disables OK whatever else is filled.
		if (pi_string.equals(""))
    	{
    		but_ok.setEnabled(false);
    	}
    	else
    	{
    		Boolean has_a = TheTools.hasValue(txt_a);
    		Boolean has_r = TheTools.hasValue(txt_r);
    		Boolean has_area = TheTools.hasValue(txt_area);
    		Boolean has_peri = TheTools.hasValue(txt_peri);
    		
    		// Every pair except area with perimeter enables OK, matching the branches onClick can
    		// solve; the labels then all turn black.
    		if ((has_a && has_r) || (has_r && has_area) || (has_r && has_peri) ||
    				(has_r && has_peri) || (has_a && has_peri) || (has_a && has_area))
    		{
    			but_ok.setEnabled(true);
        		
    			txtV_a.setTextColor(Color.parseColor("#000000"));
        		txtV_r.setTextColor(Color.parseColor("#000000"));
        		txtV_area.setTextColor(Color.parseColor("#000000"));
        		txtV_peri.setTextColor(Color.parseColor("#000000"));
    		}
    		else
    		{
    			but_ok.setEnabled(false);
    			
    			// With one value or none, a filled a or r turns the other three labels blue; if
    			// only area or perimeter is filled, a and r turn blue; with nothing filled all
    			// stay black.
    			if (has_a)
    			{
    				txtV_a.setTextColor(Color.parseColor("#000000"));
    				txtV_r.setTextColor(Color.parseColor("#0000ff"));
    				txtV_area.setTextColor(Color.parseColor("#0000ff"));
    				txtV_peri.setTextColor(Color.parseColor("#0000ff"));
    			}
    			else if (has_r)
    			{
    				txtV_a.setTextColor(Color.parseColor("#0000ff"));
    				txtV_r.setTextColor(Color.parseColor("#000000"));
    				txtV_area.setTextColor(Color.parseColor("#0000ff"));
    				txtV_peri.setTextColor(Color.parseColor("#0000ff"));
    			}
    			else if (has_area || has_peri)
    			{
    				txtV_a.setTextColor(Color.parseColor("#0000ff"));
    				txtV_r.setTextColor(Color.parseColor("#0000ff"));
    				txtV_area.setTextColor(Color.parseColor("#000000"));
    				txtV_peri.setTextColor(Color.parseColor("#000000"));
    			}
    			else
    			{
    				txtV_a.setTextColor(Color.parseColor("#000000"));
    				txtV_r.setTextColor(Color.parseColor("#000000"));
    				txtV_area.setTextColor(Color.parseColor("#000000"));
    				txtV_peri.setTextColor(Color.parseColor("#000000"));
    			}
    		}
    	}
	}
}
