/*
 * Prize item with a reward name and a count; the count is kept as a String, not a number, so
 * callers must parse it.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 甩出碎片数据源
 */

public class ShakeCollectPrizeItemModel implements BaseModel, Serializable {

    private String rewardName;
    private String num;

    public String getRewardName() {
        return rewardName;
    }

    public String getNum() {
        return num;
    }
}
