/*
 * Keeps a row's root view plus a SparseArray of views keyed by id, seeded with the root only when
 * the root has an id.
 */
package com.galvalio.o2o.business.appliance.adapter.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 视图环境，保存item的部件
 */
public class BaseViewHolder {

    private SparseArray<View> views;
    private View itemView;

    public BaseViewHolder(View itemView) {
        views = new SparseArray<View>();
        this.itemView = itemView;
        if (itemView.getId() != View.NO_ID) {
            views.put(itemView.getId(), itemView);
        }
    }

    public View getItemView() {
        return itemView;
    }

}
