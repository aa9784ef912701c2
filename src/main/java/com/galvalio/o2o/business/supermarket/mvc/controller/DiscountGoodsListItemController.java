/*
 * Binds a discount goods model onto its list item view: picture, name, sale price and original
 * price. It then installs a DiscountGoodsItemClickListener that opens the goods detail on click.
 * Each price is shown only when its string is non-empty and not "0.00". A shown price is formatted
 * through supermarket_goods_price and coloured in full with its own colour; otherwise that
 * TextView is set to GONE.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.DiscountGoodsListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.view.DiscountGoodsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

public class DiscountGoodsListItemController extends BaseBinder<DiscountGoodsListItemView, DiscountGoodsListItemModel> {
    /**
     * Both colours are read once per controller instance from the application context. c5 colours
     * the sale price and c4 the original price.
     */
    private int salePriceColor = AppContextHolder.getContext().getResources().getColor(R.color.c5);
    private int originalPriceColor = AppContextHolder.getContext().getResources().getColor(R.color.c4);

    @Override
    public void bind(DiscountGoodsListItemView view, final DiscountGoodsListItemModel model) {
        // A null view or model returns at once. The item keeps whatever an earlier bind set,
        // including its click listener.
        if (view == null || model == null) return;

        view.getPic().load(model.getPic());
        view.getTvName().setText(model.getName());

        String salePrice = model.getSalePrice();
        // Only the exact text "0.00" counts as a zero price. Other spellings such as "0" or "0.0"
        // are still shown.
        if (!TextUtils.isEmpty(salePrice) && !salePrice.equals("0.00")) {
            view.getTvNewPrice().setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(ResourceUtils.getString(R.string.supermarket_goods_price, new Object[]{salePrice}));
            // The span runs from 0 to the full length, so any text the format string adds around
            // the price is coloured too.
            spannableString.setSpan(new ForegroundColorSpan(salePriceColor), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            view.getTvNewPrice().setText(spannableString);
        } else {
            view.getTvNewPrice().setVisibility(View.GONE);
        }

        String oriPrice = model.getOriPrice();
        // Same rule as the sale price, but applied to the original price with its own colour.
        if (!TextUtils.isEmpty(oriPrice) && !oriPrice.equals("0.00")) {
            view.getTvOldPrice().setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(ResourceUtils.getString(R.string.supermarket_goods_price, new Object[]{oriPrice}));
            spannableString.setSpan(new ForegroundColorSpan(originalPriceColor), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            view.getTvOldPrice().setText(spannableString);
        } else {
            view.getTvOldPrice().setVisibility(View.GONE);
        }

        // goods detail
        view.setOnClickListener(new DiscountGoodsItemClickListener(this, model));
    }


}
