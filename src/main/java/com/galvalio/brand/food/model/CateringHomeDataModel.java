/*
 * Top-level response that inherits whatever BaseErrorModel carries and adds data, the
 * CateringHomeDataDetailModel payload, which is null until populated.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CateringHomeDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private CateringHomeDataDetailModel data;

    public CateringHomeDataDetailModel getData() {
        return data;
    }
}
