/*
 * Adapts a list of items for an adapter-backed list view. Subclasses supply how an item view is
 * created and how an item is bound. getView creates a view only when no recycled view is passed,
 * then binds on every call. The list from setData is held by reference, so the caller and this
 * adapter share it.
 */
package com.galvalio.o2o.business.home2.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseListAdapter2<T>{

    private LayoutInflater inflater;
    protected Context context;
    protected List<T> items;
    
    /**
     * The context must be non-null. The inflater is fetched from it once and passed to every
     * createItemView call.
     */
    public BaseListAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
    }
    
    public Context getContext() {
        return context;
    }
    
    @Override
    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    @Override
    public List<T> getData() {
        return items;
    }
    
    public int getCount() {        
        return items == null?0:items.size();
    }

    /**
     * Returns null while no list is set; once a list is set, a position outside it throws from
     * List.get.
     */
    public T getItem(int position) {
        return items == null?null:items.get(position);
    }

    public long getItemId(int position) {        
        return position;
    }
    
    protected abstract View createItemView(LayoutInflater inflater, int position, ViewGroup parent);
    
    protected abstract void bindItemView(int position, T data, View itemView, ViewGroup parent);
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(view == null) {
            view = createItemView(inflater, position, parent);
        }
        bindItemView(position, getItem(position), view, parent);
        return view;
    }
    
    /**
     * Empties the shared list in place, so the list passed to setData is emptied too. Before any
     * data is set, this only refreshes.
     */
    public void clearData() {
        if(items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }
}
