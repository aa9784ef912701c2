/*
 * Fills a food article card with its image and title, attaches a click listener that opens the
 * article, and records an exposure each time a non-null item is bound.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.findfood.FindFoodNewsView;
import com.mirero.mvc.BaseBinder;

public class FindFoodNewsBinder extends BaseBinder<FindFoodNewsView,FindFoodModel.Data.Item> {
    @Override
    public void bind(FindFoodNewsView view, final FindFoodModel.Data.Item item) {
        // A null item skips both the update and the exposure. The view is not checked, so it must
        // not be null.
        if (item != null){
            view.getFfnPic().loadImage(item.pic);
            view.getFfnTitle().setText(item.title);
            view.setOnClickListener(new FindFoodNewsBinder$1(this, item));
            //发图文曝光统计
            HomeTrackUtils.trackMomentArticleExposure(item.id);
        }
    }
}
