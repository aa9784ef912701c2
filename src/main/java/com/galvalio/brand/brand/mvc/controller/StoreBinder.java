/*
 * Fills the brand home nearby store block with one flipper page per store and makes the whole
 * block open the store list when tapped. Each page shows the logo, name and address, plus the
 * distance if given.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.StoreInfoItemModel;
import com.galvalio.brand.brand.mvc.view.BrandHomeStoreContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeStoreListItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;

/**
 * 品牌首页附近门店 bindler
 */
public class StoreBinder extends BrandBaseController {

    @Override
    public void bindItem(ViewProvider viewProvider, BaseModel model) {
        bindNearbyStores((BrandHomeStoreContainer) viewProvider, (BaseInfoDataResultModel) model);
    }


    public void bindNearbyStores(BrandHomeStoreContainer view, BaseInfoDataResultModel model) {
        //未绑定数据直接return
        if (view == null || model == null ||CollectionUtils.isEmpty(model.getNearByStore())) {
            // An empty store list returns here, keeping the pages and listener from any earlier
            // bind.
            return;
        }
        // Clears pages from a previous bind so that a rebind does not stack them.
        view.getViewFlipper().removeAllViews();
        ArrayList<StoreInfoItemModel> infoItemModels = model.getNearByStore();
        for (StoreInfoItemModel itemModel : infoItemModels) {
            BrandHomeStoreListItemView itemView = BrandHomeStoreListItemView.inflate((ViewGroup) view.getView());
            itemView.getBrandIcon().loadImage(itemModel.getLogo());
            itemView.getName().setText(itemModel.getName());
            itemView.getAddress().setText(itemModel.getAddress());
            if (PriceFormatUtils.isNotEmpty(itemModel.getDistance())) {
                itemView.getDistance().setVisibility(View.VISIBLE);
                itemView.getDistanceValue().setText(itemModel.getDistance());
            } else {
                // GONE removes the distance slot entirely when the store has no distance.
                itemView.getDistance().setVisibility(View.GONE);
            }
            view.getViewFlipper().addView(itemView);
        }
        //设置轮播
        if (infoItemModels.size() > 1) {
            view.getViewFlipper().startFlipping();
        } else {
            // With one store, flipping is stopped, which also halts any rotation started by an
            // earlier bind with several stores.
            view.getViewFlipper().stopFlipping();
        }
        // The view is passed as the container so the tap handler can take its context from it.
        view.setOnClickListener(new BrandHomeStoreClickListener(StoreBinder.this, view));
    }
}
