/*
 * Binds a coupon-list model to its card view. It sizes and loads the cover image, fills the title,
 * sender and tag texts, installs a fresh click listener and records an exposure event on every
 * bind. A null model leaves the view untouched.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendCouponListModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendCouponListView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

public class RecommendCouponListController implements ItemBinder<RecommendCouponListView, RecommendCouponListModel> {
    @Override
    public void bind(RecommendCouponListView mRecommendCouponListView, RecommendCouponListModel data) {
        if (data == null) return;
        GalvalioImageView mIvCouponList = mRecommendCouponListView.getmIvCouponList();
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) mIvCouponList.getLayoutParams();
        // image height is 35% of the screen width less 30dp
        mlp.height = (int) ((ScreenUtils.getScreenWidth(mRecommendCouponListView.getContext()) - ScreenUtils.dpToPx(30)) * 0.35);
        // Setting the params back is what applies the new height. For example, if dpToPx(30) is 90
        // on a 1080px-wide screen, (1080 - 90) * 0.35 = 346.5, and the int cast truncates it to
        // 346.
        mIvCouponList.setLayoutParams(mlp);
        mIvCouponList.loadImage(data.getCouponListImg());
        mRecommendCouponListView.getmCouponListTitle().setText(data.getCouponListTitle());
        mRecommendCouponListView.getmSender().setText(data.getSender());
        mRecommendCouponListView.getmLabel().setText(data.getTags());
        // Replaces any listener left from an earlier bind.
        mRecommendCouponListView.setOnClickListener(
                new RecommendCouponListController$1(this, data, mRecommendCouponListView));
        HomeTrackUtils.trackDiscoverCouponExposure("" + data.getPosition(), data.getSearchType());
    }
}
