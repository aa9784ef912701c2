/*
 * Fills a recommended-ad row from its model, attaches a new click listener bound to that model,
 * and reports the exposure each time the row is bound.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendAdsModel;
import com.galvalio.o2o.business.home.request.RawUrlRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendAdsView;

/**
 * 推广控制类
 */

public class RecommendAdsController implements ItemBinder<RecommendAdsView, RecommendAdsModel> {

    @Override
    public void bind(final RecommendAdsView itemView, final RecommendAdsModel model) {
        // A null model leaves the row untouched, including any listener from an earlier bind.
        if (model != null) {
            itemView.getmIvAds().loadImage(model.getAdsImg(), 0);
            itemView.getmTvAdsTitle().setText(model.getAdsTitle());
            itemView.getmSubTitle().setText(model.getSubTitle());
            itemView.getmTvSender().setText(model.getAdSender());
            itemView.setOnClickListener(new RecommendAdsClickListener(this, model));
            //展示上报
            new RawUrlRequest(model.getExposureUrl()).build().execute();
            // Runs on every bind, so a row that is bound again sends both exposure reports again.
            HomeTrackUtils.trackDiscoverAdExposure("" + model.getPosition(), model.getImpressionId());
        }
    }
}
