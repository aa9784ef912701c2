/*
 * Fills the shared coupon row view from a plaza goods entry instead of a coupon item. The minimum
 * price is always shown, and the maximum price fills the second price label when it is positive.
 * Stock alone decides between the buy and sold-out button styles. The constructor's mode picks the
 * location line (plaza name for 0, floor and bunk for 1) or, for 2, adds 15 dp of side padding to
 * the whole row. The image is forced to a 90 dp square before loading, and each bind ends with a
 * feed exposure event.
 */
package com.galvalio.o2o.business.home.controller;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeGoshoppingCouponItemView;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel.Data.Goods;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ScreenUtils;

import java.text.DecimalFormat;

/**
 * 
 * 类描述：商品数据适配器
 */
public class PlazaGoodsCouponBinder extends BaseBinder<HomeGoshoppingCouponItemView, Goods> {

    /**
     * Fixed at construction: 0 and 1 choose the location text, 2 adds side padding, and any other
     * value changes neither.
     */
    private int mode = 0;

    public PlazaGoodsCouponBinder(int mode) {
        this.mode = mode;
    }

    /**
     * Suppresses lint's API-level check for calls made in this method, such as View.setBackground.
     */
    @SuppressLint("NewApi")
    @Override
    public void bind(HomeGoshoppingCouponItemView view, Goods data) {
        if (null == view || null == data) {
            return;
        }
        view.getCouponName().setText(data.getTitle());

        // The tip line is hidden on every bind; this binder never fills it.
        view.getCouponTip().setVisibility(View.GONE);

        double price = 0.00;
        try {
            // A parse failure leaves price at 0, and since there is no free branch here, it is
            // still shown, formatted as "0".
            price = Double.valueOf(data.getMinPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DecimalFormat format = new DecimalFormat("0.##");
        String priceStr = format.format(price);
        view.getCouponPrice().setText(view.getResources()
                .getString(R.string.find_coupon_price, priceStr));
        view.getCouponPrice().setVisibility(View.VISIBLE);
        try {
            // A failed parse or a value that is not positive hides the second price label, so
            // stale text from a recycled row is not shown.
            double oriPrice = Double.valueOf(data.getMaxPrice());
            if (oriPrice > 0) {
                String oldpriceStr = format.format(oriPrice);
                view.getCouponOldPrice().setText(view.getResources()
                        .getString(R.string.find_coupon_price, oldpriceStr));
                view.getCouponOldPrice().setVisibility(View.VISIBLE);
            } else {
                view.getCouponOldPrice().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.getCouponOldPrice().setVisibility(View.GONE);
        }
        // Any positive stock flag counts as buyable; no end time is checked for goods.
        if (data.getIsHaveStock() > 0) {
            view.getCouponButton().setText("立即购买");
            view.getCouponButton().setTextColor(view.getResources().getColor(R.color.c1));
            view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_buy_shape));
        } else {
            view.getCouponButton().setText("已售罄");
            view.getCouponButton().setTextColor(view.getResources().getColor(R.color.color_9B9B9B));
            view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_done_shape));
        }


        if (!TextUtils.isEmpty(data.getBrandName())) {
            view.getCouponBrand().setVisibility(View.VISIBLE);
            view.getCouponBrand().setText(data.getBrandName());
        } else {
            view.getCouponBrand().setVisibility(View.GONE);
        }

        if (mode == 0) {
            if (!TextUtils.isEmpty(data.getPlazaName())) {
                view.getCouponSquare().setVisibility(View.VISIBLE);
                view.getCouponSquare().setText(data.getPlazaName());
            } else {
                view.getCouponSquare().setVisibility(View.GONE);
            }
        } else if (mode == 1) {
            String brandFloor = data.getStoreZ();
            String floorNum = data.getStoreBunkNo();
            String squareName = "";
            // Joins floor and bunk with a space when both are present, e.g. "B1" and "12" give "B1
            // 12"; otherwise whichever part is non-empty is used.
            if (!TextUtils.isEmpty(brandFloor) && !TextUtils.isEmpty(floorNum)) {
                squareName = brandFloor + " " + floorNum;
            } else if (!TextUtils.isEmpty(brandFloor)) {
                squareName = brandFloor;
            } else if (!TextUtils.isEmpty(floorNum)) {
                squareName = floorNum;
            }
            if (!TextUtils.isEmpty(squareName)) {
                view.getCouponSquare().setText(squareName);
                view.getCouponSquare().setVisibility(View.VISIBLE);
                view.getCouponSquare().setBackground(null);
            } else {
                view.getCouponSquare().setVisibility(View.GONE);
            }
        } else if (mode == 2) {
            // Sets 15 dp on the left and right and zero on the top and bottom, replacing the row's
            // existing padding. The location label is not touched in this mode.
            view.setPadding(ScreenUtils.dipToPx(15, view.getContext()), 0, ScreenUtils.dipToPx(15, view.getContext()), 0);
        }

        // Overrides the image size from the layout with a 90 dp square, the height copying the
        // computed pixel width.
        LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams)view.getCouponImg().getLayoutParams();
        iconLp.width = ScreenUtils.dipToPx(90, view.getContext());
        iconLp.height = iconLp.width;
        view.getCouponImg().setLayoutParams(iconLp);
        view.getCouponImg().loadImage(data.getPic());
        // The separator visibility is set on every bind from the goods flag.
        if (data.hideSeperator) {
            view.getSeperator().setVisibility(View.GONE);
        } else {
            view.getSeperator().setVisibility(View.VISIBLE);
        }
        // Stores the goods entry as the view's tag.
        view.setTag(data);

        // 曝光埋点start
        HomeTrackUtils.trackFeedPromoExposure(data.getId(), null, String.valueOf(data.index), data.getType());
        // 曝光埋点end
    }

}
