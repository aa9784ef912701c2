/*
 * Abstract adapter that builds LayoutElement views by position for a container ViewGroup and tells
 * registered DataSetObservers when its data changes. Subclasses supply createView and getCount.
 * instantiateItem creates the element and adds it to the parent, and destroyItem does nothing by
 * default.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home2.view.LayoutElement;

public abstract class ItemViewAdapter {

    private DataSetObservable observable = new DataSetObservable();

    /**
     * The cast to View requires createView to return an object that is also a View, or a
     * ClassCastException is thrown before anything is added.
     */
    public LayoutElement instantiateItem(ViewGroup parent, int position) {
        long itemId = getItemId(position);
        LayoutElement layoutElement = createView(position);
        parent.addView((View) layoutElement);
        return layoutElement;
    }


    public void destroyItem(ViewGroup parent, int position, LayoutElement object) {
    }

    public abstract LayoutElement createView(int position);

    public abstract int getCount();

    public int getItemId(int position) {
        return position;
    }

    /**
     * Reaches every observer added through registerObserver and not yet removed.
     */
    public void notifyDataChanged() {
        observable.notifyChanged();
    }

    public void registerObserver(DataSetObserver objectObserver) {
        observable.registerObserver(objectObserver);
    }

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
