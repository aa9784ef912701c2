/*
 * Renders StoreSquareModel.Item rows through NewShoppingSquareItemContainer views, each bound by
 * an ItemAdapter instance acting as the binder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.ItemAdapter;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingSquareItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ShoppingSquareAdapter extends BaseListAdapter<StoreSquareModel.Item> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return NewShoppingSquareItemContainer.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // ItemAdapter is returned as the BaseBinder here; a new one per created row.
        return new ItemAdapter();
    }
}
