package com.galvalio.o2o.business.feifanactivity.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.business.feifanactivity.model.ActivityCityListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity area's cities, in the order the page sorted them (by first letter); a tap hands
 * the city to the listener.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ActivityCityListItemModel itemData);
    }

    private final Context context;
    private List<ActivityCityListItemModel> cities = new ArrayList<>();
    private OnItemClickListener listener;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ActivityCityListItemModel> cities) {
        this.cities = cities == null ? new ArrayList<ActivityCityListItemModel>() : cities;
        notifyDataSetChanged();
    }

    /** The position of the first city under the letter, or -1. */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < cities.size(); i++) {
            if (letter != null && letter.equals(cities.get(i).getFirstName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ActivityCityListItemModel city = cities.get(position);
        ((TextView) holder.itemView).setText(city.getCityName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, city);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
