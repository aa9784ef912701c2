/*
 * Adds a DailySaleDataModel data payload on top of BaseErrorModel. The only accessor is a getter,
 * so this class never assigns data itself.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class DailySaleGoodsListResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private DailySaleDataModel data;
    
    public DailySaleDataModel getData() {
        return data;
    }

}
