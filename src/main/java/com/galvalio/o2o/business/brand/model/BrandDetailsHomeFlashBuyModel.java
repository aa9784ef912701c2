/*
 * Holds a brand page's flash-buy response as nested value objects. The outer class adds one data
 * node to the error fields it inherits from BaseErrorModel. That node holds a promotion info
 * block, a list of goods entries and a brand id. Each nested type is Serializable and a BaseModel,
 * so the whole tree can be passed on as one object. Only brandId can change after the object is
 * built; every other value is read through getters.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * data stays null until it is filled, so callers of getData must check for null before they go
 * deeper.
 */
public class BrandDetailsHomeFlashBuyModel extends BaseErrorModel implements BaseModel, Serializable
{
    private BrandDetailsHomeFlashBuyDataModel data;

    public BrandDetailsHomeFlashBuyDataModel getData()
    {
        return data;
    }

    public static class BrandDetailsHomeFlashBuyDataInfoModel implements BaseModel, Serializable
    {
        private String promotionId;
        private int status;
        /**
         * The start, end and server times are longs kept side by side, so they can be compared
         * with one another; each defaults to 0 when unset.
         */
        private long startTime;
        private long endTime;
        private long serverTime;

        public long getStartTime()
        {
            return startTime;
        }

        public String getPromotionId()
        {
            return promotionId;
        }

        public int getStatus()
        {
            return status;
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

    public static class BrandDetailsHomeFlashBuyDataModel implements BaseModel, Serializable {
        private List<BrandHomeFlashBuyDetailModel> list;
        /**
         * info and list default to null when absent, so each needs a null check before use.
         */
        private BrandDetailsHomeFlashBuyDataInfoModel info;
        private String brandId;

        public BrandDetailsHomeFlashBuyDataInfoModel getInfo()
        {
            return info;
        }

        public List<BrandHomeFlashBuyDetailModel> getList()
        {
            return list;
        }

        public String getBrandId() {
            return brandId;
        }

        /**
         * This is the only mutator in the file, and it lets a caller attach or replace the brand
         * id after the object is built.
         */
        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public static class BrandHomeFlashBuyDetailModel implements BaseModel, Serializable
        {
            private String goodsId;
            private String goodsName;
            private String goodsSn;
            private String goodsPic;
            /**
             * Prices here are floats, not the Strings used by the recommend and flash-sale list
             * items, so they can be read as numbers directly.
             */
            private float finalPrice;
            private float oriPrice;
            private String detailUrl;
            private int stockNum;
            private int totalStockNum;

            public int getTotalStockNum()
            {
                return totalStockNum;
            }

            public int getStockNum()
            {
                return stockNum;
            }

            public String getDetailUrl()
            {
                return detailUrl;
            }

            public float getFinalPrice()
            {
                return finalPrice;
            }

            public float getOriPrice()
            {
                return oriPrice;
            }

            public String getGoodsPic()
            {
                return goodsPic;
            }

            public String getGoodsSn()
            {
                return goodsSn;
            }

            public String getGoodsName()
            {
                return goodsName;
            }

            public String getGoodsId()
            {
                return goodsId;
            }

        }

    }

}
