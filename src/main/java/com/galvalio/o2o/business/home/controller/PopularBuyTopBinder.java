/*
 * Fills the flash-sale header item from one goods item: picture, title, prices prefixed with ￥,
 * plaza name, distance, a sale-state button and the free stock count. It then sets a new click
 * listener and records an exposure event on every bind.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.utils.PriceFormatter;
import com.galvalio.o2o.business.home.view.GouwuPopularBuyHeaderItemView;
import com.mirero.mvc.BaseBinder;

public class PopularBuyTopBinder extends BaseBinder<GouwuPopularBuyHeaderItemView, FindGoodsItemModel.Item> {

    @Override
    public void bindData(GouwuPopularBuyHeaderItemView view, final FindGoodsItemModel.Item model) {
        if (view == null || model ==null) {
            return;
        }

        view.setFlashBuyImg(model.getPic());
        view.setFlashBuyNameTv(model.getTitle());

        double curPrice = 0;
        double oriPrice = 0;
        // Parsing stops at the first malformed price, so a bad current price leaves the original
        // price at 0 as well.
        try {
            curPrice = Double.parseDouble(model.getPrice());
            oriPrice = Double.parseDouble(model.getOriPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        view.setFlashBuyPriceTv("￥" + PriceFormatter.formatTwoDecimals(curPrice));
        view.setFlashBuyOldPriceTv("￥" + PriceFormatter.formatTwoDecimals(oriPrice));
        // The old price is hidden only when the two prices are exactly equal; a lower original
        // price is still shown.
        if (curPrice == oriPrice) {
            view.getFlashBuyOldPriceTv().setVisibility(View.GONE);
        } else {
            view.getFlashBuyOldPriceTv().setVisibility(View.VISIBLE);
        }

        view.setFlashBuyIntroTv(model.getPlazaName());

        if (!TextUtils.isEmpty(model.getDistance())) {
            view.getDistanceView().setText(model.getDistance());
            view.getDistanceView().setVisibility(View.VISIBLE);
        } else {
            view.getDistanceView().setVisibility(View.GONE);
        }

        //(StockNum - LockNum)>0  秒杀中
        if (model.getStartTimeStamp() > System.currentTimeMillis()) {
            //未开抢
            int tempColor = Color.parseColor("#ff9000");
            // The sale counts as not started while the start time is ahead of the device clock,
            // regardless of stock, and the button turns orange.
            view.setButtonTextAndColor(view.getContext().getString(R.string.home_flash_buy_storage_start),tempColor);
            view.setEmptyLayoutVisibility(View.GONE);
        } else if (model.getEndTimeStamp() >= System.currentTimeMillis() && model.getStockNum() - model.getLockNum() > 0) {
            //秒杀中   can buy
            view.setButtonTextAndColor(view.getContext().getString(R.string.home_flash_buy_storage_on), Color.parseColor("#fd6154"));
            // On sale requires the end time to be now or later and stockNum minus lockNum to be
            // above zero; the empty layout stays hidden in both open states.
            view.setEmptyLayoutVisibility(View.GONE);
        } else {
            //已结束或已经没有库存
            view.setButtonTextAndColor(view.getContext().getString(R.string.home_flash_buy_storage_out),view.getResources().getColor(R.color.theme_gray_dark));
            // An ended or sold-out sale shows the empty layout and a gray button.
            view.setEmptyLayoutVisibility(View.VISIBLE);
        }

        // Shows the free stock, e.g. stockNum 20 and lockNum 5 give "15"; a stockNum of 0 clears
        // the text with null.
        if (model.getStockNum() != 0) {
            //库存数字
            view.setFlashBuyStorageNumTv((model.getStockNum() - model.getLockNum()) + "");
        } else {
            view.setFlashBuyStorageNumTv(null);
        }

        view.setOnClickListener(new PopularBuyTopBinder$1(this, model));

        HomeTrackUtils.trackFlashSaleTopExposure(model.getId(), model.getPromotionCode(), String.valueOf(model.mIndex));
    }
}
