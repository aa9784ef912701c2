/*
 * Supplies service rows for a BaseListAdapter, pairing a view inflated from the service item
 * layout with a new controller for each binder request.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.mvc.controller.AppSearchServiceListItemController;
import com.galvalio.o2o.business.search.mvc.view.AppSearchServiceListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AppSearchServiceListAdapter extends BaseListAdapter {

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return AppSearchServiceListItemView.inflate(container);
    }

    /**
     * The data position is ignored, so all rows share one view type and one binder type.
     */
    @Override
    protected BaseBinder createBinder(int dataPosition) {
        return new AppSearchServiceListItemController();
    }


}
