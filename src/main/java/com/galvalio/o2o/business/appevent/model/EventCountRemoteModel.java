/*
 * Response wrapper that adds a list of EventCountDataModel entries to the error fields inherited
 * from BaseErrorModel. The data field stays null until setData is called.
 */
package com.galvalio.o2o.business.appevent.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class EventCountRemoteModel extends BaseErrorModel{

    private List<EventCountDataModel> data;

    public List<EventCountDataModel> getData() {
        return data;
    }

    public void setData(List<EventCountDataModel> data) {
        this.data = data;
    }
}
