/*
 * Fills a single-coupon card view from its model and attaches its click listeners. bind records an
 * exposure and fills the image, tag, titles, price and sold count, with fallbacks for missing
 * values. It then puts HomeSelectionSingleCouponBinder$1 on the whole card for detail navigation
 * and HomeSelectionSingleCouponBinder$2 on the more control for the coupon list.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionSingleCouponModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionSingleCouponView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

public class HomeSelectionSingleCouponBinder extends BaseBinder<HomeSelectionSingleCouponView, HomeSelectionSingleCouponModel> {

    @Override
    public void bind(HomeSelectionSingleCouponView view, HomeSelectionSingleCouponModel model) {

        // A null model returns before any tracking or view update, so the view keeps whatever it
        // showed before.
        if (null == model) {
            return;
        }
        HomeTrackUtils.trackSelectedCouponListExposure(model.getId(), "");

        // Only the first picture is loaded. An empty list leaves the image unchanged.
        if (!CollectionUtils.isEmpty(model.getPic())) {
            view.getIvCouponPic().loadImage(model.getPic().get(0));
        }

        if (TextUtils.isEmpty(model.getTypeName())) {
            view.getTvHomeTitle().setText("\u5929\u5929\u62a2\u5238");
        } else {
            view.getTvHomeTitle().setText(model.getTypeName());
        }

        if (!TextUtils.isEmpty(model.getTypeColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed type color stops the rest of bind.
            view.getTvHomeTitle().setBackgroundColor(Color.parseColor(model.getTypeColor()));
        } else {
            view.getTvHomeTitle().setBackgroundColor(Color.parseColor("#ea68a2"));
        }

        view.getTvCouponTitle().setText(model.getTitle());

        if (TextUtils.isEmpty(model.getSubtitle())) {
            // INVISIBLE, unlike GONE, keeps the subtitle's space, so the card layout does not
            // shift.
            view.getTvCouponSubtitle().setVisibility(View.INVISIBLE);
        } else {
            view.getTvCouponSubtitle().setVisibility(View.VISIBLE);
            view.getTvCouponSubtitle().setText(model.getSubtitle());
        }
        view.getTvActualPrice().setText(model.getPrice());
        view.getTvOriginPrice().setText("");
        view.getTvAlreadySold().setText(String.format("\u5df2\u552e\uff1a %s \u4ef6", model.getCouponNum()));
        view.setOnClickListener(new HomeSelectionSingleCouponBinder$1(this, model));
        view.getSingleCouponMore().setOnClickListener(new HomeSelectionSingleCouponBinder$2(this, model));
    }
}
