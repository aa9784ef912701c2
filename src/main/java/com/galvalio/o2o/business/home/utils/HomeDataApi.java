/*
 * Static fetchers for home-page data. Each builds a request object, sets its query fields, runs
 * build().execute() and unwraps the typed result from the HttpResponse. Every method returns null
 * when execute returns null; otherwise it returns what getResult or getWithTimeout(30000L) yields.
 * The first nine methods start with the inherited assertNotOnMainThread check, and the last five
 * do not call it. The FindParamsModel methods share a setFindParams/setPage/setSize chain, while
 * the later ones page with setFrom, apart from fetchDiscoveryFood, which uses setPage.
 */
package com.galvalio.o2o.business.home.utils;

import com.galvalio.o2o.business.home.model.BigBrandItemModel;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.model.FindCouponActivityModel;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.ShoppingNewsListModel;
import com.galvalio.o2o.business.home.model.StoreShoppingModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.model.TalentListModel;
import com.galvalio.o2o.business.home.model.TopShoppingListModel;
import com.galvalio.o2o.business.home.model.TopicListModel;
import com.galvalio.o2o.business.home.model.recommend.ConvergeCouponModel;
import com.galvalio.o2o.business.home.request.BigBrandListRequest;
import com.galvalio.o2o.business.home.request.CouponRequest;
import com.galvalio.o2o.business.home.request.DiscoveryFoodRequest;
import com.galvalio.o2o.business.home.request.FindCouponActivityRequest;
import com.galvalio.o2o.business.home.request.FindGoodsItemRequest;
import com.galvalio.o2o.business.home.request.ConvergeCouponRequest;
import com.galvalio.o2o.business.home.request.ShoppingNewsListRequest;
import com.galvalio.o2o.business.home.request.StoreShoppingRequestBuilder;
import com.galvalio.o2o.business.home.request.StoreSquareRequest;
import com.galvalio.o2o.business.home.request.StoreSquareRequest2;
import com.galvalio.o2o.business.home.request.TalentRequest;
import com.galvalio.o2o.business.home.request.TopShoppingRequest;
import com.galvalio.o2o.business.home.request.TopicListRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.rpc.http.callback.HttpResponse;

/**
 * assertNotOnMainThread comes from ApiRequestHelper.
 */
public class HomeDataApi extends ApiRequestHelper {

    public static FindCouponActivityModel fetchCouponActivities(FindParamsModel params, int page, int size) {
        assertNotOnMainThread();

        FindCouponActivityRequest request = new FindCouponActivityRequest();
        // The setters chain on the same request object, so params, page and size are all set
        // before build() is called.
        request.setFindParams(params).setPage(page).setSize(size);
        HttpResponse<FindCouponActivityModel> response = request.build().execute();

        // Uses getResult, with no timeout argument, unlike the store-square, store-list, coupon
        // and big-brand fetchers.
        return response == null ? null : response.getResult();
    }

    public static StoreSquareModel fetchStoreSquare(FindParamsModel params, int page, int size) {
        assertNotOnMainThread();

        // The unfiltered store-square fetch uses StoreSquareRequest2, while the filtered one uses
        // StoreSquareRequest, which carries the extra location fields.
        StoreSquareRequest2 request = new StoreSquareRequest2();
        request.setFindParams(params).setPage(page).setSize(size);
        HttpResponse<StoreSquareModel> response = request.build().execute();

        // Reads the result through getWithTimeout(30000L) instead of getResult; the same call and
        // value appear in the other square, store, coupon and brand fetchers.
        return response == null ? null : response.getWithTimeout(30000L);
    }

    public static StoreSquareModel fetchStoreSquareFiltered(FindParamsModel params, int page, int size, String defaultArea,
            String defaultGroupArea, String latitude, String longitude) {
        assertNotOnMainThread();

        StoreSquareRequest request = new StoreSquareRequest();
        // Operate type 1 (located), the top plaza flag (defaultArea) and the city (defaultGroupArea)
        // plus the coordinates go before the shared params; coordinates are passed as received.
        request.setOperateType(1).setTopPlaza(defaultArea).setCityId(defaultGroupArea).setLongitude(longitude)
                .setLatitude(latitude);

        // The shared params are set after the location fields on the same request object.
        request.setFindParams(params).setPage(page).setSize(size);
        HttpResponse<StoreSquareModel> response = request.build().execute();

        return response == null ? null : response.getWithTimeout(30000L);
    }

