/*
 * Wraps a row's root view and returns it from getView. The constructor also records the root in a
 * SparseArray by ID, unless the ID is -1 (View.NO_ID).
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter.base;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private SparseArray<View> views;
    private View rootView;
    public ViewHolder(View view) {
        this.views = new SparseArray<View>();
        this.rootView = view;
        if(view!=null &&view.getId()!=-1){
            views.put(view.getId(), view);
        }
    }
    public View getView(){
        return rootView;
    }

}
