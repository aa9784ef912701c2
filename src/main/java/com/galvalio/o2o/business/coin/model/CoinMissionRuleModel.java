/*
 * Response model whose payload is a single string in data. It can be read through getData, but the
 * class offers no setter.
 */
package com.galvalio.o2o.business.coin.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 *  知客任务规则API
 */
public class CoinMissionRuleModel extends BaseErrorModel {


    String data;

    /**
     * @return the data
     */
    public String getData() {
        return data;
    }

}
