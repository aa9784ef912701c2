/*
 * Carries a growth value with two int flags, status and enabled. Any key absent from the source
 * leaves its field at 0.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 读取勤勉值model
 */

public class GetGrowthValueForTodayModel implements BaseModel, Serializable {

    private int status;

    private int enabled;

    private int growthValue;

    public int getStatus() {
        return this.status;
    }

    public int getGrowthValue() {
        return this.growthValue;
    }

    public int getEnabled() {
        return this.enabled;
    }

}
