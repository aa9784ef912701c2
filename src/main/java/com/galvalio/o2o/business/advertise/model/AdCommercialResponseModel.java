/*
 * Response wrapper that pairs BaseErrorModel's error fields with one AdCommercialResultModel
 * payload, read through getData.
 */
package com.galvalio.o2o.business.advertise.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class AdCommercialResponseModel extends BaseErrorModel implements BaseModel,Serializable {
    private AdCommercialResultModel data;
    public AdCommercialResultModel getData() {
        return data;
    }
}
