/*
 * Only dismisses the rate dialog and leaves the preferences untouched, so AppRater shows the
 * dialog again on a later launch.
 */
package com.privelor.test.ui2;

import android.app.Dialog;
import android.view.View;

final class RemindLaterListener implements View.OnClickListener
{
    final Dialog dialog;
    RemindLaterListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
