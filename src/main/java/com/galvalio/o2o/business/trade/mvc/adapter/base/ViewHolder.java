/*
 * Caches the views found under one row view, keyed by id in a SparseArray, so findViewById runs
 * for an id only until a view is found.
 */
package com.galvalio.o2o.business.trade.mvc.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder{
    private SparseArray<View> viewCache = new SparseArray<View>();
    private View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        if(itemView.getId() != View.NO_ID) {
            viewCache.put(itemView.getId(), itemView);
        }
    }

    private View findCachedView(int resId){
        View cachedView = viewCache.get(resId);
        // A missing id stores null, which reads as a miss again, so that id is searched on every
        // call.
        if(cachedView == null){
            cachedView = itemView.findViewById(resId);
            viewCache.put(resId, cachedView);
        }

        return cachedView;
    }

    public View findView(int resId){
        return findCachedView(resId);
    }

    public TextView findTextView(int resId){
        return (TextView)findCachedView(resId);
    }
}
