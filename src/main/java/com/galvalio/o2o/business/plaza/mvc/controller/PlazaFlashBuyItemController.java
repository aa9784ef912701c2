/*
 * Binds one flash-sale GoodsModel to a PlazaFlashBuyItemView. A null model turns the item into a
 * placeholder that keeps its layout space.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaFlashBuyItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 闪购Item Binder
 *
 */
public class PlazaFlashBuyItemController extends BaseBinder<PlazaFlashBuyItemView, GoodsModel> {

    @Override
    public void bind(PlazaFlashBuyItemView view, GoodsModel goodsModel) {
        Context context = view.getContext();
        
        if (null != goodsModel) {
            // Re-shows the texts that an earlier null bind may have made INVISIBLE.
            view.getName().setVisibility(View.VISIBLE);
            view.getOriginalPrice().setVisibility(View.VISIBLE);
            view.getSalePrice().setVisibility(View.VISIBLE);
            
            view.getName().setText(goodsModel.getGoodsName());
            view.getPicture().loadImage(goodsModel.getGoodsPic(),R.drawable.default_photo_small);
            // Both prices go into the yuan string resource as given, with no formatting.
            view.getOriginalPrice().setText(context.getResources().getString(R.string.yuan,goodsModel.getOriPrice()));
            view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            view.getSalePrice().setText(context.getResources().getString(R.string.yuan,goodsModel.getFinalPrice()));
            // Exposure is recorded only for real goods, with the index converted by
            // String.valueOf.
            PlazaDetailTracker.trackSeckillSw(goodsModel.getId(), String.valueOf(goodsModel.getIndex()));//商品曝光统计
        } else {
            // INVISIBLE rather than GONE keeps the cell's size. The picture stays visible, loading
            // an empty URL with flash_buy_icon_more as the drawable argument.
            view.getName().setVisibility(View.INVISIBLE);
            view.getOriginalPrice().setVisibility(View.INVISIBLE);
            view.getSalePrice().setVisibility(View.INVISIBLE);
            view.getPicture().loadImage("",R.drawable.flash_buy_icon_more);
        }
    }
}
