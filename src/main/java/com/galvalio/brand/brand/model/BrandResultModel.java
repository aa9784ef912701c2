/*
 * Wraps one BrandDataModel under data, next to whatever BaseErrorModel carries; getData returns
 * null when no data was filled.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 基本信息界面result model
 */
public class BrandResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private BrandDataModel data;

    public BrandDataModel getData() {
        return data;
    }
}
