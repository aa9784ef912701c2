package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A shake success rate valid from startTime to endTime (seconds, both ends included). The rate
 * lies between 0 and 1.
 */
public class ShakeRatesModel implements BaseModel, Serializable {

    private long startTime;
    private long endTime;
    private float rate;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getRate() {
        return rate;
    }
}
