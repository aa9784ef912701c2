/*
 * Wraps the member-discount list body. Unlike the category wrapper, it carries no inherited error
 * fields.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌详情的会员折扣列表model
 *
 */
public class BrandDiscountListDataModel implements BaseModel, Serializable {
    private BrandDiscountListModel data;

    public BrandDiscountListModel getData() {
        return data;
    }
}
