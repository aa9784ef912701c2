/*
 * Body of the new-products response, holding the brand and its product list. The products reuse
 * the recommendation goods model, and the body inherits the error fields just as its wrapper does.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情新品model
 *
 */
public class BrandNewModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<BrandRcmdGoodsModel> product;
    private BrandModel brand;

    public List<BrandRcmdGoodsModel> getProduct() {
        return product;
    }

    public BrandModel getBrand() {
        return brand;
    }

}
