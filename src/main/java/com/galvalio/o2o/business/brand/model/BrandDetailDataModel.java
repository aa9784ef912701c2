package com.galvalio.o2o.business.brand.model;

import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;
import com.galvalio.brand.brand.model.BrandInfoDataModel;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;

public class BrandDetailDataModel implements DataModel, Serializable {

    private BrandInfoDataModel brandInfo;

    private List<BrandStoryListItemModel> stories;

    private List<BrandStoreListItemModel> stores;
    /**
     * GET_METHOD
     * @return the brandInfo
     */
    public BrandInfoDataModel getBrandInfo() {
        return brandInfo;
    }
    /**
     * SET_METHOD
     * @param brandInfo the brandInfo to set
     */
    public void setBrandInfo(BrandInfoDataModel brandInfo) {
        this.brandInfo = brandInfo;
    }
    /**
     * GET_METHOD
     * @return the stories
     */
    public List<BrandStoryListItemModel> getStories() {
        return stories;
    }
    /**
     * SET_METHOD
     * @param stories the stories to set
     */
    public void setStories(List<BrandStoryListItemModel> stories) {
        this.stories = stories;
    }
    /**
     * GET_METHOD
     * @return the stores
     */
    public List<BrandStoreListItemModel> getStores() {
        return stores;
    }
    /**
     * SET_METHOD
     * @param stores the stores to set
     */
    public void setStores(List<BrandStoreListItemModel> stores) {
        this.stores = stores;
    }

}
