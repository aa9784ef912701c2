/*
 * Wraps HomeShoppingResponseDataModel under BaseErrorModel, so shopping feeds are read at
 * getData().getFeedList(). It implements Serializable but not BaseModel.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class HomeShoppingResponseModel extends BaseErrorModel implements Serializable {
    private HomeShoppingResponseDataModel data;

    public HomeShoppingResponseDataModel getData() {
        return data;
    }

    public void setData(HomeShoppingResponseDataModel data) {
        this.data = data;
    }
}
