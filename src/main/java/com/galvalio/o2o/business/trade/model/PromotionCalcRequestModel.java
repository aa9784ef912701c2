/*
 * A request body naming one promotion by type and id; the static key is not final, so reassigning
 * it changes it for every use.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class PromotionCalcRequestModel implements Serializable {
    public static String key = "promotion";

    public String promotionType;
    public String promotionId;

    public PromotionCalcRequestModel(String promotionType, String promotionId) {
        this.promotionType = promotionType;
        this.promotionId = promotionId;
    }
}
