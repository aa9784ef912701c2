package com.galvalio.o2o.business.trainticket.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.business.trainticket.model.response.CityItem;
import com.galvalio.o2o.business.trainticket.model.response.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The station list of the city page: the location row (a hint or the located station), the hot
 * stations, then all stations under their first letters. A tap on a station returns it to the
 * page's caller as "TRAIN_CITY_ENTITY".
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.Holder> {

    protected final Context context;
    private String hint;
    private CityItem locatedCity;
    private List<CityItem> hotCities = new ArrayList<>();
    private List<CityItem> allCities = new ArrayList<>();
    /** A row is a station, or the letter heading (a String) over the stations of that letter. */
    private final List<Object> rows = new ArrayList<>();
    private final Map<String, Integer> letterPositions = new HashMap<>();

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setHotCities(CityModel model) {
        hotCities = model.getData() == null ? new ArrayList<CityItem>() : model.getData();
        refresh();
    }

    public void setAllCities(CityModel model) {
        allCities = model.getData() == null ? new ArrayList<CityItem>() : model.getData();
        refresh();
    }

    public void showHint(String hint) {
        this.hint = hint;
        this.locatedCity = null;
        refresh();
    }

    public void setLocatedCity(CityItem city) {
        this.locatedCity = city;
        refresh();
    }

    public void clearLocatedCity() {
        setLocatedCity(null);
    }

    public Map<String, Integer> getLetterPositions() {
        return letterPositions;
    }

    private void refresh() {
        rows.clear();
        letterPositions.clear();
        rows.add(locatedCity != null ? locatedCity : hint == null ? "" : hint);
        rows.addAll(hotCities);
        String letter = null;
        for (CityItem city : allCities) {
            String first = String.valueOf(city.getFirstLetter());
            if (!first.equals(letter)) {
                letter = first;
                letterPositions.put(letter, rows.size());
                rows.add(letter);
            }
            rows.add(city);
        }
        notifyDataSetChanged();
    }

    protected Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Object item = getItem(position);
        TextView view = (TextView) holder.itemView;
        if (item instanceof CityItem) {
            view.setText(((CityItem) item).getStationCnName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = (Activity) context;
                    Intent data = new Intent();
                    data.putExtra("TRAIN_CITY_ENTITY", (CityItem) item);
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
            });
        } else {
            view.setText((String) item);
            view.setOnClickListener(null);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
