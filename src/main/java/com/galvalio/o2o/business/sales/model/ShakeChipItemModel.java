/*
 * Read-only chip entry with a reward name, a user count and a total count; the counts are ints, so
 * missing values read as 0.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ShakeChipItemModel implements BaseModel, Serializable {

    private String rewardName;
    private int userNum;
    private int allNum;

    public String getRewardName() {
        return rewardName;
    }

    public int getUserNum() {
        return userNum;
    }

    public int getAllNum() {
        return allNum;
    }
}
