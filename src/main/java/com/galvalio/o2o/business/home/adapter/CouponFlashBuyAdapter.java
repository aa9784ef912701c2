/*
 * Multi-type adapter for flash-buy goods items. Each request gets a CouponFlashBuyItemView
 * inflated into the parent and a new CouponFlashBuyController as binder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseMultiTypeAdapter;
import com.galvalio.o2o.business.home.controller.CouponFlashBuyController;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.view.CouponFlashBuyItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 优惠券
 */

public class CouponFlashBuyAdapter extends BaseMultiTypeAdapter<FindGoodsItemModel.Item> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return CouponFlashBuyItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Each call returns its own controller instance, and viewType is not read.
        return new CouponFlashBuyController() ;
    }

}
