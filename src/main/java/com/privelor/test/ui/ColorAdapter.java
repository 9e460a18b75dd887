package com.privelor.test.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.privelor.test.R;
import com.privelor.test.model.Item;

import java.util.ArrayList;

/**
 * Shows each Item title in one row, using R.layout.rowlayout.
 */
public class ColorAdapter extends ArrayAdapter {
    final ListActivity activity;

    public ColorAdapter(ListActivity activity, Context context, ArrayList items) {
        // The resource id 0 is unused because getView inflates its own layout.
        super(context, 0, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Item item = (Item)getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Rows are inflated only when there is no recycled view; a reused row only gets its
            // text replaced.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.rowlayout, parent, false);
        }
        // Lookup view for data population
        TextView label = (TextView) convertView.findViewById(R.id.label);
        // Populate the data into the template view using the data object
        label.setText(item.getTitle());
        // Return the completed view to render on screen
        return convertView;
    }
}
