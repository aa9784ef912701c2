/*
 * Response model for a recommended-coupon list. The payload sits in data, whose coupons list holds
 * CouponEntity objects. These implement CouponItem, so they can feed
 * CouponPreviewItem.limitPreview or any list keyed by view type. getList reaches through data in
 * one null-safe step.
 */
package com.galvalio.o2o.business.appliance.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐优惠券返回模型
 * 
 */
@SuppressWarnings({"rawtypes", "serial"})
public class CouponListResponseModel extends BaseErrorModel{
    private DataEntity data;

    public static class DataEntity implements Serializable{
        private List<CouponEntity> coupons;

        public List<CouponEntity> getCoupons() {
            return coupons;
        }
    }

    /**
     * 优惠券
     */
    public static class CouponEntity implements CouponItem, Serializable{
        /**
         * The snake-case fields are exposed under CouponItem's names: icon as getPic and
         * product_id as getId.
         */
        private int pay_type;
        private float ori_price;
        private String icon;
        private String product_id;
        private String subtitle;
        private String title;
        private String store_name;
        private float sale_price;
        private String saleNum;

        @Override
        public String getPic() {
            return icon;
        }

        public float getOriPrice() {
            return ori_price;
        }
        @Override
        public int getPayType() {
            return pay_type;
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
        public String getId() {
            return product_id;
        }

        @Override
        public String getSaleNum() {
            return saleNum;
        }

        @Override
        public int getViewType() {
            // This is the same view type 4 as DianqiDetailResponseModel.CouponEntity, so both
            // coupon kinds render alike. CouponPreviewItem replaces it with 5 only for the first
            // preview entry.
            return 4;
        }
    }

    public DataEntity getData() {
        return data;
    }

    public List<CouponEntity> getList() {
        // Returns null, not an empty list, when data is absent; otherwise returns whatever coupons
        // holds, which may be null.
        return data == null ? null : data.getCoupons();
    }
}
