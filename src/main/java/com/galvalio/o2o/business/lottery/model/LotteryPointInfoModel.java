/*
 * Response wrapper for points info. It pairs the inherited error fields with one points-info data
 * object, which stays null until populated.
 */
package com.galvalio.o2o.business.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Model：抽奖可用的积分，和可以进行抽奖的机会
 */
public class LotteryPointInfoModel extends BaseErrorModel implements BaseModel, Serializable {
    private LotteryPointInfoDataModel data;

    public LotteryPointInfoDataModel getData() {
        return data;
    }
}
