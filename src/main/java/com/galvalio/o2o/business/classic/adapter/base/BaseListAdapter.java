/*
 * Generic BaseAdapter over a list of items. getView asks the subclass for a new view only when no
 * recycled view is given, and it always binds the item at that position.
 */
package com.galvalio.o2o.business.classic.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;
    private LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    public void setItems(List<T> items) {
        // Keeps the given list itself, so later changes to it need another setItems or
        // notifyDataSetChanged to reach the view.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no items are set; an index outside the list throws from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(inflater, position, parent);
        }
        bindView(position, (T) getItem(position), convertView, parent);
        return convertView;
    }

    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindView(int position, T data, View convertView, ViewGroup parent);
}
