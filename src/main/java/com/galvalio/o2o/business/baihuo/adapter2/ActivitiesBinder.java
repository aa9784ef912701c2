/*
 * Fills an activities container from a detail item: a title bar, up to three activity rows, then
 * at most one general coupon view. Each row is inflated fresh and bound by its own
 * ActivitiesItemBinder, and the coupon is bound by a GeneralCouponBinder. A tap on the title bar
 * goes to ActivitiesMoreClickListener. Views are added in that order, so the children run title
 * bar, rows, coupon.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailItem;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.business.baihuo.model.TitleBarWithGap;
import com.galvalio.o2o.business.baihuo.view.ActivitiesItemView;
import com.galvalio.o2o.business.baihuo.view.GeneralCouponView;
import com.galvalio.o2o.business.baihuo.view.GoodsActivitiesContainer;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class ActivitiesBinder implements ViewBinder<GoodsActivitiesContainer, BaihuoDetailItem> {

    @Override
    public void bind(GoodsActivitiesContainer view, BaihuoDetailItem item) {
        // A null item returns before the container is cleared, so the views it already holds stay.
        if (item == null) {
            return;
        }
        // Clearing first stops a rebound container from stacking a second copy of every view.
        view.removeAllViews();

        // Activity
        List<BaihuoDetailResponseModel.ActivityEntity> activityList = item.getData().getActivities();
        if (activityList != null && activityList.size() > 0) {
            TitleBarWithGap activityTitleBar = TitleBarWithGap.inflate(view.getContext());
            activityTitleBar.getTvLeft().setText(ResourceUtils.getString(R.string.baihuo_activities));
            activityTitleBar.getTvRight().setText(ResourceUtils.getString(R.string.label_text_more));
            activityTitleBar.setOnClickListener(new ActivitiesMoreClickListener(this));
            view.addView(activityTitleBar);

            // With three or fewer activities all of them are already shown, so the "more" label is
            // hidden and the bar is disabled, and a tap does not fire its listener. With 5
            // activities the label shows and the bar is enabled.
            if (activityList.size() <= 3) {
                activityTitleBar.getTvRight().setVisibility(View.GONE);
                activityTitleBar.setEnabled(false);
            } else {
                activityTitleBar.getTvRight().setVisibility(View.VISIBLE);
                activityTitleBar.setEnabled(true);
            }

            // Caps the rows at three: 5 activities give maxCount 3, and 2 give 2.
            int maxCount = activityList.size() > 3 ? 3 : activityList.size();
            for (int i = 0; i < maxCount; i++) {
                ActivitiesItemBinder activitiesItemBinder = new ActivitiesItemBinder();

                ActivitiesItemView activityView = ActivitiesItemView.inflate(view.getContext());
                activitiesItemBinder.bind(activityView, activityList.get(i));
                view.addView(activityView);
            }
        }

        // General coupon
        List<BaihuoDetailResponseModel.GeneralCouponEntity> couponList = item.getData().getGeneralCoupons();
        if (couponList != null && couponList.size() > 0) {
            GeneralCouponView couponView = GeneralCouponView.inflate(view.getContext());
            // Only the first coupon in the list is shown; any others are ignored.
            new GeneralCouponBinder().bind(couponView, couponList.get(0));
            view.addView(couponView);
        }
    }

}
