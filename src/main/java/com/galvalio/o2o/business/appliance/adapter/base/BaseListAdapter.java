/*
 * Base for ListView adapters that store items in a list and recycle rows through a BaseViewHolder.
 * getView creates a row through the subclass's createItemView only when no convertView is given,
 * keeps the holder in the view's tag, and then always calls bindItemView. Subclasses supply only
 * creation and binding.
 */
package com.galvalio.o2o.business.appliance.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.R;

import java.util.List;

/**
 * 基础列表adapter
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    private LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        // Fetched once from the context so every createItemView call receives the same inflater.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Keeps the caller's list itself and refreshes immediately. Later changes to that list need
     * another notifyDataSetChanged.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem's null branch is not reached through getView.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int pos) {
        // The id equals the position, so ids are not stable when items are inserted or removed.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = createItemView(inflater, position, parent);
            holder = new BaseViewHolder(convertView);
            // The holder is stored under a resource key, not through setTag(Object), which leaves
            // the plain tag free for subclasses.
            convertView.setTag(R.id.base_adapter_view_holder, holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag(R.id.base_adapter_view_holder);
        }
        // Runs for new and recycled rows alike, so binding must reset every field it sets.
        bindItemView(position, (T)getItem(position), holder, parent);
        return convertView;
    }

    protected abstract View createItemView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindItemView(int position, T item, BaseViewHolder holder, ViewGroup parent);

}
