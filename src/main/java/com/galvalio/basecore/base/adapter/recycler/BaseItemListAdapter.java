package com.galvalio.basecore.base.adapter.recycler;

/**
 * Recycler adapter over a plain item list, one ViewProvider and BaseBinder per item.
 * All the work is done in RecyclerAdapter.
 */
public class BaseItemListAdapter<T> extends RecyclerAdapter<T> {
}
