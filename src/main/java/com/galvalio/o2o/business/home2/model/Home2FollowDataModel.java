/*
 * Follow tab response that extends BaseErrorModel and wraps a HomeFollowModel under data, which is
 * null until set.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class Home2FollowDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private HomeFollowModel data;

    public HomeFollowModel getData() {
        return data;
    }

    public void setData(HomeFollowModel data) {
        this.data = data;
    }
}
