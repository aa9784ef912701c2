/*
 * Describes one flash-buy promotion: its id, name, status, date scope, start, end and server
 * times, and a list of goods for display. Every field has only a getter, so an instance holds
 * exactly what deserialization produced.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodFlashBuyModel implements BaseModel, Serializable {
    private String promotionId;
    private String promotionName;
    /**
     * The three times are raw longs with no unit conversion here; any comparison of startTime or
     * endTime against serverTime relies on all three sharing one unit.
     */
    private long startTime;
    private long serverTime;
    private long endTime;
    private List<FlashBuyGoodModel> goodsList;
    private int status;
    private String dateScope;

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public String getDateScope() {
        return dateScope;
    }

    public List<FlashBuyGoodModel> getGoodsList() {
        return goodsList;
    }

    /**
     * Minimal goods entry with a picture, a name and two prices, all kept as unparsed strings.
     */
    public static class FlashBuyGoodModel implements BaseModel, Serializable {
        private String pic;
        private String name;
        private String finalPrice;
        private String oriPrice;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getOriPrice() {
            return oriPrice;
        }
    }
}
