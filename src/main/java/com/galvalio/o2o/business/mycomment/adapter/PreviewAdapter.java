/*
 * Pager adapter for full-screen photo preview. Each page is a new black PhotoDraweeView that fills
 * the container; the subclass's bindView fills it, and destroyItem removes it again.
 * setPrimaryItem records the page on screen for getPrimaryView and getCurrentView. Because
 * getItemPosition always returns POSITION_NONE, notifyDataSetChanged from setItems, removeItem or
 * updateItem makes the pager destroy and rebuild every live page.
 */
package com.galvalio.o2o.business.mycomment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.PhotoDraweeView;

import java.util.ArrayList;

public abstract class PreviewAdapter<T>  extends PagerAdapter {
    private ArrayList<T> items;
    private Context context;
    private View primaryView;
    
    public PreviewAdapter(Activity activity) {
        context = activity;
    }
    
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    public T getItem(int position) {
        return items.get(position);
    }
    
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so identity is the
        // match.
        return view == object;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoDraweeView photoView = new PhotoDraweeView(context);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // bindView runs before the view is added to the container.
        bindView(position, getItem(position), photoView, container);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
    
    protected abstract void bindView(int position, T item, PhotoDraweeView imageView, ViewGroup container);
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Stays null until the pager first calls this; it then tracks the page currently on
        // screen.
        primaryView = (View)object;
    }
    
    public View getPrimaryView() {
        return primaryView;
    }

    public View getCurrentView() {
        return primaryView;
    }

    /**
     * Redraws the pages after the item at position changed.
     */
    public void updateItem(int position) {
        // The position is not used; every page is rebuilt because getItemPosition returns
        // POSITION_NONE.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
