/*
 * Wraps a BrandSubscriptDataListModel as the data of a response, on top of BaseErrorModel. Unlike
 * its sibling result models, it does not implement DataModel, and data has a setter.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import com.galvalio.brand.brand.model.BrandSubscriptDataListModel;

/**
 * 关注品牌
 * 
 * 
 */
public class BrandAddSubScriptRemoteModel extends BaseErrorModel implements Serializable {

    private BrandSubscriptDataListModel data;

    public BrandSubscriptDataListModel getData() {
        return data;
    }

    public void setData(BrandSubscriptDataListModel data) {
        this.data = data;
    }
}
