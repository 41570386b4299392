package com.pp.org;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Base of every screen: gives it the options menu and hands a chosen menu item on to the
 * screen's own onClick, as a view with the item's id.
 */
public abstract class ActivityWithMenu extends Activity implements View.OnClickListener {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		View v = new View(this);
		v.setId(item.getItemId());
		onClick(v);
		return true;
	}
}
