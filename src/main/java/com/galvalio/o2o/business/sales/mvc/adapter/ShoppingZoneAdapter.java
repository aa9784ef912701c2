/*
 * Adapts ShoppingZoneListItemModel items from the supermarket package. Rows are inflated as
 * ShoppingZoneListItemView and bound by a new ShoppingZoneItemController from the sales holder
 * package. viewType is ignored, so all rows share one layout and one binder type.
 */
package com.galvalio.o2o.business.sales.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.view.ShoppingZoneListItemView;
import com.galvalio.o2o.business.sales.mvc.holder.ShoppingZoneItemController;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * @desc 一般的listadapter 
 */
public class ShoppingZoneAdapter extends BaseListAdapter<ShoppingZoneListItemModel>{

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return ShoppingZoneListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new ShoppingZoneItemController();
    }
}
