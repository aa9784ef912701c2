/*
 * Fills a simpler coupon activity card with image, title, subtitle and a start-to-end date range,
 * and has no join-button or time-state logic. It then attaches a V1 click listener and logs the
 * exposure event.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.DateUtil;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel.PlazaActivityData.ActivityItem;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponActivityItemViewV1;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.mvc.BaseBinder;

/**
 * 活动卡片
 *
 */
public class PlazaCouponActivityControllerV1 extends BaseBinder<PlazaCouponActivityItemViewV1, ActivityItem> {

    @Override
    public void bind(PlazaCouponActivityItemViewV1 view, ActivityItem item) {
        // A null view or item skips binding, the listener and tracking alike.
        if (view != null && item != null) {

            view.getImage().loadImage(item.getPic());
            view.getTitle().setText(item.getTitle());
            view.getDescribe().setText(item.getSubtitle());
            String startTime = DateUtil.formatDate(item.getStartTimeStamp(), "yyyy.MM.dd");
            String endTime = DateUtil.formatDate(item.getEndTimeStamp(), "yyyy.MM.dd");

            view.getTime().setText(view.getResources().getString(R.string.find_coupon_time,
                    startTime, endTime));


            /**
             * 点击事件
             */
            view.setOnClickListener(new PlazaCouponActivityControllerV1$1(this, item));

            // Runs on every bind, so rebinding the same item logs it again.
            PlazaDetailTracker.trackActivitySw(item.getId(), item.getIndex());
        }
    }
}
