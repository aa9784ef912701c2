/*
 * Adds a list of fans entries to BaseErrorModel; getData returns null until setData has been
 * called.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyBlogFansListModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<MyBlogFansItemModel> data;

    public List<MyBlogFansItemModel> getData() {
        return data;
    }

    public void setData(List<MyBlogFansItemModel> data) {
        this.data = data;
    }
}
