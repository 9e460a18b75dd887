/*
 * Handles the rate dialog's rate button: it opens this app's store page through a VIEW intent and,
 * if that works, commits dontshowagain so AppRater stops prompting.
 */
package com.privelor.test.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class RateNowListener implements View.OnClickListener
{
    final Context context;
    final android.content.SharedPreferences.Editor editor;
    final Dialog dialog;

    RateNowListener(Context context, android.content.SharedPreferences.Editor editor, Dialog dialog)
    {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        try
        {
            // If the launch throws, the flag stays unset and a toast is shown, so the rate dialog
            // can appear again on a later launch.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.privelor.test")));
            if(editor != null)
            {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
        }catch(Throwable e){
            Toast.makeText(context, "Action failed: " + e.toString(), Toast.LENGTH_LONG).show();
        }
        // The dialog closes in both the success and the failure case.
        dialog.dismiss();
    }
}
