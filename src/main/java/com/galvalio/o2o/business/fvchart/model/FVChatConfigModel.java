/*
 * Wraps an FVChatConfigDataModel behind the fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FVChatConfigModel extends BaseErrorModel implements BaseModel, Serializable{

    private FVChatConfigDataModel data;

    public FVChatConfigDataModel getData() {
        return data;
    }
}
