/*
 * Supplies rows for CommodityProductListModel items by pairing a CommodityListItemView inflated
 * into the parent with a new CommodityListItemController binder. Both factories ignore viewType,
 * so every row gets the same view and binder pair.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.model.CommodityProductListModel;
import com.galvalio.o2o.business.shopping.mvc.contorller.CommodityListItemController;
import com.galvalio.o2o.business.shopping.mvc.view.CommodityListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CommodityProductListAdapter extends BaseListAdapter<CommodityProductListModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CommodityListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CommodityListItemController();
    }
}
