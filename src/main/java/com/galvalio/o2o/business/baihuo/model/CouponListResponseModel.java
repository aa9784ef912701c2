/*
 * Models the coupon list response. Its CouponEntity maps snake_case fields onto the CouponItem
 * getters, so these coupons render like the ones in the detail response.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 商品券商品列表
 */
public class CouponListResponseModel extends BaseErrorModel{
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Returns null when data is absent; otherwise returns the coupons list, which may itself be
     * null.
     */
    public List<CouponEntity> getList(){
        return data == null ? null : data.getCoupons();
    }
    public static class DataEntity implements Serializable{
        private List<CouponEntity> coupons;

        public List<CouponEntity> getCoupons() {
            return coupons;
        }
    }
    /**
     * The id comes from product_id and the picture from icon, so code written against CouponItem
     * need not know these field names. The view type is 4, the same as the detail response's
     * coupon.
     */
    public static class CouponEntity implements Serializable, CouponItem {
        private String product_id;
        private String icon;
        private String title;
        private String saleNum;
        private String subtitle;
        private float sale_price;
        private float ori_price;
        private String store_name;
        private int pay_type;

        @Override
        public int getViewType() {
            return 4;
        }

        @Override
        public String getPic() {
            return icon;
        }

        /**
         * The original price, store name and subtitle are left out of CouponItem and can only be
         * read through this concrete type.
         */
        public float getOriPrice() {
            return ori_price;
        }

        @Override
        public int getPayType() {
            return pay_type;
        }

        @Override
        public String getId() {
            return product_id;
        }

        @Override
        public float getSalePrice() {
            return sale_price;
        }

        public String getStoreName() {
            return store_name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSaleNum() {
            return saleNum;
        }
    }
}
