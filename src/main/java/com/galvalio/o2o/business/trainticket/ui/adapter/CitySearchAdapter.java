package com.galvalio.o2o.business.trainticket.ui.adapter;

import android.content.Context;

import com.galvalio.o2o.business.trainticket.model.response.CityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations matching the city page's search; a tap returns the station as in the full list.
 */
public class CitySearchAdapter extends CityListAdapter {

    private List<CityItem> results = new ArrayList<>();

    public CitySearchAdapter(Context context) {
        super(context);
    }

    public void setResults(List<CityItem> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    protected Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
