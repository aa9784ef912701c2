/*
 * List adapter for store square items. Each row pairs a StoreSquareItemView inflated from the
 * parent with a new StoreSquareController that binds one StoreSquareModel.Item. The view type is
 * ignored, so all rows look the same.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.StoreSquareController;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.view.StoreSquareItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class StoreSquareAdapter extends BaseListAdapter<StoreSquareModel.Item> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return StoreSquareItemView.inflate(parent);
    }

    @Override
    protected BaseBinder<?, StoreSquareModel.Item> createController(int viewType) {
        return new StoreSquareController();
    }
}
