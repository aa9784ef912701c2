package com.galvalio.o2o.ffcommon.expandtab.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.mvc.controller.PopFilterController;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopFilterItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a filter popup: one row per filter, each with the grid of its options. The options picked
 * in all rows are kept in one list, which is handed to the OnSonsSelectedListener on every change.
 */
public class FilterItemAdapter extends BaseAdapter {

    public interface OnSonsSelectedListener {
        void onSonsSelected(List<FiltersDataModel.Data.SonsItem> sonsItems);
    }

    private final List<FiltersDataModel.Data.FilterItem> items = new ArrayList<FiltersDataModel.Data.FilterItem>();
    /** The picked options of all rows; an ArrayList, as PopFilterController needs. */
    private final ArrayList<FiltersDataModel.Data.SonsItem> selectedItems = new ArrayList<FiltersDataModel.Data.SonsItem>();
    /** One controller per row, because a controller keeps its row's option grid adapter. */
    private final List<PopFilterController> controllers = new ArrayList<PopFilterController>();
    private OnSonsSelectedListener listener;

    public void setListener(OnSonsSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FiltersDataModel.Data.FilterItem> filterItems) {
        items.clear();
        controllers.clear();
        if (filterItems != null) {
            items.addAll(filterItems);
        }
        notifyDataSetChanged();
    }

    public List<FiltersDataModel.Data.SonsItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private PopFilterController getController(int position) {
        while (controllers.size() <= position) {
            PopFilterController controller = new PopFilterController(selectedItems);
            controller.setSelectionListener(new SelectionForwarder());
            controllers.add(controller);
        }
        return controllers.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopFilterItemView view = convertView instanceof PopFilterItemView
                ? (PopFilterItemView) convertView : PopFilterItemView.create(parent);
        getController(position).bind(view, items.get(position));
        return view;
    }

    private class SelectionForwarder implements PopFilterController.SelectionListener {
        @Override
        public void onSelectionChanged(List<FiltersDataModel.Data.SonsItem> selected) {
            // Every row shares the same picks, so all grids are redrawn.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSonsSelected(selected);
            }
        }
    }
}
