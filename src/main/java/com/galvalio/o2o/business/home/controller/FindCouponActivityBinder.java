/*
 * Binds a coupon activity model to its list item view and picks one of three states by comparing
 * the current time with the item's start and end timestamps. Items starting later are shown as
 * upcoming, with the start month and day in red. Items past their end are shown as over, and all
 * others as joinable. Each bind also stores the item as the view's tag and tracks an exposure
 * event.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FindCouponActivityModel;
import com.galvalio.o2o.business.home.utils.DateUtil;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.FindCouponActivityItemView;
import com.mirero.mvc.BaseBinder;

public class FindCouponActivityBinder extends BaseBinder<FindCouponActivityItemView, FindCouponActivityModel.Item> {

    @Override
    public void bind(FindCouponActivityItemView viewHolder, FindCouponActivityModel.Item itemData) {
        // A null view or item skips the whole bind, including tracking.
        if (viewHolder != null && itemData != null) {
            viewHolder.getImage().setImageUrl(itemData.getPic());
            viewHolder.getTitle().setText(itemData.getTitle());
            viewHolder.getDescribe().setText(itemData.getSubtitle());
            // Sets the date range as the default time text and hides the time label; only the
            // upcoming state below replaces the text and shows the label.
            String strStartDate = DateUtil.formatDate(itemData.getStartTimeStamp(), "yyyy.MM.dd");
            String strEndDate = DateUtil.formatDate(itemData.getEndTimeStamp(), "yyyy.MM.dd");
            viewHolder.getTime().setText(viewHolder.getResources().getString(R.string.find_coupon_time, strStartDate, strEndDate));
            viewHolder.getTimeLabel().setVisibility(View.GONE);
            //待抢购
            if (itemData.getStartTimeStamp() > System.currentTimeMillis()) {
                // Reached when the start timestamp is still after now. With start equal to now,
                // the item is not upcoming and falls to the checks below.
                viewHolder.getJoin().setBackgroundResource(R.drawable.find_coupon_activity_will_bg);
                viewHolder.getJoin().setText(viewHolder.getResources().getString(R.string.find_coupon_will_buy));
                String strStartMonth = DateUtil.formatDate(itemData.getStartTimeStamp(), "MM");
                String strStartDay = DateUtil.formatDate(itemData.getStartTimeStamp(), "dd");
                viewHolder.getTime().setText(viewHolder.getResources().getString(R.string.find_coupon_time_1, strStartMonth, strStartDay));
                viewHolder.getTime().setTextColor(Color.parseColor("#fd6154"));
                viewHolder.getTimeLabel().setVisibility(View.VISIBLE);

            } else {
                //活动结束
                if (System.currentTimeMillis() > itemData.getEndTimeStamp()) {
                    // Reached when now is after the end timestamp. With end equal to now, the item
                    // still counts as joinable.
                    viewHolder.getJoin().setBackgroundResource(R.drawable.find_coupon_activity_over_bg);
                    viewHolder.getJoin().setText(viewHolder.getResources().getString(R.string.find_coupon_over));
                } else {
                    //活动进行中
                    viewHolder.getJoin().setBackgroundResource(R.drawable.find_coupon_activity_join_bg);
                    // Reached when start is at or before now and end is at or after now.
                    viewHolder.getJoin().setText(viewHolder.getResources().getString(R.string.find_coupon_join_now));
                }
            }

            // Stores the item on the view so code holding the view can read the bound model back.
            viewHolder.setTag(itemData);
            HomeTrackUtils.trackCouponActivityShow(null,itemData.getId(), String.valueOf(itemData.mIndex),itemData.getType());
        }
    }

}
