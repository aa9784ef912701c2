/*
 * Binds one flash-sale goods item to its row view. A "more" item shows only the more entry; any
 * other item shows picture, title, current price and original price. Every bound item is then
 * tagged on its container and reported as an exposure. Both prices are parsed from the model's
 * strings and fall back to 0, so a bad number still renders.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.CouponFlashBuyItemView;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

public class CouponFlashBuyController extends BaseBinder<CouponFlashBuyItemView, FindGoodsItemModel.Item> {
    @Override
    public void bind(CouponFlashBuyItemView couponListItemView, FindGoodsItemModel.Item model) {
        if (couponListItemView == null || model == null) {
            return;
        }
        // A more item skips all goods fields, but the container tag and the exposure report below
        // still run for it.
        if (model.moreFlag){
            couponListItemView.showMoreOnly();
        } else {
            try {
                couponListItemView.showGoodsInfo();
                couponListItemView.getIcon().loadImageWithOption(model.getPic(), 0);
                couponListItemView.getName().setText(model.getTitle());
                // The pattern 0.## drops trailing zeros and keeps at most two decimals: "12.50"
                // shows as 12.5, "9.999" as 10 and "8" as 8.
                DecimalFormat df = new DecimalFormat("0.##");
                double price = 0;
                // A non-numeric price is logged and left at 0, so the row shows the prefix
                // followed by 0.
                try {
                    price = Double.valueOf(model.getPrice());
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                double originalPrice = 0;
                try {
                    originalPrice = Double.valueOf(model.getOriPrice());
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                SpannableString priceString = new SpannableString("\uFFE5" + df.format(price));
                // Shrinks only the first character, the prefix symbol, to 76% of the text size;
                // the digits keep their full size.
                priceString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                couponListItemView.getPrice().setText(priceString);
                couponListItemView.getOriginalPrice().setText("\uFFE5" + df.format(originalPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        couponListItemView.getContainer().setTag(model);
        // 数据埋点
        HomeTrackUtils.trackPromotionFlashSaleExposure(String.valueOf(model.mIndex), model.getId(), model.getPromotionCode());
    }
}
