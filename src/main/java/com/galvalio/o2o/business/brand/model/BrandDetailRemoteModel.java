package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 品牌详情-remote
 * 
 * 
 */
public class BrandDetailRemoteModel extends BaseErrorModel implements Serializable {

    private BrandDetailDataModel data;

    /**
     * GET_METHOD
     * @return the data
     */
    public BrandDetailDataModel getData() {
        return data;
    }

    /**
     * SET_METHOD
     * @param data the data to set
     */
    public void setData(BrandDetailDataModel data) {
        this.data = data;
    }
}
