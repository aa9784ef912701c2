/*
 * Puts one flash-buy plaza model into a one-column grid cell so it can lead its GoodsRow ahead of
 * that plaza's goods.
 */
package com.galvalio.o2o.business.classic.model;

public class FlashBuyPlazaItem implements FlashBuyCell {

    private FlashBuyPlazaItemModel plazaItem;

    public FlashBuyPlazaItem(FlashBuyPlazaItemModel plazaItem) {
        this.plazaItem = plazaItem;
    }

    @Override
    public int getSpan() {
        return 1;
    }

    public FlashBuyPlazaItemModel getPlazaItem() {
        return plazaItem;
    }

}
