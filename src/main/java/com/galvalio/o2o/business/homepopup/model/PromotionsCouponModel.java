/*
 * Holds the response of the coupon popup request. Status and message come from the base error
 * model, and data carries the coupon to show. It is Serializable so a fragment can carry it in its
 * argument bundle. The inner info class is a plain bean: two int flags, a reason, and the coupon's
 * id, title, subtitle and picture.
 */
package com.galvalio.o2o.business.homepopup.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/** 优惠券活动弹窗 */
public class PromotionsCouponModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * Has no setter; it is null when the response carries no coupon, and both the loader and the
     * view check for that before use.
     */
    private PromotionsCouponInfoModel data;

    public PromotionsCouponInfoModel getData() {
        return data;
    }

    /**
     * Declared as a non-static inner class, so each instance keeps a reference to its enclosing
     * model. Serializing an instance therefore also serializes that model, which works because the
     * model is Serializable too.
     */
    public class PromotionsCouponInfoModel implements Serializable {
        private int isPush;
        private int isPushed;
        private String reason;
        /**
         * Sent as the only parameter of the receive request.
         */
        private String couponId;
        /**
         * Shown as the popup heading and also used as the product name in the order opened after a
         * successful receive.
         */
        private String couponTitle;
        private String couponSubTitle;
        /**
         * Passed to the image view's loadImage, which loads the picture.
         */
        private String couponPic;

        public int getIsPush() {
            return isPush;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }

        public int getIsPushed() {
            return isPushed;
        }

        public void setIsPushed(int isPushed) {
            this.isPushed = isPushed;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getCouponSubTitle() {
            return couponSubTitle;
        }

        public void setCouponSubTitle(String couponSubTitle) {
            this.couponSubTitle = couponSubTitle;
        }

        public String getCouponPic() {
            return couponPic;
        }

        public void setCouponPic(String couponPic) {
            this.couponPic = couponPic;
        }
    }
}
