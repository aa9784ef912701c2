/*
 * Top-level new-products response for a brand detail page: inherited error fields plus one
 * BrandNewModel body.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 品牌详情新品model
 *
 */
public class BrandNewDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private BrandNewModel data;

    public BrandNewModel getData() {
        return data;
    }
}
