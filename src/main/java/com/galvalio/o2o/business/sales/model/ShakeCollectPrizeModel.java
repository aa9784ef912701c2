/*
 * Response wrapper that adds one ShakeCollectPrizeDataModel, a collect configuration with a prize
 * item list, to the base error fields.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 甩出碎片
 */

public class ShakeCollectPrizeModel extends BaseErrorModel implements BaseModel, Serializable {

    private ShakeCollectPrizeDataModel data;

    public ShakeCollectPrizeDataModel getData() {
        return data;
    }
}
