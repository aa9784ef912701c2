/*
 * Fills a coupon row view from a coupon item: title and subtitle text, a price label with enlarged
 * digits, a sold-count line, an unavailable mask and an image. The price string is parsed to a
 * double. A positive result picks the paid text and shows the price, while zero or an unparseable
 * value hides the price and uses the free sold-count text. Each bind ends with an exposure event
 * whose kind depends on the mode given to the constructor.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.CouponItemModel.Item;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.GouwuCouponItemView;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

/**
 * 
 * 类描述：优惠券数据适配器
 */
public class GouwuCouponBinder extends BaseBinder<GouwuCouponItemView, Item> {

    /**
     * Fixed at construction; 4 sends the coupon-list exposure event, and any other value sends the
     * feed exposure event.
     */
    private int mode = 0;

    public GouwuCouponBinder(int mode) {
        this.mode = mode;
    }

    @Override
    public void bind(GouwuCouponItemView view, Item data) {
        // Returns without touching the view when either argument is null, so the row keeps
        // whatever it showed before.
        if (null == view || null == data) {
            return;
        }
        view.getCouponName().setText(data.getTitle());
        view.getCouponTip().setText(data.getSubtitle());
        double price = 0.00;
        try {
            // A null, empty or non-numeric price throws here; the catch leaves price at 0, which
            // routes the item to the free branch below.
            price = Double.valueOf(data.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // At most two decimals and no trailing zeros: 12.50 gives "12.5", 30.0 gives "30", and
        // 9.999 rounds to "10".
        DecimalFormat format = new DecimalFormat("0.##");
        String priceStr = format.format(price);
        SpannableString spanString = new SpannableString(view.getResources()
                .getString(R.string.find_coupon_price, priceStr));
        RelativeSizeSpan span = new RelativeSizeSpan(1.5f);
        // Scales every character from index 1 to the end by 1.5, so the first character of the
        // formatted resource string keeps its normal size.
        spanString.setSpan(span, 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (price > 0) {
            view.getCouponPrice().setText(spanString);
            view.getCouponPrice().setVisibility(View.VISIBLE);
            view.getCouponNumUsed().setText(view.getResources()
                    .getString(R.string.find_coupon_sold, data.getSoldNum()));
            // The mask stays hidden only while stock is above zero and the end timestamp is later
            // than System.currentTimeMillis(); a zero count or a past end shows it over the row.
            if ((data.getLeftNum() > 0 && data.getEndTimeStamp() > System.currentTimeMillis())) {
                view.getMaskLay().setVisibility(View.GONE);
            } else {
                view.getMaskLay().setVisibility(View.VISIBLE);
            }
        } else {
            view.getCouponPrice().setVisibility(View.GONE);
            view.getCouponNumUsed().setText(view.getResources()
                    .getString(R.string.find_coupon_free_sold, data.getSoldNum()));
            if (data.getLeftNum() > 0 && data.getEndTimeStamp() > System.currentTimeMillis()) {
                view.getMaskLay().setVisibility(View.GONE);
            } else {
                view.getMaskLay().setVisibility(View.VISIBLE);
            }
        }
        view.getCouponImg().loadImage(data.getPic());
        // Stores the bound item as the view's tag.
        view.setTag(data);

        // 曝光埋点start
        if (mode == 4) {
            //优惠券列表
            HomeTrackUtils.trackPromotionCouponListExposure(String.valueOf(data.mIndex), data.getId(), data.getType());
        } else {
            HomeTrackUtils.trackFeedPromoExposure(data.getId(), null, String.valueOf(data.mIndex), data.getType());
        }
        // 曝光埋点end
    }

}
