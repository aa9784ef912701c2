/*
 * Holds the member-discount category list for a brand detail response, alongside the error fields
 * it inherits from BaseErrorModel.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情的会员折扣分类model
 *
 */
public class BrandDiscountCategoryDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<BrandDiscountCategoryModel> data;

    public List<BrandDiscountCategoryModel> getData() {
        return data;
    }
}
