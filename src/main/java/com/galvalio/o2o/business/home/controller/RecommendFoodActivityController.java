package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.model.RecommendFoodResponseModel;
import com.galvalio.o2o.business.home.view.RecommendFoodActivityView;
import com.mirero.mvc.BaseBinder;

/**
 * Binds a recommended food activity card: picture, titles, price and how many took part.
 */
public class RecommendFoodActivityController
        extends BaseBinder<RecommendFoodActivityView, RecommendFoodResponseModel.Data.RecommendItemModel> {

    @Override
    public void bind(RecommendFoodActivityView view, RecommendFoodResponseModel.Data.RecommendItemModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getIvPic().setImageUrl(model.getPic());
        view.getTvTitle().setText(model.getTitle());
        view.getTvSubTitle().setText(model.getSubtitle());
        view.getTvPrice().setText(model.getPrice());
        view.getTvPeople().setText(String.valueOf(model.getSoldNum()));
        // The activity answer carries no coin amount.
        view.getTvCoin().setVisibility(View.GONE);
        view.setOnClickListener(new RecommendFoodClickListener(model.getDetailUrl()));
    }
}
