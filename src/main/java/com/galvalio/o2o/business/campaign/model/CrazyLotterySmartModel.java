/*
 * Reply model that pairs BaseErrorModel fields with one SmartData payload, read through getData
 * and replaced through setData. SmartData holds a coupon code and id, a reward name, display text,
 * a flag string, a flash link and three int status flags, all with getters and setters. The same
 * three status flags also appear in CrazyLotteryAddModel and CrazyLotteryTimeModel, so callers can
 * treat them alike across these replies.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CrazyLotterySmartModel extends BaseErrorModel implements Serializable{

    private SmartData data;

    public SmartData getData() {
        return data;
    }

    public void setData(SmartData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating a SmartData needs an enclosing CrazyLotterySmartModel
     * instance.
     */
    public class SmartData implements Serializable {
        
        private String couponCode;
        private String couponId;
        private String rewardName;
        private String showText;
        /**
         * Flag is kept as free text, and this class checks none of its values.
         */
        private String flag;
        /**
         * These int flags default to 0, so a missing value and an explicit 0 cannot be told apart
         * after the object is built.
         */
        private int pay_status;// 是否参加付费活动
        private String flash_link;// h5链接
        private int share_status;// 是否参加分享活动
        private int sign_status;// 是否参加关注

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getShowText() {
            return showText;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getFlash_link() {
            return flash_link;
        }

        public void setFlash_link(String flash_link) {
            this.flash_link = flash_link;
        }

        public int getShare_status() {
            return share_status;
        }

        public void setShare_status(int share_status) {
            this.share_status = share_status;
        }

        public int getSign_status() {
            return sign_status;
        }

        public void setSign_status(int sign_status) {
            this.sign_status = sign_status;
        }
    }
}
