/*
 * Models the coupons shown on a brand detail home page: info gives a total and a hasMore flag, and
 * list holds coupon entries. Each entry has setters for stock, brandId, brandName and
 * needRefreshStock. This lets stock and brand values be written onto an entry after loading, and
 * the refresh flag be set or cleared.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情的首页超惠优惠券
 *
 */
public class BrandDetailsHomeCouponsModel extends BaseErrorModel implements BaseModel, Serializable {

    private BrandDetailsHomeCouponsDataModel data; //数据实体

    public BrandDetailsHomeCouponsDataModel getData() {
        return data;
    }

    public static class BrandDetailsHomeCouponsDataModel implements BaseModel, Serializable {
        private BrandDetailsHomeCouponsDataInfoModel info;
        private List<BrandHomeCouponsDetailModel> list;

        public BrandDetailsHomeCouponsDataInfoModel getInfo() {
            return info;
        }

        public List<BrandHomeCouponsDetailModel> getList() {
            return list;
        }

        /**
         * Prices are Strings, while stock is an int.
         */
        public static class BrandHomeCouponsDetailModel implements BaseModel, Serializable {
            private String title; //标题
            private String dateScope; //有效期
            private String couponId; // 优惠券ID
            private String detailURL; //优惠券跳转链接
            private String finalPrice; // 现价
            private String oriPrice; //原价
            private String brandId; //品牌ID
            /**
             * False by default; only setNeedRefreshStock changes it.
             */
            private boolean needRefreshStock; //是否需要刷新库存量
            /**
             * Primitive int, so it is 0 until set and never null; a value of 0 therefore cannot
             * tell an empty stock from one not yet filled.
             */
            private int stock;
            private String brandName;

            public String getTitle() {
                return title;
            }

            public String getDateScope() {
                return dateScope;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getDetailURL() {
                return detailURL;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public String getOriPrice() {
                return oriPrice;
            }
            
            public int getStock(){
                return stock;
            }
            
            public void setStock(int stock){
                this.stock = stock;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public boolean isNeedRefreshStock() {
                return needRefreshStock;
            }

            public void setNeedRefreshStock(boolean needRefreshStock) {
                this.needRefreshStock = needRefreshStock;
            }
        }

        /**
         * Summary of the coupon list: a total count and whether more entries exist.
         */
        public static class BrandDetailsHomeCouponsDataInfoModel implements BaseModel, Serializable {
            private int total;
            /**
             * Primitive boolean that is false unless assigned, so a missing value reads as no more
             * entries.
             */
            private boolean hasMore;
            
            public int getTotal(){
                return total;
            }
            
            public boolean isHasMore(){
                return hasMore;
            }
            
        }
    }
}
