package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 大牌进驻中的一个品牌门店
 */
public class ShoppingIndexBrandModel extends BaseErrorModel implements BaseModel {

    private int storeId;
    private String storeName;
    private String plazaName;
    private String brandLogo;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
