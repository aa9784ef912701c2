/*
 * Read-only result record holding a type and a reward name, a once_unit count, a status code and a
 * list of LotteryPrizeDataModel entries.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class LotteryInnerResultDataModel implements BaseModel, Serializable{
    private String type;
    private String reward_name;
    private int once_unit;
    /**
     * The getter returns this list itself, not a copy, so changes made through it alter the model.
     */
    private List<LotteryPrizeDataModel> przie_data;
    private int status;

    public String getType() {
        return type;
    }
    public String getReward_name() {
        return reward_name;
    }
    public int getOnce_unit() {
        return once_unit;
    }
    public List<LotteryPrizeDataModel> getPrzie_data() {
        return przie_data;
    }
    public int getStatus() {
        return status;
    }
}
