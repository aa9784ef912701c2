/*
 * Wraps a single MemberCardDetailModel in the BaseErrorModel envelope; getData returns null when
 * no detail was filled.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class MemberCardDetailDataModel extends BaseErrorModel implements BaseModel, Serializable {


    private MemberCardDetailModel data;

    public MemberCardDetailModel getData() {
        return data;
    }

}
