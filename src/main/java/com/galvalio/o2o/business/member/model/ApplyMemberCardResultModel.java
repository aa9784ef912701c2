/*
 * Holds a settable list of ApplyMemberCardDataModel entries. It also extends BaseErrorModel, so it
 * carries error fields of its own besides those of the wrapping response.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ApplyMemberCardResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<ApplyMemberCardDataModel> list;

    public List<ApplyMemberCardDataModel> getList() {
        return list;
    }

    public void setList(List<ApplyMemberCardDataModel> list) {
        this.list = list;
    }
}
