/*
 * Describes a parking product by id and count, with a nested detail that holds a trade code,
 * prices and cut amounts as Strings.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class ParkingProductInfoModel implements Serializable {
    private String productId;
    private int count;
    private ProductInfoDetail productInfo;

    /**
     * A non-static inner class, so creating one needs an enclosing ParkingProductInfoModel.
     */
    public class ProductInfoDetail implements Serializable {
        private int tradeCode;
        private String price;
        private String spacId;
        private String merchantCutAmount;
        private String title;
        private String parentId;
        private String pic;
        private String operateCutAmount;
        private String priceBeforePromotion;
    }
}
