/*
 * Fills a supermarket row from its model and puts a click listener on the store image that opens
 * that store's goods list.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.view.SuperMarketListItemView;
import com.galvalio.o2o.business.supermarket.support.DistanceCalculator;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class SuperMarketListItemController extends BaseBinder<SuperMarketListItemView,SuperMarketListItemModel> {

    @Override
    public void bind(SuperMarketListItemView view, SuperMarketListItemModel model) {
        // A null model leaves the recycled view untouched, so it keeps whatever the previous row
        // set.
        if(model!=null){
            view.getSupermarketBg().loadImage(model.getStorePic(),R.drawable.brand_default_img_black_16_7);
            // A new listener on each bind captures the current model, so a reused view never opens
            // an earlier row's store.
            view.getSupermarketBg().setOnClickListener(new SuperMarketListItemClickListener(this, model));
            view.getmSupermarketName().setText(model.getStoreViewName());
            view.getmSupermarketAddress().setText(model.getStoreAddress());
            String distance = ResourceUtils.getString(R.string.supermarket_poi_distance, DistanceCalculator.formatDistance(model));
            view.getmSupermarketDistance().setText(distance);
        }
    }
}
