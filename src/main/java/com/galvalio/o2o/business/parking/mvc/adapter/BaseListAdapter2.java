/*
 * Provides a generic ListView adapter base that keeps its own item list and leaves row creation
 * and binding to subclasses. getView inflates a row through createItemView only when no recycled
 * view is passed in, and stores a BaseListAdapter.ViewHolder in the row's tag so later calls reuse
 * it. bindView then runs on every getView call, whether the row is new or recycled. setItems
 * replaces the contents and addItems appends to them, and both then ask the list to redraw.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter2<T> extends BaseAdapter {
    /**
     * Final and owned by the adapter: setItems and addItems copy element references into it rather
     * than keeping the caller's list.
     */
    protected final List<T> items = new ArrayList<T>();
    private LayoutInflater inflater;
    protected Context context;
    protected int selectedPosition = -1;

    public BaseListAdapter2(Context context) {
        this.context = context;
        // Looked up once here and handed to every createItemView call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        // Clearing before copying makes this a full replacement, so a row left over from the old
        // data is never shown alongside the new data.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Appends newItems after the current ones.
     */
    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the ID, so an item's ID changes whenever items before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = createItemView(inflater, position, parent);
            holder = new BaseListAdapter.ViewHolder(convertView);
            // The holder is stored under a resource-id key so it cannot collide with other tags
            // set on the same view.
            convertView.setTag(R.id.data_adapter_view_holder, holder);
        } else {
            holder = (BaseListAdapter.ViewHolder) convertView.getTag(R.id.data_adapter_view_holder);
        }
        // getItem returns Object, so the value is cast back to T before it is passed to the
        // subclass.
        bindView(position, (T) getItem(position), holder, parent);
        return convertView;
    }

    protected abstract View createItemView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindView(int position, T item, BaseListAdapter.ViewHolder holder, ViewGroup parent);
}
