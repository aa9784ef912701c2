/*
 * Outer response wrapper whose data field holds an ActionFactionResponseDataModel, so feed items
 * are reached through getData().getContentList().
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ActionFactionResponseModel extends BaseErrorModel implements BaseModel, Serializable {
    private ActionFactionResponseDataModel data;

    public ActionFactionResponseDataModel getData() {
        return data;
    }

    public void setData(ActionFactionResponseDataModel data) {
        this.data = data;
    }
}
