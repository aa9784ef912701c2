package com.galvalio.basecore.base.adapter.common;

import com.galvalio.basecore.base.adapter.BaseListAdapter;

/**
 * List adapter whose rows are built from a ViewProvider and bound by a BaseBinder; all of it is
 * in BaseListAdapter.
 */
public abstract class CommonListAdapter<T> extends BaseListAdapter<T> {
}
