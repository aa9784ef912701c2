/*
 * Binds one flash-sale item into its tile: name, picture, a struck-through original price and the
 * sale price. It then attaches a ProductClickHandler and logs the tile's exposure.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.content.Context;
import android.graphics.Paint;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashBuyModel;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaDiscountItemView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.mvc.BaseBinder;

/**
 * 商圈详情特卖商品组装器
 */
public class PlazaDiscountItemBinder extends BaseBinder<PlazaDiscountItemView, PlazaDetailFlashBuyModel> {

    @Override
    public void bind(PlazaDiscountItemView view, PlazaDetailFlashBuyModel item) {
        // A null item or view skips everything, including the click listener and the exposure log.
        if (item == null || view == null) {
            return;
        }

        Context context = view.getContext();

        view.getmGoodsName().setText(item.goodsName);
        view.getmGoodsPicture().loadImage(item.goodsPic);
        // oriPrice and finalPrice are placed into the plaza_yuan text as given, without number
        // formatting.
        view.getmGoodsOriginalPrice().setText(context.getResources().getString(R.string.plaza_yuan, item.oriPrice));
        view.getmGoodsOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.getmGoodsSalePrice().setText(context.getResources().getString(R.string.plaza_yuan, item.finalPrice));

        view.setOnClickListener(new ProductClickHandler(this, item));
        // item.index is passed as is, with no one-based shift.
        PlazaDetailTracker.trackNearbyGoodsSw(item.index, item.id);
    }
}
