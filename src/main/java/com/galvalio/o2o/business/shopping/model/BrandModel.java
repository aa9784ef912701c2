package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌及其门店
 */
public class BrandModel implements BaseModel, Serializable {

    private String brandName;
    private String brandImage;
    private List<BrandStoreDetailModel> brandStore;
    /** Client state: whether every store is listed instead of the first ones. */
    private boolean showAllStore;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public List<BrandStoreDetailModel> getBrandStore() {
        return brandStore;
    }

    public boolean isShowAllStore() {
        return showAllStore;
    }

    public void setShowAllStore(boolean showAllStore) {
        this.showAllStore = showAllStore;
    }
}
