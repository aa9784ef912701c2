/*
 * Bundles brand detail data: the brand info object, a story list and a store list. Every field has
 * a getter and a setter, so an instance can be built and filled piece by piece.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName BrandDetailDataModel
 * 品牌详情数据
 *
 */
public class BrandDetailDataModel implements BaseModel, Serializable {

    private BrandInfoDataModel brandInfo; //品牌详情数据
    // 品牌故事列表
    private List<BrandStoryListItemModel> stories;

    /**
     * Store entries for the brand; like the other two fields, this is null until set.
     */
    private List<BrandStoreListItemModel> stores;

    public BrandInfoDataModel getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoDataModel brandInfo) {
        this.brandInfo = brandInfo;
    }

    public List<BrandStoryListItemModel> getStories() {
        return stories;
    }

    public void setStories(List<BrandStoryListItemModel> stories) {
        this.stories = stories;
    }

    public List<BrandStoreListItemModel> getStores() {
        return stores;
    }

    public void setStores(List<BrandStoreListItemModel> stores) {
        this.stores = stores;
    }
}
