/*
 * Pairs one BrandModel with a product list of BrandRcmdGoodsModel; it extends BaseErrorModel too,
 * so the nested data carries the same base fields as its wrapper.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌新品
 */
public class BrandNewModel extends BaseErrorModel implements BaseModel, Serializable {
    private BrandModel brand;
    private List<BrandRcmdGoodsModel> product;

    public List<BrandRcmdGoodsModel> getProduct() {
        return product;
    }

    public BrandModel getBrand() {
        return brand;
    }
}
