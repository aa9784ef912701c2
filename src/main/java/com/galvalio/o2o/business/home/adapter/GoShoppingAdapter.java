/*
 * List adapter for store-square items. Every row is a GoShoppingItemView inflated into the parent
 * and bound by a new GoShoppingController.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.GoShoppingController;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.view.GoShoppingItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 逛一逛
 */

public class GoShoppingAdapter extends BaseListAdapter<StoreSquareModel.Item> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return GoShoppingItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // viewType is ignored, and each call gets its own controller.
        return new GoShoppingController() ;
    }
}
