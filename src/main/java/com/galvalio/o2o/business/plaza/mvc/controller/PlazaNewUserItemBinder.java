/*
 * Fills one item view of the multi-item row from a goods model: its name, picture, struck-through
 * original price and sale price. It also attaches an ItemClickListener that opens the item's
 * detail page. The original price is shown only when it is above the final price.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.helper.PriceFormatter;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaNewUserItemView;

public class PlazaNewUserItemBinder {
    private String adId;

    public PlazaNewUserItemBinder(String adId) {
        this.adId = adId;
    }

    public void bindItem(PlazaNewUserItemView view, final GoodsModel goodsModel) {
        Context context = view.getContext();
        view.getTitleView().setText(goodsModel.getGoodsName());
        view.getPicture().loadImage(goodsModel.getGoodsPic(), R.drawable.default_photo_small);
        // Unlike the single card, both prices here are wrapped in the yuan string resource.
        view.getOriginalPrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + goodsModel.getOriPrice())));
        view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.getSalePrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + goodsModel.getFinalPrice())));

        // Both branches set visibility, so the result never depends on the view's earlier state.
        if (goodsModel.getFinalPrice() >= goodsModel.getOriPrice()) {
            view.getOriginalPrice().setVisibility(View.GONE);
        } else {
            view.getOriginalPrice().setVisibility(View.VISIBLE);
        }
        // Installs the default detail-page handler; a caller may replace it with its own listener
        // afterwards.
        view.setOnClickListener(new ItemClickListener(goodsModel));
    }

}
