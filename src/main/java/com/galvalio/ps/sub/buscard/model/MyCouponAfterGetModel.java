/*
 * Response wrapper whose Data pairs a PrelockResult with a list of MyCouponModel.Data coupons, and
 * either can be replaced through setters. PrelockResult describes one coupon product, with prices
 * as Strings, times as longs and states as ints. It exposes getters only, so its values are only
 * read in the shown code.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class MyCouponAfterGetModel extends Response<MyCouponAfterGetModel.Data> {

    public static class Data implements Serializable {

        /**
         * PrelockResult must stay Serializable because Data is Serializable and this field is not
         * transient; otherwise Java serialization of Data throws NotSerializableException.
         */
        private PrelockResult prelockResult;
        /**
         * The setter stores the given list itself, so later changes the caller makes to that list
         * show up here.
         */
        private List<MyCouponModel.Data> coupons;

        public MyCouponAfterGetModel.Data.PrelockResult getPrelockResult() {
            return prelockResult;
        }

        public void setPrelockResult(MyCouponAfterGetModel.Data.PrelockResult prelockResult) {
            this.prelockResult = prelockResult;
        }

        public List<MyCouponModel.Data> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<MyCouponModel.Data> coupons) {
            this.coupons = coupons;
        }

        /**
         * It is a static nested class, so it can be built and passed around without a Data
         * instance.
         */
        public static class PrelockResult  implements Serializable {


            /**
             * productNo has no documented format here and is kept as raw text.
             */
            private String productNo;
            /**商品市场价*/
            private String marketPrice;
            /**特殊类型*/
            private int specialType;
            /**券id*/
            private String couponNo;
            /**合同id*/
            private int contractid;

            /**可用门店列表*/
            private String useStore;
            /**商品原价*/
            private String origPrice;
            /**商品类型*/
            private int productType;
            /**副标题*/
            private String subTitle;
            /**有效期开始时间*/
            private long validStartTime;
            /**标题*/
            private String title;
            /**
             * source has no documented meaning here; it reads 0 until filled.
             */
            private int source;
            /**过期状态*/
            private int isExpired;
            /**门店信息展现*/
            private String storeInfoTips;
            /**订单号*/
            private String orderNo;
            /**当前卡券状态*/
            private int couponStatus;
            /**购买时间*/
            private long buyTime;
            /**
             * topPics is a list of strings that is null until filled, and its getter returns the
             * list itself rather than a copy.
             */
            private List<String> topPics;
            /**有效期结束时间*/
            private long validEndTime;
            /**门店展示规则*/
            private int storeShowType;
            /**销售价*/
            private String salePrice;
            /**会员id*/
            private String memberId;
            /**规格号*/
            private String specNo;
            /**使用时间*/
            private long useTime;

            public String getProductNo() {
                return productNo;
            }

            /**
             * Prices are Strings, so arithmetic needs parsing first; compared as text, "9.9" sorts
             * after "10".
             */
            public String getMarketPrice() {
                return marketPrice;
            }

            public int getSpecialType() {
                return specialType;
            }

            public String getCouponNo() {
                return couponNo;
            }

            public int getContractid() {
                return contractid;
            }

            public String getUseStore() {
                return useStore;
            }

            public String getOrigPrice() {
                return origPrice;
            }

            public int getProductType() {
                return productType;
            }

            public String getSubTitle() {
                return subTitle;
            }

            /**
             * The start, end, buy and use times are longs that read 0 until filled; the class
             * fixes no unit for them.
             */
            public long getValidStartTime() {
                return validStartTime;
            }

            public String getTitle() {
                return title;
            }

            /**
             * isExpired and couponStatus are int codes whose values this class does not define.
             */
            public int getIsExpired() {
                return isExpired;
            }

            public String getStoreInfoTips() {
                return storeInfoTips;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getCouponStatus() {
                return couponStatus;
            }

            public long getBuyTime() {
                return buyTime;
            }

            public long getValidEndTime() {
                return validEndTime;
            }

            public int getStoreShowType() {
                return storeShowType;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getSpecNo() {
                return specNo;
            }

            public long getUseTime() {
                return useTime;
            }

            public int getSource() {
                return source;
            }

            public List<String> getTopPics() {
                return topPics;
            }
        }
    }
}
