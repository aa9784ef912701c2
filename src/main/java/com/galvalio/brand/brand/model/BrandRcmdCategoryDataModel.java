/*
 * Wraps a list of BrandRcmdCategoryModel under data, with whatever BaseErrorModel carries; the
 * list is null when absent.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandRcmdCategoryDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<BrandRcmdCategoryModel> data;

    public List<BrandRcmdCategoryModel> getData() {
        return data;
    }
}
