/*
 * Response whose Data body describes a draw result: type, reward name, count, status, and coupon
 * code and id.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class LotteryDrawModel extends Response<LotteryDrawModel.Data> {

    /**
     * Static nested, so it can be created on its own. Only type and count have setters, so callers
     * can change those two while the reward, status and coupon fields stay as they were read.
     */
    public static class Data implements Serializable {

        private String type;
        private String reward_name;
        private int count;
        private String status;
        private String coupon_code;
        private String coupon_id;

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
