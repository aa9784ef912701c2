/*
 * Top-level response for time-limited recommendation categories: inherited error fields plus the
 * list of categories.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情的限时推荐分类model
 *
 */
public class BrandRcmdCategoryDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<BrandRcmdCategoryModel> data;

    public List<BrandRcmdCategoryModel> getData() {
        return data;
    }
}
