/*
 * Rules response whose whole payload is one string, returned as stored next to the inherited error
 * fields.
 */
package com.galvalio.o2o.business.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Model：抽奖规则
 */
public class LotteryRulesModel extends BaseErrorModel implements BaseModel, Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
