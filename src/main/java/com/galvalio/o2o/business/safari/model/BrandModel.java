/*
 * Basic brand identity used by the new-products response: brandId, brandNameZh and brandLogo,
 * exposed through getters only.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌model
 *
 */
public class BrandModel implements BaseModel, Serializable {
    private String brandId;
    private String brandNameZh;
    private String brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandNameZh() {
        return brandNameZh;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
