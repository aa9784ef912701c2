/*
 * Wraps the brand-detail home payload in a data field on top of the BaseErrorModel superclass. The
 * payload reads back as null when it is never filled.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 品牌详情首页Model
 */
public class BrandDetailsHomeModel extends BaseErrorModel implements BaseModel,Serializable {

    private BrandDetailsHomeDataModel data;


    public BrandDetailsHomeDataModel getData() {
        return data;
    }

}
