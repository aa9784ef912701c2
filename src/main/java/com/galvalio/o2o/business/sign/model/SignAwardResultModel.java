/*
 * Response of the sign award list request: data holds one SignAwardDataModel per award, next to
 * the status and error fields inherited from BaseErrorModel. No setters exist, so the fields are
 * only filled by the response parsing that SignAwardRequest sets up with this class. Getters
 * return values exactly as received, so any String may be null when the server omits it.
 */
package com.galvalio.o2o.business.sign.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SignAwardResultModel extends BaseErrorModel implements BaseModel, Serializable {
    
    /**
     * Null when the response carries no data; SignAwardFragment then treats the page as failed.
     */
    private List<SignAwardDataModel> data;

    public List<SignAwardDataModel> getData() {
        return data;
    }


    /**
     * One award row; all values stay raw strings as sent, with no parsing of times, ids or counts.
     */
    public class SignAwardDataModel implements BaseModel,Serializable {

        /**
         * id
         */
        private String id;
        /**
         * 用户id
         */
        private String uid;
        /**
         * 签到时间
         */
        private String sign_time;
        /**
         * 活动id
         */
        private String act_id;
        /**
         * 存包id
         */
        private String pack_id;
        /**
         * 赠品id
         */
        private String git_id;
        /**
         * 优惠券id
         */
        private String coupon_id;
        /**
         * 优惠券编号
         */
        private String coupon_no;

        /**
         * 商场名称
         */
        private String plaza_name;

        /**
         * 活动名称
         */
        private String pack_name;
        /**
         * 大图
         */
        private String pack_cover;

        /**
         * 礼包次数模式
         */
        private String pack_count_mode;
        /**
         * 礼包次数模式名称
         */
        private String pack_count_mode_name;
        /**
         * 礼券获取方式
         */
        private String git_receive;
        
        /**
         * 优惠券名称
         */
        private String coupon_title;
                
        /**
         * 优惠券状态
         */
        private int coupon_status;
        
        /**
         * 优惠券状态名称
         */
        private String coupon_status_name;
        
        /**
         * 点击跳转地址
         */
        private String detail_url;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Returned as the raw string; no date parsing is done here.
         */
        public String getSignTime() {
            return sign_time;
        }

        public String getActId() {
            return act_id;
        }

        public String getPackId() {
            return pack_id;
        }

        public String getGitId() {
            return git_id;
        }

        public String getCouponId() {
            return coupon_id;
        }

        public String getCouponNo() {
            return coupon_no;
        }

        /**
         * Plaza name, count mode name and receive text fill the three slots of the
         * sign_award_counts string in that order.
         */
        public String getPlazaName() {
            return plaza_name;
        }

        public String getPackName() {
            return pack_name;
        }

        /**
         * The cover image that SignAwardController loads into the row's image view.
         */
        public String getPackCover() {
            return pack_cover;
        }

        public String getPackCountMode() {
            return pack_count_mode;
        }

        public String getPackCountModeName() {
            return pack_count_mode_name;
        }

        public String getGitReceive() {
            return git_receive;
        }
        
        public String getCouponTitle() {
            return coupon_title;
        }
        
        /**
         * A primitive int, so a missing field reads as 0; the controller styles the status label
         * for 3, 4 and 5 and hides it for every other value.
         */
        public int getCouponStatus() {
            return coupon_status;
        } 
        
        /**
         * Shown as the label text only when the status is 3, 4 or 5.
         */
        public String getCouponStatusName() {
            return coupon_status_name;
        }  
        

        /**
         * Passed through H5Pages.DEFAULT_URL.getUrl when the row is clicked.
         */
        public String getDetailUrl() {
            return detail_url;
        }

    }
    
}
