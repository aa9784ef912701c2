/*
 * List adapter for CampaignDetailItemModel rows. It shows them with the search module's coupon
 * item view and binds them with a campaign coupon binder; the view type does not affect either
 * choice.
 */
package com.galvalio.o2o.business.campaign.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.campaign.controller.CampaignCouponBinder;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemCouponView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CouponListAdapter extends BaseListAdapter<CampaignDetailItemModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return SearchListItemCouponView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new CampaignCouponBinder();
    }
}
