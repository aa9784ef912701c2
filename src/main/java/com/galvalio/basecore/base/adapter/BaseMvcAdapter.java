package com.galvalio.basecore.base.adapter;

import com.mirero.mvc.BaseBinder;

/**
 * List adapter whose rows are built from a ViewProvider and bound by a BaseBinder (see
 * BaseListAdapter). The row binder may also be supplied through createItemViewHolder(int), the
 * last fallback of the binder chain.
 */
public abstract class BaseMvcAdapter<T> extends BaseListAdapter<T> {

    @Override
    protected BaseBinder createDelegate(int viewType) {
        return createItemViewHolder(viewType);
    }

    /**
     * No binder by default, so rows are not bound.
     */
    protected BaseBinder createItemViewHolder(int viewType) {
        return null;
    }
}
