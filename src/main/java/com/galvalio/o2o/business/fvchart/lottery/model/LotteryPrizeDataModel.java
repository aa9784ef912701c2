/*
 * Read-only prize record with an int id and type, a title and subtitle, a once_unit count, and a
 * coupon code and coupon id as strings. Nothing in the class assigns its fields, so a fresh
 * instance returns null and 0.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class LotteryPrizeDataModel implements BaseModel,Serializable{
    private int prize_id;
    /**
     * The class gives prize_type no meaning of its own; any int is held as it is.
     */
    private int prize_type;
    private String title;
    private String sub_title;
    private int once_unit;
    private String coupon_code;
    private String coupon_id;

    public int getPrize_id() {
        return prize_id;
    }
    public int getPrize_type() {
        return prize_type;
    }
    public String getTitle() {
        return title;
    }
    public String getSub_title() {
        return sub_title;
    }
    public int getOnce_unit() {
        return once_unit;
    }
    public String getCoupon_code() {
        return coupon_code;
    }
    public String getCoupon_id() {
        return coupon_id;
    }
}
