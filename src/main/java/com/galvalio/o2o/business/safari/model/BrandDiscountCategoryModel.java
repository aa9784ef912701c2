/*
 * A single member-discount category, made of an id and a display name. Both are plain strings with
 * getters and setters and no checks.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌详情的会员折扣分类model
 *
 */
public class BrandDiscountCategoryModel implements BaseModel, Serializable {
    private String cateId;
    private String cname;

    public String getCateId() {
        return cateId;
    }

    public String getCname() {
        return cname;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
