/*
 * Holds one promotion attached to an order product: its step, its id and a selected marker meant
 * to be compared with SELECTE or UN_SELECTE. The class never assigns the three fields itself and
 * only exposes getters.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 订单商品促销数据模型
 */

public class CartProductPromotion implements BaseModel, Serializable {

    private String promotion_step;
    private String promotion_id;
    private String selected;
    public static final String SELECTE = "1";
    public static final String UN_SELECTE = "0";

    public String getSelected() {
        return selected;
    }

    public CartProductPromotion() {}

    /**
     * @return promotion_step
     */
    public String getPromotion_step() {
        return promotion_step;
    }

    /**
     * @return promotion_id
     */
    public String getPromotion_id() {
        return promotion_id;
    }
}
