package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Answer of the topic detail request: the topic itself in data.
 */
public class TopicDetailModel extends BaseErrorModel implements BaseModel, Serializable {

    private TopicItemModel data;

    public TopicItemModel getData() {
        return data;
    }

    public void setData(TopicItemModel data) {
        this.data = data;
    }
}
