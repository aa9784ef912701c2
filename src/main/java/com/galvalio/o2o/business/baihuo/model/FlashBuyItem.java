/*
 * Wraps one flash-buy goods record as a grid unit of view type 1. It passes the name, picture,
 * link, id and both prices straight through from the wrapped model.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.GroupUnit;

/**
 * 抢购的item
 */
public class FlashBuyItem implements GroupUnit {
    private FlashBuyListResponseModel.FlashBuyModel flashBuy;

    /**
     * The model must be non-null, because every getter reads through it.
     */
    public FlashBuyItem(FlashBuyListResponseModel.FlashBuyModel flashBuy) {
        this.flashBuy = flashBuy;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getSpan() {
        // Each flash-buy goods takes a single grid cell.
        return 1;
    }

    /**
     * Both prices are returned as the raw strings from the model, with no formatting or parsing.
     */
    public String getFinalPrice() {
        return flashBuy.getFinalPrice();
    }

    public String getGoodsName() {
        return flashBuy.getGoodsName();
    }

    public String getGoodsPic() {
        return flashBuy.getGoodsPic();
    }

    public String getDetailUrl() {
        return flashBuy.getDetailUrl();
    }

    public String getOriPrice() {
        return flashBuy.getOriPrice();
    }

    public String getId() {
        return flashBuy.getId();
    }
}
