/*
 * Adds a list of praise entries to BaseErrorModel; getData returns null until setData has been
 * called.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyBlogBePraisedListModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<MyBlogBePraisedItemModel> data;

    public List<MyBlogBePraisedItemModel> getData() {
        return data;
    }

    public void setData(List<MyBlogBePraisedItemModel> data) {
        this.data = data;
    }
}
