/*
 * Response wrapper for the winners list. getData returns the stored list itself, which is null
 * until populated and may be empty.
 */
package com.galvalio.o2o.business.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Model：中奖记录
 */
public class LotteryPrizeModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<LotteryPrizeItemModel> data;
    
    public List<LotteryPrizeItemModel> getData() {
        return data;
    }
}
