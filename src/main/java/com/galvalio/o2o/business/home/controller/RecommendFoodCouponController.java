package com.galvalio.o2o.business.home.controller;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.RecommendFoodResponseModel;
import com.galvalio.o2o.business.home.view.RecommendFoodCouponView;
import com.mirero.mvc.BaseBinder;

/**
 * Binds a recommended food coupon card: picture, titles, price against the struck-out market
 * price, the number sold and the distance.
 */
public class RecommendFoodCouponController
        extends BaseBinder<RecommendFoodCouponView, RecommendFoodResponseModel.Data.RecommendItemModel> {

    @Override
    public void bind(RecommendFoodCouponView view, RecommendFoodResponseModel.Data.RecommendItemModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getIvPic().setImageUrl(model.getPic());
        view.getTvTitle().setText(model.getTitle());
        view.getTvSubTitle().setText(model.getSubtitle());
        view.getTvPrice().setText(model.getPrice());
        if (TextUtils.isEmpty(model.getMarketPrice())) {
            view.getTvOriginPrice().setVisibility(View.GONE);
        } else {
            view.getTvOriginPrice().setVisibility(View.VISIBLE);
            view.getTvOriginPrice().setText(model.getMarketPrice());
            view.getTvOriginPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        view.getTvSaledCount().setText(String.valueOf(model.getSoldNum()));
        if (TextUtils.isEmpty(model.getDistanceOri())) {
            view.getTvDistance().setVisibility(View.GONE);
        } else {
            view.getTvDistance().setVisibility(View.VISIBLE);
            view.getTvDistance().setText(model.getDistanceOri());
        }
        // The coupon answer carries no coin amount.
        view.getTvCoin().setVisibility(View.GONE);
        view.setOnClickListener(new RecommendFoodClickListener(model.getDetailUrl()));
    }
}
