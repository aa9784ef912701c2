/*
 * Base for ListView-style adapters over a list of items, leaving layout creation and data binding
 * to subclasses. getView inflates through createView only when no recycled view is offered and
 * stores a BaseViewHolder in that view's tag. On reuse it reads that holder back, and in both
 * cases it then calls bindView with the item at the position.
 */
package com.galvalio.o2o.business.baihuo.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.R;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    protected List<T> items;
    protected Context context;
    
    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the list reference and refreshes the attached views; null is allowed and makes the
     * adapter empty.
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
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is missing; an out-of-range position on an existing list
        // throws.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);
    protected abstract void bindView(int position, T item, BaseViewHolder holder, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = createView(inflater, position, parent);
            holder = new BaseViewHolder(convertView);
            convertView.setTag(R.id.base_adapter_view_holder, holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag(R.id.base_adapter_view_holder);
        }

        // The unchecked cast relies on the list holding only T values.
        bindView(position, (T) getItem(position), holder, parent);
        return convertView;
    }
}
