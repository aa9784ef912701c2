/*
 * Adds a list of comment entries to BaseErrorModel; getData returns null until setData has been
 * called.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyBlogCommentsListModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<MyBlogCommentsItemModel> data;

    public List<MyBlogCommentsItemModel> getData() {
        return data;
    }

    public void setData(List<MyBlogCommentsItemModel> data) {
        this.data = data;
    }

}
