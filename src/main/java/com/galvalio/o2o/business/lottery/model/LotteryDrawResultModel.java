/*
 * Response wrapper for a draw. It pairs the inherited error fields with one draw data object,
 * which is null until populated.
 */
package com.galvalio.o2o.business.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Model：抽奖结果
 */
public class LotteryDrawResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private LotteryDrawDataModel data;

    public LotteryDrawDataModel getData() {
        return data;
    }
}
