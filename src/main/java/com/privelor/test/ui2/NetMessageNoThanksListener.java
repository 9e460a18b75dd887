/*
 * Handles the offer dialog's decline button: it commits msg1_donotshow as true so
 * NetMessageDialog.show stops displaying the offer, then dismisses the dialog.
 */
package com.privelor.test.ui2;

import android.app.Dialog;
import android.view.View;

final class NetMessageNoThanksListener implements View.OnClickListener
{
    final android.content.SharedPreferences.Editor editor;
    final Dialog dialog;
    NetMessageNoThanksListener(android.content.SharedPreferences.Editor editor, Dialog dialog)
    {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        if(editor != null){
            editor.putBoolean("msg1_donotshow", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
