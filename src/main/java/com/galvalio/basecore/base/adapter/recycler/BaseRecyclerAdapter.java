package com.galvalio.basecore.base.adapter.recycler;

/**
 * Recycler adapter whose items are each built from a ViewProvider and bound by a BaseBinder.
 * All the work is done in RecyclerAdapter.
 */
public class BaseRecyclerAdapter<T> extends RecyclerAdapter<T> {
}
