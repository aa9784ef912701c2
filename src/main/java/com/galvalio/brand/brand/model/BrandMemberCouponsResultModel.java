/*
 * Holds the member coupon list response: data holds a list model whose datas are coupon details
 * with code, title, end time, URL and msg, all kept as Strings.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 会员领券-Model
 */
public class BrandMemberCouponsResultModel extends BaseErrorModel implements Serializable{

    /**
     * This field is null until filled, as is the inner datas list, so callers check both before
     * iterating.
     */
    private BrandMemberCouponListModel data;

    public BrandMemberCouponListModel getData() {
        return data;
    }

    public static class BrandMemberCouponListModel implements BaseModel,Serializable{

        private List<BrandMemberCouponDetailModel> datas;

        public List<BrandMemberCouponDetailModel> getDatas() {
            return datas;
        }

        public static class BrandMemberCouponDetailModel implements BaseModel,Serializable{

            /**券CODE*/
            private String couponCode;

            /**券名称*/
            private String title;

            /**券结束时间*/
            private String validEndTime;

            /**领券H5页面URL*/
            private String url;

            /**
             * msg is read through getMsg like the other fields; no field is parsed or checked
             * here, so validEndTime stays the raw String it arrived as.
             */
            private String msg;

            public String getCouponCode() {
                return couponCode;
            }

            public String getValidEndTime() {
                return validEndTime;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
