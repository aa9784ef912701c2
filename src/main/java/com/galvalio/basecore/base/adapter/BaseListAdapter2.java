package com.galvalio.basecore.base.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose data can be replaced and read back as a list; the list fragments use it.
 */
public abstract class BaseListAdapter2<T> extends BaseAdapter {

    /**
     * Replaces the data (null means none) and refreshes the list.
     */
    public abstract void setData(List<T> data);

    public abstract List<T> getData();

    public List<T> getItems() {
        return getData();
    }

    /**
     * Appends data after the current items.
     */
    public void addData(List<T> data) {
        List<T> all = new ArrayList<T>();
        if (getData() != null) {
            all.addAll(getData());
        }
        if (data != null) {
            all.addAll(data);
        }
        setData(all);
    }

    public void clear() {
        setData(new ArrayList<T>());
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
