/*
 * Gives pager-adapter subclasses a SparseArray, keyed by int, in which to keep ViewProvider
 * objects.
 */
package com.galvalio.o2o.business.safari.adapter;

import android.util.SparseArray;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public abstract class ExpandPagerAdapter<M extends BaseModel> extends BasePagerAdapter {

    protected SparseArray<ViewProvider> pageViews = new SparseArray<>();
}
