/*
 * Wraps the plaza HTTP requests in static helpers of two kinds. The fetch methods block: each
 * calls assertNotOnMainThread, builds a request and waits on executeSync, then returns the
 * response's data, or null when executeSync hands back no response. The request methods return at
 * once after executeAsync, and their results arrive only through the DataCallback passed in. Seven
 * of the nine request methods also register that same callback as the cache callback, so one
 * object handles both channels. No state is kept between calls, and every call builds a fresh
 * request object.
 */
package com.galvalio.o2o.business.plaza.utils;

import com.galvalio.o2o.business.plaza.model.GoodsListAndCategoryData;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaFindStoreModel;
import com.galvalio.o2o.business.plaza.model.PlazaFlashBuyModel;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.model.PlazaInformationModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.galvalio.o2o.business.plaza.request.GoodsListRequest;
import com.galvalio.o2o.business.plaza.request.PlazaCouponActivityRequest;
import com.galvalio.o2o.business.plaza.request.PlazaCouponsRequest;
import com.galvalio.o2o.business.plaza.request.FlashSaleGoodsRequest;
import com.galvalio.o2o.business.plaza.request.HotMovieRequest;
import com.galvalio.o2o.business.plaza.request.PlazaDetailSummaryRequest;
import com.galvalio.o2o.business.plaza.request.PlazaSummaryRequest;
import com.galvalio.o2o.business.plaza.request.PlazaFindStoreRequest;
import com.galvalio.o2o.business.plaza.request.PlazaFlashBuyRequest;
import com.galvalio.o2o.business.plaza.request.PlazaGoodsRequest;
import com.galvalio.o2o.business.plaza.request.PlazaInformationRequest;
import com.galvalio.o2o.business.plaza.request.PlazaPromotionRequest;
import com.galvalio.o2o.business.plaza.request.PlazaStoreListRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

public class PlazaApi extends ApiRequestHelper {
    
    /**
     *  同步获取相关接口数据
     */
    public static PlazaDetailSummaryDataModel fetchPlazaDetailSummary(String cityId, String plazaId, boolean isDiningTimesShift) {
        assertNotOnMainThread();
        HttpResponse<PlazaDetailSummaryDataModel> plazaResponse = new PlazaDetailSummaryRequest().setCityId(cityId).setPlazaId(plazaId).setNeedDiningList(isDiningTimesShift).build().executeSync();
        // A null response gives a null result, so callers must check the return value before they
        // use it.
        if(plazaResponse == null) {
            return null;
        }
        return plazaResponse.getData();
    }
    
    public static GoodsListAndCategoryData fetchGoodsListAndCategory(int pageSize, int pageIndex, String plazaId, String cityId) {
        assertNotOnMainThread();
        // pageSize goes to setLimit and pageIndex goes to setPage. Note that the argument order
        // (size first) is the reverse of fetchInformation, which takes pageIndex before pageSize.
        HttpResponse<GoodsListAndCategoryData> plazaResponse = new GoodsListRequest().setPlazaId(plazaId).setCityId(cityId)
                .setLimit(pageSize).setPage(pageIndex).build().executeSync();
        if (null == plazaResponse) {
            return null ;
        }
        return plazaResponse.getData();
    }
    
  
    public static PlazaFindStoreModel fetchFindStore(PlazaParamsModel params, int from, int size){
        assertNotOnMainThread();
        // The response is a raw HttpResponse, so its data is cast below, and a data object of any
        // other type throws ClassCastException. applyModel is called before the page and size are
        // set.
        HttpResponse plazaResponse = new PlazaFindStoreRequest().applyModel(params)
                .setPage(from).setSize(size).build().executeSync();
        if (plazaResponse == null) {
            return null;
        }
        return (PlazaFindStoreModel) plazaResponse.getData();
    }
    
    public static PlazaGoodsDivisionModel fetchGoodsDivision(PlazaParamsModel params, String cityId, int from, int size) {
        assertNotOnMainThread();
        // Here from goes to setFrom, whereas fetchFindStore, fetchFlashBuy, fetchCoupons and
        // fetchCouponActivity pass their from argument to setPage.
        HttpResponse plazaResponse = new PlazaGoodsRequest().setCityId(cityId).setFrom(from).setSize(size).applyModel(params)
                .build().executeSync();
        if (plazaResponse == null) {
            return null;
        }
        return (PlazaGoodsDivisionModel) plazaResponse.getData();
    }
    
    
    public static PlazaFlashBuyModel fetchFlashBuy(PlazaParamsModel params, int from, int size) {
        assertNotOnMainThread();
        HttpResponse plazaResponse = new PlazaFlashBuyRequest().applyModel(params)
                .setPage(from).setSize(size).build().executeSync();
        if (plazaResponse == null) {
            return null;
        }
        return (PlazaFlashBuyModel) plazaResponse.getData();
    }
    
    public static PlazaCouponsModel fetchCoupons(PlazaParamsModel params, int from, int size) {
        assertNotOnMainThread();
        HttpResponse plazaResponse = new PlazaCouponsRequest().applyModel(params)
                .setPage(from).setSize(size).build().executeSync();
        if (plazaResponse == null) {
            return null;
        }
        return (PlazaCouponsModel) plazaResponse.getData();
    }
    
