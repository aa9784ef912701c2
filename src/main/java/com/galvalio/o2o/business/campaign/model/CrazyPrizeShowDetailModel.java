/*
 * One prize entry with ids, a name, a type, a coupon code and a long win time, exposed through
 * getters only. The getter names drop the underscores, so prize_id is read through getPrizeId.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CrazyPrizeShowDetailModel implements BaseModel, Serializable {

    private String prize_id;
    private String couponId;
    private String prize_name;
    private String prize_type;
    /**
     * Primitive long, so it reads 0 when the value was never set.
     */
    private long win_time;
    private String couponCode;
    
    public long getWinTime() {
        return win_time;
    }
    
    public String getPrizeId() {
        return prize_id;
    }
    
    public String getPrizeName() {
        return prize_name;
    }
    
    public String getPrizeType() {
        return prize_type;
    }
    
    public String getCouponId() {
        return couponId;
    }
    
    public String getCouponCode() {
        return couponCode;
    }
}
