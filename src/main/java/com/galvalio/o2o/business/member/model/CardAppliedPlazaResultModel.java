/*
 * Response wrapper whose data is a list of CardAppliedPlazaDataModel entries, alongside the error
 * fields from BaseErrorModel. data has no setter.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CardAppliedPlazaResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<CardAppliedPlazaDataModel> data;

    public List<CardAppliedPlazaDataModel> getData() {
        return data;
    }
}
