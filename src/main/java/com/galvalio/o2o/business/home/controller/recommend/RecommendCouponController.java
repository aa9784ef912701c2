/*
 * Binds a recommended-coupon row: it sets the title, the optional subtitle, the sold count, the
 * image and the tag, then logs an exposure on every bind.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendCouponModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendCouponView;

public class RecommendCouponController implements ItemBinder<RecommendCouponView, RecommendCouponModel> {

    @Override
    public void bind(final RecommendCouponView itemView, final RecommendCouponModel model) {
        // A null view or a null model skips the whole bind, including the exposure event.
        if (itemView != null && model != null) {
            itemView.getTitle().setText(model.getTitle());
            // An empty or null subtitle hides the view with GONE, which frees its space; otherwise
            // the subtitle is made visible again, because a recycled view may still be hidden from
            // an earlier bind.
            if (!TextUtils.isEmpty(model.getSubtitle())) {
                itemView.getSubTitle().setVisibility(View.VISIBLE);
                itemView.getSubTitle().setText(model.getSubtitle());
            } else {
                itemView.getSubTitle().setVisibility(View.GONE);
            }
            // The sold count is formatted into the recommend_coupon_amount string resource.
            itemView.getAmout().setText(itemView.getResources().getString(R.string.recommend_coupon_amount, model.getSoldNum()));
            itemView.getImage().loadImage(model.getPic());
            // The model is stored on the coupon layout so that code holding that view can read it
            // back with getTag.
            itemView.getmRlCoupon().setTag(model);
            // Id and position are turned into text by concatenation, for example id 12 gives "12".
            HomeTrackUtils.trackDiscoverCouponListExposure("" + model.getId(), "" + model.getPosition());
        }
    }
}
