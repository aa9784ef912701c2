/*
 * Base for list adapters that cache child views per row. getView creates a row through the
 * subclass's createItemView, wraps it in a ViewHolder kept in the view's tag, and on every call
 * hands the item and holder to bindItemView. Because row views are reused, bindItemView must reset
 * every child it changes.
 */
package com.galvalio.o2o.business.trade.mvc.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.R;

import java.util.List;

/**
 * 基础适配器，通过ViewHolder缓存子View以复用
 */
public abstract class BaseViewHolderAdapter<T>
extends BaseAdapter {

    private LayoutInflater inflater;
    protected Context context;
    protected List<T> items;

    /**
     * Create a new BaseViewHolderAdapter.
     * @param context The current context.
     */
    public BaseViewHolderAdapter(Context context) {
        this.context = context;
        // The inflater is looked up once here and passed to every createItemView call.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(List<T> items) {
        // The list is held by reference, not copied; later changes to it need notifyDataSetChanged
        // before they show.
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
        // With a null list this returns null; a position past the end throws from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = createItemView(inflater, position, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.base_adapter_view_holder, holder);
        }else{
            holder = (ViewHolder)convertView.getTag(R.id.base_adapter_view_holder);
        }

        bindItemView(position, (T) getItem(position), holder, parent);

        return convertView;
    }

    protected abstract View createItemView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindItemView(int position, T item, ViewHolder holder, ViewGroup parent);
}
