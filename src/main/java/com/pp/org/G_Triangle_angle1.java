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
 * Solves a triangle from any sufficient mix of sides a, b, c and angles A, B, C; the area field is
 * output only.
 */
public class G_Triangle_angle1 extends ActivityWithMenu implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	private EditText txt_a,
			txt_b,
			txt_c,
			txt_an_a,
			txt_an_b,
			txt_an_c,
			txt_area;

	private TextView txtV_a, txtV_b, txtV_c, txtV_an_a,txtV_an_b,txtV_an_c;

	private Button but_ok, but_clear;
	private Spinner spin_1;	

	ArrayList<EditText> list_input = new ArrayList<EditText>();

	/**
	 * Per instance, like zoomOut2, so each new screen starts in step with its fresh imageView1.
	 */
	public boolean zoomOut1 = true;
	private boolean zoomOut2 = false;

	/**** Variable(s) ****/
	private double  a = 0,
			b = 0,
			c = 0,
			an_a = 0,
			an_b = 0,
			an_c = 0,
			area = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		/**/super.onCreate(savedInstanceState);
		setContentView(R.layout.triangle_angle1);

		TheStore.current_context = this;

		txt_a       = (EditText) findViewById(R.id.txt_a      );
		txt_b       = (EditText) findViewById(R.id.txt_b      );
		txt_c       = (EditText) findViewById(R.id.txt_c      );
		txt_an_a    = (EditText) findViewById(R.id.txt_an_a   );
		txt_an_b    = (EditText) findViewById(R.id.txt_an_b   );
		txt_an_c    = (EditText) findViewById(R.id.txt_an_c   );
		txt_area    = (EditText) findViewById(R.id.txt_area   );

		txtV_a      = (TextView) findViewById(R.id.TextView_a   );
		txtV_b      = (TextView) findViewById(R.id.textView_b   );
		txtV_c      = (TextView) findViewById(R.id.TextView_c   );
		txtV_an_a   = (TextView) findViewById(R.id.TextView_anA );
		txtV_an_b   = (TextView) findViewById(R.id.TextView_anB );
		txtV_an_c   = (TextView) findViewById(R.id.TextView_anC );

		but_ok = (Button) findViewById(R.id.but_ok);
		but_ok.setOnClickListener(this);

		but_clear = (Button) findViewById(R.id.but_clear);
		but_clear.setOnClickListener(this);

		/* setup input(s) edit text list */
		list_input = new ArrayList<EditText>();
		list_input.add(txt_a   );
		list_input.add(txt_b   );
		list_input.add(txt_c   );
		list_input.add(txt_an_a);
		list_input.add(txt_an_b);
		list_input.add(txt_an_c);
		list_input.add(txt_area);

		spin_1 = (Spinner) findViewById(R.id.spin1);
		List<String> list = new ArrayList<String>();
        list.add(TheText.str_degree);
        list.add(TheText.str_radian);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_1.setAdapter(dataAdapter);
        spin_1.setOnItemSelectedListener(this);
        // The index relies on the list order above (0 degree, 1 radian), the same mapping
        // onItemSelected writes back into TheStore.radian_mode.
        spin_1.setSelection(TheStore.radian_mode);

        txt_a.requestFocus();
        // Area has no TextWatcher and cannot be focused, so it never counts towards enabling OK;
        // it is still in list_input so Clear empties it.
        txt_area.setFocusable(false);
        txt_area.setBackgroundColor(Color.TRANSPARENT);

        initializeIMG_v1();
        initializeIMG_v2();
        
        // Add Text change listener to EditText
        txt_a.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void afterTextChanged(Editable s) {
                textChange();
        	}
        	@Override
        	public void beforeTextChanged(CharSequence s, int start,
        			int count, int after) {

        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start,
        			int before, int count) {
        	}
        });
        // Add Text change listener to EditText     
        txt_b.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void afterTextChanged(Editable s) {
                textChange();
        	}
        	@Override
        	public void beforeTextChanged(CharSequence s, int start,
        			int count, int after) {

        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start,
        			int before, int count) {
        	}
        });     
        // Add Text change listener to EditText
        txt_c.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void afterTextChanged(Editable s) {
                textChange();
        	}
        	@Override
        	public void beforeTextChanged(CharSequence s, int start,
        			int count, int after) {

        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start,
        			int before, int count) {
        	}
        });
        // Add Text change listener to EditText
        txt_an_a.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void afterTextChanged(Editable s) {
                textChange();
        	}
        	@Override
        	public void beforeTextChanged(CharSequence s, int start,
        			int count, int after) {

        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start,
        			int before, int count) {
        	}
        });
        // Add Text change listener to EditText
        txt_an_b.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void afterTextChanged(Editable s) {
                textChange();
        	}
        	@Override
        	public void beforeTextChanged(CharSequence s, int start,
        			int count, int after) {

        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start,
        			int before, int count) {
        	}
        });
        // Add Text change listener to EditText
        txt_an_c.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void afterTextChanged(Editable s) {
                textChange();
        	}
        	@Override
        	public void beforeTextChanged(CharSequence s, int start,
        			int count, int after) {

        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start,
        			int before, int count) {
        	}
        });
		// Stays disabled until textChange sees at least three filled fields with at least one
		// side.
		but_ok.setEnabled(false);
	}
	// Initial zoom feature [imageView1]
	public void initializeIMG_v1() {
		final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TheTool_Draw.imgZoom(imageView, zoomOut1);
				// imgZoom gets the state before the toggle, so each tap alternates between the two
				// zoom states.
				zoomOut1 = !zoomOut1;	
			}
		});	
	}

	// Initial zoom feature [imageView2]
	public void initializeIMG_v2() {
		final ImageView imageView = (ImageView) findViewById(R.id.imageView2);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TheTool_Draw.imgZoom(imageView, zoomOut2);
				zoomOut2 = !zoomOut2;	
			}
		});	
	}

	//draw picture for show triangle parameter	
	void drawImg(){
		ImageView img = (ImageView) findViewById(R.id.imageView2);

		float fa = 0	, fb = 0	, fc = 0	,
			  fTri_1 = 0, fTri_2 = 0, fTri_3 = 0;	

		// parseFloat throws NumberFormatException on an empty field; onClick catches it and shows
		// err_error.
		fa = Float.parseFloat(txt_a.getText().toString());
		fb = Float.parseFloat(txt_b.getText().toString());
		fc = Float.parseFloat(txt_c.getText().toString());

		String spin_mode = spin_1.getSelectedItem().toString();
		if(spin_mode.equals(TheText.str_radian))	{
			fTri_1 = TheTools.get_Degree_fromRadian(txt_an_a);
			fTri_2 = TheTools.get_Degree_fromRadian(txt_an_b);
			fTri_3 = TheTools.get_Degree_fromRadian(txt_an_c);
		}
		else{
			fTri_1 = Float.parseFloat(txt_an_a.getText().toString());
			fTri_2 = Float.parseFloat(txt_an_b.getText().toString());
			fTri_3 = Float.parseFloat(txt_an_c.getText().toString());
		}

		// Draws only when all three sides and all three angles are positive; otherwise the
		// previous picture stays.
		if(fa > 0 && fb > 0 && fc > 0 && fTri_1 > 0 && fTri_2 > 0 && fTri_3 > 0){
			img.setImageBitmap(TheTool_Draw.drawImg_TriAngle1(fa, fb, fc, fTri_1, fTri_2, fTri_3));	
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		try{
			int ID = v.getId();
			switch(ID) {
			case R.id.but_ok:
				// Resets colours first so magenta marks from an earlier run do not carry over.
				TheTools.txtColorClear(list_input);
				/*get value from text editor*/
				a       = TheTools.getDouble(txt_a   );
				b       = TheTools.getDouble(txt_b   );
				c       = TheTools.getDouble(txt_c   );
				an_a    = TheTools.getDouble(txt_an_a);
				an_b    = TheTools.getDouble(txt_an_b);
				an_c    = TheTools.getDouble(txt_an_c);
				area    = TheTools.getDouble(txt_area);

				// fill in the third angle when the other two are known
				if(an_a <= 0 && an_b > 0 && an_c > 0){
					// The filled angle goes into its field as well, since the helpers below read
					// the fields, and its colour marks it.
					an_a = TheTools_Geo.angleFill_3(an_c, an_b, 180);
					txt_an_a.setText(String.valueOf(an_a));
					txt_an_a.setTextColor(Color.MAGENTA);
				} else if(an_b <= 0 && an_a > 0 && an_c > 0){
					an_b = TheTools_Geo.angleFill_3(an_a, an_c, 180);
					txt_an_b.setText(String.valueOf(an_b));
					txt_an_b.setTextColor(Color.MAGENTA);
				} else if(an_c <= 0 && an_a > 0 && an_b > 0){
					an_c = TheTools_Geo.angleFill_3(an_a, an_b, 180);
					txt_an_c.setText(String.valueOf(an_c));
					txt_an_c.setTextColor(Color.MAGENTA);
				}

				// The first matching branch wins. Order is SSS, then two angles with a side, then
				// two sides with the included angle, and two sides with a non-included angle last.
				// A value of zero or below counts as unknown.
				if(a > 0  && b > 0  && c > 0 ){ //case found angles from 3 side lengths
					TheTools_Geo.cal_SSS(txt_a, txt_b, txt_c, txt_an_a, txt_an_b, txt_an_c, txt_area);
				}
				else if(a > 0  && an_a > 0  && an_b > 0 ){ //case found side b and angle C from side a, angle A and angle B
					// Each call rotates its arguments so one helper serves every layout; a side
					// and an angle in the same position always belong together, e.g. (b, a, c)
					// with (B, A, C).
					TheTools_Geo.cal_AAS_need_ABb(txt_b, txt_a, txt_c, txt_an_b, txt_an_a, txt_an_c, txt_area);
				}
				else if(b > 0  && an_a > 0  && an_b > 0 ){ //case found side a and angle C from side b, angle A and angle B
					TheTools_Geo.cal_AAS_need_ABb(txt_a, txt_b, txt_c, txt_an_a, txt_an_b, txt_an_c, txt_area);
				}
				else if(a > 0  && an_a > 0  && an_c > 0 ){ //case found side c and angle B from side a, angle A and angle C
					TheTools_Geo.cal_AAS_need_ABb(txt_c, txt_a, txt_b, txt_an_c, txt_an_a, txt_an_b, txt_area);
				}
				else if(c > 0  && an_a > 0  && an_c > 0 ){ //case found side a and angle B from side c, angle A and angle C
					TheTools_Geo.cal_AAS_need_ABb(txt_a, txt_c, txt_b, txt_an_a, txt_an_c, txt_an_b, txt_area);
				}
				else if(b > 0  && an_b > 0  && an_c > 0 ){ //case found side c and angle A from side b, angle B and angle C
					TheTools_Geo.cal_AAS_need_ABb(txt_c, txt_b, txt_a, txt_an_c, txt_an_b, txt_an_a, txt_area);
				}
				else if(c > 0  && an_b > 0  && an_c > 0 ){ //case found side b and angle A from side c, angle B and angle C
					TheTools_Geo.cal_AAS_need_ABb(txt_b, txt_c, txt_a, txt_an_b, txt_an_c, txt_an_a, txt_area);
				}
				else if(b > 0  && c > 0  && an_a > 0 ){ //case found side a from side b, side c and angle A
					TheTools_Geo.cal_SAS_need_bAc(txt_a, txt_b, txt_c, txt_an_a, txt_an_b, txt_an_c, txt_area);
				}
				else if(a > 0  && c > 0  && an_b > 0 ){ //case found side b from side a, side c and angle B
					TheTools_Geo.cal_SAS_need_bAc(txt_b, txt_c, txt_a, txt_an_b, txt_an_c, txt_an_a, txt_area);
				}
				else if(a > 0  && b > 0  && an_c > 0 ){ //case found side c from side a, side b and angle C
					TheTools_Geo.cal_SAS_need_bAc(txt_c, txt_a, txt_b, txt_an_c, txt_an_a, txt_an_b, txt_area);
				}
				else if(a > 0  && b > 0  && an_a > 0 ){ //case found angle B from side a, side b and angle A
					TheTools_Geo.cal_ASS_need_abB(txt_b, txt_a, txt_c, txt_an_b, txt_an_a, txt_an_c, txt_area);
				}
				else if(a > 0  && b > 0  && an_b > 0 ){ //case found angle A from side a, side b and angle B
					TheTools_Geo.cal_ASS_need_abB(txt_a, txt_b, txt_c, txt_an_a, txt_an_b, txt_an_c, txt_area);
				}
				else if(a > 0  && c > 0  && an_a > 0 ){ //case found angle c from side a, side c and angle A
					TheTools_Geo.cal_ASS_need_abB(txt_c, txt_a, txt_b, txt_an_c, txt_an_a, txt_an_b, txt_area);
				}
				else if(a > 0  && c > 0  && an_c > 0 ){ //case found angle A from side a, side c and angle c
					TheTools_Geo.cal_ASS_need_abB(txt_a, txt_c, txt_b, txt_an_a, txt_an_c, txt_an_b, txt_area);
				}
				else if(b > 0  && c > 0  && an_b > 0 ){ //case found angle c from side b, side c and angle B
					TheTools_Geo.cal_ASS_need_abB(txt_c, txt_b, txt_a, txt_an_c, txt_an_b, txt_an_a, txt_area);
				}
				else if(b > 0  && c > 0  && an_c > 0 ){ //case found angle B from side b, side c and angle c
					TheTools_Geo.cal_ASS_need_abB(txt_b, txt_c, txt_a, txt_an_b, txt_an_c, txt_an_a, txt_area);
				}
				else{
					// Reached when fields are filled but not positive, e.g. "0" in a side:
					// textChange counts it as filled, but here it is unknown.
					Toast.makeText(G_Triangle_angle1.this, TheText.err_cannot,Toast.LENGTH_SHORT).show();
				}
				/*re. about showing txt*/
				printTxt();
				drawImg();
				break;

				/**
				 *	This case #for clear all txtBox[input(s) and output]
				 */
			case R.id.but_clear:
				TheTools.txtClear_default(list_input);
				break;
			}
		}catch(Exception e){
			// Also catches parse failures from drawImg and any exception from the geometry
			// helpers, so a bad input shows a toast instead of stopping the activity.
			Toast.makeText(this, TheText.err_error,	Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 *	This function's for re-print calculated value in EditText layout
	 */
	void printTxt(){
		/**** get value from txtbox ****/
		a       = TheTools.getDouble(txt_a   );
		b       = TheTools.getDouble(txt_b   );
		c       = TheTools.getDouble(txt_c   );
		an_a    = TheTools.getDouble(txt_an_a);
		an_b    = TheTools.getDouble(txt_an_b);
		an_c    = TheTools.getDouble(txt_an_c);
		area    = TheTools.getDouble(txt_area);

		/**** set new value === > txtbox ****/
		TheTools.setTxt(txt_a    , a    );
		TheTools.setTxt(txt_b    , b    );
		TheTools.setTxt(txt_c    , c    );
		TheTools.setTxt(txt_an_a , an_a );
		TheTools.setTxt(txt_an_b , an_b );
		TheTools.setTxt(txt_an_c , an_c );
		TheTools.setTxt(txt_area , area );
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		try {
			// Compares by text, like drawImg, so both depend on the spinner items being exactly
			// TheText.str_degree and TheText.str_radian.
			String spin_mode = spin_1.getSelectedItem().toString();
			if(spin_mode.equals(TheText.str_radian)) 
				TheStore.radian_mode = 1;
			else 
				TheStore.radian_mode = 0;
			// Converts on every selection, including a reselection made by setSelection in
			// onCreate. An exception from any conversion ends the handler silently, leaving the
			// remaining angle fields unconverted.
			TheTools.convert_Radian_Degree(txt_an_a);
			TheTools.convert_Radian_Degree(txt_an_b);
			TheTools.convert_Radian_Degree(txt_an_c);
		}catch(Exception  e){	
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * Runs after every edit of a side or angle field. A field counts as filled when its text is
	 * not exactly empty, so a lone space counts.
	 */
	void textChange(){
		int valueCount = 0, sideCount = 0,  angleCount = 0;

		// a
		if(!txt_a.getText().toString().equals("")){
			valueCount+=1;
			sideCount +=1;
		}
		// b
		if(!txt_b.getText().toString().equals("")){
			valueCount+=1;
			sideCount +=1;
		}
		// c
		if(!txt_c.getText().toString().equals("")){
			valueCount+=1;
			sideCount +=1;
		}
		// anA
		if(!txt_an_a.getText().toString().equals("")){
			valueCount+=1;
			angleCount +=1;
		}
		// anB
		if(!txt_an_b.getText().toString().equals("")){
			valueCount+=1;
			angleCount +=1;
		}
		// anC
        if(!txt_an_c.getText().toString().equals("")){
        	valueCount+=1;
        	angleCount +=1;
        }
        // ok process
        if(valueCount >= 3 && sideCount > 0){
			but_ok.setEnabled(true);
        	blackAll();
        }
        // absolutely whole txt was empty!!
        else if(valueCount == 0){
        	but_ok.setEnabled(false);
        	blackAll();
        } 
        else{
        	but_ok.setEnabled(false);

        	TheTools.setTxtColor(txtV_a , txt_a  , "#0000ff" , "#000000");
        	TheTools.setTxtColor(txtV_b , txt_b  , "#0000ff" , "#000000");
        	TheTools.setTxtColor(txtV_c , txt_c  , "#0000ff" , "#000000");

        	// Two angles already determine the third (see onClick), so the angle labels stop being
        	// highlighted.
        	if (angleCount >= 2){// reset color for angle board
        		txtV_an_a.setTextColor( Color.parseColor("#000000"));
        		txtV_an_b.setTextColor( Color.parseColor("#000000") );
        		txtV_an_c.setTextColor( Color.parseColor("#000000") );
			}else{ // set normal color
				TheTools.setTxtColor(txtV_an_a , txt_an_a  , "#0000ff" , "#000000");
				TheTools.setTxtColor(txtV_an_b , txt_an_b  , "#0000ff" , "#000000");
				TheTools.setTxtColor(txtV_an_c , txt_an_c  , "#0000ff" , "#000000");
			}
        }
	}

	/**
	 * Clears every label highlight set by textChange; the input fields keep their own colours.
	 */
	void blackAll(){
		txtV_a.setTextColor( Color.parseColor("#000000") );
		txtV_b.setTextColor( Color.parseColor("#000000") );
		txtV_c.setTextColor( Color.parseColor("#000000") );
		txtV_an_a.setTextColor( Color.parseColor("#000000") );
		txtV_an_b.setTextColor( Color.parseColor("#000000") );
		txtV_an_c.setTextColor( Color.parseColor("#000000") );
	}
}
