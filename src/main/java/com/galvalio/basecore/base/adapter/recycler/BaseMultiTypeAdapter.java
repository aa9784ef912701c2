package com.galvalio.basecore.base.adapter.recycler;

/**
 * Recycler adapter whose view and binder are chosen per view type (see getItemViewType).
 * All the work is done in RecyclerAdapter.
 */
public class BaseMultiTypeAdapter<T> extends RecyclerAdapter<T> {
}
