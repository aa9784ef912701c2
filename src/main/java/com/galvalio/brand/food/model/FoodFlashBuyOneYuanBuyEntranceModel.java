/*
 * Pairs a flash-buy promotion with a one-yuan-buy promotion entry so both travel as one entrance
 * object; either getter returns null when its field was never filled.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodFlashBuyOneYuanBuyEntranceModel implements BaseModel, Serializable {
    private FoodFlashBuyModel flashBuy;
    private FoodPromotionModel oneYuanBuy;

    public FoodFlashBuyModel getFlashBuy() {
        return flashBuy;
    }

    public FoodPromotionModel getOneYuanBuy() {
        return oneYuanBuy;
    }
}
