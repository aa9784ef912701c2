package com.galvalio.basecore.base.adapter;

/**
 * List adapter whose rows are an MvcView bound by an MvcController (or any ViewProvider and BaseBinder); all of it is in BaseListAdapter.
 */
public abstract class MvcListAdapter<T> extends BaseListAdapter<T> {
}
