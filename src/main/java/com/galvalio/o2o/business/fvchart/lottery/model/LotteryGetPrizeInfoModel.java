/*
 * Response wrapper that pairs the fields inherited from BaseErrorModel with a
 * LotteryGetPrizeInfoDataModel payload, which stays null until something assigns it.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LotteryGetPrizeInfoModel extends BaseErrorModel implements BaseModel, Serializable{
    private LotteryGetPrizeInfoDataModel data;

    public LotteryGetPrizeInfoDataModel getData() {
        return data;
    }
}
