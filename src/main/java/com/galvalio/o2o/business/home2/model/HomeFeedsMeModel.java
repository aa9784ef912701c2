/*
 * Puts one HomeFeedsMeData under BaseErrorModel, so the login flag and both feed lists are reached
 * through getData() first.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class HomeFeedsMeModel extends BaseErrorModel implements BaseModel {
    private HomeFeedsMeData data;

    public HomeFeedsMeData getData() {
        return data;
    }

    public void setData(HomeFeedsMeData data) {
        this.data = data;
    }
}
