/*
 * Holds AssistantTypeDataModel entries in data. The setter keeps the caller's own list reference,
 * so later edits to that list show through getData.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class AssistantTypePagerModel implements BaseModel, Serializable {
    private List<AssistantTypeDataModel> data;

    public void setData(List<AssistantTypeDataModel> data) {
        this.data = data;
    }

    public List<AssistantTypeDataModel> getData() {
        return data;
    }
}
