/*
 * Kite calculator screen: the user fills any of thirteen fields (diagonals p and q, the parts q1
 * and q2 of q, sides a and b, angles an_a, an_b and an_c, the parts an_a1 and an_a2 of an_a, area
 * and perimeter) and OK derives the rest. Every edit runs textChange, which counts what is known
 * and enables OK only for combinations it accepts. onClick reads all fields into doubles, runs
 * three propagation passes, then recomputes from the first complete set it finds and writes
 * results back in colour. printTxt reformats the fields, checkTotalAngle checks the angle sum, and
 * drawImg redraws the kite. Angle units follow the shared TheStore.radian_mode, which the spinner
 * sets.
 */
package com.pp.org;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for both buttons and its own spinner listener, so onClick
 * tells callers apart by view id.
 */
public class G_Q_Kite extends ActivityWithMenu implements View.OnClickListener,AdapterView.OnItemSelectedListener
{
	/**
	 * Input fields, one per quantity; onCreate also collects them in list_input in this same
	 * order.
	 */
	private EditText txt_p,txt_q,txt_a,txt_b,txt_an_a,txt_an_b,txt_an_c,txt_area,txt_peri,txt_q1,txt_q2,txt_an_a1,txt_an_a2;
	/**
	 * Labels beside the fields; textChange recolours them to hint which inputs are still needed.
	 */
	private TextView txtV_p,txtV_q,txtV_a,txtV_b,txtV_an_a,txtV_an_b,txtV_an_c,txtV_area,txtV_peri,txtV_q1,txtV_q2,txtV_an_a1,txtV_an_a2;
	private Button but_ok,but_clear;
	/**
	 * Replaced by a fresh list in onCreate, so only the list built there is used.
	 */
	ArrayList<EditText> list_input=new ArrayList<EditText>();
	private Spinner spin_1;
	/**
	 * Per instance, like zoomOut2, so each new screen starts in step with its fresh imageView1.
	 */
	public boolean zoomOut1=true;
	private boolean zoomOut2=false;
	/**
	 * Working copies of the field values; zero or less means unknown throughout, which is why
	 * every derivation step tests a value against <= 0 before filling it.
	 */
	private double p=0;
	private double q=0;
	private double a=0;
	private double b=0;
	private double an_a=0;
	private double an_b=0;
	private double an_c=0;
	private double area=0;
	private double peri=0;

	/**
	 * q1 and q2 are the two parts of q on either side of p, so q = q1 + q2 in fillDiaComponent.
	 */
	private double q1=0;
	private double q2=0;
	private double an_a1=0;   //q1 vs a
	private double an_a2=0;   //q2 vs a
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups find no
		// views.
		setContentView(R.layout.q_kite_1);
		// A static shared with other classes, so it points at whichever screen set it last.
		TheStore.current_context=this;
		
		txt_p=(EditText) findViewById(R.id.txt_p);
		txt_q=(EditText) findViewById(R.id.txt_q);
		txt_a=(EditText) findViewById(R.id.txt_a);
		txt_b=(EditText) findViewById(R.id.txt_b);
		txt_an_a=(EditText) findViewById(R.id.txt_an_a);
		txt_an_b=(EditText) findViewById(R.id.txt_an_b);
		txt_an_c=(EditText) findViewById(R.id.txt_an_c);
		txt_area=(EditText) findViewById(R.id.txt_area);
		txt_peri=(EditText) findViewById(R.id.txt_peri);
		txt_q1=(EditText) findViewById(R.id.txt_q1);
		txt_q2=(EditText) findViewById(R.id.txt_q2);
		txt_an_a1=(EditText) findViewById(R.id.txt_an_a1);
		txt_an_a2=(EditText) findViewById(R.id.txt_an_a2);
		
		txtV_p=(TextView) findViewById(R.id.TextView_p);
		txtV_q=(TextView) findViewById(R.id.TextView_q);
		txtV_a=(TextView) findViewById(R.id.TextView_a);
		txtV_b=(TextView) findViewById(R.id.TextView_b);
		txtV_an_a=(TextView) findViewById(R.id.TextView_an_a);
		txtV_an_b=(TextView) findViewById(R.id.TextView_an_b);
		txtV_an_c=(TextView) findViewById(R.id.TextView_an_c);
		txtV_area=(TextView) findViewById(R.id.TextView_area);
		txtV_peri=(TextView) findViewById(R.id.TextView_peri);
		txtV_q1=(TextView) findViewById(R.id.TextView_q1);
		txtV_q2=(TextView) findViewById(R.id.TextView_q2);
		txtV_an_a1=(TextView) findViewById(R.id.TextView_an_a1);
		txtV_an_a2=(TextView) findViewById(R.id.TextView_an_a2);
		
		but_ok=(Button) findViewById(R.id.but_ok);
		but_ok.setOnClickListener(this);
		
		but_clear=(Button) findViewById(R.id.but_clear);
		but_clear.setOnClickListener(this);

		// Both OK's colour reset and Clear act on this list, so a field left out here would keep
		// its old colour or text.
		list_input=new ArrayList<EditText>();
		list_input.add(txt_p);
		list_input.add(txt_q);
		list_input.add(txt_a);
		list_input.add(txt_b);
		list_input.add(txt_an_a);
		list_input.add(txt_an_b);
		list_input.add(txt_an_c);
		list_input.add(txt_area);
		list_input.add(txt_peri);
		list_input.add(txt_q1);
		list_input.add(txt_q2);
		list_input.add(txt_an_a1);
		list_input.add(txt_an_a2);
		
