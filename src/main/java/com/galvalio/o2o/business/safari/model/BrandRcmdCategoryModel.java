/*
 * One recommendation category. Its getters return cateId and cname under the names getCategoryId
 * and getCategoryName, and it has no setters.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌详情的限时推荐分类model
 *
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
