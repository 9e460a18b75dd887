/*
 * Shows one color entry, looked up by the COLOR_ID string extra, with its title and a scrollable
 * subtitle, and loads a banner ad. The database helper created in onCreate is closed in onDestroy.
 */
package com.privelor.test.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import com.privelor.test.R;
import com.privelor.test.db.ColorDbHelper;
import com.privelor.test.model.Item;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ColorActivity extends Activity {
	private ColorDbHelper database;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_color);

        database = new ColorDbHelper(getApplicationContext());
		database.getWritableDatabase();

		String color_id = getIntent().getStringExtra("COLOR_ID");
		// Both callers put the ID as a decimal string, so "12" becomes 12; a missing extra makes
		// parseInt throw NumberFormatException.
		int ID_TO_SHOW = Integer.parseInt(color_id);
		
		Item item = database.getColorById(ID_TO_SHOW);
		String title = item.getTitle();
		String subtitle = item.getSubtitle();

        TextView titleTv = (TextView)findViewById(R.id.title);
		titleTv.setText(title);
		
	    TextView descp = (TextView)findViewById(R.id.description);
	    descp.setText(subtitle);
	    // This movement method lets a subtitle longer than the view scroll inside it.
	    descp.setMovementMethod(new ScrollingMovementMethod());

        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper is released only here, matching the one created in onCreate.
		database.close();
	}
}
