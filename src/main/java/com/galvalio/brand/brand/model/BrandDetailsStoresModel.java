/*
 * Wraps the brand-detail store list under data, on top of BaseErrorModel. The list stays null, not
 * empty, when it is never filled.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情门店Model
 */
public class BrandDetailsStoresModel extends BaseErrorModel implements BaseModel,Serializable {

    private List<BrandDetailsStoresDataItemModel> data;

    public List<BrandDetailsStoresDataItemModel> getData() {
        return data;
    }

}
