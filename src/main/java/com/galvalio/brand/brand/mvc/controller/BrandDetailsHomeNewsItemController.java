/*
 * Binds one news item: it loads the item's picture into the image view with the inherited
 * loadImage and makes that image open the news story when clicked.
 */
package com.galvalio.brand.brand.mvc.controller;

import com.galvalio.brand.brand.model.BrandDetailsHomeNewsItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeNewsItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌首页新闻块 -- item
 */
public class BrandDetailsHomeNewsItemController extends BrandImageBaseController {

    @Override
    public void bindData(ViewProvider viewProvider, BaseModel baseModel) {
        final BrandDetailsHomeNewsItemView view = (BrandDetailsHomeNewsItemView) viewProvider;
        final BrandDetailsHomeNewsItemModel newsItemModel = (BrandDetailsHomeNewsItemModel) baseModel;
        bindNewsItem(view, newsItemModel);
    }

    public void bindNewsItem(BrandDetailsHomeNewsItemView view, final BrandDetailsHomeNewsItemModel newsItem) {
        // A null item leaves the image, and any click listener set earlier, unchanged.
        if(newsItem != null) {
            loadImage(view.getGalvalioImageView(), newsItem.getImg());
            view.getGalvalioImageView().setOnClickListener(new BrandDetailsHomeNewsItemController$1(this, newsItem));
        }
    }
}
