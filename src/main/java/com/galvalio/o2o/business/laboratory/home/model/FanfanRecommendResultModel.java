/*
 * Response model that extends BaseErrorModel and carries one FanfanStoreModel payload. The payload
 * can only be read through getData, since no setter is declared.
 */
package com.galvalio.o2o.business.laboratory.home.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 凡凡推荐结果
 *
 */
public class FanfanRecommendResultModel extends BaseErrorModel implements BaseModel, Serializable{
    private FanfanStoreModel data;

    public FanfanStoreModel getData() {
        return data;
    }

}
