/*
 * Maps a lock-result JSON object onto a LockStatus bean. The identifier comes from "couponid" when
 * present and otherwise from "voucherid", followed by the integer "lock" and "reasoncode" and the
 * string "reasonmsg".
 */
package com.mirero.app.cinema.model.util;

import org.json.JSONException;
import org.json.JSONObject;

public class LockStatusUtil {

    /**
     * Uses strict getters, so a missing or mistyped key throws JSONException to the caller rather
     * than leaving a default; this includes the case where neither id key exists.
     */
    public static LockStatus getLockStatus(JSONObject obj) throws JSONException {
        LockStatus lockStatus = new LockStatus();
        String couponId;
        if (obj.has("couponid")) {
            couponId = obj.getString("couponid");
            
        } else {
            couponId = obj.getString("voucherid");
        }
        lockStatus.setCouponId(couponId);
        lockStatus.setLocked((obj.getInt("lock")));
        lockStatus.setReasoncode(obj.getInt("reasoncode"));
        lockStatus.setReasonmsg(obj.getString("reasonmsg"));
        return lockStatus;
    }

    /**
     * Plain mutable holder; locked keeps the raw integer from JSON rather than a boolean.
     */
    public static class LockStatus {
        private String couponId;
        private int locked;
        private int reasoncode;
        private String reasonmsg;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getLocked() {
            return locked;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public int getReasoncode() {
            return reasoncode;
        }

        public void setReasoncode(int reasoncode) {
            this.reasoncode = reasoncode;
        }

        public String getReasonmsg() {
            return reasonmsg;
        }

        public void setReasonmsg(String reasonmsg) {
            this.reasonmsg = reasonmsg;
        }
    }
}
