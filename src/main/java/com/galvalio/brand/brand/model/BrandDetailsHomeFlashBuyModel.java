/*
 * Models a brand's flash-sale block: info carries a status, a promotion ID and start, end and
 * server times, and list holds the sale goods. brandId can be set on the data object after
 * loading. Prices are floats and stock counts are ints, so unlike most models here they need no
 * parsing.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsHomeFlashBuyModel extends BaseErrorModel implements BaseModel, Serializable {

    private BrandDetailsHomeFlashBuyDataModel data; //数据实体

    public BrandDetailsHomeFlashBuyDataModel getData() {
        return data;
    }

    public static class BrandDetailsHomeFlashBuyDataModel implements BaseModel, Serializable {
        private BrandDetailsHomeFlashBuyDataInfoModel info;
        /**
         * The only field in this file with a setter, so it can be stamped onto the data after it
         * is received.
         */
        private String brandId;
        private List<BrandHomeFlashBuyDetailModel> list;

        public BrandDetailsHomeFlashBuyDataInfoModel getInfo() {
            return info;
        }

        public List<BrandHomeFlashBuyDetailModel> getList() {
            return list;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public static class BrandHomeFlashBuyDetailModel implements BaseModel, Serializable {
            private String goodsId;
            private String goodsName;
            /**
             * Float prices can carry rounding error: for example, 0.1f is stored as about
             * 0.100000001. Format them before display rather than printing the raw value.
             */
            private float finalPrice;
            private float oriPrice;
            private String detailUrl;
            private String goodsPic;
            private String goodsSn;
            /**
             * Both stock counts are primitive ints, 0 until assigned.
             */
            private int stockNum;
            private int totalStockNum;
            
            public int getTotalStockNum(){
                return totalStockNum;
            }
            
            public int getStockNum(){
                return stockNum;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public float getFinalPrice() {
                return finalPrice;
            }

            public float getOriPrice() {
                return oriPrice;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsId() {
                return goodsId;
            }
        }

        public static class BrandDetailsHomeFlashBuyDataInfoModel implements BaseModel, Serializable {
            private int status;
            private String promotionId;
            /**
             * Times are longs and status is an int, all 0 until assigned. serverTime arrives in
             * the same object as the start and end times.
             */
            private long startTime;
            private long endTime;
            private long serverTime;

            public long getStartTime() {
                return startTime;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public int getStatus() {
                return status;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getServerTime(){
                return serverTime;
            }
        }
    }
}
