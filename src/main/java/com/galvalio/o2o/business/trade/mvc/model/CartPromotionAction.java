package com.galvalio.o2o.business.trade.mvc.model;

import com.galvalio.o2o.business.trade.model.CartAcrossStorePromotion;

/**
 * A tap on a cart promotion, asking for the goods that can be added to reach it.
 */
public class CartPromotionAction {

    private final CartAcrossStorePromotion promotion;
    private final String storeId;
    /** 1 for a promotion across stores (cart header), 0 for one store (product row). */
    private final int isAcross;
    /** Where the add-on page is opened from; 2 is the shopping cart. */
    private final int source;

    public CartPromotionAction(CartAcrossStorePromotion promotion, String storeId, int isAcross, int source) {
        this.promotion = promotion;
        this.storeId = storeId;
        this.isAcross = isAcross;
        this.source = source;
    }

    public CartAcrossStorePromotion getPromotion() {
        return promotion;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getIsAcross() {
        return isAcross;
    }

    public int getSource() {
        return source;
    }
}
