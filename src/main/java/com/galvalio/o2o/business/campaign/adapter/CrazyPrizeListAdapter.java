/*
 * List adapter for CrazyPrizeShowDetailModel rows. Every view type gets the same prize-show item
 * view and a prize-show binder.
 */
package com.galvalio.o2o.business.campaign.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.campaign.controller.CrazyPrizeShowBinder;
import com.galvalio.o2o.business.campaign.model.CrazyPrizeShowDetailModel;
import com.galvalio.o2o.business.campaign.view.CrazyPrizeShowItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CrazyPrizeListAdapter extends BaseListAdapter<CrazyPrizeShowDetailModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return CrazyPrizeShowItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // A new binder is built on each call rather than shared.
        return new CrazyPrizeShowBinder();
    }

}
