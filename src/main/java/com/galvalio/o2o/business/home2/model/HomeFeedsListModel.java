/*
 * Carries a list of HomeFeedsItemModel under BaseErrorModel. The same list reference is returned
 * and replaced with no copying, and it is null until set.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class HomeFeedsListModel extends BaseErrorModel implements BaseModel, Serializable {


    private List<HomeFeedsItemModel> data;
    public List<HomeFeedsItemModel> getData() {
        return data;
    }

    public void setData(List<HomeFeedsItemModel> data) {
        this.data = data;
    }

}
