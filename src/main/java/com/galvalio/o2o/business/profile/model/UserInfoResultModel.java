/*
 * Wraps a single UserInfoModel under data, next to the status and error fields inherited from
 * BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class UserInfoResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private UserInfoModel data;

    public UserInfoModel getData() {
        return data;
    }
}
