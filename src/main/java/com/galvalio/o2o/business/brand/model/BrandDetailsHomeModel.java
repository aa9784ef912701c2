/*
 * Wraps the home payload of a brand detail page, keeping one data node beside the error fields
 * inherited from BaseErrorModel; it stays null until set.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandDetailsHomeModel extends BaseErrorModel implements BaseModel, Serializable
{
    private BrandDetailsHomeDataModel data;

    public BrandDetailsHomeDataModel getData()
    {
        return data;
    }

}
