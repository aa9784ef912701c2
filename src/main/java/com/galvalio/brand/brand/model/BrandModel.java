/*
 * Holds a brand's id, brandNameZh and logo as Strings, read through getters only; nothing here
 * sets them, so absent values stay null.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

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
