/*
 * Wraps the result of a draw: data holds the reward's type, name, count, coupon id and code, and a
 * status. Only type and count have setters, so callers can adjust those two after the result is
 * read while the other fields stay as received.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LotteryDrawModel extends BaseErrorModel implements BaseModel{
    private LotteryData data;

    public LotteryData getData() {
        return data;
    }

    /**
     * LotteryData is a static nested class, so it can be created without a LotteryDrawModel
     * instance.
     */
    public static class LotteryData implements Serializable {
        private String type;
        private String reward_name;
        /**
         * count is a primitive int, so it reads 0 when never set.
         */
        private int count;
        private String coupon_id;
        private String coupon_code;
        private String status;


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReward_name() {
            return reward_name;
        }


        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public String getStatus() {
            return status;
        }
    }
}
