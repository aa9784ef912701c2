/*
 * Supplies store rows for a BaseListAdapter, pairing a view inflated from the store item layout
 * with a new binder for each request.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.mvc.controller.AppSearchStoreListItemBinder;
import com.galvalio.o2o.business.search.mvc.view.AppSearchStoreListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AppSearchStoreListAdapter extends BaseListAdapter {


    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return AppSearchStoreListItemView.inflate(container);
    }

    /**
     * The dataPosition argument is unused, and a fresh binder is made on every call.
     */
    @Override
    protected BaseBinder createBinder(int dataPosition) {
        return new AppSearchStoreListItemBinder();
    }
}
