package com.galvalio.basecore.base.adapter;

/**
 * List adapter over a data list whose rows are built from a ViewProvider and bound by a BaseBinder; all of it is in BaseListAdapter.
 */
public abstract class BaseDataAdapter<T> extends BaseListAdapter<T> {
}
