/*
 * Wraps the list of promotion items that can be used. The constructor and the setter keep the
 * caller's list itself, not a copy, so later changes to that list show through getPromotionItems,
 * and a null list stays null.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠卖弄信息Model
 */

public class DiscountPromotionsModel implements BaseModel, Serializable {

    /**
     * promotionItems 可用活动信息
     */
    private List<DiscountPromotionItemModel> promotionItems;

    public DiscountPromotionsModel(List<DiscountPromotionItemModel> promotionItems) {
        this.promotionItems = promotionItems;
    }

    public List<DiscountPromotionItemModel> getPromotionItems() {
        return promotionItems;
    }

    public void setPromotionItems(List<DiscountPromotionItemModel> promotionItems) {
        this.promotionItems = promotionItems;
    }
}
