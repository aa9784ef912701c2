/*
 * Renders the hot-recommend strip. Each impression in the ad response becomes an inflated item
 * view added to the container. Each item is sized to a quarter of the screen width, shows the
 * picture of the creation at the impression's position, and carries a
 * BrandHomeHotRecommendClickListener. bind only casts and delegates.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.brand.mvc.view.BrandHomeHotRecommendContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeHotRecommendItemView;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * 
 * 品牌热门推荐
 */
public class BrandHomeHotRecommendController extends BrandBaseController{
    
    /**
     * The number of items per screen width. On a 1080-pixel screen each item is 1080 / 4 = 270
     * pixels wide, and the integer division drops any remainder.
     */
    private final int columnCount = 4;
    
    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        renderHotRecommendList((BrandHomeHotRecommendContainer) viewProvider, (AdCommercialResponseModel) baseModel);
    }
    
    public void renderHotRecommendList(BrandHomeHotRecommendContainer hotRecommendContainer, AdCommercialResponseModel model) {
        // A missing container, model or data, or an empty impression list, returns early and
        // leaves any previously added items in place.
        if (hotRecommendContainer == null || model == null || model.getData() == null || CollectionUtils.isEmpty(model.getData().getImpressionList())) {
            return;
        }
        List<AdCommercialImpressionModel> adModels = model.getData().getImpressionList();
        // Clearing first makes a re-bind replace the items instead of appending to them.
        hotRecommendContainer.getHotRecommendItems().removeAllViews();

        for (int i = 0; i < adModels.size(); i++) {
            final AdCommercialImpressionModel adModel = adModels.get(i);
            BrandHomeHotRecommendItemView hotRecommendItemView = BrandHomeHotRecommendItemView.inflate(hotRecommendContainer.getContext());
            // Adding the item first means it has layout params when they are read below, because
            // addView assigns default ones to a child that has none.
            hotRecommendContainer.getHotRecommendItems().addView(hotRecommendItemView);

            ViewGroup.LayoutParams lp = hotRecommendItemView.getLayoutParams();
            lp.width = ScreenUtils.getScreenWidth(hotRecommendContainer.getContext()) / columnCount;
            hotRecommendItemView.setLayoutParams(lp);

            // The slot index is 1-based: i = 0 gives "1".
            final String index = String.valueOf(i + 1);
            GalvalioImageView hotRecommendImageView = hotRecommendItemView.getHotRecommendImage();
            // Throws if the impression's position is outside its creation list.
            hotRecommendImageView.loadImage(adModel.getCreations().get(adModel.getPosition()).getCreationPicUrl());

            hotRecommendImageView.setOnClickListener(new BrandHomeHotRecommendClickListener(this, adModel, index));
        }
    }
}