    public static FindGoodsItemModel fetchFindGoods(FindParamsModel params, int page, int size) {
        assertNotOnMainThread();

        FindGoodsItemRequest request = new FindGoodsItemRequest();
        request.setFindParams(params).setPage(page).setSize(size);
        // Same request, setters and getResult unwrapping as fetchFindGoodsFiltered, without the
        // city and coordinate fields.
        HttpResponse<FindGoodsItemModel> response = request.build().execute();

        return response == null ? null : response.getResult();
    }

    public static FindGoodsItemModel fetchFindGoodsFiltered(FindParamsModel params, int page, int size, String defaultArea,
            String defaultGroupArea, String cityId) {
        assertNotOnMainThread();

        FindGoodsItemRequest request = new FindGoodsItemRequest();
        // Same request class as fetchFindGoods, with the city and the coordinates (callers pass
        // latitude and longitude as defaultArea and defaultGroupArea) added before the shared params.
        request.setCityId(cityId);
        request.setLatitude(defaultArea);
        request.setLongitude(defaultGroupArea);

        request.setFindParams(params).setPage(page).setSize(size);
        HttpResponse<FindGoodsItemModel> response = request.build().execute();

        return response == null ? null : response.getResult();
    }

    public static StoreShoppingModel fetchStoreList(FindParamsModel params, int page, int size) {
        assertNotOnMainThread();
        // Despite its name, the builder is used like the other request objects here: the setters
        // are chained, then build().execute() is called.
        StoreShoppingRequestBuilder request = new StoreShoppingRequestBuilder();
        request.setFindParams(params).setPage(page).setSize(size);
        HttpResponse<StoreShoppingModel> response = request.build().execute();

        return response == null ? null : response.getWithTimeout(30000L);
    }

    public static CouponItemModel fetchCoupons(FindParamsModel params, int page, int size) {
        assertNotOnMainThread();
        CouponRequest request = new CouponRequest();
        request.setFindParams(params).setPage(page).setSize(size);
        HttpResponse<CouponItemModel> response = request.build().execute();

        // Returns null either when execute returns null or when getWithTimeout yields null;
        // callers cannot tell the two apart.
        return response == null ? null : response.getWithTimeout(30000L);
    }

    public static BigBrandItemModel fetchBigBrands(FindParamsModel params, int page, int size) {
        assertNotOnMainThread();
        BigBrandListRequest request = new BigBrandListRequest();
        request.setFindParams(params).setPage(page).setSize(size);
        HttpResponse<BigBrandItemModel> response = request.build().execute();

        return response == null ? null : response.getWithTimeout(30000L);
    }

    public static ConvergeCouponModel fetchConvergeCoupons(String key, String cityId, int page, int size) {
        assertNotOnMainThread();
        ConvergeCouponRequest request = new ConvergeCouponRequest();
        // key goes to setSearchType, cityId to setPlazaId, and page to setFrom rather than
        // setPage, so callers must pass the value ConvergeCouponRequest expects for its start
        // position.
        request.setSearchType(key).setPlazaId(cityId).setFrom(page).setSize(size);
        HttpResponse<ConvergeCouponModel> response = request.build().execute();

        return response == null ? null : response.getResult();
    }

    public static TalentListModel fetchTalentList(int page, int size) {
        // No thread check here or in the four fetchers below, although each still calls execute
        // directly.
        TalentRequest request = new TalentRequest();
        request.setFrom(page).setSize(size);
        HttpResponse<TalentListModel> response = request.build().execute();
        return response == null ? null : response.getResult();
    }

    public static ShoppingNewsListModel fetchShoppingNews(int page, int size, String plazaId) {
        // The plazaId argument is sent through setCityId.
        HttpResponse<ShoppingNewsListModel> response = new ShoppingNewsListRequest().setFrom(page).setSize(size)
                .setCityId(plazaId).build().execute();
        return response == null ? null : response.getResult();
    }

    public static TopShoppingListModel fetchTopShoppingList(int page, int size) {
        HttpResponse<TopShoppingListModel> response = new TopShoppingRequest().setFrom(page).setSize(size).build()
                .execute();
        return response == null ? null : response.getResult();
    }

    public static TopicListModel fetchTopicList(int page, int size) {
        // Only from and size are set; the topic list takes no city or filter parameters here.
        HttpResponse<TopicListModel> response = new TopicListRequest().setFrom(page).setSize(size).build().execute();
        return response == null ? null : response.getResult();
    }

    public static DiscoveryFoodModel fetchDiscoveryFood(int page, int size, String type) {
        // Pages with setPage and narrows the results with setType, unlike the setFrom-based
        // fetchers just above.
        HttpResponse<DiscoveryFoodModel> response = new DiscoveryFoodRequest().setPage(page).setSize(size).setType(type)
                .build().execute();
        return response == null ? null : response.getResult();
    }
}
