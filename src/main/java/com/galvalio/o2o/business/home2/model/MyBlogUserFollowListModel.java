/*
 * Adds a list of MyBlogUserFollowItemModel entries to BaseErrorModel; getData returns null until
 * setData has been called.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyBlogUserFollowListModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<MyBlogUserFollowItemModel> data;

    public List<MyBlogUserFollowItemModel> getData() {
        return data;
    }

    public void setData(List<MyBlogUserFollowItemModel> data) {
        this.data = data;
    }
}
