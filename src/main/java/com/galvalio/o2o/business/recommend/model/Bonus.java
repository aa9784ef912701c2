/*
 * Holds one reward entry as three strings: its name, an amount kept as text rather than a number,
 * and its unit. It has only plain getters and setters, with no validation or conversion.
 */
package com.galvalio.o2o.business.recommend.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class Bonus  implements BaseModel,Serializable{
    private String rewardName;
    private String count;
    private String rewardUnit;

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }
}
