/*
 * Adds an AssistantTypeAndFAQDataModel payload, named data, to whatever BaseErrorModel carries.
 * data stays null until setData runs or a deserializer fills it.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class AssistantTypeAndFAQRemoteModel extends BaseErrorModel implements BaseModel, Serializable {
    private AssistantTypeAndFAQDataModel data;

    public void setData(AssistantTypeAndFAQDataModel data) {
        this.data = data;
    }

    public AssistantTypeAndFAQDataModel getData() {
        return data;
    }
}
