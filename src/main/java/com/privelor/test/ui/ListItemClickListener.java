/*
 * Opens ColorActivity for a tapped row, taking the Item at the same position in
 * ListActivity.colors that the adapter displays and passing its ID as a decimal string extra.
 */
package com.privelor.test.ui;

import android.view.View;
import android.widget.AdapterView;

import com.privelor.test.model.Item;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListActivity activity;

    ListItemClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Item clickedItem = (Item) activity.colors.get(position);
        activity.colorIntent.putExtra("COLOR_ID", String.valueOf(clickedItem.getId()));
        activity.startActivity(activity.colorIntent);
    }
}
