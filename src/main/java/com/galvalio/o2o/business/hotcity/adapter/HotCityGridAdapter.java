package com.galvalio.o2o.business.hotcity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.o2o.business.hotcity.model.HotCityModel.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for city items. Each cell shows only the item's cityName.
 */
public class HotCityGridAdapter extends BaseAdapter{

    private Context context;
    
    /**
     * Contents of the grid.
     */
    private List<Item> items = new ArrayList<Item>();
    
    private LayoutInflater inflater;
    
    
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
    
    public HotCityGridAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Updates this data set from the hot city list of the given model.
     * @param model the {@link HotCityModel}
     */
    public void updateFromModel(HotCityModel model) {
        // A null model or null data leaves the current items and the grid unchanged. Otherwise the
        // list is replaced, not appended to.
        if(model != null && model.getData() != null){
            items.clear();
            items.addAll(model.getData().hotCityList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }
    
    /**
     * Returns the item at the specified position.
     * @param location 0-indexed location in the current list
     * @return the current {@link Item} at the given location
     */
    public Item getItemAt(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int location) {
        // The id is the position, so ids change whenever the list changes.
        return location;
    }

    @Override
    public View getView(int location, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.fragment_hot_city_item_city, null);
        
        TextView text = (TextView) convertView.findViewById(R.id.city);
        Item item = getItemAt(location);
        text.setText(item.cityName);
        
        return convertView;
    }

    public void setItems(ArrayList<Item> items) {
        // A null or empty list keeps the previous items.
        if(items == null || items.isEmpty()){
            return;
        }
        this.items.clear();
        // Keeps at most three cities. For example, five given items leave the first three.
        if (items.size() <= 3) {
            this.items.addAll(items);
        }
        else{
            this.items.addAll(items.subList(0, 3));
        }
        notifyDataSetChanged();
    }
}
