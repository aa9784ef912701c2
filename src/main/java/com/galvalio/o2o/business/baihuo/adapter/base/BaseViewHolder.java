/*
 * Wraps an item's root view for the base adapters and registers the root in its map under its id
 * when it has one.
 */
package com.galvalio.o2o.business.baihuo.adapter.base;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {
    private SparseArray<View> views = new SparseArray<View>();
    private View rootView;

    public BaseViewHolder(View view) {
        rootView = view;
        // A root view without an id is not stored in the map.
        if (rootView.getId() != View.NO_ID) {
            views.put(rootView.getId(), rootView);
        }
    }

    public View getRootView() {
        return rootView;
    }
}
