/*
 * One record with a prize id, a long win time, a uid, a region name, a phone and a flag string,
 * each read through a getter; region_name is read through getRegionName.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CrazySmartDetailModel implements BaseModel, Serializable {

    private String prize_id;
    /**
     * Primitive long, so it reads 0 when the value was never set.
     */
    private long win_time;
    private String uid;
    private String region_name;
    private String phone;
    private String flag;
    
    public String getFlag() {
        return flag;
    }
    
    public String getPrizeId() {
        return prize_id;
    }
    
    public long getWinTime() {
        return win_time;
    }
    
    public String getUid() {
        return uid;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getRegionName() {
        return region_name;
    }
}
