/*
 * Fills a recommended-video cell with cover image, title and subtitle, and stores the item on the
 * view under R.id.tag.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodVideoModel;
import com.galvalio.o2o.business.home.view.RecommendVideoItemView;
import com.mirero.mvc.BaseBinder;

public class RecommendVideoController extends BaseBinder<RecommendVideoItemView, FoodVideoModel.Item> {
    private int position;

    public RecommendVideoController(int position) {
        this.position = position;
    }

    @Override
    public void bindView(final RecommendVideoItemView view, final FoodVideoModel.Item item) {
        // With a null view or item nothing is set, so the view keeps the previous item's tag and
        // content.
        if (view != null && item != null) {
            view.setTag(R.id.tag, item);
            view.getCoverView().loadImage(item.getPicName());
            view.getTitleView().setText(item.getTitle());
            view.getSubTitleView().setText(item.getSubTitle());
        }
    }
}
