/*
 * Fills a coupon list row from its model: image, title, price text and subtitle. It then attaches
 * a ClickListener that keeps a reference to this binder, so the click path reads myCouponMode from
 * here.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponItemView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class CouponItemBinder extends BaseBinder<PlazaCouponItemView, CampaignDetailItemModel> {
    /**
     * Defaults to false when the no-argument constructor is used. ClickListener reads it to choose
     * the tracking events.
     */
    boolean myCouponMode;

    public CouponItemBinder() {
    }
    
    public CouponItemBinder(boolean isMyCouponMode) {
        myCouponMode = isMyCouponMode;
    }
    
    @Override
    public void bindView(final PlazaCouponItemView view, final CampaignDetailItemModel model) {
        // A null view or model skips everything, including the exposure tracking and the click
        // listener.
        if (view == null || model == null) {
            return;
        }
        
        // This exposure event is sent on every bind that passes the null check.
        PlazaDetailTracker.trackTodaySaleCouponSw(model.getId(), model.getIndex() + "");
        
        if (model.isGeneralCoupon()) {
            // 优惠券为默认的券的时候
            view.getImageView().load("", R.drawable.gen_coupon);
        } else {
            view.getImageView().load(model.getPic());
        }
        view.getName().setText(model.getTitle());
        // A price of exactly 0 shows the free-get text. Any other value is formatted into the
        // pay_amount string.
        if (model.getPrice() == 0) {
            view.getPrice().setText(ResourceUtils.getString(R.string.free_get));
        } else {
            view.getPrice().setText(ResourceUtils.getString(R.string.pay_amount, model.getPrice()));
        }
        view.getInfo().setText(model.getSubtitle());
        
        view.setOnClickListener(new ClickListener(this, model));
    }
}
