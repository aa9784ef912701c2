/*
 * Generic PagerAdapter that keeps a list of items and builds one view per page through two
 * subclass hooks. instantiateItem calls createView and then bindView with the item at that
 * position, adds the view to the container and returns the view itself as the page key. That is
 * why isViewFromObject compares by identity and destroyItem casts the key back to a View to remove
 * it.
 */
package com.galvalio.location.indoormap.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 可填充不同类型的view的PagerAdapter
 * 
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    
    private List<T> items;
    
    private Context context;
    
    private LayoutInflater inflater;
    
    public BaseViewPagerAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * @return the items
     */
    public List<T> getItems() {
        return items;
    }
    
    /**
     * @param items
     *            the items to set
     */
    public void setItems(List<T> items) {
        // Replacing the list notifies the pager so it recounts pages; a null list counts as zero
        // pages.
        this.items = items;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
    
    public T getItem(int position) {
        // No null check on the list; the pager only asks for positions below getCount, which is 0
        // in that case.
        return items.get(position);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.createView(inflater, container, position);
        this.bindView(position, this.getItem(position), view, container);
        container.addView(view);
        return view;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }
    
    /**
     * 创建view
     * 
     * @param inflater
     * @param container
     * @param position
     */
    abstract protected View createView(LayoutInflater inflater, ViewGroup container, int position);
    
    /**
     * 填充view
     * 
     * @param position
     * @param item
     * @param view
     * @param container
     */
    abstract protected void bindView(int position, T item, View view, ViewGroup container);
    
}
