/*
 * Opens ListActivity when the underlined list-of-colors text on StartActivity is tapped, the same
 * target as the menu's colors action.
 */
package com.privelor.test.ui;

import android.content.Intent;
import android.view.View;

class OpenListListener implements View.OnClickListener {
    final StartActivity activity;

    OpenListListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ListActivity.class);
        activity.startActivity(intent);
    }
}
