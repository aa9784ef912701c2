/*
 * Backs an adapter view with a list and splits each row request into two subclass calls.
 * createItemView runs only when no recycled view is offered, and bindItemView runs on every
 * getView to fill that view for the item at the position. setData replaces the list reference as a
 * whole, and a null list counts as empty.
 */
package com.galvalio.o2o.business.home.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;

import java.util.List;

/**
 * Appstract class to simplify using ListView,
 * add more convenient functions.
 */
public abstract class BaseListAdapter<T> extends BaseListAdapter2<T>{

    protected Context context;
    protected List<T> items;

    private LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once here and passed to every createItemView call.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setData(List<T> datas) {
        // The caller's list is kept by reference, so clear() below empties the caller's own list
        // too.
        items = datas;
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Only a null list yields null here; a position outside a non-null list still throws from
        // List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A new view is built only when nothing is recycled; a recycled view skips
            // createItemView and is just rebound below.
            convertView = createItemView(inflater, position, parent);
        }

        bindItemView(position, getItem(position), convertView, parent);

        return convertView;
    }

    @Override
    public void clear() {
        if (null != items) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    protected abstract View createItemView(LayoutInflater inflater,
            int position, ViewGroup parent);

    protected abstract void bindItemView(int position, T datum, View itemView,
            ViewGroup parent);

}
