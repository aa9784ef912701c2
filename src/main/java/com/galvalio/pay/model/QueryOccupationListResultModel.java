/*
 * Occupation list reply that extends BaseErrorModel; Lombok generates getters for its business
 * code and its list of OccupationDetailModel entries.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class QueryOccupationListResultModel extends BaseErrorModel implements DataModel,Serializable{

    @Getter
    private String code;
    @Getter
    private List<OccupationDetailModel> data;
}
