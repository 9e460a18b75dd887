package com.privelor.test.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privelor.test.R;

/**
 * Helps developer's ask users to rate their apps in Play Store, if users
 * actually uses the app frequently.
 */
public class AppRater {

  // these are the constants you can change to configure your own rules
  private final static int DAYS_UNITL_PROMT = 1; // min number of days
  private final static int LAUNCHES_UNTIL_PROMPT = 3; // min number of
                                // launches

  private static String appName;

  /**
   * Stored launches so far; 0 before the first call to onAppLaunched.
   */
  public static long getLaunchCount(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
    return prefs.getLong("launch_count", 0);
  }

  /**
   * Asks user to rate the app in Play Store, shows dialog with button
   * options: rate, remind later, no thanks
   */
  public static void showRateDialog(final Context context,

  final SharedPreferences.Editor editor)
  {
    Resources resources = context.getResources();
    // Kept in a static field; it is rewritten on every call.
    appName = resources.getString(R.string.app_name);

    final Dialog dialog = new Dialog(context);
    dialog.setTitle(resources.getString(R.string.rate_app));

    LinearLayout ll = new LinearLayout(context);
    ll.setOrientation(LinearLayout.VERTICAL);

    TextView tv = new TextView(context);
    tv.setText(String.format(resources
        .getString(R.string.if_you_like_please_rate), appName));
    tv.setPadding(10, 14, 10, 14);
    tv.setTextSize(18.0F);
    ll.addView(tv);

    // ask the user to rate the app
    Button b1 = new Button(context);
    b1.setText(
      resources.getString(R.string.rate) + " " + appName);
    // The listeners share this editor; the rate and no-thanks buttons commit "dontshowagain" so
    // onAppLaunched stops early.
    b1.setOnClickListener(new RateNowListener(context, editor, dialog));
    ll.addView(b1);

    // remind user later, dialog will be dismissed
    Button b2 = new Button(context);
    b2.setText(resources.getString(R.string.remind_later));
    b2.setOnClickListener(new RemindLaterListener(dialog));
    ll.addView(b2);

    // close dialog box, user never want to rate the app
    Button b3 = new Button(context);
    b3.setText(resources.getString(R.string.no_thanks));
    b3.setOnClickListener(new NoThanksListener(editor, dialog));
    ll.addView(b3);

    dialog.setContentView(ll);
    dialog.show();
  }

  /**
   * Counts a launch and shows the rate dialog once enough launches and
   * time have passed.
   */
  public static void onAppLaunched(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
    if (prefs.getBoolean("dontshowagain", false))
    {
      return;
    }

    SharedPreferences.Editor editor = prefs.edit();

    // increment launch counter
    long launch_count = prefs.getLong("launch_count", 0) + 1;
    editor.putLong("launch_count", launch_count);

    // get first launch time
    Long date_firstlaunch = prefs.getLong("date_firstlaunch", 0);
    if (date_firstlaunch == 0)
    {
      date_firstlaunch = System.currentTimeMillis();
      editor.putLong("date_firstlaunch", date_firstlaunch);
    }

    // wait at least n days and n launches before opening rate dialog
    if (launch_count >= LAUNCHES_UNTIL_PROMPT)
    {
      // The product is int arithmetic and overflows past about 24 days, so large day counts need a
      // long factor.
      if (System.currentTimeMillis() >= date_firstlaunch +
          (DAYS_UNITL_PROMT * 24 * 60 * 60 * 1000))
      {
        showRateDialog(context, editor);
      }
    }

    // Commits the counter and first-launch time even when the dialog is shown; the dialog buttons
    // commit through the same editor later.
    editor.commit();
  }

}
