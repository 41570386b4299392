/*
 * Shows the start screen with two buttons: one opens the Geometry screen, and the other only shows
 * a "not available" toast. onCreate registers this activity as the click listener of both buttons,
 * and onClick routes each click by view id. Any exception raised during routing is shown as a
 * short error toast.
 */
package com.pp.org;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends ActivityWithMenu implements View.OnClickListener {

	private Button but_geometry;
	private Button but_geometry3D;
	private MenuItem but_howTo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		but_geometry = (Button) findViewById(R.id.but_geometry);
		but_geometry.setOnClickListener(this);

		but_geometry3D = (Button) findViewById(R.id.but_geometry3D);
		but_geometry3D.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.but_geometry:
					startActivity(new Intent(this, Geometry.class));
					break;
				case R.id.but_geometry3D:
					// The 3D option has no screen to open, so it only shows the
					// TheText.err_unavailable message.
					Toast.makeText(MainActivity.this, TheText.err_unavailable, Toast.LENGTH_SHORT).show();
					break;
				case R.id.menu_howto:
					Toast.makeText(MainActivity.this, "Setting", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
			}
		} catch (Exception e) {
			Toast.makeText(MainActivity.this, TheText.err_error, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
