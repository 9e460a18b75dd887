/*
 * Lists all colors from the database. ColorAdapter renders each row, and ListItemClickListener
 * opens ColorActivity for the tapped entry through the shared colorIntent. The database helper is
 * closed both on low memory and on destroy.
 */
package com.privelor.test.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.privelor.test.R;
import com.privelor.test.db.ColorDbHelper;

import java.util.ArrayList;

public class ListActivity extends Activity {
	private ColorDbHelper database;
	/**
	 * This is the same list object given to the adapter, so a row position indexes both.
	 */
	ArrayList colors;
	Intent colorIntent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list);
		ListView lv = (ListView)findViewById(R.id.lwww);

        database = new ColorDbHelper(getApplicationContext());
		database.getWritableDatabase();
		colors = database.getAllColors();

		ColorAdapter adapter = new ColorAdapter(this, this, colors);
		// One intent is reused for every click; each click overwrites its COLOR_ID extra before
		// starting it.
		colorIntent = new Intent(this, ColorActivity.class);
		
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new ListItemClickListener(this));

	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		database.close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		database.close();
	}
}
