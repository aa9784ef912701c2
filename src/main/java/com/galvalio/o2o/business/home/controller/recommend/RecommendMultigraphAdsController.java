/*
 * Binds a three-image ad model to its card. It sets the title and sender, loads the three images,
 * attaches a MultigraphAdsClickListener, records an exposure event and then fires each
 * exposure-report URL from the model.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphAdsModel;
import com.galvalio.o2o.business.home.request.RawUrlRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendAdsMultigraphView;

/**
 * 首页三图广告View的Controller
 */

public class RecommendMultigraphAdsController implements ItemBinder<RecommendAdsMultigraphView, RecommendMultigraphAdsModel> {

    @Override
    public void bind(RecommendAdsMultigraphView recommendAdsMultigraphView, final RecommendMultigraphAdsModel recommendMultigraphAdsModel) {
        // A null model skips all binding, tracking and exposure requests.
        if (recommendMultigraphAdsModel == null) return;
        recommendAdsMultigraphView.getmAdsTitle().setText(recommendMultigraphAdsModel.getTitle());
        recommendAdsMultigraphView.getmAdsImg1().loadImageWithPlaceholder(recommendMultigraphAdsModel.getImg1(), 0);
        recommendAdsMultigraphView.getmAdsImg2().loadImageWithPlaceholder(recommendMultigraphAdsModel.getImg2(), 0);
        recommendAdsMultigraphView.getmAdsImg3().loadImageWithPlaceholder(recommendMultigraphAdsModel.getImg3(), 0);
        recommendAdsMultigraphView.getmSender().setText(recommendMultigraphAdsModel.getSender());
        // A new listener is attached on each bind, replacing any earlier one, so clicks use this
        // model's URLs and link.
        recommendAdsMultigraphView.setOnClickListener(new MultigraphAdsClickListener(this, recommendMultigraphAdsModel));
        HomeTrackUtils.trackDiscoverAdExposure("" + recommendMultigraphAdsModel.getPosition(), recommendMultigraphAdsModel.getImpressionId());
        // Exposure URLs are requested on every bind, after the tracking call; an empty list sends
        // none.
        for (String url : recommendMultigraphAdsModel.getExposureList()) {
            RawUrlRequest request = new RawUrlRequest(url);
            request.build().execute();
        }
    }
}
