/*
 * Maps Integer keys to LotteryPrizeDetailDataModel entries; the getter returns the map itself, not
 * a copy, so a caller's edits change this model.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.Map;

public class LotteryGetPrizeInfoDataModel implements BaseModel, Serializable{
    private Map<Integer,LotteryPrizeDetailDataModel> prize_detail;

    public Map<Integer, LotteryPrizeDetailDataModel> getPrize_detail() {
        return prize_detail;
    }
}
