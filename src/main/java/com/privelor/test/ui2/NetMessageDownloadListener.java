/*
 * Handles the offer dialog's download button: it opens a store page through a VIEW intent, marks
 * the offer as done and dismisses the dialog.
 */
package com.privelor.test.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class NetMessageDownloadListener implements View.OnClickListener
{
    final android.content.SharedPreferences.Editor editor;
    final Dialog dialog;

    NetMessageDownloadListener(android.content.SharedPreferences.Editor editor, Dialog dialog)
    {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        try
        {
            // The flag is set only after startActivity returns, so if no app can handle the market
            // URI, a toast is shown and the offer stays eligible.
            NetMessageDialog.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.meaning.of.numbers")));
            if(editor != null)
            {
                editor.putBoolean("msg1_donotshow", true);
                editor.commit();
            }
        }catch(Throwable e){
            Toast.makeText(NetMessageDialog.context, "Action failed: " + e.toString(), Toast.LENGTH_LONG).show();
        }
        // Runs whether or not the launch succeeded.
        dialog.dismiss();
    }

}
