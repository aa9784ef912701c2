package com.galvalio.basecore.base.adapter.recyclerview;

import com.galvalio.basecore.base.adapter.recycler.RecyclerAdapter;

/**
 * Recycler adapter for grid lists (used with a GridLayoutManager); each cell is built from a
 * ViewProvider and bound by a BaseBinder as in RecyclerAdapter.
 */
public class BaseGridAdapter<T> extends RecyclerAdapter<T> {
}
