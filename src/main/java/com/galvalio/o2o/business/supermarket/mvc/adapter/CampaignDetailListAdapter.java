/*
 * Binds campaign detail rows: each row is inflated from the supermarket campaign list item layout
 * as a CampaignDetailItemView and filled by a fresh SuperMarketCampaignItemController.
 */
package com.galvalio.o2o.business.supermarket.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.galvalio.o2o.business.supermarket.mvc.controller.SuperMarketCampaignItemController;
import com.galvalio.o2o.business.supermarket.mvc.view.CampaignDetailItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CampaignDetailListAdapter extends BaseListAdapter<SuperMarketCampaignDetailItemModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        // The layout passed here must have CampaignDetailItemView as its root, since inflate casts
        // the result; viewType is ignored.
        return  CampaignDetailItemView.inflate(parent, R.layout.campaign_list_item_supermarket_view);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new SuperMarketCampaignItemController();
    }
}
