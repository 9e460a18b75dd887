/*
 * Handles the rate dialog's decline button: it commits dontshowagain as true, which makes
 * AppRater.onAppLaunched return early from then on, then dismisses the dialog.
 */
package com.privelor.test.ui2;

import android.app.Dialog;
import android.view.View;

final class NoThanksListener implements View.OnClickListener
{
    final android.content.SharedPreferences.Editor editor;
    final Dialog dialog;
    NoThanksListener(android.content.SharedPreferences.Editor editor, Dialog dialog)
    {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        if(editor != null){
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
