/*
 * Grid cell with item type 1 for one flash-sale goods. It keeps a FlashBuyModel and forwards the
 * name, picture, prices, detail link and id to it, as the strings the model holds.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.GridItemModel;

public class FlashBuyItem implements GridItemModel{
    /**
     * Every getter dereferences this field, so it must not be null.
     */
    private FlashBuyListResponseModel.FlashBuyModel flashBuy;
    public FlashBuyItem(FlashBuyListResponseModel.FlashBuyModel flashBuy) {
        this.flashBuy = flashBuy;
    }
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getSpan() {
        // Each flash-buy goods takes a single grid cell.
        return 1;
    }
    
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
