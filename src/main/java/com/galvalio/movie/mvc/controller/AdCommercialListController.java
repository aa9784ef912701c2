/*
 * Binds an advertising response to its list container, which is shown and given the impression
 * list only when the model, its data and a non-empty impression list are all present, and is
 * hidden otherwise.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

public class AdCommercialListController extends BaseBinder<AdCommercialListContainer, AdCommercialResponseModel> {

    @Override
    public void bind(AdCommercialListContainer itemView, AdCommercialResponseModel model) {
        if (model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().getImpressionList())) {
            itemView.setVisibility(View.VISIBLE);
            itemView.setData(model.getData().getImpressionList());
        } else {
            // Hiding skips setData, so the container keeps the list from its last successful bind
            // while it is gone.
            itemView.setVisibility(View.GONE);
        }
    }
}
