/*
 * Base list adapter that answers count, item and id from a public item list, leaving getView to
 * subclasses.
 */
package com.galvalio.movie.view.dropdownview.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public List<T> items;
    protected Context context;

    public BaseListAdapter(List<T> items, Context context) {
        setItems(items);
        this.context = context;
    }

    public void setItems(List<T> items) {
        // Null becomes an empty list so getCount never dereferences null. A non-null list is
        // stored as given, not copied, and the refresh makes attached views redraw.
        this.items = items == null ? new ArrayList<T>(0) : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // An empty list yields null for any position; otherwise List.get applies its own bounds
        // check.
        return CollectionUtils.isEmpty(items)?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not items, so an item's id changes when the list is reordered.
        return position;
    }
}
