/*
 * GridBinder subclass for flash-sale goods. It creates a FlashBuyItemView for each FlashBuyItem
 * and fills in name, picture, original and sale prices, and the detail link. It then places the
 * view in the GridLayout with a width and span taken from the item. The original price is struck
 * through and hidden when the sale price is not lower than it.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.GridBinder;
import com.galvalio.o2o.business.appliance.helper.DimensionUtils;
import com.galvalio.o2o.business.appliance.helper.PriceFormatter;
import com.galvalio.o2o.business.appliance.model.FlashBuyItem;
import com.galvalio.o2o.business.appliance.model.FlashBuyRowModel;
import com.galvalio.o2o.business.appliance.view.FlashBuyItemView;

/**
 * 特卖goods item绑定类
 */
public class FlashBuyItemBinder extends GridBinder<GridLayout, FlashBuyRowModel, FlashBuyItemView, FlashBuyItem> {

    public FlashBuyItemBinder() {
    }

    @Override
    protected FlashBuyItemView createItemView(int type, FlashBuyItem item, GridLayout layout) {
        return FlashBuyItemView.newInstance(layout);
    }

    @Override
    protected void bindItemView(FlashBuyItemView flashBuyItemView, FlashBuyItem flashBuyItem, int i, GridLayout layout) {
        Context context = flashBuyItemView.getContext();

        flashBuyItemView.getTitleView().setText(flashBuyItem.getGoodsName());
        flashBuyItemView.getPicture().load(flashBuyItem.getGoodsPic());
        // Prices are Strings joined with "" before formatting, so a null price reaches formatPrice
        // as the text null.
        flashBuyItemView.getOriginalPrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice(flashBuyItem.getOriPrice() + "")));
        // setFlags replaces the whole flag set of the paint with only the strike-through flag,
        // rather than adding to the existing flags.
        flashBuyItemView.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        flashBuyItemView.getSalePrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice(flashBuyItem.getFinalPrice() + "")));
        // When either price is null or empty, the original price keeps whatever visibility the
        // view already had.
        if (flashBuyItem.getFinalPrice() == null || TextUtils.isEmpty(flashBuyItem.getFinalPrice())
                || flashBuyItem.getOriPrice() == null || TextUtils.isEmpty(flashBuyItem.getOriPrice())) {
        } else {
            // Both strings are parsed as doubles, and non-numeric text throws
            // NumberFormatException. Example: final 99 with original 129 shows the struck original
            // price, and final 129 with original 129 hides it.
            if (Double.valueOf(flashBuyItem.getFinalPrice()) >= Double.valueOf(flashBuyItem.getOriPrice())) {
                flashBuyItemView.getOriginalPrice().setVisibility(View.GONE);
            } else {
                flashBuyItemView.getOriginalPrice().setVisibility(View.VISIBLE);
            }
        }
        flashBuyItemView.setDetail(flashBuyItem.getDetailUrl(), flashBuyItem.getId());
    }

    @Override
    protected void addChildView(GridLayout parent, FlashBuyItemView child, FlashBuyItem model) {
        Context context = parent.getContext();
        // One span value is used for both row and column specs, so a span-2 item fills a 2×2 block
        // of cells.
        int span = model.getSpan();
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, span, GridLayout.FILL);
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, span, GridLayout.FILL);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
        int width = DimensionUtils.getItemWidth(context);
        // Width is the item width divided by the column count, times the span, then truncated. For
        // example, 720 / 4 × 2 gives 360. A column count of 0 gives an infinite float that casts
        // to Integer.MAX_VALUE.
        params.width = (int) (width * 1.0f / parent.getColumnCount() * span);
        // setMargins takes pixels, so this is 5 px on each side, not density-scaled.
        int margin = 5;
        params.setMargins(margin, margin, margin, margin);
        parent.addView(child, params);
    }

}
