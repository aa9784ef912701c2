/*
 * Response envelope that adds a data payload, readable through getData but with no setter, to the
 * fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/*
 *  申请会员卡 返回的model
 */

public class ApplyMemberCardModel extends BaseErrorModel implements BaseModel, Serializable {

    private ApplyMemberCardResultModel data;

    public ApplyMemberCardResultModel getData() {
        return data;
    }

}
