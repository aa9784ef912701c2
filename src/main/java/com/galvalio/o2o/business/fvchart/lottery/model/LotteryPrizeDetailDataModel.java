/*
 * Prize detail with a name, a picture string, and counts of use and limits both per day and in
 * total, all read-only.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class LotteryPrizeDetailDataModel implements BaseModel, Serializable{
    private String name;
    private String pic;
    /**
     * The used and limit counts are held independently and never compared, so a used value above
     * its limit is kept as it is.
     */
    private int day_used;
    private int total_used;
    private int day_limit;
    private int total_limit;
    public String getName() {
        return name;
    }
    public String getPic() {
        return pic;
    }
    public int getDay_used() {
        return day_used;
    }
    public int getTotal_used() {
        return total_used;
    }
    public int getDay_limit() {
        return day_limit;
    }
    public int getTotal_limit() {
        return total_limit;
    }
}
