/*
 * Binds a flash-sale goods tile from a GoodsItem, or draws a placeholder tile when the item is
 * null. For an item it shows the name, picture, struck-through original price and sale price,
 * picks the buy button style from saleStatus, and shows a rank badge for the first three indexes.
 * It then logs an exposure event by item type and installs a click listener in both cases.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel.GoodsItem;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaPromotionItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class PlazaPromotionItemController extends BaseBinder<PlazaPromotionItemView, GoodsItem> {

    @Override
    public void bind(PlazaPromotionItemView view, GoodsItem item) {
        // view is used with no null check, so a view must always be passed; only item may be null.
        Context context = view.getContext();
        if (item != null) {
            // Set visible each time because the null branch makes these invisible on a view that
            // may be bound again.
            view.getName().setVisibility(View.VISIBLE);
            view.getOriginalPrice().setVisibility(View.VISIBLE);
            view.getSalePrice().setVisibility(View.VISIBLE);
            view.getName().setText(item.title);
            view.getPicture().loadImage(item.icon, R.drawable.default_photo_small);
            view.getOriginalPrice().setText(context.getResources().getString(R.string.yuan, PriceFormatUtils.formatMoney(item.ori_price)));
            // Paint.setFlags replaces all paint flags with the strike-through flag instead of
            // adding it.
            view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            view.getSalePrice().setText(context.getResources().getString(R.string.yuan, PriceFormatUtils.formatMoney(item.sale_price)));
            // Cleared first, then both branches below set a background and text.
            view.getBuyButton().setBackgroundResource(R.drawable.transparent_drawable);
            view.getBuyButton().setText("");
            // Only the string "1" gives the buy-now style; null or any other value gives the
            // upcoming style.
            if ("1".equals(item.saleStatus)) {
                view.getBuyButton().setBackgroundResource(R.drawable.plaza_promotion_bg);
                view.getBuyButton().setText(ResourceUtils.getString(R.string.find_coupon_just_buy));
            } else {
                view.getBuyButton().setBackgroundResource(R.drawable.plaza_promotion_will_bg);
                view.getBuyButton().setText(ResourceUtils.getString(R.string.find_coupon_will_buy));
            }
            view.getImgButton().setVisibility(View.VISIBLE);
            // Indexes 0, 1 and 2 map to the top1 to top3 badges; any other index, such as 5, hides
            // the badge.
            switch (item.index) {
                case 0:
                    view.getImgButton().setImageResource(R.drawable.icon_top1);
                    break;
                case 1:
                    view.getImgButton().setImageResource(R.drawable.icon_top2);
                    break;
                case 2:
                    view.getImgButton().setImageResource(R.drawable.icon_top3);
                    break;
                default:
                    // 非前三位的， 都不显示imgBtn
                    view.getImgButton().setVisibility(View.GONE);
                    break;
            }
        } else {
            // INVISIBLE rather than GONE keeps these views' space, so the placeholder tile keeps
            // its size.
            view.getName().setVisibility(View.INVISIBLE);
            view.getOriginalPrice().setVisibility(View.INVISIBLE);
            view.getSalePrice().setVisibility(View.INVISIBLE);
            // An empty URL is passed with the flash_buy_icon_more drawable for the placeholder
            // picture.
            view.getPicture().loadImage("", R.drawable.flash_buy_icon_more);
        }
        // No exposure event is logged for the placeholder tile.
        if (item != null) {
            if (item.type == 1) {
                PlazaDetailTracker.trackFlashBuyForeshowSw(String.valueOf(item.index), item.product_id);
            } else {
                PlazaDetailTracker.trackFlashBuyTabSw(String.valueOf(item.index), item.product_id);
            }
        }
        // Installed even when item is null; handleClick then skips all work.
        view.getView().setOnClickListener(new PlazaPromotionItemController$1(this, item));
    }

}
