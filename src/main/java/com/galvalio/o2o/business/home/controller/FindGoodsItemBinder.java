/*
 * Fills a flash-sale goods card from one item: image, title, both prices, plaza name and distance.
 * It then picks one of three sale states by comparing the start and end timestamps with the
 * current time and checking the remaining stock. Finally it attaches a FindGoodsItemBinder$1 click
 * listener and records an exposure. An exposure is recorded on every bind, so binding a reused
 * view again counts again.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.utils.DateUtil;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.utils.PriceFormatter;
import com.galvalio.o2o.business.home.view.FindGoodsItemView;
import com.mirero.mvc.BaseBinder;

public class FindGoodsItemBinder extends BaseBinder<FindGoodsItemView,FindGoodsItemModel.Item> {
    @Override
    public void bind(final FindGoodsItemView view, final FindGoodsItemModel.Item item) {
        // A null view or item leaves the card as it was, including its old click listener.
        if(view == null || item == null){
            return;
        }
        view.setFlashBuyImg(item.getPic());
        view.setFlashBuyNameTv(item.getTitle());
        double price = 0.0d,oriPrice = 0.0d;
        // If the first parse fails, the second is never tried, so both values stay 0.0. For
        // example, price "abc" with original price "59" shows two zero prices and hides the old
        // price.
        try {
            price = Double.parseDouble(item.getPrice());
            oriPrice = Double.parseDouble(item.getOriPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        view.setFlashBuyPriceTv("\uffe5" + PriceFormatter.formatTwoDecimals(price));
        view.setFlashBuyOldPriceTv("\uffe5" + PriceFormatter.formatTwoDecimals(oriPrice));
        // Exact double comparison. "29.9" and "29.90" parse to the same value, so the struck-out
        // price is hidden.
        if(price ==  oriPrice){
            view.getFlashBuyOldPriceTv().setVisibility(View.GONE);
        } else {
            view.getFlashBuyOldPriceTv().setVisibility(View.VISIBLE);
        }


        view.setFlashBuyIntroTv(item.getPlazaName());

        if (!TextUtils.isEmpty(item.getDistance())) {
            view.getDistanceView().setText(item.getDistance());
            view.getDistanceView().setVisibility(View.VISIBLE);
        } else {
            view.getDistanceView().setVisibility(View.GONE);
        }

        // A start time still in the future picks the not-started state, and the tip shows that
        // time formatted as month, day, hour and minute.
        if (item.getStartTimeStamp() > System.currentTimeMillis()) {
            // 未开售
            view.getTip().setVisibility(View.VISIBLE);
            int fbBgColor = Color.parseColor("#ff9000");
            int fbTextColor = Color.parseColor("#00c9b8");

            view.setEmptyLayoutVisibility(View.GONE);
            view.getTip().setTextColor(fbTextColor);
            view.getTip().setText(view.getResources().getString(R.string.home_flash_buy_tip_not_start, DateUtil.formatDate(item.getStartTimeStamp(), "MM月dd日HH:mm")));
            view.setFlashBuyButton(view.getContext().getString(R.string.home_flash_buy_storage_start),fbBgColor);
        } else if (item.getEndTimeStamp() >= System.currentTimeMillis() && item.getStockNum() - item.getLockNum() > 0) {
            // 销售中
            view.getTip().setVisibility(View.VISIBLE);
            view.setEmptyLayoutVisibility(View.GONE);
            view.getTip().setTextColor(view.getResources().getColor(R.color.c3));
            // Stock shown is stock minus locked. For example, stock 50 with 8 locked shows 42; the
            // branch is taken only while that difference is above zero and the end time has not
            // passed.
            view.getTip().setText(view.getContext().getResources().getString(R.string.home_flash_buy_storage_label, "" + (item.getStockNum() - item.getLockNum())));
            view.setFlashBuyButton(view.getContext().getString(R.string.home_flash_buy_storage_on),Color.parseColor("#fd6154"));
        } else {
            // 库存不足/下架
            view.setEmptyLayoutVisibility(View.VISIBLE);
            view.getTip().setVisibility(View.VISIBLE);
            view.getTip().setTextColor(view.getResources().getColor(R.color.c4));
            view.setFlashBuyButton(view.getContext().getString(R.string.home_flash_buy_storage_out),view.getResources().getColor(R.color.theme_gray_dark));

            // This branch is reached when the sale has ended or no stock is left. The tip shows
            // subTotal minus lockNum, so subTotal 100 with 10 locked shows 90.
            int buyCount = item.getSubTotal() - item.getLockNum();
            view.getTip().setText(view.getResources().getString(R.string.home_flash_buy_tip_over, buyCount));

        }
        // A new listener replaces the one from any earlier bind, so a click always acts on the
        // item bound last.
        view.setOnClickListener(new FindGoodsItemBinder$1(this, item));
        HomeTrackUtils.trackFlashSaleItemsExposure(item.getId(), item.getPromotionCode(), String.valueOf(item.mIndex));

    }

}
