/*
 * A RecyclerView adapter that inflates the same shortcut item layout for every view type and wraps
 * it in an InputShortCutHolder.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.mirero.galvalio.laboratory.R;

public class InputShortCutAdapter extends BaseRecyclerAdapter {

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
    /**
     * Passing false to inflate lets the parent's layout params apply while leaving it to the
     * RecyclerView to attach the view.
     */
    public InputShortCutHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voiceaide_input_short_cut_item, parent, false);
        return new InputShortCutHolder(view);
    }
}
