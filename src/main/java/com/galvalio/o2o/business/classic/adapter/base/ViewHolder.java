/*
 * Wraps a page's root view; the constructor also stores the root in a sparse array under its id,
 * and skips a root that has no id.
 */
package com.galvalio.o2o.business.classic.adapter.base;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private SparseArray<View> views = new SparseArray<View>();
    private View rootView;

    public ViewHolder(View rootView) {
        this.rootView = rootView;
        if (rootView.getId() != View.NO_ID) {
            views.put(rootView.getId(), rootView);
        }
    }

    public View getRootView() {
        return rootView;
    }
}
