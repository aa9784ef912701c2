/*
 * Fills one coupon row from one coupon item: title, remaining count, price and optional original
 * price, an action button whose text, color and background follow from price and availability, the
 * first brand name, a location line built from storeZ and storeBunkNo, the picture and the
 * separator. Each view whose visibility it changes is set in both branches, so a reused row keeps
 * nothing from an earlier item. The bound item is finally stored as the view's tag.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.HomeGoshoppingCouponItemView;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;
import java.util.List;

public class GoshoppingCouponBinder extends BaseBinder<HomeGoshoppingCouponItemView, PlazaCouponsModel.PlazaCouponsData.CouponsItem> {

    @Override
    public void bindData(HomeGoshoppingCouponItemView view, final PlazaCouponsModel.PlazaCouponsData.CouponsItem model) {
        // A null view or a null item leaves the row untouched.
        if (view == null || model == null) {
            return;
        }

        view.getCouponName().setText(model.getTitle());

        int leftNum = model.getLeftNum();
        // Shows the raw leftNum, so 3 gives "剩余:3份"; zero or negative counts are shown as they
        // are.
        view.getCouponTip().setText("剩余:" + leftNum + "份");

        // A null or unparsable price is caught and leaves price at 0, which sends the item down
        // the free-coupon branch below.
        double price = 0;
        try {
            price = Double.valueOf(model.getPrice());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // "0.##" keeps at most two decimals and drops trailing zeros: 12.50 becomes "12.5", 10.0
        // becomes "10", and 9.999 rounds to "10".
        DecimalFormat format = new DecimalFormat("0.##");
        String priceFormat = format.format(price);
        
        // A positive price marks a paid coupon, so the price is shown and the button offers to
        // buy; otherwise it is a free coupon and both price views are hidden.
        if (price > 0) {
            view.getCouponPrice().setText(view.getResources().getString(R.string.find_coupon_price, priceFormat));
            view.getCouponPrice().setVisibility(View.VISIBLE);
            // A null or unparsable original price hides the old-price view. So does a parsed price
            // of 0 or less.
            try {
                double oldPrice = Double.valueOf(model.getOriPrice());
                if (oldPrice > 0) {
                    view.getCouponOldPrice().setText(view.getResources().getString(R.string.find_coupon_price, format.format(oldPrice)));
                    view.getCouponOldPrice().setVisibility(View.VISIBLE);
                } else {
                    view.getCouponOldPrice().setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                view.getCouponOldPrice().setVisibility(View.GONE);
            }
            // The coupon can be bought only while some are left and the end timestamp is still
            // ahead of the device clock in epoch milliseconds; otherwise the button reads sold
            // out, in gray, with the done background.
            if (model.getLeftNum() > 0 && model.getEndTimeStamp() > System.currentTimeMillis()) {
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

            // Uses the same availability test as the paid branch, but the button texts are claim
            // for free and all claimed.
            if (model.getLeftNum() > 0 && model.getEndTimeStamp() > System.currentTimeMillis()) {
                view.getCouponButton().setText("免费领取");
                view.getCouponButton().setTextColor(view.getResources().getColor(R.color.c1));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_free_shape));
            } else {
                view.getCouponButton().setText("已领完");
                view.getCouponButton().setTextColor(view.getResources().getColor(R.color.color_9B9B9B));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.bg_home_coupon_action_done_shape));
            }    
        }

        List<String> brandNames = model.getBrandNames();
        // Only the first brand name is shown; a null or empty list, or an empty first entry, hides
        // the brand view.
        if (brandNames != null && brandNames.size() > 0 && !TextUtils.isEmpty(brandNames.get(0))) {
            view.getCouponBrand().setVisibility(View.VISIBLE);
            view.getCouponBrand().setText(brandNames.get(0));
        } else {
            view.getCouponBrand().setVisibility(View.GONE);
        }
        String storeZ = model.getStoreZ();
        String storeBunkNo = model.getStoreBunkNo();
        String squareBunkNo = "";
        // Joins the two location parts with a space when both are present, e.g. "B1" and "A-12"
        // give "B1 A-12", and otherwise uses whichever one is non-empty; with neither, the view is
        // hidden.
        if (!TextUtils.isEmpty(storeZ) && !TextUtils.isEmpty(storeBunkNo)) {
            squareBunkNo = storeZ + " " + storeBunkNo;
        } else if (!TextUtils.isEmpty(storeZ)) {
            squareBunkNo = storeZ;
        } else if (!TextUtils.isEmpty(storeBunkNo)) {
            squareBunkNo = storeBunkNo;
        }
        if (!TextUtils.isEmpty(squareBunkNo)) {
            view.getCouponSquare().setText(squareBunkNo);
            view.getCouponSquare().setVisibility(View.VISIBLE);
            // The background is cleared each time the location is shown.
            view.getCouponSquare().setBackground(null);
        } else {
            view.getCouponSquare().setVisibility(View.GONE);
        }

        view.getCouponImg().loadImage(model.getPic());

        if (model.hideSeprator) {
            view.getSeperator().setVisibility(View.GONE);
        } else {
            view.getSeperator().setVisibility(View.VISIBLE);
        }

        // Stores the bound item on the view so that code holding only the view can read it back.
        view.setTag(model);
    }
}
