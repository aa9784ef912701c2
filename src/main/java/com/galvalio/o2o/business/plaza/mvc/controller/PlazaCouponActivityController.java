/*
 * Fills a coupon activity card from an ActivityItem and chooses its join-button state by comparing
 * the current time with the item's start and end timestamps. The time text first shows the
 * start-to-end date range, which is replaced by a month and day start notice for items not yet
 * started. Each bind installs a new click listener holding this item and logs an exposure event.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.graphics.Color;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.DateUtil;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel.PlazaActivityData.ActivityItem;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponActivityItemView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.mvc.BaseBinder;

public class PlazaCouponActivityController extends BaseBinder<PlazaCouponActivityItemView, ActivityItem> {

    @Override
    public void bind(PlazaCouponActivityItemView view, ActivityItem item) {
        // A null view or item leaves the card untouched, with no listener and no exposure event.
        if (view != null && item != null) {

            view.getImage().loadImage(item.getPic());
            view.getTitle().setText(item.getTitle());
            view.getDescribe().setText(item.getSubtitle());
            // These timestamps are compared with System.currentTimeMillis below, so they are epoch
            // milliseconds; both dates use a year.month.day pattern.
            String startTime = DateUtil.formatDate(item.getStartTimeStamp(), "yyyy.MM.dd");
            String endTime = DateUtil.formatDate(item.getEndTimeStamp(), "yyyy.MM.dd");

            view.getTime().setText(view.getResources().getString(R.string.find_coupon_time,
                    startTime, endTime));

            // Hidden by default and shown only in the upcoming branch, so binding a view again for
            // another item resets it.
            view.getTimeLabel().setVisibility(View.GONE);

            // Three states: start in the future means upcoming, now past the end means over,
            // anything else means joinable. An item whose start equals now falls to the later
            // checks. For example, a start one day ahead gives the upcoming background, a month
            // and day notice in red and a visible time label.
            if (item.getStartTimeStamp() > System.currentTimeMillis()) {
                view.getJoin().setBackgroundResource(
                        R.drawable.plaza_detail_activity_item_will_bg);
                view.getJoin().setText(view.getResources().getString(R.string.find_coupon_will_buy));

                String startTimeMonth = DateUtil.formatDate(item.getStartTimeStamp(), "MM");
                String startTimeDay = DateUtil.formatDate(item.getStartTimeStamp(), "dd");

                view.getTime().setText(view.getResources().getString(R.string.find_coupon_time_1,
                        startTimeMonth, startTimeDay));
                view.getTime().setTextColor(Color.parseColor("#fd6154"));
                view.getTimeLabel().setVisibility(View.VISIBLE);
            } else if (System.currentTimeMillis() > item.getEndTimeStamp()) {
                view.getJoin().setBackgroundResource(
                        R.drawable.plaza_detail_activity_item_over_bg);
                view.getJoin().setText(view.getResources().getString(R.string.find_coupon_over));
            }else {
                view.getJoin().setBackgroundResource(
                        R.drawable.plaza_detail_activity_item_join_bg);
                view.getJoin().setText(view.getResources().getString(R.string.find_coupon_join_now));
            }

            // A fresh listener on each bind ties clicks to the item currently shown.
            view.setOnClickListener(new PlazaCouponActivityController$1(this, item));

            // Fires on every bind, so rebinding the same item logs it again.
            PlazaDetailTracker.trackActivitySw(item.getId(), item.getIndex());
        }
    }
}
