/*
 * Fills a flash-sale list row from one goods item: picture, title, current and original price,
 * plaza name, distance, a discount label, a sale-state tip and button, and a stock progress bar.
 * The sale state is chosen from the start and end timestamps and from the free stock, which is
 * stockNum minus lockNum. Each bind also sets a new PopularBuyLvBinder$1 click listener and
 * records an exposure event, so rebinding the same row records it again.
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
import com.galvalio.o2o.business.home.view.PopularBuyLvItemView;
import com.mirero.mvc.BaseBinder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PopularBuyLvBinder extends BaseBinder<PopularBuyLvItemView, FindGoodsItemModel.Item> {

    @Override
    public void bindData(PopularBuyLvItemView view, final FindGoodsItemModel.Item model) {
        if (view == null || model == null) {
            return;
        }

        view.setFlashBuyImg(model.getPic());
        view.setFlashBuyNameTv(model.getTitle());

        double curPrice = 0;
        double oriPrice = 0;
        // Both prices are parsed in one try block, so a malformed current price leaves the
        // original price at 0 as well; a malformed original price keeps the current price already
        // parsed.
        try {
            curPrice = Double.parseDouble(model.getPrice());
            oriPrice = Double.parseDouble(model.getOriPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        view.setFlashBuyPriceTv(view.getResources().getString(R.string.plaza_yuan, PriceFormatter.formatTwoDecimals(curPrice)));
        view.setFlashBuyOldPriceTv(view.getResources().getString(R.string.plaza_yuan, PriceFormatter.formatTwoDecimals(oriPrice)));
        view.setFlashBuyIntroTv(model.getPlazaName());

        // The discount label and the old price show only when the original price is strictly above
        // the current one; equal, lower or NaN prices hide both.
        if (curPrice == oriPrice || !(oriPrice > curPrice)) {
            view.getLabel().setVisibility(View.GONE);
            view.getFlashBuyOldPriceTv().setVisibility(View.GONE);
        } else {
            view.getLabel().setVisibility(View.VISIBLE);
            BigDecimal curDecimal = new BigDecimal(curPrice);
            BigDecimal oriDecimal = new BigDecimal(oriPrice);
            // The ratio is truncated to two decimals and then scaled to a tenths-based discount:
            // 80 over 100 gives 0.80 and then "8.0", while 39.9 over 59.9 gives 0.666, cut to
            // 0.66, and then "6.6".
            BigDecimal div = curDecimal.divide(oriDecimal, 2, RoundingMode.DOWN);
            double discount = div.doubleValue();
            discount = discount * 10;
            DecimalFormat format = new DecimalFormat("0.0");
            String tempStr = format.format(discount);
            view.getLabel().setText(view.getResources().getString(R.string.home_flash_buy_discount, tempStr));
            view.getFlashBuyOldPriceTv().setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(model.getDistance())) {
            view.getDistanceView().setText(model.getDistance());
            view.getDistanceView().setVisibility(View.VISIBLE);
        } else {
            view.getDistanceView().setVisibility(View.GONE);
        }

        //(StockNum - LockNum)>0  秒杀中
        if (model.getStartTimeStamp() > System.currentTimeMillis()) {
            // A start time still ahead of the device clock takes priority over every other state,
            // even with no stock; the tip then shows the start time, formatted by DateUtil with
            // the pattern MM月dd日HH:mm, in orange.
            view.hideStorageLayout();
            view.getTip().setVisibility(View.VISIBLE);
            view.setEmptyLayoutVisibility(View.GONE);
            int orangeColor = Color.parseColor("#ff9000");
            view.getTip().setTextColor(orangeColor);
            //未开抢
            view.getTip().setText(view.getResources().getString(R.string.home_flash_buy_tip_not_start, DateUtil.formatDate(model.getStartTimeStamp(), "MM月dd日HH:mm")));
            view.setBuyButton(view.getContext().getString(R.string.home_flash_buy_storage_start), orangeColor);
        } else if (model.getEndTimeStamp() >= System.currentTimeMillis() && model.getStockNum() - model.getLockNum() > 0) {
            //秒杀中   can buy
            view.showStorageLayout();
            // On sale means the end time is now or later and the free stock is positive; the tip
            // is hidden, but its text is still set to the free count.
            view.getTip().setVisibility(View.GONE);
            view.setEmptyLayoutVisibility(View.GONE);
            view.getTip().setTextColor(view.getResources().getColor(R.color.c3));
            //还有
            view.getTip().setText(view.getContext().getResources().getString(R.string.home_flash_buy_storage_label, (model.getStockNum() - model.getLockNum()) + ""));
            view.setBuyButton(view.getContext().getString(R.string.home_flash_buy_storage_on), Color.parseColor("#fd6154"));
        } else {
            //已结束或已经没有库存
            view.hideStorageLayout();
            view.setEmptyLayoutVisibility(View.VISIBLE);
            view.getTip().setVisibility(View.VISIBLE);
            view.getTip().setTextColor(view.getResources().getColor(R.color.c4));
            view.setBuyButton(view.getContext().getString(R.string.home_flash_buy_storage_out), view.getResources().getColor(R.color.theme_gray_dark));
            // For an ended or sold-out sale, the tip counts subTotal minus lockNum rather than the
            // free stock, e.g. subTotal 100 and lockNum 100 give 0.
            int remainNum = model.getSubTotal() - model.getLockNum();
            view.getTip().setText(view.getResources().getString(R.string.home_flash_buy_tip_over, remainNum));
        }

        if (model.getStockNum() != 0) {
            // Progress is the free stock as a rounded-up percentage of subTotal: stock 7, lock 0
            // and subTotal 30 give 23.33, shown as 24%. With stockNum 0, the progress views are
            // left as they are.
            int progress = (int) Math.ceil(((double) model.getStockNum() - model.getLockNum())
                    / (double) model.getSubTotal() * 100);
            view.setFlashBuyStorageAll(100);
            view.setFlashBuyStorageProgress(progress);
            view.setFlashBuyStorageNumTv(progress + "%");
        }

        view.setOnClickListener(new PopularBuyLvBinder$1(this, model));

        HomeTrackUtils.trackFlashSaleItemsExposure(model.getId(), model.getPromotionCode(), String.valueOf(model.mIndex));
    }
}
