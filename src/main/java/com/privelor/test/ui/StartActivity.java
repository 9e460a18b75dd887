/*
 * Main screen: sets the language from the device locale, loads a banner ad, prepares the
 * interstitial and the color database, and wires the start button and the list link to their
 * listeners. It may show a network message dialog and a one-time notice, records the launch with
 * AppRater, and starts GCM registration when Google Play services are available. The fields
 * without private access (colorIntent, interstitialAd, prefs, database) are read by the listener
 * classes in the same package.
 */
package com.privelor.test.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privelor.test.R;
import com.privelor.test.db.ColorDbHelper;
import com.privelor.test.services.RegistrationIntentService;
import com.privelor.test.ui2.AppRater;
import com.privelor.test.ui2.LanguageConfig;
import com.privelor.test.ui2.NetMessageDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Locale;

public class StartActivity extends Activity {
	private static final String TAG = "StartActivity";
	/**
	 * This is the request code passed to the Play services error dialog.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	Intent colorIntent;
	private ImageButton startButton;
	InterstitialAd interstitialAd;
	SharedPreferences prefs;
	private AlertDialog.Builder dialogBuilder;
    ColorDbHelper database;


    /**
     * Returns true only for SUCCESS. A recoverable error shows the Play services resolution
     * dialog, and any other error logs and finishes the activity; both of these return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		// ISO3 codes are three letters, such as "rus" or "eng"; applying the language before
		// setContentView means the layout's strings are inflated after it takes effect.
		String locale = Locale.getDefault().getISO3Language();
		LanguageConfig.applyLanguage(locale, this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Only the ad unit is set here; ShowAdListener loads a fresh request on each click.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ADMOB_INTERSTIAL));
		
		database = new ColorDbHelper(getApplicationContext());
		database.getWritableDatabase();

	    TextView list = (TextView) findViewById(R.id.listOfColors);
		SpannableString content = new SpannableString(getString(R.string.list_of_colors));
 	    // Underlines the whole text, from index 0 to its length.
 	    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
 	    list.setText(content);
 	    list.setOnClickListener(new OpenListListener(this));

		// initViews sets colorIntent, which AdDelayRunnable needs when the button's delay ends.
		initViews();
		NetMessageDialog.setContext(this);
		// The launch count is read before AppRater.onAppLaunched below records this launch; the
		// dialog appears only when LanguageConfig's language is "rus" and the do-not-show option
		// is off.
		if (AppRater.getLaunchCount(this) >= 1 && !NetMessageDialog.isDoNotShow() && LanguageConfig.language.equals("rus")) {
			NetMessageDialog.show();
		}

		dialogBuilder = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.attention))
				.setMessage(getResources().getString(R.string.this_is_funny_app))
				.setNegativeButton(getResources().getString(android.R.string.ok), new DialogOkListener(this));

		// getPreferences returns a file private to this activity, separate from the default
		// preferences the GCM services use for sentTokenToServer.
		prefs = getPreferences(Context.MODE_PRIVATE);
		// The notice repeats on each launch until OK is pressed, since dismissing it any other way
		// leaves the flag false.
		boolean isShown = prefs.getBoolean("funnyAppDialog", false); //false is default.
		if (!isShown)
			dialogBuilder.show();


		AppRater.onAppLaunched(this);


        // Registration starts only when checkPlayServices returns true; otherwise the error dialog
        // or finish has already been handled there.
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.start, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Opens the same ListActivity as the underlined link.
		case R.id.action_colors:
            Intent intent = new Intent(this, ListActivity.class);
            this.startActivity(intent);
            return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Must run after setContentView, since it looks up the button in the inflated layout.
	 */
	public void initViews(){
		colorIntent = new Intent(this, ColorActivity.class);
		startButton = (ImageButton)findViewById(R.id.imageButton1);
		startButton.setOnClickListener(new ShowAdListener(this));	
	}
}
