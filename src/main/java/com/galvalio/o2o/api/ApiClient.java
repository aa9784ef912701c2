package com.galvalio.o2o.api;

import android.os.Looper;
import android.text.TextUtils;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseV1ResponseModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.brand.food.model.FoodFlashBuyNotificationResponseModel;
import com.galvalio.brand.food.request.FlashBuyGoodsListRequest;
import com.galvalio.brand.food.request.FlashBuyNotificationRequest;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.api.request.ModelRequest;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleStockModel;
import com.galvalio.o2o.business.brand.model.BrandHomeBaseInfoResultModel;
import com.galvalio.o2o.business.brand.model.BrandListResultModel;
import com.galvalio.o2o.business.brand.model.BrandResultModel;
import com.galvalio.o2o.business.brand.model.BrandShopDataModel;
import com.galvalio.o2o.business.brand.model.BrandStoryResultModel;
import com.galvalio.o2o.business.brand.model.MyLikeBrandModel;
import com.galvalio.o2o.business.brand.model.MyLikeProductModel;
import com.galvalio.o2o.business.brand.model.MyLikeStoreModel;
import com.galvalio.o2o.business.brand.model.MyLikeSubjectModel;
import com.galvalio.o2o.business.brandpreferen.model.BrandDiscountListModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.galvalio.o2o.business.campaign.request.CampaignRequestBuilder;
import com.galvalio.o2o.business.campaign.request.CouponRequestBuilder;
import com.galvalio.o2o.business.fvchart.model.FVChatRoomListModel;
import com.galvalio.o2o.business.illegalpay.model.ProcessedTicketResultModel;
import com.galvalio.o2o.business.illegalpay.model.QueryUserResultModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketResultModel;
import com.galvalio.o2o.business.lifepayment.model.PayRecordListModel;
import com.galvalio.o2o.business.movie.model.MovieCommentModel;
import com.galvalio.o2o.business.movie.model.MovieListModel;
import com.galvalio.o2o.business.safari.model.BrandRcmdCategoryDataModel;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;

/**
 * Blocking entry points to the app's API endpoints. Every call builds one request, sends it on
 * the calling thread and returns the parsed model, or null when no response came back; none may
 * run on the main thread.
 */
public final class ApiClient {

    private static ApiClient sInstance;

    private ApiClient() {
    }

    /**
     * Makes sure the shared HTTP client (its queues and configs) exists before a request is sent.
     */
    public static void init() {
        HttpClientManager.getInstance();
    }

    public static synchronized ApiClient getInstance() {
        if (sInstance == null) {
            init();
            sInstance = new ApiClient();
        }
        return sInstance;
    }

