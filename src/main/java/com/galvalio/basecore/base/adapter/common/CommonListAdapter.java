package com.galvalio.basecore.base.adapter.common;

import com.galvalio.basecore.base.adapter.recycler.RecyclerAdapter;

/**
 * RecyclerView adapter whose rows are built from a ViewProvider and bound by a BaseBinder; all of
 * it is in RecyclerAdapter.
 */
public abstract class CommonListAdapter<T> extends RecyclerAdapter<T> {
}