    public static PlazaCouponActivityModel fetchCouponActivity(PlazaParamsModel params, int from, int size) {
        assertNotOnMainThread();
        PlazaCouponActivityRequest req = new PlazaCouponActivityRequest();
        // The chain's return value is dropped and req itself is built next, so this relies on the
        // setters configuring req in place.
        req.applyModel(params).setPage(from).setSize(size);
        HttpResponse<PlazaCouponActivityModel> plazaResponse = req.build().executeSync();
        if (plazaResponse == null) {
            return null;
        }
        return plazaResponse.getData();
    }
    
    /**
     * 异步获取数据，返回DataCallback
     */
    
    public static void requestPlazaDetailSummary (String cityId, String plazaId, boolean isDiningTimesShift, DataCallback<PlazaDetailSummaryDataModel> callback) {
        // Returns immediately, and results reach callback only through the data channel; unlike
        // requestPlazaDetailSummaryAlt, no cache callback is registered.
        new PlazaDetailSummaryRequest().setCityId(cityId).setPlazaId(plazaId).setNeedDiningList(isDiningTimesShift).withDataCallback(callback).build().executeAsync();
    }

    public static void requestFlashSaleDetail (String cityId, String plazaId, DataCallback<PlazaDetailFlashSaleDataModel> callback) {
        // The same callback is registered for cached and network data, so it must handle being
        // called through either channel.
        new FlashSaleGoodsRequest().setCityId(cityId).setPlazaId(plazaId).withDataCallback(callback).withCacheCallback(callback).build().executeAsync();
    }

    public static void requestHotMovieDetail (String plazaId, DataCallback<PlazaDetailHotMovieModel> callback) {
        // Uses setDataCallback rather than withDataCallback, registers no cache callback, and
        // sends plazaId as the only query field.
        new HotMovieRequest().setPlazaId(plazaId).setDataCallback(callback).build().executeAsync();
    }
    
    //获取商圈商品列表
    public static void requestGoodsList(int pageSize, int pageIndex, String plazaId, String cityId, DataCallback<GoodsListAndCategoryData> callback) {

        // This is the asynchronous counterpart of fetchGoodsListAndCategory, with the same mapping
        // (pageSize to setLimit, pageIndex to setPage), plus the cache callback.
        new GoodsListRequest().setPlazaId(plazaId).setCityId(cityId).setLimit(pageSize).setPage(pageIndex).withDataCallback(callback).withCacheCallback(callback).build().executeAsync();
    }
    public static void requestPlazaDetailSummaryAlt (String cityId, String plazaId, boolean isDiningTimesShift, DataCallback<PlazaDetailSummaryDataModel> callback) {
        // Builds a PlazaSummaryRequest, not the PlazaDetailSummaryRequest used by
        // requestPlazaDetailSummary, and adds the cache callback while delivering the same model
        // type.
        new PlazaSummaryRequest().setCityId(cityId).setPlazaId(plazaId).withDataCallback(callback).withCacheCallback(callback).setNeedDiningList(isDiningTimesShift).build().executeAsync();
    }
    public static void requestStoreData (String cityId, String plazaId, DataCallback<PlazaStoreDataModel> callback) {
        new PlazaStoreListRequest().setCityId(cityId).setPlazaId(plazaId).withDataCallback(callback).withCacheCallback(callback).build().executeAsync();
    }
    
    public static void requestCoupons(PlazaParamsModel params, int from, int size,  DataCallback<PlazaCouponsModel> callback) {
        // The callbacks are attached before applyModel here, and from again maps to setPage.
        new PlazaCouponsRequest().withCacheCallback(callback).withDataCallback(callback).applyModel(params)
        .setPage(from).setSize(size).build().executeAsync();
    }
    
    public static void requestPromotionDetail(String id, String type, DataCallback<PlazaDetailPromotionModel> callback) {
        // id is sent as the plaza id and type as the promotion code.
        new PlazaPromotionRequest().setPlazaId(id).setPromotionCode(type).withDataCallback(callback).withCacheCallback(callback).build().executeAsync();
    }

    //获取商圈商品接口
    public static void requestGoodsDivision(String cityId, String plazaId, int size,  DataCallback<PlazaGoodsDivisionModel> callback) {
        // Uses the setPlazaId2 and setSize2 setters and no paging index, unlike
        // fetchGoodsDivision, which sets from and size through setFrom and setSize.
        new PlazaGoodsRequest().setCityId(cityId).setPlazaId2(plazaId).setSize2(size).withDataCallback(callback).withCacheCallback(callback).build().executeAsync();
    }
    
    public static PlazaInformationModel fetchInformation(String plazaId, int pageIndex, int pageSize) {
        assertNotOnMainThread();
        PlazaInformationRequest req = new PlazaInformationRequest();
        // pageIndex goes to setFrom. As in fetchCouponActivity, the chain's result is dropped and
        // req is the object that gets built.
        req.setFrom(pageIndex).setSize(pageSize).setPlazaId(plazaId);
        HttpResponse<PlazaInformationModel> plazaResponse = req.build().executeSync();
        if (plazaResponse == null) {
            return null;
        }
        return plazaResponse.getData();
    }
}