    /**
     * Throws on the main thread; worker threads (myLooper() null or their own) pass.
     */
    public static void assertNotOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot call in UI thread.");
        }
    }

    // ---------------------------------------------------------------- life payment

    /**
     * One page of the user's paid bills of one bill type.
     */
    public static PayRecordListModel getPayRecordList(int billType, int pageIndex, int pageSize) {
        assertNotOnMainThread();
        ModelRequest<PayRecordListModel> request = new ModelRequest<>(ModelRequest.POST,
                "/ffan/v1/smartLife/paidBills", PayRecordListModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        request.param("action", "paidBills");
        request.param("puid", WandaAccountManager.getInstance().getPlatformUserId());
        request.param("billType", billType);
        request.param("pageSize", pageSize);
        request.param("pageIndex", pageIndex);
        return request.fetch();
    }

    // ---------------------------------------------------------------- my likes

    public static MyLikeBrandModel getMyLikeBrands(int offset, int limit) {
        assertNotOnMainThread();
        ModelRequest<MyLikeBrandModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/v1/mylike/brands", MyLikeBrandModel.class);
        request.param("cityId", request.currentCityId());
        request.param("uid", WandaAccountManager.getInstance().getUserId());
        request.param("offset", offset);
        request.param("limit", limit);
        return request.fetch();
    }

    public static MyLikeProductModel getMyLikeProducts(int offset, int limit) {
        assertNotOnMainThread();
        ModelRequest<MyLikeProductModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/v1/mylike/goods", MyLikeProductModel.class);
        request.param("uid", WandaAccountManager.getInstance().getUserId());
        request.param("offset", offset);
        request.param("limit", limit);
        request.param("cityId", request.currentCityId());
        return request.fetch();
    }

    /**
     * The liked stores; the cached location, when valid, lets the server add distances.
     */
    public static MyLikeStoreModel getMyLikeStores(int offset, int limit) {
        assertNotOnMainThread();
        ModelRequest<MyLikeStoreModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/mylike/v1/store", MyLikeStoreModel.class);
        request.param("uid", request.currentUid());
        request.param("offset", offset);
        request.param("limit", limit);
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            request.param("longitude", location.getLongitude());
            request.param("latitude", location.getLatitude());
        }
        return request.fetch();
    }

    public static MyLikeSubjectModel getMyLikeSubjects(int offset, int limit) {
        assertNotOnMainThread();
        ModelRequest<MyLikeSubjectModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/specialTopic/myLikeTopics", MyLikeSubjectModel.class);
        request.param("uid", WandaAccountManager.getInstance().getUserId());
        request.param("offset", offset);
        request.param("limit", limit);
        return request.fetch();
    }

    // ---------------------------------------------------------------- brand home and lists

    /**
     * The hot topic tags of the current city.
     */
    public static BrandRcmdCategoryDataModel getBrandCategories() {
        assertNotOnMainThread();
        ModelRequest<BrandRcmdCategoryDataModel> request = new ModelRequest<>(ModelRequest.GET,
                ApiVersionProvider.getServerUrl(), "/brand/v1/specialTopic/hotsTags", BrandRcmdCategoryDataModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        request.param("cityId", PlazaManager.getInstance().getCurrentCityId());
        return request.fetch();
    }

    public static BrandRcmdCategoryDataModel fetchBrandCategories() {
        return getBrandCategories();
    }

    /**
     * One page (pages start at 1) of the stories of a brand.
     */
    public static BrandStoryResultModel getBrandStories(String brandId, int page, int pageSize) {
        assertNotOnMainThread();
        ModelRequest<BrandStoryResultModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/v1/stories?", BrandStoryResultModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        request.param("brandId", brandId);
        request.param("page", page);
        request.param("pageSize", pageSize);
        return request.fetch();
    }

    public static BrandStoryResultModel getBrandStoryList(String brandId, int page, int pageSize) {
        return getBrandStories(brandId, page, pageSize);
    }

    /**
     * The flash sale brands of one category in the current city.
     */
    public static BrandListResultModel getBrandList(String categoryId) {
        assertNotOnMainThread();
        ModelRequest<BrandListResultModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/flashbuy/brands", BrandListResultModel.class);
        request.param("categoryId", categoryId);
        request.param("cityId", request.currentCityId());
        return request.fetch();
    }

    /**
     * One page of the brands of a city, optionally of one category.
     */
    public static BrandResultModel fetchBrandList(String cityId, String categoryId, int pageSize, int page) {
        assertNotOnMainThread();
        ModelRequest<BrandResultModel> request = new ModelRequest<>(ModelRequest.GET,
                ApiVersionProvider.getHttpsApiUrl(), "/ffan/v1/city/brand", BrandResultModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        request.param("type", "brands");
        request.param("cityId", cityId);
        request.param("cateId", categoryId);
        request.param("size", pageSize);
        request.param("from", page * pageSize);
        return request.fetch();
    }

    /**
     * Advertise materials (v1) of the resource alias for the current city and plaza; an empty
     * alias sends none.
     */
    public static AdvertiseV1ResponseModel getAdvertise(String aliasName) {
        assertNotOnMainThread();
        ModelRequest<AdvertiseV1ResponseModel> request = new ModelRequest<>(ModelRequest.GET,
                "/advertise/v1/materials", AdvertiseV1ResponseModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        String cityId = request.currentCityId();
        if (TextUtils.isEmpty(cityId)) {
            throw new IllegalArgumentException("/advertise/v1/materials must set cityId");
        }
        request.param("cityId", cityId);
        request.param("aliasName", aliasName);
        request.param("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
        return request.fetch();
    }

    public static AdvertiseV1ResponseModel fetchAdvertise(String aliasName) {
        return getAdvertise(aliasName);
    }

    /**
     * The brand street header of the current city for the current user.
     */
    public static BrandHomeBaseInfoResultModel getBrandHomeBaseInfo() {
        assertNotOnMainThread();
        ModelRequest<BrandHomeBaseInfoResultModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/street/cbts", BrandHomeBaseInfoResultModel.class);
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            request.param("latitude", location.getLatitude());
            request.param("longitude", location.getLongitude());
        }
        request.param("cityId", PlazaManager.getInstance().getCurrentCityId());
        request.param("pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        request.param("puid", WandaAccountManager.getInstance().getPlatformUserId());
        request.param("uid", WandaAccountManager.getInstance().getUserId());
        return request.fetch();
    }

    /**
     * The recommended flash sale goods of the current city.
     */
    public static BrandFlashBuyRecommendGoodsResponseModel getFlashBuyRecommendGoods() {
        assertNotOnMainThread();
        ModelRequest<BrandFlashBuyRecommendGoodsResponseModel> request = new ModelRequest<>(ModelRequest.GET,
                "/brand/v1/flashbuy/recommendGoods", BrandFlashBuyRecommendGoodsResponseModel.class);
        request.param("cityId", request.currentCityId());
        request.param("uid", request.currentUid());
        return request.fetch();
    }

    public static BrandFlashBuyRecommendGoodsResponseModel fetchFlashBuyGoods() {
        return getFlashBuyRecommendGoods();
    }

    // ---------------------------------------------------------------- brand flash sale

    /**
     * Turns the start reminder of one flash sale goods item on (1) or off (0).
     */
    public static BrandFlashBuyNotificationResponseModel setFlashBuyNotification(String promotionId, String goodsId,
            String userId, int option) {
        return FlashSaleApi.subscribeRemind(promotionId, goodsId, userId, option);
    }

    public static BrandFlashBuyNotificationResponseModel subscribeNotification(String promotionId, String goodsId,
            String userId, int option) {
        return FlashSaleApi.subscribeRemind(promotionId, goodsId, userId, option);
    }

    public static BrandFlashSaleStockModel getStock(String promotionId, List<String> goodsSns) {
        return FlashSaleApi.getStock(promotionId, goodsSns);
    }

    public static BrandFlashSaleStockModel getFlashSaleStock(String promotionId, List<String> goodsSns) {
        return FlashSaleApi.getStock(promotionId, goodsSns);
    }

    public static BrandFlashSaleRemindStatusModel getRemindStatus(String promotionId, List<String> goodsIds) {
        return FlashSaleApi.getRemindStatus(promotionId, goodsIds);
    }

    public static BrandFlashSaleRemindStatusModel getFlashSaleRemindStatus(String promotionId, List<String> goodsIds) {
        return FlashSaleApi.getRemindStatus(promotionId, goodsIds);
    }

    /**
     * One page of the brand discount activities of a category (type) in the current city.
     */
    public static BrandDiscountListModel getBrandDiscountList(int page, int limit, String type) {
        assertNotOnMainThread();
        ModelRequest<BrandDiscountListModel> request = new ModelRequest<>(ModelRequest.GET,
                ApiVersionProvider.getBaseUrl(), "/ffan/v1/brand/activity", BrandDiscountListModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        request.paramNullOnly("cityId", PlazaManager.getInstance().getCurrentCityId());
        request.param("type", type);
        request.param("offset", page * limit);
        request.param("limit", limit);
        request.param("dpi", Utils.getPhoneDpi(AppContextHolder.getContext()));
        GalvalioLocation location = LocationManager.getInstance().getLastLocation();
        if (location != null) {
            request.param("lat", location.getLatitude());
            request.param("lon", location.getLongitude());
        }
        return request.fetch();
    }

    // ---------------------------------------------------------------- store follow

    /**
     * Toggles the user's follow of a store (or other followType target); the answer tells the
     * new state.
     */
    public static BrandShopDataModel followStore(String followId, String followType, String from) {
        assertNotOnMainThread();
        ModelRequest<BrandShopDataModel> request = new ModelRequest<>(ModelRequest.POST,
                "/brand/v1/double11/favorite", BrandShopDataModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        request.param("followId", followId);
        request.param("followType", followType);
        request.param("puid", WandaAccountManager.getInstance().getPlatformUserId());
        request.param("ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        request.param("from", from);
        request.param("uid", WandaAccountManager.getInstance().getUserId());
        return request.fetch();
    }

    // ---------------------------------------------------------------- food

    /**
     * The food pages' city coupons, limit items from offset on, in the coupon lists' order ("1");
     * the food lists send no keyword.
     */
    public static CampaignResultDataModel getFoodCouponList(String keyword, int offset, int limit, String cityId,
            String plazaId, String categoryId) {
        assertNotOnMainThread();
        CouponRequestBuilder builder = new CouponRequestBuilder();
        builder.setType("1").setOffset(offset).setSize(limit).setCityId(cityId).setPlazaId(plazaId)
                .setCateId(categoryId);
        HttpResponse<CampaignResultDataModel> response = builder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * The food pages' city activities, limit items from offset on, in the campaign lists' order
     * ("1"); the food lists send no keyword.
     */
    public static CampaignResultDataModel getFoodCampaignList(String keyword, int offset, int limit, String cityId,
            String plazaId, String categoryId) {
        assertNotOnMainThread();
        CampaignRequestBuilder builder = new CampaignRequestBuilder();
        builder.setType("1").setOffset(offset).setSize(limit).setCityId(cityId).setPlazaId(plazaId)
                .setCateId(categoryId);
        HttpResponse<CampaignResultDataModel> response = builder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * The goods of one catering flash sale activity of a store, limit items from offset on.
     */
    public static FoodFlashBuyGoodsListModel getGoodsList(String promotionId, String storeId, int offset, int limit) {
        assertNotOnMainThread();
        FlashBuyGoodsListRequest request = new FlashBuyGoodsListRequest();
        request.setPromotionId(promotionId).setStoreId(storeId).setOffset(offset).setLimit(limit);
        HttpResponse<FoodFlashBuyGoodsListModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * The one-yuan-buy goods of a store, limit items from offset on.
     */
    public static FoodFlashBuyGoodsListModel getFlashBuyGoodsList(int offset, int limit, String storeId) {
        assertNotOnMainThread();
        ModelRequest<FoodFlashBuyGoodsListModel> request = new ModelRequest<>(ModelRequest.GET,
                "/catering/v3/onebuy/activityGoods", FoodFlashBuyGoodsListModel.class);
        request.setApiVersion(ApiVersionProvider.getApiVersion());
        request.param("cityId", PlazaManager.getInstance().getCurrentCityId());
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            request.param("longitude", location.getLongitude());
            request.param("latitude", location.getLatitude());
        }
        request.param("offset", String.valueOf(offset));
        request.param("limit", String.valueOf(limit));
        request.param("storeId", storeId);
        if (WandaAccountManager.getInstance().isLogin()) {
            request.param("uid", WandaAccountManager.getInstance().getUserId());
        }
        return request.fetch();
    }

    /**
     * Turns the user's reminder for a catering flash sale activity on (1) or off (0).
     */
    public static FoodFlashBuyNotificationResponseModel updateFlashBuyNotification(String promotionId, String userId,
            int option) {
        assertNotOnMainThread();
        FlashBuyNotificationRequest request = new FlashBuyNotificationRequest();
        request.setPromotionId(promotionId);
        request.setUserId(userId);
        request.setOption(option);
        HttpResponse<FoodFlashBuyNotificationResponseModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    // ---------------------------------------------------------------- movie

    /**
     * Comments on one object (movie, news ...) from the comment endpoint at path, limit items
     * from offset on; hotFlag null asks for all.
     */
    public static MovieCommentModel getComments(String reviewObjectId, String objectTypeId, String path,
            String hotFlag, int limit, int offset) {
        assertNotOnMainThread();
        ModelRequest<MovieCommentModel> request = new ModelRequest<>(ModelRequest.GET, path, MovieCommentModel.class);
        request.paramNullOnly("reviewObjectId", reviewObjectId);
        request.paramNullOnly("qtype", "3");
        request.paramNullOnly("objectTypeId", objectTypeId);
        request.paramNullOnly("needUserInfo", "1");
        request.paramNullOnly("offset", offset);
        request.paramNullOnly("limit", limit);
        request.param("hotFlag", hotFlag);
        request.param("userId", request.currentUid());
        return request.fetch();
    }

    public static MovieCommentModel fetchComments(String reviewObjectId, String objectTypeId, String path,
            String hotFlag, int limit, int offset) {
        return getComments(reviewObjectId, objectTypeId, path, hotFlag, limit, offset);
    }

    /**
     * The movies of one list tab (the status, e.g. showing or coming) in the current city.
     */
    public static MovieListModel getMovieList(String status, int offset, int limit) {
        assertNotOnMainThread();
        ModelRequest<MovieListModel> request = new ModelRequest<>(ModelRequest.GET,
                ApiVersionProvider.getBaseUrl(), "/movie/v2/movies", MovieListModel.class);
        request.paramNullOnly("cityId", request.currentCityId());
        request.param("status", status);
        request.param("limit", limit);
        request.param("offset", offset);
        request.param("userId", request.currentUid());
        return request.fetch();
    }

    // ---------------------------------------------------------------- traffic violations

    /**
     * The cars the user has bound for violation queries.
     */
    public static QueryUserResultModel queryUserCars() {
        assertNotOnMainThread();
        ModelRequest<QueryUserResultModel> request = violationRequest(QueryUserResultModel.class);
        request.param("action", "carList");
        request.param("userId", request.currentUid());
        return request.fetch();
    }

    /**
     * The untreated violations of a car, found by plate, engine number and frame number.
     */
    public static UntreatedTicketResultModel getUntreatedTickets(String carNumber, String engineNum,
            String bodyFrameNum) {
        assertNotOnMainThread();
        ModelRequest<UntreatedTicketResultModel> request = violationRequest(UntreatedTicketResultModel.class);
        request.param("action", "info");
        request.param("cartype", "02");
        request.param("carnumber", carNumber);
        request.param("carcode", bodyFrameNum);
        request.param("cardrivenumber", engineNum);
        return request.fetch();
    }

    /**
     * The processed violations of a car, by plate.
     */
    public static ProcessedTicketResultModel queryProcessedTickets(String carNumber) {
        assertNotOnMainThread();
        ModelRequest<ProcessedTicketResultModel> request = violationRequest(ProcessedTicketResultModel.class);
        request.param("action", "processed");
        request.param("carNumber", carNumber);
        request.param("userId", request.currentUid());
        return request.fetch();
    }

    private static <T> ModelRequest<T> violationRequest(Class<T> responseClass) {
        ModelRequest<T> request = new ModelRequest<>(ModelRequest.POST, "/ffan/v1/vehicle/violation", responseClass);
        String pwid = AccountConsolidationManager.getInstance().getPwid();
        request.param("pwid", pwid);
        return request;
    }
    // ---------------------------------------------------------------- live rooms

    public static FVChatRoomListModel getChatRoomList(int offset, int limit) {
        assertNotOnMainThread();
        ModelRequest<FVChatRoomListModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/v1/live/rooms", FVChatRoomListModel.class);
        request.param("offset", offset);
        request.param("limit", limit);
        return request.fetch();
    }

    /**
     * The rooms whose number or title holds the key.
     */
    public static FVChatRoomListModel searchChatRoom(int offset, int limit, String key) {
        assertNotOnMainThread();
        ModelRequest<FVChatRoomListModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/v1/live/rooms/search", FVChatRoomListModel.class);
        request.param("keyword", key);
        request.param("offset", offset);
        request.param("limit", limit);
        return request.fetch();
    }
}
