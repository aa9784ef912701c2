package com.galvalio.o2o.api;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.api.request.ModelRequest;
import com.galvalio.o2o.business.brand.model.BigBrandItemBrandResultModel;
import com.galvalio.o2o.business.brand.model.BigBrandItemProductResultModel;
import com.galvalio.o2o.business.brand.model.BigBrandResultModel;
import com.mirero.account.WandaAccountManager;

/**
 * Blocking loads for the big brand pages. Each sends its request on the calling thread and
 * returns the parsed answer, or null when there is none.
 */
public class BigBrandFactory {

    /**
     * The big brand home list, limit items from offset on, in the current city.
     */
    public static BigBrandResultModel getBigBrands(int offset, int limit) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<BigBrandResultModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/bigBrands", BigBrandResultModel.class);
        request.param("offset", offset);
        request.param("limit", limit);
        request.param("cityId", PlazaManager.getInstance().getCurrentCityId());
        return request.fetch();
    }

    /**
     * One page of the brands of a big brand category.
     */
    public static BigBrandItemBrandResultModel getBigBrandItemBrands(int page, int pageSize, String categoryId) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<BigBrandItemBrandResultModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/v1/brand/category", BigBrandItemBrandResultModel.class);
        request.param("uid", WandaAccountManager.getInstance().getUserId());
        request.param("page", page);
        request.param("pageSize", pageSize);
        request.param("categoryId", categoryId);
        request.param("cityId", request.currentCityId());
        return request.fetch();
    }

    /**
     * One page of the goods of a big brand category.
     */
    public static BigBrandItemProductResultModel getBigBrandItemProducts(int page, int pageSize, String categoryId) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<BigBrandItemProductResultModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/bigbrand/brandgoods", BigBrandItemProductResultModel.class);
        request.param("uid", WandaAccountManager.getInstance().getUserId());
        request.param("page", page);
        request.param("pageSize", pageSize);
        request.param("categoryId", categoryId);
        request.param("cityId", request.currentCityId());
        return request.fetch();
    }
}
