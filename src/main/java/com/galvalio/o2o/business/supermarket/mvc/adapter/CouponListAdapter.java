/*
 * Shows campaign detail models as coupon rows, reusing the search screen's coupon item view and
 * binding each row with a SuperMarketCouponItemController.
 */
package com.galvalio.o2o.business.supermarket.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemCouponView;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.galvalio.o2o.business.supermarket.mvc.controller.SuperMarketCouponItemController;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CouponListAdapter extends BaseListAdapter<SuperMarketCampaignDetailItemModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return SearchListItemCouponView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // A new controller per call, so no binder state is shared between rows; viewType plays no
        // part.
        return new SuperMarketCouponItemController();
    }
}
