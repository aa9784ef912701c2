/*
 * Holds the parsed response of the flash-sale recommendation endpoint requested by
 * BrandFlashSaleRequest. Error fields come from BaseErrorModel, and data carries promotion info
 * plus a list of goods. Info and list have setters so FoodTopPresenter can build this payload from
 * food data. The item and info fields are only filled by parsing. Prices stay strings. Status,
 * notification flags and the three times are primitives, so they read as 0 or false when the
 * response omits them.
 */
package com.galvalio.brand.home.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandFlashSaleResultModel extends BaseErrorModel implements BaseModel, Serializable
{
    /**
     * This is null when the response has no data object.
     */
    private FlashSaleResultModel data;

    public FlashSaleResultModel getData()
    {
        return data;
    }

    public static class FlashSaleResultModel implements BaseModel, Serializable
    {
        /**
         * The setter lets callers supply info from another source. It can be null, because
         * FoodTopPresenter checks only the list before copying.
         */
        private InfoModel info;

        public InfoModel getInfo()
        {
            return info;
        }

        public void setInfo(InfoModel info)
        {
            this.info = info;
        }

        /**
         * This list decides whether the food flash-sale section is shown at all.
         */
        private ArrayList<FlashSaleItemModel> list;

        public void setList(ArrayList<FlashSaleItemModel> list)
        {
            this.list = list;
        }

        public ArrayList<FlashSaleItemModel> getList()
        {
            return list;
        }

        public static class FlashSaleItemModel implements BaseModel, Serializable
        {
            private String goodsId;
            private String goodsName;
            private String goodsSn;
            private String goodsPic;
            private String finalPrice;
            private String oriPrice;
            private String detailUrl;
            private String brandId;
            /**
             * These two notification fields are separate, an int and a boolean, and are parsed
             * independently. Neither one is derived from the other here.
             */
            private int isnotified;
            private boolean notifyEnabled;

            public String getGoodsId()
            {
                return goodsId;
            }
            public String getGoodsName()
            {
                return goodsName;
            }
            public String getGoodsSn()
            {
                return goodsSn;
            }
            public String getGoodsPic()
            {
                return goodsPic;
            }
            public String getFinalPrice()
            {
                return finalPrice;
            }
            public String getOriPrice()
            {
                return oriPrice;
            }
            public String getDetailUrl()
            {
                return detailUrl;
            }
            public String getBrandId()
            {
                return brandId;
            }
            
            public int getIsnotified()
            {
                return isnotified;
            }
            
            public boolean isNotifyEnabled()
            {
                return this.notifyEnabled;
            }
        }

        public static class InfoModel implements BaseModel, Serializable
        {
            private String promotionId;
            private String promotionName;
            /**
             * The status is an int code, taken as delivered and returned unchanged.
             */
            private int promotionStatus;
            /**
             * The start, end and server times are longs with no unit conversion in this class.
             * Because serverTime comes in the same response, the promotion window can be compared
             * against the server's clock rather than the device's. A missing value reads as 0.
             */
            private long startTime;
            private long endTime;
            private long serverTime;

            public String getPromotionId()
            {
                return promotionId;
            }
            public String getPromotionName()
            {
                return promotionName;
            }
            public int getPromotionStatus()
            {
                return promotionStatus;
            }
            public long getStartTime()
            {
                return startTime;
            }
            public long getEndTime()
            {
                return endTime;
            }
            public long getServerTime()
            {
                return serverTime;
            }
            
        }
    }
}
