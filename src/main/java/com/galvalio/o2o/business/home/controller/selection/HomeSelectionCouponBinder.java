/*
 * Fills a coupon card view from its model and gives it a click listener holding the model. A
 * non-null model first sends an area-shown tracking event and records the model id with
 * HomeSelectionRecordHelper, then sets the first picture and first tag with fallbacks, sets the
 * title and hides the involve count.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionCouponModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionCouponView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

public class HomeSelectionCouponBinder extends BaseBinder<HomeSelectionCouponView, HomeSelectionCouponModel>
{
    @Override
    public void bind(HomeSelectionCouponView view, final HomeSelectionCouponModel model)
    {
        // A null model leaves the view unchanged, with no tracking and no listener.
        if (model != null) {
            HomeSelectionTrackUtils.trackPromotionAreaShow(model.getPosition() + "");
            HomeSelectionRecordHelper.getInstance().addCouponSubject(model.getId());
            if (!CollectionUtils.isEmpty(model.getPic())) {
                // Only the first picture is used; an empty list passes an empty URL instead.
                String pic = model.getPic().get(0);
                view.getcouponPicView().setImageUrl(pic);
            } else {
                view.getcouponPicView().setImageUrl("");
            }
            if (!CollectionUtils.isEmpty(model.getTag())) {
                view.getcouponTagView().setText(model.getTag().get(0));
            } else {
                // Without tags, fixed default tag text is shown.
                view.getcouponTagView().setText("优惠");
            }
            view.getcouponTitleView().setText(model.getTitle());
            // The involve count is hidden on every bind, whatever the model holds.
            view.getcouponInvolveNumView().setVisibility(View.GONE);
            view.setOnClickListener(new HomeSelectionCouponBinder$1(this, model));
        }
    }
}
