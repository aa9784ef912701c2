package com.galvalio.basecore.base.adapter;

/**
 * List adapter whose rows are built from a ViewProvider and bound by a BaseBinder; all of it is in BaseListAdapter.
 */
public abstract class BaseMvcListAdapter<T> extends BaseListAdapter<T> {
}
