/*
 * RecyclerView holder that inflates a layout and caches child views by id, so repeated binds do
 * not search the item tree again.
 */
package com.galvalio.ps.sub.busqrcode.mvc.view;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BusQrcodeViewHolder extends RecyclerView.ViewHolder {

    public BusQrcodeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the item itself; the
     * parent only supplies layout params.
     */
    public static BusQrcodeViewHolder create(ViewGroup parent, int layoutRes) {
        return new BusQrcodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /**
     * The first lookup of an id searches itemView and stores the result in a lazily created
     * SparseArray. The cast to T is unchecked, so asking for the wrong type fails with
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewRes) {
        if (views == null) {
            views = new SparseArray<>();
        }
        View toReturn = views.get(viewRes);
        if (toReturn == null) {
            toReturn = itemView.findViewById(viewRes);
            views.put(viewRes, toReturn);
        }
        return (T) toReturn;
    }

    private SparseArray<View> views;
}
