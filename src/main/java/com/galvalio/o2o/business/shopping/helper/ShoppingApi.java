/*
 * Wraps each shopping backend call in a static method that fills a request object from its
 * arguments, builds and executes it on the calling thread, and returns the response's data
 * payload. Every method begins with the inherited assertNotOnMainThread check before it builds
 * anything. A null HttpResponse becomes a null result, and getData itself may also yield null, so
 * callers must handle both. Two methods read the city id from the CityHolder singleton at call
 * time instead of taking it as an argument.
 */
package com.galvalio.o2o.business.shopping.helper;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryResponseModel;
import com.galvalio.o2o.business.shopping.entity.GoodsStoreResponseModel;
import com.galvalio.o2o.business.shopping.model.CommodityDataRemoteModel;
import com.galvalio.o2o.business.shopping.model.GoodsDataModel;
import com.galvalio.o2o.business.shopping.model.GoodsListAndCategoryData;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexModel;
import com.galvalio.o2o.business.shopping.request.BestForYouGoodsRequest;
import com.galvalio.o2o.business.shopping.request.CommodityListRequest;
import com.galvalio.o2o.business.shopping.request.GoodsCategoryRequest;
import com.galvalio.o2o.business.shopping.request.GoodsListAndCategoryRequest;
import com.galvalio.o2o.business.shopping.request.ShoppingIndexRequest;
import com.galvalio.o2o.business.shopping.request.StoreGoodsRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2o.http.request.AdvertiseMaterialsRequest;
import com.mirero.rpc.http.callback.HttpResponse;

/**
 * 购物相关Api的调用
 */
public class ShoppingApi extends ApiRequestHelper {

    /**
     * 获取商品数据
     */
    public static CommodityDataRemoteModel fetchCommodityData(int type, String categoryNumber,
                                                              String cityId, String plaza_id,
                                                              int offset, int limit) {
        assertNotOnMainThread();
        CommodityListRequest commodityListRequest = new CommodityListRequest();
        // The categoryNumber argument is sent as the store id; type, city and plaza pass through
        // unchanged, and offset and limit page the results.
        commodityListRequest.setType(type).setStoreId(categoryNumber)
                .setCityId(cityId).setPlazaId(plaza_id).setLimit(limit).setOffset(offset);
        HttpResponse<CommodityDataRemoteModel> response = commodityListRequest.build().execute();
        return response == null ? null : response.getData();
    }


    /**
     * 获取分类导航列表数据
     */
    public static GoodsCategoryResponseModel fetchGoodsCategory(int page, int limit, ShoppingType shoppingType) {
        assertNotOnMainThread();

        GoodsCategoryRequest goodsCategoryApi = new GoodsCategoryRequest();
        // The offset is derived from a zero-based page: page 2 with limit 20 gives offset 40, and
        // page 0 starts at 0. The product is plain int arithmetic, so very large page or limit
        // values would wrap.
        goodsCategoryApi.setOffset(limit * page)
                .setLimit(limit)
                .setType(shoppingType);

        HttpResponse<GoodsCategoryResponseModel> response = goodsCategoryApi.build().execute();

        return response == null ? null : response.getData();
    }


    /**
     * 获取商品对应的门店信息
     */
    public static GoodsStoreResponseModel fetchGoodsStore(String sn, String merchantId, String backendCid,
                                                          String plazaId, String cityId, int offset, int limit) {
        assertNotOnMainThread();
        StoreGoodsRequest storeGoodsApi = new StoreGoodsRequest();
        // merchantId is sent as the brand id and backendCid as the goods id; the remaining
        // arguments map one-to-one onto the request.
        storeGoodsApi.setSn(sn)
                .setBrandId(merchantId)
                .setGoodId(backendCid)
                .setPlazaId(plazaId)
                .setCityId(cityId)
                .setOffset(offset)
                .setLimit(limit);

        HttpResponse<GoodsStoreResponseModel> response = storeGoodsApi.build().execute();

        return response == null ? null : response.getData();
    }


    /**
     * 根据获取商品列表及对应门店和对应商品分类列表
     */
    public static GoodsListAndCategoryData fetchGoodsListAndCategory(int storeId, int page, int limit, int plazaId) {
        assertNotOnMainThread();
        GoodsListAndCategoryRequest goodsListAndCategoryApi = new GoodsListAndCategoryRequest();
        // Unlike fetchGoodsCategory, this request takes the page number itself rather than a
        // computed offset.
        goodsListAndCategoryApi.setPage(page)
                .setLimit(limit);
        // Store and plaza ids are set only when positive, so passing 0 or a negative value leaves
        // that field at whatever the new request object starts with.
        if(storeId > 0) {
            goodsListAndCategoryApi.setStoreId(storeId);
        }
        if(plazaId > 0) {
            goodsListAndCategoryApi.setPlazaId(plazaId);
        }

        HttpResponse<GoodsListAndCategoryData> response = goodsListAndCategoryApi.build().execute();
        return response == null ? null : response.getData();
    }


    /**
     * 精选推荐列表请求
     */
    public static GoodsDataModel fetchGoodsData(int page, int limit) {
        assertNotOnMainThread();
        BestForYouGoodsRequest bestForYouGoodsRequest = new BestForYouGoodsRequest();
        bestForYouGoodsRequest.setPage(page);
        bestForYouGoodsRequest.setLimit(limit);
        // The city is read when the request is built, so a city change in CityHolder takes effect
        // on the next call.
        bestForYouGoodsRequest.setCityId(CityHolder.getInstance().getCityId());
        HttpResponse<GoodsDataModel> response =  bestForYouGoodsRequest.build().execute();
        return response == null ? null : response.getData();
    }


    /**
     * 请求首页参数
     */
    public static ShoppingIndexModel fetchShoppingIndex() {
        assertNotOnMainThread();
        ShoppingIndexRequest request = new ShoppingIndexRequest();
        // Same city lookup as fetchGoodsData; this request carries no other arguments.
        request.setCityId(CityHolder.getInstance().getCityId());
        HttpResponse<ShoppingIndexModel> response = request.build().execute();
        return response == null ? null : response.getData();
    }

    /**
     * 广告模块，获取广告数据
     */
    public static AdvertiseResponseModel fetchAdvertise2(String aliasName) {
        assertNotOnMainThread();

        AdvertiseMaterialsRequest request = new AdvertiseMaterialsRequest();
        // Plaza scoping is switched off for this request, and the alias name is the only value
        // taken from the caller.
        request.setPlazaDisabled(true);
        request.setAliasName(aliasName);

        HttpResponse<AdvertiseResponseModel> response = request.build().execute();

        return response == null ? null : response.getData();
    }
}
