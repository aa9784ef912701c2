/*
 * Fills a shop coupon row from a coupon item: title, remaining count, current and original price,
 * an action button, brand, a location line, image and separator. The price is parsed to a double.
 * A positive value shows the prices with a buy or sold-out button. Zero or an unparseable value
 * hides both prices and shows a free-claim or claimed-out button. The constructor's mode picks
 * what the location line shows: plaza name for 0, floor and bunk number for 1, and it is left
 * unchanged for any other value.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.CouponItemModel.Item;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeGoshoppingCouponItemView;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

/**
 * 
 * 类描述：优惠券数据适配器
 */
public class HomeGoshoppingCouponBinder extends BaseBinder<HomeGoshoppingCouponItemView, Item> {

    private int mode = 0;

    public HomeGoshoppingCouponBinder(int mode) {
        this.mode = mode;
    }

    @Override
    public void bind(HomeGoshoppingCouponItemView view, Item data) {
        if (null == view || null == data) {
            return;
        }
        view.getCouponName().setText(data.getTitle());

        int leftNum = data.getLeftNum();
        // The count is shown as it comes, so 0 or a negative number is displayed unchanged.
        view.getCouponTip().setText("剩余:" + leftNum + "份");

        double price = 0.00;
        try {
            // A parse failure leaves price at 0, which sends the item down the free branch instead
            // of the paid one.
            price = Double.valueOf(data.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // At most two decimals and no trailing zeros, e.g. 19.90 gives "19.9" and 20.0 gives "20".
        DecimalFormat format = new DecimalFormat("0.##");
        String priceStr = format.format(price);
        if (price > 0) {
            view.getCouponPrice().setText(view.getResources()
                    .getString(R.string.find_coupon_price, priceStr));
            view.getCouponPrice().setVisibility(View.VISIBLE);
            try {
                // The original price is parsed on its own. A failure or a value that is not
                // positive hides the old-price label, so text from an earlier bind is not left
                // showing.
                double oriPrice = Double.valueOf(data.getOriPrice());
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
            // Buyable only while stock is above zero and the end timestamp is later than now.
            // Otherwise the button switches to the grey sold-out style, even though the price is
            // still shown.
            if ((data.getLeftNum() > 0 && data.getEndTimeStamp() > System.currentTimeMillis())) {
                view.getCouponButton().setText("立即购买");
                view.getCouponButton().setTextColor(view.getResources().getColor(R.color.c1));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_buy_shape));
            } else {
                view.getCouponButton().setText("已售罄");
                view.getCouponButton().setTextColor(view.getResources().getColor(R.color.color_9B9B9B));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_done_shape));
            }
        } else {
            view.getCouponPrice().setVisibility(View.GONE);
            view.getCouponOldPrice().setVisibility(View.GONE);
            // The free branch uses the same stock-and-time test to choose between the free-claim
            // button and the grey claimed-out button.
            if (data.getLeftNum() > 0 && data.getEndTimeStamp() > System.currentTimeMillis()) {
                view.getCouponButton().setText("免费领取");
                view.getCouponButton().setTextColor(view.getResources().getColor(R.color.c1));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_free_shape));
            } else {
                view.getCouponButton().setText("已领完");
                view.getCouponButton().setTextColor(view.getResources().getColor(R.color.color_9B9B9B));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_done_shape));
            }
        }

        // The brand label is shown only for a non-empty brand name and hidden otherwise.
        if (!TextUtils.isEmpty(data.getBrandName())) {
            view.getCouponBrand().setVisibility(View.VISIBLE);
            view.getCouponBrand().setText(data.getBrandName());
        } else {
            view.getCouponBrand().setVisibility(View.GONE);
        }

        // Mode 0 shows the plaza name and mode 1 shows the floor and bunk. For any other mode the
        // location label keeps its previous text and visibility.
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
            // When both parts are present they are joined with a space, e.g. "F2" and "201" give
            // "F2 201"; otherwise whichever part is non-empty is used alone.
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
                // Removes the label's background in mode 1; mode 0 leaves the background as it is.
                view.getCouponSquare().setBackground(null);
            } else {
                view.getCouponSquare().setVisibility(View.GONE);
            }
        }
        view.getCouponImg().loadImage(data.getPic());
        // The separator is shown or hidden on every bind, so recycled rows always match the item's
        // flag.
        if (data.hideSeprator) {
            view.getSeperator().setVisibility(View.GONE);
        } else {
            view.getSeperator().setVisibility(View.VISIBLE);
        }
        view.setTag(data);

        // 曝光埋点start
        HomeTrackUtils.trackFeedPromoExposure(data.getId(), null, String.valueOf(data.mIndex), data.getType());
        // 曝光埋点end
    }

}
