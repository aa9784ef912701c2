/*
 * Lists plaza items of type FlashBuyPlazaItemModel, inflating a PlazaInfoFashbuyItemContainerNew
 * for each row and binding it with a new FlashBuyPlazaBinder. viewType is ignored, so all rows
 * share one layout.
 */
package com.galvalio.o2o.business.flashbuy.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.flashbuy.mvc.binder.FlashBuyPlazaBinder;
import com.galvalio.o2o.business.flashbuy.mvc.view.PlazaInfoFashbuyItemContainerNew;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FlashBuyPlazaAdapter extends BaseListAdapter<FlashBuyPlazaItemModel>  {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return createContainerView(parent, viewType);
    }

    /**
     * Protected so a subclass can supply another container view while keeping the same binder.
     */
    protected PlazaInfoFashbuyItemContainerNew createContainerView(ViewGroup parent, int viewType) {
        return PlazaInfoFashbuyItemContainerNew.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new FlashBuyPlazaBinder();
    }
}
