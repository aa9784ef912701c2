/*
 * Response wrapper that adds a CardPackageDataModel payload, read through getData, to the error
 * fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CardPackageModel extends BaseErrorModel implements BaseModel, Serializable {

    private CardPackageDataModel data;

    public CardPackageDataModel getData() {
        return data;
    }
}
