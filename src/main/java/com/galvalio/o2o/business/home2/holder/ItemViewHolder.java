package com.galvalio.o2o.business.home2.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder of one custom item view; the view is kept typed in the view field.
 */
public class ItemViewHolder<V extends View> extends RecyclerView.ViewHolder {

    public final V view;
    /** The same item view, under the name some adapters use. */
    public final V contentView;
    /** The same item view, as the comments adapter names it. */
    public final V binding;
    /** The view whose taps open the item; the whole item view. */
    public final View clickView;

    public ItemViewHolder(V view) {
        super(view);
        this.view = view;
        this.contentView = view;
        this.binding = view;
        this.clickView = view;
    }
}
