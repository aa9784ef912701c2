/*
 * Binds a recommended-buy row that shows exactly three goods tiles from the model's data list,
 * plus a title and a "more" control. Each bind attaches five new listeners that all share the same
 * model, and it sends exposure events for the three goods and the "more" entry.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendBuyView;

public class RecommendBuyController implements ItemBinder<RecommendBuyView, RecommendBuyModel> {
    @Override
    public void bind(final RecommendBuyView itemView, final RecommendBuyModel model) {
        // A null model leaves the row unchanged. Otherwise getData() must hold at least three
        // items, because indexes 0 to 2 are read unguarded.
        if (model != null) {
            itemView.setRecommendBuyImage1(model.getData().get(0).getGoodsPic());
            // The original price gets a "￥" prefix, for example 99 gives "￥99"; the final price is
            // passed on unchanged.
            itemView.setRecommendBuyOriPrice1("￥" + model.getData().get(0).getOriPrice());
            itemView.setRecommendBuyPrice1(model.getData().get(0).getFinalPrice());
            itemView.setRecommendBuyName1(model.getData().get(0).getGoodsName());
            itemView.setRecommendBuyImage2(model.getData().get(1).getGoodsPic());
            itemView.setRecommendBuyOriPrice2("￥" + model.getData().get(1).getOriPrice());
            itemView.setRecommendBuyPrice2(model.getData().get(1).getFinalPrice());
            itemView.setRecommendBuyName2(model.getData().get(1).getGoodsName());
            itemView.setRecommendBuyImage3(model.getData().get(2).getGoodsPic());
            itemView.setRecommendBuyOriPrice3("￥" + model.getData().get(2).getOriPrice());
            itemView.setRecommendBuyPrice3(model.getData().get(2).getFinalPrice());
            itemView.setRecommendBuyName3(model.getData().get(2).getGoodsName());
            // Each listener reads the model when tapped, not now, so the model should not change
            // while the row is shown.
            itemView.setGoodOnClickListener1(new RecommendBuyClick1Listener(this, model));
            itemView.setGoodOnClickListener2(new RecommendBuyClick2Listener(this, model));
            itemView.setGoodOnClickListener3(new RecommendBuyClick3Listener(this, model));
            itemView.getBuyItemTitle().setOnClickListener(new RecommendBuyClick4Listener(this, model));
            itemView.getRecommendBuyMore().setOnClickListener(new RecommendBuyClick5Listener(this, model));
            // All three goods exposures use item 0's promotion id together with each item's own
            // id, matching the ids used by the tile click listeners.
            HomeTrackUtils.trackDiscoverPromoExposure(model.getData().get(0).getId(), model.getData().get(0).getPromotionId(), String.valueOf(model.getPosition()));
            HomeTrackUtils.trackDiscoverPromoExposure(model.getData().get(1).getId(), model.getData().get(0).getPromotionId(), String.valueOf(model.getPosition()));
            HomeTrackUtils.trackDiscoverPromoExposure(model.getData().get(2).getId(), model.getData().get(0).getPromotionId(), String.valueOf(model.getPosition()));
            // Position becomes text by concatenation, for example 2 gives "2".
            HomeTrackUtils.trackDiscoverPromoMoreExposure("" + model.getPosition());
        }
    }

}
