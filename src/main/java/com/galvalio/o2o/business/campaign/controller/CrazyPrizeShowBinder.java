/*
 * Binds one row of a crazy-lottery prize history: the win time, the prize name or a thank-you text
 * when there is none, and an arrow. The click listener picks a destination from the prize type
 * string: the coupon list, a map-service screen, or a login-gated H5 lottery page built from the
 * coupon code and id.
 */
package com.galvalio.o2o.business.campaign.controller;

import android.view.View;

import com.galvalio.o2o.business.campaign.model.CrazyPrizeShowDetailModel;
import com.galvalio.o2o.business.campaign.view.CrazyPrizeShowItemView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.galvalio.campaign.R;

public class CrazyPrizeShowBinder extends BaseBinder<CrazyPrizeShowItemView, CrazyPrizeShowDetailModel> {

    @Override
    public void bind(CrazyPrizeShowItemView view, final CrazyPrizeShowDetailModel model) {
        // A null model leaves the row showing whatever it held before.
        if (model == null) {
            return;
        }
        // winTime is multiplied by 1000L so the product is computed in long; seconds become
        // milliseconds, e.g. 3,000,000 s gives 3,000,000,000 ms, beyond int range.
        view.getPrizeTime().setText(DateFormatUtils.formatTime(model.getWinTime() * 1000L));

        // A null name shows the thank-you text unselected with the arrow hidden, while any name,
        // even an empty one, is shown selected with the arrow.
        if (model.getPrizeName() == null) {
            view.getPrizeName().setText(R.string.crazy_thankyou);
            view.getPrizeName().setSelected(false);
            view.getPrizeArrow().setVisibility(View.GONE);
        } else {
            view.getPrizeName().setText(model.getPrizeName());
            view.getPrizeName().setSelected(true);
            view.getPrizeArrow().setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // getPrizeType must not be null, since switching on a null String throws
                // NullPointerException; types "2" and "3" and any unlisted value do nothing on
                // click.
                switch (model.getPrizeType()) {
                    case "1":
                        CouponService.getInstance().getApi().openCouponList(v.getContext());
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                    case "4":
                        MapServiceLocator.getModule().getService().open(v.getContext());
                        break;
                    case "5":
                        // The H5 request gets the activity that hosts the clicked view, found by
                        // ActivityUtils, and is marked as needing login before the page opens.
                        H5Service.getInstance().with(ActivityUtils.findActivity(v))
                                .setNeedLogin(true)
                                .setUrl(H5Pages.CRAZY_LOTTERY_SMART.getUrl(model.getCouponCode(),
                                        model.getCouponId()))
                                .start();
                        break;
                    default:
                        break;

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
