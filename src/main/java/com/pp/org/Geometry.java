/*
 * Shows the geometry menu screen, where each image button opens one shape calculator and two
 * spinners set the app-wide decimal precision. onCreate loads the layout, looks up the fifteen
 * buttons, points their clicks at onClick, then calls initializeSetting to fill both spinners.
 * onClick picks the target activity from the clicked view's id. Whenever either spinner changes,
 * onItemSelected copies both selections into TheStore.decimalDigit and TheStore.decimalDigit_img,
 * which TheTools later reads when it rounds results.
 */
package com.pp.org;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Geometry extends ActivityWithMenu implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    
	/**
	 * Each button is found by its layout id in onCreate, and its clicks reach onClick, which tells
	 * the buttons apart only by view id.
	 */
	private ImageButton ibut_cir_1;
	private ImageButton ibut_ell;
	private ImageButton ibut_stad;
	private ImageButton ibut_tri_equal;
	private ImageButton ibut_tri_area1;
	private ImageButton ibut_tri_area2;
	private ImageButton ibut_tri_angle1;
	private ImageButton ibut_pytha;
	private ImageButton ibut_q_rec;
	private ImageButton ibut_q_kite;
	private ImageButton ibut_q_parallel;
	private ImageButton ibut_q_trap;
	private ImageButton ibut_q_rhom;
	private ImageButton ibut_penta;
	private ImageButton ibut_hexa;

	/**
	 * Both spinners share one list of digit counts; the first sets result precision, the second
	 * sets the precision used by TheTools.getTxt.
	 */
	private Spinner spinner;
	private Spinner spinner2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometric);

		ibut_cir_1 = (ImageButton) findViewById(R.id.ibut_cir_1);
		ibut_cir_1.setOnClickListener(this);

		ibut_ell = (ImageButton) findViewById(R.id.ibut_ell);
		ibut_ell.setOnClickListener(this);

		ibut_stad = (ImageButton) findViewById(R.id.ibut_stad);
		ibut_stad.setOnClickListener(this);

		ibut_tri_equal = (ImageButton) findViewById(R.id.ibut_tri_equal);
		ibut_tri_equal.setOnClickListener(this);

		ibut_tri_area1 = (ImageButton) findViewById(R.id.ibut_tri_area1);
		ibut_tri_area1.setOnClickListener(this);

		ibut_tri_area2 = (ImageButton) findViewById(R.id.ibut_tri_area2);
		ibut_tri_area2.setOnClickListener(this);

		ibut_tri_angle1 = (ImageButton) findViewById(R.id.ibut_tri_angle1);
		ibut_tri_angle1.setOnClickListener(this);

		// The layout id is ibut_pythagorean, not the field name, and onClick matches that same id.
		ibut_pytha = (ImageButton) findViewById(R.id.ibut_pythagorean);
		ibut_pytha.setOnClickListener(this);

		ibut_q_rec = (ImageButton) findViewById(R.id.ibut_q_rec);
		ibut_q_rec.setOnClickListener(this);

		ibut_q_kite = (ImageButton) findViewById(R.id.ibut_q_kite);
		ibut_q_kite.setOnClickListener(this);

		ibut_q_parallel = (ImageButton) findViewById(R.id.ibut_q_parallel);
		ibut_q_parallel.setOnClickListener(this);

		// The layout id ibut_q_trep is also the id that onClick matches for the trapezoid screen.
		ibut_q_trap = (ImageButton) findViewById(R.id.ibut_q_trep);
		ibut_q_trap.setOnClickListener(this);

		ibut_q_rhom = (ImageButton) findViewById(R.id.ibut_q_rhom);
		ibut_q_rhom.setOnClickListener(this);

		ibut_penta = (ImageButton) findViewById(R.id.ibut_penta);
		ibut_penta.setOnClickListener(this);

		ibut_hexa = (ImageButton) findViewById(R.id.ibut_hexa);
		ibut_hexa.setOnClickListener(this);

		// This runs after setContentView because initializeSetting looks up both spinners with
		// findViewById.
		initializeSetting();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Any exception thrown while starting a screen, such as an activity missing from the
		// manifest, is caught and shown as a short error toast.
		try {
			switch (v.getId()) {
				case R.id.ibut_cir_1:
					startActivity(new Intent(this, G_Circle_1.class));
					break;
				case R.id.ibut_ell:
					startActivity(new Intent(this, G_Ellipse.class));
					break;
				case R.id.ibut_hexa:
					startActivity(new Intent(this, G_Hexa.class));
					break;
				case R.id.ibut_penta:
					startActivity(new Intent(this, G_Penta.class));
					break;
				case R.id.ibut_pythagorean:
					startActivity(new Intent(this, G_Pythagorean.class));
					break;
				case R.id.ibut_q_kite:
					startActivity(new Intent(this, G_Q_Kite.class));
					break;
				case R.id.ibut_q_parallel:
					startActivity(new Intent(this, G_Q_Parallel.class));
					break;
				case R.id.ibut_q_rec:
					startActivity(new Intent(this, G_Q_Rectangle_1.class));
					break;
				case R.id.ibut_q_rhom:
					startActivity(new Intent(this, G_Q_Rhom.class));
					break;
				case R.id.ibut_q_trep:
					startActivity(new Intent(this, G_Q_Trape.class));
					break;
				case R.id.ibut_stad:
					startActivity(new Intent(this, G_Stadium.class));
					break;
				case R.id.ibut_tri_angle1:
					startActivity(new Intent(this, G_Triangle_angle1.class));
					break;
				case R.id.ibut_tri_area1:
					startActivity(new Intent(this, G_Triangle_area1.class));
					break;
				case R.id.ibut_tri_area2:
					startActivity(new Intent(this, G_Triangle_area2.class));
					break;
				case R.id.ibut_tri_equal:
					startActivity(new Intent(this, G_Triangle_equal.class));
					break;
				// Clicks from views with ids not listed here do nothing.
				default:
					break;
			}
		} catch (Exception e) {
			Toast.makeText(Geometry.this, TheText.err_error, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void initializeSetting() {
		// create spinners and initialize setting
		spinner = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);

		// Fills the list with "0" to "11", twelve entries, so each item's position equals the
		// digit count it shows.
		List<String> floatList = new ArrayList<String>();
		for(int i=0; i<=11; i++){
			floatList.add(""+i);
		}

		// One adapter backs both spinners, so they always offer the same choices.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
				android.R.layout.simple_spinner_item, floatList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 4 holds "4", which matches the starting value of TheStore.decimalDigit.
		spinner.setSelection(4);

		spinner2.setAdapter(adapter);
		spinner2.setOnItemSelectedListener(this);
		// Position 1 holds "1", which matches the starting value of TheStore.decimalDigit_img.
		spinner2.setSelection(1);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
							   long arg3) {
		// Both spinners are read again whichever one fired. TheTools.getInt returns 0 if a
		// selection can't be parsed, which means zero decimal places.
		TheStore.decimalDigit = TheTools.getInt(spinner);
		TheStore.decimalDigit_img = TheTools.getInt(spinner2);
	}

	/**
	 * When nothing is selected, the stored precision values are left as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
