/*
 * List adapter for store rows: for any view type it inflates a HappyBuyStoreItemView and pairs it
 * with a HappyBuyStoreItemAdapter binder, so the type argument never changes the result.
 */
package com.galvalio.o2o.business.coupon.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.coupon.model.StoreListItemModel;
import com.galvalio.o2o.business.coupon.mvc.adapter.HappyBuyStoreItemAdapter;
import com.galvalio.o2o.business.coupon.mvc.view.HappyBuyStoreItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class HappyBuyStoreListAdapter extends BaseListAdapter<StoreListItemModel> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int type) {
        return HappyBuyStoreItemView.inflate(parent);
    }

    /**
     * Each call builds a new binder; none is cached or shared here.
     */
    @Override
    protected BaseBinder createItemController(int type) {
        return new HappyBuyStoreItemAdapter();
    }
}