		spin_1=(Spinner) findViewById(R.id.spin1);
		List<String> list = new ArrayList<String>();
		// The order matters: index 0 is degrees and index 1 radians, the same numbers stored in
		// TheStore.radian_mode, which lets setSelection below reuse the stored mode as a position.
		list.add(TheText.str_degree);
		list.add(TheText.str_radian);
			
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_1.setAdapter(adapter);
		spin_1.setOnItemSelectedListener(this);
		spin_1.setSelection(TheStore.radian_mode);
		
		// The watchers are attached after the focus request, so every edit to any of the thirteen
		// fields, including setText calls made by the solver itself, reruns textChange.
		txt_a.requestFocus();
		initializeIMG_v1();
		initializeIMG_v2();
		
		// Each watcher acts only in afterTextChanged, once the new text is in place, so textChange
		// always reads the current contents.
		txt_p.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt_q.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		txt_a.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt_b.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt_an_a.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		txt_an_b.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		txt_an_c.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		txt_area.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		txt_peri.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt_q1.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt_q2.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt_an_a1.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		txt_an_a2.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {textChange();}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		//disable ok button
		but_ok.setEnabled(false);	
		//--end onCreate--
	}

	//------------
	public void initializeIMG_v1()
	{  
		// The view is final so the anonymous listener can hold it.
		final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				// imgZoom gets the flag as it was before this click, and the flag is flipped
				// afterwards; XOR with true is a plain toggle.
				TheTool_Draw.imgZoom(imageView, zoomOut1);
				zoomOut1=zoomOut1^true;
			}
		});
	}
	
	//------------------
	public void initializeIMG_v2()
	{
		// Same toggle as initializeIMG_v1, for the second image, with its own flag starting false.
		final ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		
		imageView.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{	
				TheTool_Draw.imgZoom(imageView, zoomOut2);
				zoomOut2=!zoomOut2;
			}
		});
	}
	
	//------------------
	void drawImg()
	{
		ImageView img2=(ImageView)findViewById(R.id.imageView2);
		// The kite is drawn only once p, q, q1 and q2 are all positive; with any of them unknown
		// the previous image stays.
		if(p>0 && q>0 && q1>0 && q2>0)
			img2.setImageBitmap(TheTool_Draw.drawImg_Kite(p, q, a, b, an_a, an_b, an_c, q1, q2, an_a1, an_a2));
	}
	
	//--------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Returning true lets the inflated menu show.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	//--------------------
	void printTxt()
	{
		// Reads every field again, so values typed or derived during the solve are taken as they
		// now stand.
		p=TheTools.getDouble(txt_p);
		q=TheTools.getDouble(txt_q);
		a=TheTools.getDouble(txt_a);
		b=TheTools.getDouble(txt_b);
		an_a=TheTools.getDouble(txt_an_a);
		an_b=TheTools.getDouble(txt_an_b);
		an_c=TheTools.getDouble(txt_an_c);
		area=TheTools.getDouble(txt_area);
		peri=TheTools.getDouble(txt_peri);
		q1=TheTools.getDouble(txt_q1);
		q2=TheTools.getDouble(txt_q2);
		an_a1=TheTools.getDouble(txt_an_a1);
		an_a2=TheTools.getDouble(txt_an_a2);
			
		// Writes each value back through setTxt; each write fires that field's watcher and so
		// reruns textChange.
		TheTools.setTxt(txt_p,p);
		TheTools.setTxt(txt_q,q);
		TheTools.setTxt(txt_a,a);
		TheTools.setTxt(txt_b,b);
		TheTools.setTxt(txt_an_a,an_a);
		TheTools.setTxt(txt_an_b,an_b);
		TheTools.setTxt(txt_an_c,an_c);
		TheTools.setTxt(txt_area,area);
		TheTools.setTxt(txt_peri,peri);
		TheTools.setTxt(txt_q1,q1);
		TheTools.setTxt(txt_q2,q2);
		TheTools.setTxt(txt_an_a1,an_a1);
		TheTools.setTxt(txt_an_a2,an_a2);
	}
	
	//--------------------
	@Override
	public void onClick(View v) 
	{	
		try
		{
			// Any exception in either case is caught below and shown as a toast.
			switch(v.getId()) 
			{
			case R.id.but_ok:
				// Clears the colours of earlier results first, so after this run only values
				// derived now are coloured.
				TheTools.txtColorClear(list_input);				
				p=TheTools.getDouble(txt_p);
				q=TheTools.getDouble(txt_q);
				a=TheTools.getDouble(txt_a);
				b=TheTools.getDouble(txt_b);
				an_a=TheTools.getDouble(txt_an_a);
				an_b=TheTools.getDouble(txt_an_b);
				an_c=TheTools.getDouble(txt_an_c);
				area=TheTools.getDouble(txt_area);
				peri=TheTools.getDouble(txt_peri);
				q1=TheTools.getDouble(txt_q1);
				q2=TheTools.getDouble(txt_q2);
				an_a1=TheTools.getDouble(txt_an_a1);
				an_a2=TheTools.getDouble(txt_an_a2);

				// Three passes because a step can need a value that a later step in the same pass
				// produces: for example q from q1 + q2 in fillDiaComponent lets p come from area
				// on the next pass.
				for (int i=0;i<3;i++)
				{
					fillAngle();
					fillDiaComponent();
					fillAngleComponent();
					
					//get p or q
					if(p<=0 && q>0 && area>0)
					{
						// Only the first of these four branches that matches runs; area with the
						// other diagonal is tried before the sides.
						p=TheTools_Geo.tri_calAreaComponent(area, q);
						txt_p.setText(String.valueOf(p));
						txt_p.setTextColor(Color.MAGENTA);
					}
					else if(q<=0 && p>0 && area>0)
					{
						q=TheTools_Geo.tri_calAreaComponent(area, p);
						txt_q.setText(String.valueOf(q));
						txt_q.setTextColor(Color.MAGENTA);
					}
					else if(p<=0 && q>0 && a>0 && b>0)
					{
						// Takes a value from q, a and b through triangle_getHeight and doubles it,
						// since p is split evenly on both sides of q.
						p=TheTools_Geo.triangle_getHeight(q, a, b)*2;
						txt_p.setText(String.valueOf(p));
						txt_p.setTextColor(Color.MAGENTA);			
					}
					else if(q<=0 && p>0 && a>0 && b>0)
					{
						// q is the sum of its two parts, each taken from a side and p/2 by the
						// same call fillDiaComponent uses for q1 and q2.
						q=TheTools_Geo.tri_pythagorean(a, p/2, 0)+TheTools_Geo.tri_pythagorean(b, p/2, 0);
						txt_q.setText(String.valueOf(q));
						txt_q.setTextColor(Color.MAGENTA);
					}
					
					//get p
					if(p<=0 && a>0 && an_b>0)
					{
						// p faces angle an_b in the triangle whose other two sides are both a, so
						// calSide_SAS gets a, an_b, a.
						p=TheTools_Geo.calSide_SAS(a, an_b, a);
						txt_p.setText(String.valueOf(p));
						txt_p.setTextColor(Color.MAGENTA);
					}
					else if(p<=0 && b>0 && an_c>0)
					{
						// Same as above on the b side, with angle an_c between the two b sides.
						p=TheTools_Geo.calSide_SAS(b, an_c, b);
						txt_p.setText(String.valueOf(p));
						txt_p.setTextColor(Color.MAGENTA);
					}

					//get a
					if(a<=0 && b>0 && peri>0)
					{
						// Perimeter with one known side gives the other; only one of a or b is
						// filled per pass.
						a=TheTools_Geo.quad_calPeriComponent_2w2l(peri, b);
						txt_a.setText(String.valueOf(a));
						txt_a.setTextColor(Color.MAGENTA);
					}
					else if(b<=0 && a>0 && peri>0)
					{
						b=TheTools_Geo.quad_calPeriComponent_2w2l(peri, a);
						txt_b.setText(String.valueOf(b));
						txt_b.setTextColor(Color.MAGENTA);
					}
	
					//get a vs p vs q vs b
					if(a<=0 && p>0 && q>0 && b>0)
					{
						// z is the part of q on the b side; q - z is then the part on the a side.
						double z=TheTools_Geo.tri_pythagorean(b, p/2, 0);
						// That part and p/2 give a, using the mode-1 form of the same call that
						// split q.
						a=TheTools_Geo.tri_pythagorean(q-z, p/2, 1);
						txt_a.setText(String.valueOf(a));
						txt_a.setTextColor(Color.MAGENTA);
					}
					else if(b<=0 && p>0 && q>0 && a>0)
					{
						// Mirror of the step above: z is the a-side part of q, and the remainder
						// with p/2 gives b.
						double z=TheTools_Geo.tri_pythagorean(a, p/2, 0);
						b=TheTools_Geo.tri_pythagorean(q-z, p/2, 1);
						txt_b.setText(String.valueOf(b));
						txt_b.setTextColor(Color.MAGENTA);
					}
					
					//get a
					if(a<=0 && p>0 && an_b>0)
					{
						// Half of an_b with half of p gives the two equal sides a.
						a=TheTools_Geo.triangle_find2EqualSize(an_b/2, p/2);
						txt_a.setText(String.valueOf(a));
						txt_a.setTextColor(Color.MAGENTA);
					}

					//get b
					if(b<=0 && p>0 && an_c>0)
					{
						// Half of an_c with half of p gives the two equal sides b.
						b=TheTools_Geo.triangle_find2EqualSize(an_c/2, p/2);
						txt_b.setText(String.valueOf(b));
						txt_b.setTextColor(Color.MAGENTA);
					}
					
					//get an_a
					if(an_a<=0 && q>0 && a>0 && an_c>0)
					{
						// an_a from half of an_c, with q and a as the sides, through calAngle_ASS;
						// the second branch below is used only if this one does not match.
						an_a=TheTools_Geo.calAngle_ASS(an_c/2, q, a);
						txt_an_a.setText(String.valueOf(an_a));
						txt_an_a.setTextColor(Color.MAGENTA);
					}
					else if(an_a<=0 && q>0 && b>0 && an_b>0)
					{
						// Same with half of an_b and side b.
						an_a=TheTools_Geo.calAngle_ASS(an_b/2, q, b);
						txt_an_a.setText(String.valueOf(an_a));
						txt_an_a.setTextColor(Color.MAGENTA);
					}

					//get an_b
					if(an_b<=0 && b>0 && q>0 && an_a>0)
					{
						// The result is doubled because an_b is split by q into two equal halves.
						an_b=TheTools_Geo.calAngle_ASS(an_a, b, q)*2;
						txt_an_b.setText(String.valueOf(an_b));
						txt_an_b.setTextColor(Color.MAGENTA);
					}
					else if(an_b<=0 && b>0 && a>0 && an_c>0)
					{
						// Half of an_c with b and a gives half of an_b, doubled as above.
						an_b=TheTools_Geo.calAngle_ASS(an_c/2, b, a)*2;
						txt_an_b.setText(String.valueOf(an_b));
						txt_an_b.setTextColor(Color.MAGENTA);
					}
					//----get an_c----
					if(an_c<=0 && a>0 && q>0 && an_a>0)
					{
						// Doubled for the same reason: an_c is split by q into two halves.
						an_c=TheTools_Geo.calAngle_ASS(an_a, a, q)*2;  
						txt_an_c.setText(String.valueOf(an_c));
						txt_an_c.setTextColor(Color.MAGENTA);
					}
					else if(an_c<=0 && a>0 && b>0 && an_b>0)
					{
						// Half of an_b with a and b gives half of an_c, doubled.
						an_c=TheTools_Geo.calAngle_ASS(an_b/2, a, b)*2;  
						txt_an_c.setText(String.valueOf(an_c));
						txt_an_c.setTextColor(Color.MAGENTA);
					}
				}//-------end for calculation------
				
				
				//after for calculation get all calculation which have all side or all angle
				if(p>0 && a>0 && b>0)
				{
					// After the passes, only the first complete set below is used, so the order of
					// these branches decides which inputs win; here all three sides give an_b and
					// an_c.
					double new_an_b=TheTools_Geo.tri_cal1Angle_byAllSide(p, a, a);
					double new_an_c=TheTools_Geo.tri_cal1Angle_byAllSide(p, b, b);
					// an_a appears twice in a kite, so it gets half of the share left by an_b and
					// an_c, matching the sum checkTotalAngle tests.
					double new_an_a=TheTools_Geo.angleFill_3(new_an_b, new_an_c, 360)/2;
					// The area from a, b and an_a, then q from that area and p.
					double new_area=calArea_abA(a,b,new_an_a);
					double new_peri=TheTools_Geo.quad_calPerimeter_2w2l(a, b);
					// new_q depends on new_area, so these lines must stay in this order.
					double new_q=TheTools_Geo.tri_calAreaComponent(new_area, p);
					
					an_a=TheTools.updateText(txt_an_a, an_a,new_an_a);
					an_b=TheTools.updateText(txt_an_b, an_b,new_an_b);
					an_c=TheTools.updateText(txt_an_c, an_c,new_an_c);
					area=TheTools.updateText(txt_area, area,new_area);
					peri=TheTools.updateText(txt_peri, peri,new_peri);
					q=TheTools.updateText(txt_q, q,new_q);
				}
				else if(a>0 && b>0 && an_a>0)
				{
					// With two sides and the angle between them, the area and then q follow, and p
					// comes from the area and q.
					double new_area=calArea_abA(a,b,an_a);  //from a b and angle of a
					double new_peri=TheTools_Geo.quad_calPerimeter_2w2l(a, b);
					// q faces an_a in the triangle formed by a and b.
					double new_q=TheTools_Geo.calSide_SAS(a, an_a, b);
					// new_p needs new_area and new_q, which are computed just above.
					double new_p=TheTools_Geo.tri_calAreaComponent(new_area, new_q);
					double new_an_b=TheTools_Geo.tri_cal1Angle_byAllSide(new_p, a, a);
					double new_an_c=TheTools_Geo.tri_cal1Angle_byAllSide(new_p, b, b);
					
					// Only this branch marks its outputs red, and it does so before the updateText
					// calls.
					txt_area.setTextColor(Color.RED);
					txt_peri.setTextColor(Color.RED);
					txt_q.setTextColor(Color.RED);
					txt_p.setTextColor(Color.RED);
					txt_an_b.setTextColor(Color.RED);
					txt_an_c.setTextColor(Color.RED);				
					
					area=TheTools.updateText(txt_area, area,new_area);
					peri=TheTools.updateText(txt_peri, peri,new_peri);
					q=TheTools.updateText(txt_q, q,new_q);
					p=TheTools.updateText(txt_p, p,new_p);
					an_b=TheTools.updateText(txt_an_b, an_b,new_an_b);
					an_c=TheTools.updateText(txt_an_c, an_c,new_an_c);
				}
				else if(a>0 && b>0 && an_b>0)
				{
					// an_b lies between the two a sides, so a is passed first to calArea_abB.
					double new_area=calArea_abB(a,b,an_b);  //from b and angle of b
					double new_peri=TheTools_Geo.quad_calPerimeter_2w2l(a, b);
					// p faces an_b between two sides a; q then comes from area and p, and an_a
					// from q, a and b.
					double new_p=TheTools_Geo.calSide_SAS(a, an_b, a);
					double new_q=TheTools_Geo.tri_calAreaComponent(new_area, new_p);
					// new_q here is computed from new_area and new_p, both derived a few lines
					// above.
					double new_an_a=TheTools_Geo.tri_cal1Angle_byAllSide(new_q, a, b);
					double new_an_c=TheTools_Geo.tri_cal1Angle_byAllSide(new_p, b, b);

					area=TheTools.updateText(txt_area, area,new_area);
					peri=TheTools.updateText(txt_peri, peri,new_peri);
					q=TheTools.updateText(txt_q, q,new_q);
					p=TheTools.updateText(txt_p, p,new_p);
					an_a=TheTools.updateText(txt_an_a, an_a,new_an_a);
					an_c=TheTools.updateText(txt_an_c, an_c,new_an_c);
				}
				else if(a>0 && b>0 && an_c>0)
				{
					// an_c lies between the two b sides, so b is passed first, the reverse of the
					// an_b branch.
					double new_area=calArea_abB(b,a,an_c);  //from a and angle of c
					double new_peri=TheTools_Geo.quad_calPerimeter_2w2l(a, b);
					// p faces an_c between two sides b.
					double new_p=TheTools_Geo.calSide_SAS(b, an_c, b);
					double new_q=TheTools_Geo.tri_calAreaComponent(new_area, new_p);
					double new_an_a=TheTools_Geo.tri_cal1Angle_byAllSide(new_q, a, b);
					double new_an_b=TheTools_Geo.tri_cal1Angle_byAllSide(new_p, a, a);

					area=TheTools.updateText(txt_area, area,new_area);
					peri=TheTools.updateText(txt_peri, peri,new_peri);
					q=TheTools.updateText(txt_q, q,new_q);
					p=TheTools.updateText(txt_p, p,new_p);
					an_a=TheTools.updateText(txt_an_a, an_a,new_an_a);
					an_b=TheTools.updateText(txt_an_b, an_b,new_an_b);
				}
				
				//from p and all angles
				else if(p>0 && an_a>0 && an_b>0 && an_c>0)
				{
					// Works on the right triangle formed by half of p, whose angle at the kite's
					// end point is half of an_b or an_c.
					double p2=p/2;
					// The right angle must be in the same unit as the stored angles: 90 in degrees
					// or about 1.5708 in radians.
					double an90= (TheStore.radian_mode==1)? Math.toRadians(90):90;
					// calSide_AAS with the right angle, half of an_b and p/2 gives a; the next
					// line does the same with an_c for b.
					double new_a=TheTools_Geo.calSide_AAS(an90, an_b/2, p2);
					double new_b=TheTools_Geo.calSide_AAS(an90, an_c/2, p2);
					// Area and q follow from the new sides with an_a, as in the a, b, an_a branch.
					double new_area=calArea_abA(new_a,new_b,an_a);  //from a b and angle of a
					double new_peri=TheTools_Geo.quad_calPerimeter_2w2l(new_a, new_b);
					double new_q=TheTools_Geo.calSide_SAS(new_a, an_a, new_b);
					
					a=TheTools.updateText(txt_a, a,new_a);
					b=TheTools.updateText(txt_b, b,new_b);
					area=TheTools.updateText(txt_area, area,new_area);
					peri=TheTools.updateText(txt_peri, peri,new_peri);
					q=TheTools.updateText(txt_q, q,new_q);
				}
				else   //all insufficiency
					Toast.makeText(this, TheText.err_cannot_kite,Toast.LENGTH_LONG).show();
				
				// Runs once more so values set by the closing branch also fill q1, q2, an_a1 and
				// an_a2 before printing and drawing.
				fillDiaComponent();
				fillAngleComponent();
				// printTxt must come before checkTotalAngle, which reads the angles back from the
				// fields.
				printTxt();
				checkTotalAngle();
				drawImg();
				
				break;//end case but_ok

			case R.id.but_clear:
				// Clearing changes the fields' text, so their watchers fire and textChange updates
				// the OK button.
				TheTools.txtClear_default(list_input);
				break;
			default:break;
			}//--end switch
		}
		catch(Exception e)
		{
			// Values written before the exception stay in the fields; only the message is shown.
			Toast.makeText(this, e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
	
	//-----------------------------
	public void fillDiaComponent() //fill q1,q2 and a, b
	{
		// Repeats while a pass derived a new positive value; each of the six values p, q, q1, q2,
		// a and b is only filled while zero or less, so at most six passes set the flag and the
		// loop ends by the seventh.
		boolean loop=true;
		while(loop)
		{
			// Reset each pass; only a newly derived positive value sets it again, so a result of
			// zero or less does not keep the loop going.
			loop=false;
			
			//---get q
			if(q<=0 && q1>0 && q2>0)
			{
				// Example: q1 = 4 and q2 = 6 give q = 10; with q = 10 and q1 = 4 the next branch
				// would give q2 = 6 instead.
				q=q1+q2;  
				txt_q.setText(String.valueOf(q));
				txt_q.setTextColor(Color.MAGENTA);
				if (q>0) loop=true;
			}
			else if(q1<=0 && q>0 && q2>0)
			{
				// If q2 is not smaller than q this gives zero or less; it is written to the field
				// but does not repeat the loop.
				q1=q-q2;
				txt_q1.setText(String.valueOf(q1));
				txt_q1.setTextColor(Color.MAGENTA);
				if (q1>0) loop=true;
			}
			else if(q2<=0 && q>0 && q1>0)
			{
				q2=q-q1;
				txt_q2.setText(String.valueOf(q2));
				txt_q2.setTextColor(Color.MAGENTA);
				if (q2>0) loop=true;
			}
			
			//---get q1  n a
			if(q1<=0 && a>0 && p>0)
			{
				// q1 and p/2 with a form a right triangle, so any two give the third; the mode
				// argument 0 or 1 selects which is computed.
				q1=TheTools_Geo.tri_pythagorean(a, p/2, 0);
				txt_q1.setText(String.valueOf(q1));
				txt_q1.setTextColor(Color.MAGENTA);
				if (q1>0) loop=true;
			}
			else if(p<=0 && a>0 && q1>0)
			{
				// a with q1 gives half of p, so the result is doubled.
				p=TheTools_Geo.tri_pythagorean(a, q1, 0)*2;
				txt_p.setText(String.valueOf(p));
				txt_p.setTextColor(Color.MAGENTA);
				if (p>0) loop=true;
			}
			else if(a<=0 && q1>0 && p>0)
			{
				// Mode 1 is used when a is unknown, as in onClick's a-from-q step.
				a=TheTools_Geo.tri_pythagorean(q1, p/2, 1);
				txt_a.setText(String.valueOf(a));
				txt_a.setTextColor(Color.MAGENTA);
				if (a>0) loop=true;
			}
			
			//---get q2  n b
			if(q2<=0 && b>0 && p>0)
			{
				// Same three right-triangle cases as above, on the b side with q2.
				q2=TheTools_Geo.tri_pythagorean(b, p/2, 0);
				txt_q2.setText(String.valueOf(q2));
				txt_q2.setTextColor(Color.MAGENTA);
				if (q2>0) loop=true;
			}
			else if(p<=0 && b>0 && q2>0)
			{
				p=TheTools_Geo.tri_pythagorean(b, q2, 0)*2;
				txt_p.setText(String.valueOf(p));
				txt_p.setTextColor(Color.MAGENTA);
				if (p>0) loop=true;
			}
			else if(b<=0 && q2>0 && p>0)
			{
				b=TheTools_Geo.tri_pythagorean(q2, p/2, 1);
				txt_b.setText(String.valueOf(b));
				txt_b.setTextColor(Color.MAGENTA);
				if (b>0) loop=true;
			}
		}//--end while loop
	}//--end function-------
	
	//---------------------
	public void fillAngleComponent()  //fill an_a1 , an_a2
	{
		// Same fixpoint as fillDiaComponent over the five angles an_a, an_a1, an_a2, an_b and
		// an_c, so at most six passes.
		boolean loop=true;
		while(loop)
		{
			loop=false;
			
			//---get an_a
			if(an_a<=0 && an_a1>0 && an_a2>0)
			{
				// an_a is split by q into an_a1 and an_a2; any two give the third, for example 70
				// and 50 give 120.
				an_a=an_a1+an_a2;  
				txt_an_a.setText(String.valueOf(an_a));
				txt_an_a.setTextColor(Color.MAGENTA);
				if (an_a>0) loop=true;
			}
			else if(an_a1<=0 && an_a>0 && an_a2>0)
			{
				an_a1=an_a-an_a2;
				txt_an_a1.setText(String.valueOf(an_a1));
				txt_an_a1.setTextColor(Color.MAGENTA);
				if (an_a1>0) loop=true;
			}
			else if(an_a2<=0 && an_a>0 && an_a1>0)
			{
				an_a2=an_a-an_a1;
				txt_an_a2.setText(String.valueOf(an_a2));
				txt_an_a2.setTextColor(Color.MAGENTA);
				if (an_a2>0) loop=true;
			}	
			
			//---get an_a1
			if(an_a1<=0 && an_b>0)
			{
				// an_a1 and half of an_b are the two acute angles of one right triangle, so each
				// follows from the other through the 90 passed here.
				an_a1=TheTools_Geo.angleFill_2(an_b/2, 90);
				txt_an_a1.setText(String.valueOf(an_a1));
				txt_an_a1.setTextColor(Color.MAGENTA);
				if (an_a1>0) loop=true;
			}
			else if(an_b<=0 && an_a1>0)
			{
				// The result is doubled because an_b is two such halves.
				an_b=TheTools_Geo.angleFill_2(an_a1, 90)*2;
				txt_an_b.setText(String.valueOf(an_b));
				txt_an_b.setTextColor(Color.MAGENTA);
				if (an_b>0) loop=true;
			}
						
			//---get an_a2
			if(an_a2<=0 && an_c>0)
			{
				an_a2=TheTools_Geo.angleFill_2(an_c/2, 90);
				txt_an_a2.setText(String.valueOf(an_a2));
				txt_an_a2.setTextColor(Color.MAGENTA);
				if (an_a2>0) loop=true;
			}
			else if(an_c<=0 && an_a2>0)
			{
				an_c=TheTools_Geo.angleFill_2(an_a2, 90)*2;
				txt_an_c.setText(String.valueOf(an_c));
				txt_an_c.setTextColor(Color.MAGENTA);
				if (an_c>0) loop=true;
			}
		}//--while loop-----		
	}//--end function----
	
	//--------------------------------
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
	{
		try
		{
			// Compares the selected label rather than the position, so it relies on the spinner
			// strings matching TheText.
			if(spin_1.getSelectedItem().toString().equals(TheText.str_radian))
			{
				TheStore.radian_mode=1;
			}
			else //degrees
			{
				TheStore.radian_mode=0;
			}
			// The mode is stored first, so each conversion can read the new unit; all five angle
			// fields are converted.
			TheTools.convert_Radian_Degree(txt_an_a);
			TheTools.convert_Radian_Degree(txt_an_b);
			TheTools.convert_Radian_Degree(txt_an_c);
			TheTools.convert_Radian_Degree(txt_an_a1);
			TheTools.convert_Radian_Degree(txt_an_a2);
		}
		catch (Exception e) {}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {	}
	//------------------
	
	private void fillAngle()
	{
		// Only one missing angle is filled per call, using the shared total 360 as passed here.
		if(an_a<=0 && an_b>0 && an_c>0)
		{
			// Halved because an_a is counted twice in the kite's angle sum.
			an_a=TheTools_Geo.angleFill_3(an_b, an_c, 360)/2;
			txt_an_a.setText(String.valueOf(an_a));
			txt_an_a.setTextColor(Color.MAGENTA);
		}
		else if(an_b<=0 && an_a>0 && an_c>0)
		{
			// an_a is doubled for the same reason before an_b is derived from it and an_c.
			an_b=TheTools_Geo.angleFill_3(an_a*2, an_c, 360);
			txt_an_b.setText(String.valueOf(an_b));
			txt_an_b.setTextColor(Color.MAGENTA);
		}
		else if(an_c<=0 && an_a>0 && an_b>0)
		{
			an_c=TheTools_Geo.angleFill_3(an_a*2, an_b, 360);
			txt_an_c.setText(String.valueOf(an_c));
			txt_an_c.setTextColor(Color.MAGENTA);
		}
	}
	//--------------------------------------------------------
	double calArea_abA(double a, double b, double angle1) //from a b and angle of a
	{
		// Degrees are converted because Math.sin expects radians; in radian mode the angle is used
		// as given.
		if(TheStore.radian_mode==0)
			angle1=Math.toRadians(angle1);
		double c=0;
		// Both sides must be positive; otherwise a toast is shown and 0 is returned.
		if(a>0 && b>0)
			c=a*b*Math.sin(angle1);
		else
			Toast.makeText(this, TheText.err_neg,Toast.LENGTH_SHORT).show();
		return c;
	}
	//----------------
	double calArea_abB(double a, double b, double angle1) //from a,b, and angle of b
	{
		if(TheStore.radian_mode==0)
			angle1=Math.toRadians(angle1);
		// ant is half of the angle between the two a sides.
		double ant=angle1/2;
		double n=0;
		if(a>0 && b>0)
		{
			// x is the part of q beyond p on the b side; if b is smaller than a*sin(ant) the
			// square root gives NaN, and so does the result.
			double x=Math.sqrt(Math.pow(b,2) - Math.pow(a*Math.sin(ant),2));
			// y is half of p.
			double y=a*Math.sin(ant);
			// (a*cos(ant) + x) is all of q, so the result is q times half of p. Example: a = b = 5
			// and 90 degrees give y = 3.536, q = 7.071, area 25.
			n=(a*Math.cos(ant) + x)*y;	
		}
		else
			Toast.makeText(this, TheText.err_neg,Toast.LENGTH_SHORT).show();
		return n;
	}
	//----------------
	double calPerimeter_pq_approx(double p, double q)
	{
		// Halving both diagonals gives the legs of the right triangle formed by one side.
		p=p/2;
		q=q/2;
		double n=0;
		// Four equal sides of length sqrt((p/2)^2 + (q/2)^2): p = 6 and q = 8 give 3, 4, side 5
		// and result 20, passed through value_setDigit with 0.
		if(p>0 && q>0)
			n=TheTools.value_setDigit(Math.sqrt(Math.pow(p, 2)+Math.pow(q, 2))*4, 0);
		else
			Toast.makeText(this, TheText.err_neg,Toast.LENGTH_SHORT).show();
		return n;
	}
	//-------
	private void checkTotalAngle()
	{
		// The full turn in the current unit: 360 degrees or about 6.2832 radians.
		double an_total=(TheStore.radian_mode==1)? Math.toRadians(360):360;
		// Re-read from the fields, so the check uses the values printTxt has just formatted.
		an_a=TheTools.getDouble(txt_an_a);
		an_b=TheTools.getDouble(txt_an_b);
		an_c=TheTools.getDouble(txt_an_c);
		
		// an_a is counted twice because the kite has two equal angles of that size.
		double n1=an_a*2 + an_b + an_c;

		// Allows plus or minus 3 percent: in degrees a sum from 349.2 to 370.8 passes; outside it
		// two toasts show the sum and a message.
		if(n1 > an_total*1.03 || n1 < an_total*0.97)   //-+3%
		{
			Toast.makeText(this, TheText.err_angle_is+String.valueOf(n1),Toast.LENGTH_SHORT).show();
			Toast.makeText(this, TheText.err_angle,Toast.LENGTH_SHORT).show();
		}
	}
	
	void textChange()
	{
		// A field counts as filled when its text is not exactly empty; whitespace counts as
		// filled.
		boolean st_p=!txt_p.getText().toString().equals("")? true:false;
		boolean st_q=!txt_q.getText().toString().equals("")? true:false;
		boolean st_a=!txt_a.getText().toString().equals("")? true:false;
		boolean st_b=!txt_b.getText().toString().equals("")? true:false;
		boolean st_an_a=!txt_an_a.getText().toString().equals("")? true:false;
		boolean st_an_b=!txt_an_b.getText().toString().equals("")? true:false;
		boolean st_an_c=!txt_an_c.getText().toString().equals("")? true:false;
		boolean st_area=!txt_area.getText().toString().equals("")? true:false;
		boolean st_peri=!txt_peri.getText().toString().equals("")? true:false;
		boolean st_q1=!txt_q1.getText().toString().equals("")? true:false;
		boolean st_q2=!txt_q2.getText().toString().equals("")? true:false;
		boolean st_an_a1=!txt_an_a1.getText().toString().equals("")? true:false;
		boolean st_an_a2=!txt_an_a2.getText().toString().equals("")? true:false;
		
		// numb_known counts all known quantities; the three group counts feed the enabling rules
		// below, and is_area marks a given area.
		int numb_known=0;
		int numb_known_a=0; //a vs side
		int numb_known_q=0; //diagonals
		int numb_known_an=0; //angle
		boolean is_area=false;
		
		// Each count marks a quantity as known directly or through one of the listed combinations.
		// p is also known from area with q, and q from area with p.
		if(st_p || (st_a && st_q1) || (st_b && st_q2) || (st_area && st_q)) 
		{ numb_known++; numb_known_q++; }
		// q is also known from q1 with q2, from a, b and p, or from area with p.
		if(st_q || (st_q1 && st_q2) || (st_a && st_b && st_p) || (st_area && st_p)) 
		{ numb_known++; numb_known_q++; }
		
		// a is also known from p with q1, perimeter with b, or area with b and an_a; b mirrors
		// this on the next line.
		if(st_a || (st_p && st_q1) || (st_peri && st_b) || (st_area && st_b && st_an_a)) 
		{ numb_known++; numb_known_a++; }
		if(st_b || (st_p && st_q2) || (st_peri && st_a) || (st_area && st_a && st_an_a)) 
		{ numb_known++; numb_known_a++; }
		
		// an_a is also known from area with both sides, or from an_a1 with an_a2.
		if(st_an_a || (st_area && st_a && st_b) || (st_an_a1 && st_an_a2)) 
		{ numb_known++; numb_known_an++; }
		// an_b and an_c count only when typed directly.
		if(st_an_b) 
		{ numb_known++; numb_known_an++; }
		if(st_an_c) 
		{ numb_known++; numb_known_an++; }
		if(st_area) 
		{ numb_known++; is_area=true; }
		
		
		// With nothing known, OK stays off and every label goes back to black.
		if(numb_known==0)
		{
			but_ok.setEnabled(false);
			textChange_setAllBlack();
			return;
		}
		else if((numb_known_a>=2 && numb_known_q>=1) || (numb_known_a>=2 && numb_known_an>=1) ||
				(numb_known_an>=2 && numb_known_q>=1) || (numb_known_an>=2 && numb_known_a>=1) ||
				(numb_known_q>=2 && numb_known_a>=1) || (numb_known_q>=2 && st_an_b) ||
				(numb_known_q>=2 && st_an_c) || (numb_known_q>=1 && is_area && numb_known_a>=1) )
		{
			// OK is enabled when one of the listed pairings holds; for example a and b with q
			// gives two sides and one diagonal.
			but_ok.setEnabled(true);
			textChange_setAllBlack();
			return;
		}
		else
		{
			// Otherwise the nine main labels are recoloured with the two colours passed; the
			// blocks below then put back to black the labels of groups that already have enough.
			TheTools.setTxtColor(txtV_p, txt_p, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_q, txt_q, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_a, txt_a, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_b, txt_b, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_an_a, txt_an_a, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_an_b, txt_an_b, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_an_c, txt_an_c, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_area, txt_area, "#0000ff", "#000000");
			TheTools.setTxtColor(txtV_peri, txt_peri, "#0000ff", "#000000");

			// With two angles known, the angle labels no longer need attention.
			if(numb_known_an >= 2)
			{
				txtV_an_a.setTextColor(Color.parseColor("#000000"));
				txtV_an_b.setTextColor(Color.parseColor("#000000"));
				txtV_an_c.setTextColor(Color.parseColor("#000000"));	
			}
			// Diagonals count as settled when one diagonal and the area are known, or one diagonal
			// and both sides.
			if(numb_known_q>=1 && is_area)
			{
				txtV_p.setTextColor(Color.parseColor("#000000"));
				txtV_q.setTextColor(Color.parseColor("#000000"));
			}
			if(numb_known_q>=1 && numb_known_a>=2)
			{
				txtV_p.setTextColor(Color.parseColor("#000000"));
				txtV_q.setTextColor(Color.parseColor("#000000"));
			}
			if(numb_known_a>=2)
			{
				txtV_a.setTextColor(Color.parseColor("#000000"));
				txtV_b.setTextColor(Color.parseColor("#000000"));
				txtV_peri.setTextColor(Color.parseColor("#000000"));
			}
		}
	}
	
	boolean empthy(EditText txt)
	{
		// True only for an exactly empty string.
		if(txt.getText().toString().equals(""))
			return true;
		else
			return false;
	}
	
	//------------------------------
	void textChange_setAllBlack()
	{
		// Resets all thirteen labels, including q1, q2, an_a1 and an_a2, which the branch above
		// never recolours.
		txtV_p.setTextColor(Color.parseColor("#000000"));
		txtV_q.setTextColor(Color.parseColor("#000000"));
		txtV_area.setTextColor(Color.parseColor("#000000"));
		txtV_peri.setTextColor(Color.parseColor("#000000"));
		txtV_a.setTextColor(Color.parseColor("#000000"));
		txtV_b.setTextColor(Color.parseColor("#000000"));
		txtV_an_a.setTextColor(Color.parseColor("#000000"));
		txtV_an_b.setTextColor(Color.parseColor("#000000"));
		txtV_an_c.setTextColor(Color.parseColor("#000000"));
		txtV_q1.setTextColor(Color.parseColor("#000000"));
		txtV_q2.setTextColor(Color.parseColor("#000000"));
		txtV_an_a1.setTextColor(Color.parseColor("#000000"));
		txtV_an_a2.setTextColor(Color.parseColor("#000000"));
	}
	//------------------------------
}
