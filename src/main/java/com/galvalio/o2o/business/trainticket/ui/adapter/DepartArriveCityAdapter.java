package com.galvalio.o2o.business.trainticket.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The entry page's recent searches: one row per from/to pair as the item writes itself, the last
 * row (an empty pair) being the clearing row.
 */
public class DepartArriveCityAdapter<T> extends ArrayAdapter<T> {

    public DepartArriveCityAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        view.setText(String.valueOf(getItem(position)));
        return view;
    }
}
