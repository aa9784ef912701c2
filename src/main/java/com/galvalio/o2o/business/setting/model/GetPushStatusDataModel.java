/*
 * Adds a GetPushStatusModel payload, named data, to BaseErrorModel. It stays null until setData
 * runs or a deserializer fills it.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class GetPushStatusDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private GetPushStatusModel data;

    public GetPushStatusModel getData() {
        return data;
    }

    public void setData(GetPushStatusModel data) {
        this.data = data;
    }

}
