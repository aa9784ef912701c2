/*
 * Holds the full result of a keyword search and extends BaseErrorModel, so error details travel
 * with the data. Besides the header, result list and address, it bundles many page sections:
 * entrances, queue-and-pay, category buttons, flash-buy and one-yuan-buy blocks, channels,
 * payment, queue and discount lists. Each getter returns its field directly, with no defaults, so
 * any of them can be null.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FoodKeyWordSearchModel extends BaseErrorModel implements BaseModel,Serializable{
    private FoodKeyWordSearchHeaderModel header;
    private List<KeyWordSearchDataModel> data;
    private String addr;
    private List<FoodPromotionModel> entranceList;
    private List<FoodPromotionModel> queuePayList;
    private List<FoodHomeCatesModel> carterBtnId;
    /**
     * entrance bundles its own FoodFlashBuyModel and FoodPromotionModel, separate from the
     * flashBuy and oneBuy fields below, so readers must choose which field to use.
     */
    private FoodFlashBuyOneYuanBuyEntranceModel entrance;
    private FoodFlashBuyModel flashBuy;
    private List<FoodChannelModel> foodChannelList;
    /**
     * payList and queueList share the FoodPaymentModel type but are separate fields, filled
     * independently.
     */
    private List<FoodPaymentModel> payList;
    private List<FoodPaymentModel> queueList;
    private List<FoodCouponModel> discountList;
    private FoodOneYuanBuyModel oneBuy;

    public List<FoodChannelModel> getFoodChannelList() {
        return foodChannelList;
    }

    public List<FoodPaymentModel> getPayList() {
        return payList;
    }

    public List<FoodPaymentModel> getQueueList() {
        return queueList;
    }

    public FoodFlashBuyModel getFlashBuy() {
        return flashBuy;
    }

    public FoodOneYuanBuyModel getOneBuy() {
        return oneBuy;
    }

    public List<FoodCouponModel> getDiscountList() {
        return discountList;
    }

    public List<KeyWordSearchDataModel> getData() {
        return data;
    }

    public FoodKeyWordSearchHeaderModel getHeader() {
        return header;
    }

    public String getAddr() {
        return addr;
    }

    public List<FoodPromotionModel> getEntranceList() {
        return entranceList;
    }

    /**
     * Returns the queuePayList field; the getter's name differs from the field's name.
     */
    public List<FoodPromotionModel> getQueueAndBuyList() {
        return queuePayList;
    }

    public List<FoodHomeCatesModel> getCarterBtnId() {
        return carterBtnId;
    }

    public FoodFlashBuyOneYuanBuyEntranceModel getEntrance() {
        return entrance;
    }
}
