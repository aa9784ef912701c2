package com.galvalio.o2o.ffcommon.expandtab.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.mvc.controller.PopFilterSonController;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopFilterSonItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the options (sons) of one filter; the options in the selected list are shown selected.
 */
public class FilterSonItemAdapter extends BaseAdapter {

    private final List<FiltersDataModel.Data.SonsItem> sons = new ArrayList<FiltersDataModel.Data.SonsItem>();
    private final List<FiltersDataModel.Data.SonsItem> selectedSons = new ArrayList<FiltersDataModel.Data.SonsItem>();
    private final PopFilterSonController controller = new PopFilterSonController();

    /**
     * Shows the options of filterItem.
     */
    public void setFilterItem(FiltersDataModel.Data.FilterItem filterItem) {
        sons.clear();
        if (filterItem != null && filterItem.sons != null) {
            sons.addAll(filterItem.sons);
        }
        notifyDataSetChanged();
    }

    public void setSelectedSons(List<FiltersDataModel.Data.SonsItem> selected) {
        selectedSons.clear();
        if (selected != null) {
            selectedSons.addAll(selected);
        }
        notifyDataSetChanged();
    }

    public FiltersDataModel.Data.SonsItem getSonsItem(int position) {
        return sons.get(position);
    }

    @Override
    public int getCount() {
        return sons.size();
    }

    @Override
    public Object getItem(int position) {
        return sons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopFilterSonItemView view = convertView instanceof PopFilterSonItemView
                ? (PopFilterSonItemView) convertView : PopFilterSonItemView.create(parent);
        FiltersDataModel.Data.SonsItem item = sons.get(position);
        controller.bind(view, item);
        view.setIsSelect(selectedSons.contains(item));
        return view;
    }
}
