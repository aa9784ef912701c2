/*
 * Holds a brand detail coupons response, in which data wraps an info object with an int total and
 * a list of coupon details, all as static nested classes. The total is read from its own field,
 * not computed from the list, and nothing here ties it to the list's size.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情-品牌优惠
 *
 */
public class BrandDetailsHomeCouponsModel extends BaseErrorModel implements DataModel, Serializable{

    private BrandDetailsHomeCouponsDataModel data;

    public BrandDetailsHomeCouponsDataModel getData() {
        return data;
    }
    public static class BrandDetailsHomeCouponsDataModel implements DataModel, Serializable{
        private BrandDetailsHomeCouponsDataInfoModel info;
        private List<BrandHomeCouponDetailModel> list;



        public BrandDetailsHomeCouponsDataInfoModel getInfo() {
            return info;
        }
        public List<BrandHomeCouponDetailModel> getList() {
            return list;
        }
        public static class BrandDetailsHomeCouponsDataInfoModel implements DataModel, Serializable{
            /**
             * A primitive int, so a missing total reads as 0.
             */
            private int total;

            public int getTotal() {
                return total;
            }

        }
        /**
         * Each coupon has a title, date scope and price as strings. brandId and brandName have
         * setters, so they can be filled in after the entry is read, while the other fields have
         * getters only.
         */
        public static class BrandHomeCouponDetailModel implements DataModel, Serializable{
            private String title;
            private String dateScope;
            private String price;
            private String brandId;
            private String brandName;
            
            public String getTitle() {
                return title;
            }
            public String getDateScope() {
                return dateScope;
            }
            public String getPrice() {
                return price;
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
        }

    }
}
