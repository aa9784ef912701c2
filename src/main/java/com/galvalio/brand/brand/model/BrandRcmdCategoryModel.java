/*
 * Holds one category as cateId and cname, exposed under the longer names getCategoryId and
 * getCategoryName.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌热荐
 */
public class BrandRcmdCategoryModel implements BaseModel, Serializable {
    private String cateId;
    private String cname;

    public String getCategoryId() {
        return cateId;
    }

    public String getCategoryName() {
        return cname;
    }
}
