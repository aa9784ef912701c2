/*
 * Adds a list of TopicItemModel entries to BaseErrorModel; getData returns null until setData has
 * been called.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyBlogTopicFollowListModel extends BaseErrorModel implements BaseModel, Serializable{
    private List<TopicItemModel> data;

    public List<TopicItemModel> getData(){
        return data;
    }

    public void setData(List<TopicItemModel> data) {
        this.data = data;
    }
}
