/*
 * Adds a list of InterestUsersItemModel to BaseErrorModel and, unlike the other list models here,
 * does not declare Serializable itself.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class RecommendUserListDataModel extends BaseErrorModel implements BaseModel {
    private List<InterestUsersItemModel> data;

    public List<InterestUsersItemModel> getData() {
        return data;
    }

    public void setData(List<InterestUsersItemModel> data) {
        this.data = data;
    }

}
