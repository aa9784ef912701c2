/*
 * Backs a GridView of city name cells from one list. That list is filled either from a model's
 * hot-city list or from the first three history cities, and each fill replaces the previous
 * contents and notifies the grid. Click handlers read the tapped city back with getHotCity.
 */
package com.galvalio.ps.sub.hotcity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<HotCityModel.Item> items = new ArrayList<>();
    private Context context;

    public HotCityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Items are replaced only when both the model and its data are non-null; otherwise the
     * previous list stays.
     */
    public void setHotCities(HotCityModel hotCityModel) {
        if (hotCityModel != null) {
            HotCityModel.Data data = hotCityModel.getData();
            if (data != null) {
                items.clear();
                items.addAll(data.hotCityList);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public HotCityModel.Item getHotCity(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getHotCity(position);
    }

    /**
     * The position doubles as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.fragment_city_item_city, null);
        ((TextView) view.findViewById(R.id.city)).setText(getHotCity(position).cityName);
        return view;
    }

    /**
     * A null or empty list leaves the current items in place; otherwise at most the first three
     * are kept, so five history cities show only the first three.
     */
    public void setHistoryCities(ArrayList<HotCityModel.Item> items) {
        if (items != null && !items.isEmpty()) {
            this.items.clear();
            if (items.size() <= 3) {
                this.items.addAll(items);
            } else {
                this.items.addAll(items.subList(0, 3));
            }
            notifyDataSetChanged();
        }
    }
}
