/*
 * Wraps a LotteryInnerResultDataModel behind the fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LotteryInnerResultModel extends BaseErrorModel implements BaseModel, Serializable{
    /**
     * Package-private rather than private, so classes in this package can assign it directly.
     */
    LotteryInnerResultDataModel data;

    public LotteryInnerResultDataModel getData() {
        return data;
    }
}
