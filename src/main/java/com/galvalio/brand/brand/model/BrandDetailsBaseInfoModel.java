/*
 * Response wrapper that puts one BrandDetailsBaseInfoDataModel under data, beside what it inherits
 * from BaseErrorModel.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandDetailsBaseInfoModel extends BaseErrorModel implements BaseModel, Serializable {

    private BrandDetailsBaseInfoDataModel data;

    public BrandDetailsBaseInfoDataModel getData() {
        return data;
    }
}
