/*
 * Wraps HomeGoodsResponseDataMode under BaseErrorModel. Unlike most sibling models, it implements
 * only Serializable and not BaseModel.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class HomeGoodsResponseModel extends BaseErrorModel implements Serializable {
    private HomeGoodsResponseDataMode data;

    public HomeGoodsResponseDataMode getData() {
        return data;
    }

    public void setData(HomeGoodsResponseDataMode data) {
        this.data = data;
    }
}
