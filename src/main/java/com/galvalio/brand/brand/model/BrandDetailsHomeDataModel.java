/*
 * Holds the brand detail home page content: intro text and link, goods, stores, a separate store
 * list and news. It exposes getters only, and every list may be null.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsHomeDataModel implements BaseModel, Serializable {

    private String intro;
    private String introUrl;
    private List<BrandDetailsHomeGoodsItemModel> goods;
    private List<BrandDetailsHomeStoresItemModel> stores;
    /**
     * A second store collection with a different element type from stores, so the two are not
     * interchangeable.
     */
    private List<BrandStoresListItemModel> storeList;
    private List<BrandDetailsHomeNewsItemModel> news;
    
	public String getIntro() {
		return intro;
	}

	public String getIntroUrl() {
        return introUrl;
    }

    public List<BrandDetailsHomeGoodsItemModel> getGoods() {
        return goods;
    }

	public List<BrandDetailsHomeStoresItemModel> getStores() {
	    return stores;
	}
	
    public List<BrandStoresListItemModel> getStoreList() {
        return storeList;
    }
	
	public List<BrandDetailsHomeNewsItemModel> getNews() {
        return news;
    }
}
