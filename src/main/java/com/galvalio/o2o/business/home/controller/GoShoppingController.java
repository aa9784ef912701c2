/*
 * Binds a shopping-plaza cell with image, name, address and optional distance, installs the click
 * listener, and sends an exposure statistic on every bind.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.GoShoppingItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 逛街controllers
 * 
 */
public class GoShoppingController extends BaseBinder<GoShoppingItemView, StoreSquareModel.Item> {

    @Override
    public void bindView(GoShoppingItemView view, StoreSquareModel.Item item) {
        if(view == null || item == null){
            return;
        }
        
        view.getGoShoppingIvBg().loadImage(item.getPic());
        view.getGoShoppingTvName().setText(item.getPlazaName());
        view.getGoShoppingTvAddress().setText(item.getPlazaAddress());

        // An empty or null distance hides the row with GONE so it takes no space; visibility is
        // set in both branches because views are recycled.
        if (!TextUtils.isEmpty(item.getDistance())) {
            view.getGoShoppingTvDistance().setVisibility(View.VISIBLE);
            view.getGoShoppingTvDistance().setText(item.getDistance());
        } else {
            view.getGoShoppingTvDistance().setVisibility(View.GONE);
        }

        // The listener captures this view and item and replaces any listener left from a previous
        // bind.
        view.setOnClickListener(new GoShoppingController$1(this, view, item));

        // Sent on every bind, so a cell rebound after scrolling reports again.
        HomeTrackUtils.trackShoppingPlazaAreaExposure("" + item.mIndex, item.getPlazaId());
    }

}
