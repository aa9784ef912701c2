/*
 * Wraps the brand, food, favorites, flash-sale, member-card and ad-banner requests in static
 * methods, so callers never touch the request builders directly. Each method creates a new
 * builder, copies its arguments onto it, and then does one of two things. It either blocks on
 * executeSync and returns the response data, or it registers a DataCallback and calls enqueue so
 * the result arrives later through that callback. Every synchronous fetch method except
 * fetchCateringHome first calls assertNotOnMainThread, so those methods must run on a worker
 * thread. No state is kept between calls; the only shared input is the current city id read from
 * PlazaManager.
 */
package com.galvalio.brand.api;

import android.os.Looper;

import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel;
import com.galvalio.brand.brand.model.BigBrandItemProductResultModel;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.galvalio.brand.brand.model.BrandCouponResultModel;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.brand.brand.model.BrandFlashSaleGoodsListModel;
import com.galvalio.brand.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.brand.brand.model.BrandFlashSaleStockModel;
import com.galvalio.brand.brand.model.BrandHomeGetMemberCardResultModel;
import com.galvalio.brand.brand.model.BrandListResultModel;
import com.galvalio.brand.brand.model.BrandMemberApplyInfoResultModel;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel;
import com.galvalio.brand.brand.model.BrandMemberCouponsResultModel;
import com.galvalio.brand.brand.model.BrandMemberInfoSubmitResultModel;
import com.galvalio.brand.brand.model.BrandMemberRightsResultModel;
import com.galvalio.brand.brand.model.BrandRcmdCategoryDataModel;
import com.galvalio.brand.brand.model.BrandRcmdListDataModel;
import com.galvalio.brand.brand.model.BrandShopDataModel;
import com.galvalio.brand.brand.model.BrandStoryResultModel;
import com.galvalio.brand.brand.model.MyLikeBrandModel;
import com.galvalio.brand.brand.model.MyLikeProductModel;
import com.galvalio.brand.brand.model.MyLikeStoreModel;
import com.galvalio.brand.brand.model.MyLikeSubjectModel;
import com.galvalio.brand.brand.request.BrandMemberCardActivateRequestBuilder;
import com.galvalio.brand.brand.request.BrandMemberRightsRequestBuilder;
import com.galvalio.brand.brand.request.BrandRcmdCategoryRequestBuilder;
import com.galvalio.brand.brand.request.BrandRcmdListRequestBuilder;
import com.galvalio.brand.brand.request.BrandFavoriteRequestBuilder;
import com.galvalio.brand.brand.request.BrandStoryRequestBuilder;
import com.galvalio.brand.brand.request.MyLikeBrandRequest;
import com.galvalio.brand.brand.request.MyLikeProductRequest;
import com.galvalio.brand.brand.request.MyLikeStoreRequest;
import com.galvalio.brand.brand.request.MyLikeSubjectRequest;
import com.galvalio.brand.brand.request.BrandActionRequest;
import com.galvalio.brand.brand.request.BigBrandItemProductRequest;
import com.galvalio.brand.brand.request.BrandCouponRequest;
import com.galvalio.brand.brand.request.BrandDetailsMemberCardRequest;
import com.galvalio.brand.brand.request.BrandFlashBuyNotificationRequest;
import com.galvalio.brand.brand.request.BrandFlashBuyRecommendGoodsRequest;
import com.galvalio.brand.brand.request.BrandFlashSaleGoodsListRequest;
import com.galvalio.brand.brand.request.BrandFlashSaleRemindStatusRequest;
import com.galvalio.brand.brand.request.BrandFlashSaleStockRequest;
import com.galvalio.brand.brand.request.BrandHomeBaseInfoRequest;
import com.galvalio.brand.brand.request.BrandHomeGetMemberCardRequest;
import com.galvalio.brand.brand.request.BrandTertiaryConfigRequest;
import com.galvalio.brand.brand.request.BrandListRequest;
import com.galvalio.brand.brand.request.BrandMemberApplyInfoRequest;
import com.galvalio.brand.brand.request.BrandMemberApplyStoreListRequest;
import com.galvalio.brand.brand.request.BrandMemberCouponsRequest;
import com.galvalio.brand.food.request.AbstractCateringHomeDataRequest;
import com.galvalio.brand.food.request.CateringRequest;
import com.galvalio.brand.food.request.FlashBuyGoodsListRequest;
import com.galvalio.brand.food.request.FlashBuyNotificationRequest;
import com.galvalio.brand.food.request.GeocodingRequest;
import com.galvalio.brand.food.request.OneBuyGoodsListRequest;
import com.galvalio.brand.food.request.FoodIndexRequest;
import com.galvalio.brand.food.model.CateringHomeDataModel;
import com.galvalio.brand.food.model.FoodAdressModel;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.brand.food.model.FoodFlashBuyNotificationResponseModel;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel;
import com.galvalio.brand.home.request.BrandFlashSaleRequest;
import com.galvalio.brand.home.request.BrandHotTopicRequest;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

/**
 * Holds no fields and only static methods. Any two calls are independent and may run in any order,
 * each with its own request builder.
 */
public class BrandApi {
    
    /**
     * Throws IllegalStateException when the calling thread's looper is the main looper. A plain
     * background thread has no looper, so Looper.myLooper() returns null, which never equals the
     * main looper, and the check passes. A HandlerThread also passes because its looper is a
     * different object.
     */
    public static void assertNotOnMainThread() { 
        if(Looper.getMainLooper() == Looper.myLooper()) {  
            throw new IllegalStateException("Cannot call in UI thread.");  
        }
    }
    
    /**
     * Blocks until the catering home response comes back and returns its data. It returns null
     * when executeSync yields no response. The four int counts are sent as decimal strings, so
     * showMore 5 and discountCount 0 become "5" and "0".
     */
    public static CateringHomeDataModel fetchCateringHome(String plazaId, int showMore, int prefecture,
            int newDishes, int discountCount, boolean usePlazaId) {
        AbstractCateringHomeDataRequest request = null;
        // usePlazaId picks the request type. FoodIndexRequest carries plazaId, while
        // CateringRequest never receives it. Both share the count setters of
        // AbstractCateringHomeDataRequest, so the chain below applies to either one.
        if (usePlazaId) {
            request = new FoodIndexRequest().setPlazaId(plazaId);
        } else {
            request = new CateringRequest();
        }
        request.setRecStoreCount(String.valueOf(showMore))
               .setExcStoreCount(String.valueOf(prefecture))
               .setHotDishesCount(String.valueOf(newDishes))
               .setCouponCount(String.valueOf(discountCount));
        
        // A missing response becomes a null return instead of an exception. Callers of this and
        // every other synchronous fetch in the class must null-check the result.
        HttpResponse<CateringHomeDataModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * Returns as soon as enqueue is called, and the subscription outcome reaches dataCallback
     * later. bit is passed through unchanged as the option value, with no checks on its range.
     */
    public static void subscribeFoodFlashBuy(String promotionId, String buyType, int bit, int storeId,
            DataCallback<FoodFlashBuyNotificationResponseModel> dataCallback) {
        FlashBuyNotificationRequest request = new FlashBuyNotificationRequest();
        request.setPromotionId(promotionId);
        request.setUserId(buyType);
        request.setOption(bit);
        request.setBizType(storeId);
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    /**
     * page goes to setOffset unchanged and pageSize goes to setLimit. The caller therefore decides
     * whether page counts items or pages; compare fetchBrandMemberApplyStores, which multiplies
     * before sending.
     */
    public static FoodFlashBuyGoodsListModel fetchFoodFlashBuyGoods(String promotionId, String buyType, String goodsType, int page, int pageSize) {
        assertNotOnMainThread();
        FlashBuyGoodsListRequest request = new FlashBuyGoodsListRequest();
        request.setPromotionId(promotionId).setOffset(page).setLimit(pageSize).setStoreId(buyType).setBrandId(goodsType);
        HttpResponse<FoodFlashBuyGoodsListModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * Same blocking pattern as fetchFoodFlashBuyGoods, limited to the given storeId, with page and
     * pageSize again forwarded as offset and limit.
     */
    public static FoodOneBuyGoodsListModel fetchFoodOneBuyGoods(int page, int pageSize, String storeId) {
        assertNotOnMainThread();
        OneBuyGoodsListRequest request = new OneBuyGoodsListRequest();
        request.setOffset(page).setLimit(pageSize);
        request.setStoreId(storeId);
        HttpResponse<FoodOneBuyGoodsListModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * Sends the coordinates as the strings given, with no parsing or range checks here. The
     * resolved address is delivered to dataCallback after enqueue.
     */
    public static void loadFoodAddress(String latitude, String longitude, DataCallback<FoodAdressModel> dataCallback) {
        GeocodingRequest request = new GeocodingRequest();
        request.setLatitude(latitude).setLongitude(longitude);
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    /**
     * The four liked-item fetches that follow differ mainly in their request and model types. Each
     * one checks the thread, builds a fresh request and returns the data, or null when no response
     * comes back.
     */
    public static MyLikeProductModel fetchMyLikedProducts(int page, int pageSize) {
        assertNotOnMainThread();
        MyLikeProductRequest request = new MyLikeProductRequest();
        request.setOffset(page).setLimit(pageSize);
        HttpResponse<MyLikeProductModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    public static MyLikeSubjectModel fetchMyLikedSubjects(int page, int pageSize) {
        assertNotOnMainThread();
        MyLikeSubjectRequest request = new MyLikeSubjectRequest();
        request.setOffset(page).setLimit(pageSize);
        HttpResponse<MyLikeSubjectModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    public static MyLikeBrandModel fetchMyLikedBrands(int page, int pageSize) {
        assertNotOnMainThread();
        MyLikeBrandRequest request = new MyLikeBrandRequest();
        request.setOffset(page).setLimit(pageSize);
        HttpResponse<MyLikeBrandModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    public static MyLikeStoreModel fetchMyLikedStores(int page, int pageSize) {
        assertNotOnMainThread();
        MyLikeStoreRequest request = new MyLikeStoreRequest();
        request.setOffset(page).setLimit(1000);
        HttpResponse<MyLikeStoreModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }

    /**
     * isFav is sent as the status flag, so one call both adds and removes a like depending on that
     * boolean. The outcome comes back only as a BaseErrorModel through dataCallback.
     */
    public static void submitBrandAction(String brandId, String userId, boolean isFav, DataCallback<BaseErrorModel> dataCallback) {
        BrandActionRequest request = new BrandActionRequest();
        request.setLikeId(brandId);
        request.setStatus(isFav);
        request.setType(userId);
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    /**
     * Forwards page and pageSize as offset and limit, then blocks for the big-brand list.
     */
    public static BigBrandResultModel fetchBigBrands(int page, int pageSize) {
        assertNotOnMainThread();
        com.galvalio.brand.brand.request.BigBrandRequest request = new com.galvalio.brand.brand.request.BigBrandRequest();
        request.setOffset(page).setLimit(pageSize);
        HttpResponse<BigBrandResultModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * Unlike the offset/limit fetches, the big-brand item requests use page and pageSize setters.
     * assembleId is sent as the category id.
     */
    public static BigBrandItemBrandResultModel fetchBigBrandItemBrands(int page, int pageSize, String assembleId) {
        assertNotOnMainThread();
        com.galvalio.brand.brand.request.BigBrandItemBrandRequest request = new com.galvalio.brand.brand.request.BigBrandItemBrandRequest();
        request.setCategoryId(assembleId).setPage(page).setPageSize(pageSize);
        HttpResponse<BigBrandItemBrandResultModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * Same paging style and category mapping as fetchBigBrandItemBrands, but it returns products
     * instead of brands.
     */
    public static BigBrandItemProductResultModel fetchBigBrandItemProducts(int page, int pageSize, String assembleId) {
        assertNotOnMainThread();
        BigBrandItemProductRequest request = new BigBrandItemProductRequest();
        request.setPage(page).setPageSize(pageSize).setCategoryId(assembleId);
        HttpResponse<BigBrandItemProductResultModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * Takes no arguments beyond the callback. The category list arrives through dataCallback once
     * the enqueued request completes.
     */
    public static void loadBrandRecommendCategories(DataCallback<BrandRcmdCategoryDataModel> dataCallback) {
        BrandRcmdCategoryRequestBuilder request = new BrandRcmdCategoryRequestBuilder();
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    /**
     * lableId is sent as the category id, and page and pageSize become offset and limit without
     * scaling.
     */
    public static BrandRcmdListDataModel fetchBrandRecommendList(String lableId, int page, int pageSize) {
        assertNotOnMainThread();
        BrandRcmdListRequestBuilder request = new BrandRcmdListRequestBuilder();
        request.setCategoryId(lableId).setOffset(page).setLimit(pageSize);
        HttpResponse<BrandRcmdListDataModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    public static BrandCouponResultModel fetchBrandCoupons(String userId, String categoryId,
            String sortId, String brandId, String storeId, int page, int pageSize) {
        // All seven arguments go onto one builder chain before the request is built, so the order
        // of the setters does not matter.
        assertNotOnMainThread();
        BrandCouponRequest request = new BrandCouponRequest();
        request.setCouponType(userId).setCategoryId(categoryId).setSortId(sortId).setBrandId(brandId).setIsHeader(storeId).setOffset(page).setLimit(pageSize);
        HttpResponse<BrandCouponResultModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    public static BrandFlashSaleGoodsListModel fetchBrandFlashSaleGoods(String promotionId,
            String sort, String status, int page, int pageSize) {
        assertNotOnMainThread();
        BrandFlashSaleGoodsListRequest request = new BrandFlashSaleGoodsListRequest();
        request.setPromotionId(promotionId).setBrandId(sort).setStoreId(status).setOffset(page).setLimit(pageSize);
        HttpResponse<BrandFlashSaleGoodsListModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * productIds is sent as one list in a single request, so stock for many goods is read in one
     * round trip. The result is delivered to dataCallback.
     */
    public static void loadFlashSaleStock(String promotionId, List<String> productIds,
            DataCallback<BrandFlashSaleStockModel> dataCallback) {
        BrandFlashSaleStockRequest request = new BrandFlashSaleStockRequest();
        request.setPromotionId(promotionId).setGoodsSn(productIds);
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    /**
     * Same shape as loadFlashSaleStock, but it reads the reminder status for the listed goods ids.
     */
    public static void loadFlashSaleRemindStatus(String promotionId, List<String> productIds,
            DataCallback<BrandFlashSaleRemindStatusModel> dataCallback) {
        BrandFlashSaleRemindStatusRequest request = new BrandFlashSaleRemindStatusRequest();
        request.setPromotionId(promotionId).setGoodsIds(productIds);
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    /**
     * bit is passed through as the option value. The subscription response arrives through
     * dataCallback after enqueue returns.
     */
    public static void subscribeBrandFlashBuy(String promotionId, String goodsItemId, String userId, int bit,
            DataCallback<BrandFlashBuyNotificationResponseModel> dataCallback) {
        BrandFlashBuyNotificationRequest request = new BrandFlashBuyNotificationRequest();
        request.setPromotionId(promotionId);
        request.setGoodsId(goodsItemId);
        request.setUserUid(userId);
        request.setOption(bit);
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }

    /**
     * Builds a follow request and delivers a BrandShopDataModel to callback. loadBrandShopsByCity
     * delegates here and loadBrandShopList builds the same request, so all three send the same
     * parameters.
     */
    public static void loadBrandShops(String brandId,String storeId,String isHeader,DataCallback<BrandShopDataModel> callback) {
    	BrandFavoriteRequestBuilder builder = new BrandFavoriteRequestBuilder();
    	builder.setFollowId(brandId).setFollowType(storeId).setFrom(isHeader);
    	builder.setDataCallback(callback);
        builder.build().enqueue();
    }

    public static void loadBrandShopsByCity(String brandId,String storeId,String isHeader,DataCallback<BrandShopDataModel> callback) {
        // Adds no city handling of its own and forwards every argument unchanged to
        // loadBrandShops.
        loadBrandShops(brandId, storeId, isHeader, callback);
    }

    /**
     * Sets the same three follow fields and the same callback type as loadBrandShops.
     */
    public static void loadBrandShopList(String brandId,String storeId,String isHeader,DataCallback<BrandShopDataModel> callback) {
    	BrandFavoriteRequestBuilder builder = new BrandFavoriteRequestBuilder();
    	builder.setFollowId(brandId).setFollowType(storeId).setFrom(isHeader);
    	builder.setDataCallback(callback);
        builder.build().enqueue();
    }
    
    /**
     * Takes a raw DataCallback, so the compiler does not tie the callback to a result type. The
     * callback must expect whatever model this request produces, and the same holds for the five
     * config loaders that follow.
     */
    public static void loadHomeBannerConfig(DataCallback callback) {
        // The fully qualified name is required because the BrandCouponRequest imported at the top
        // comes from the brand.request package. This one is the home.request class of the same
        // simple name.
        com.galvalio.brand.home.request.BrandCouponRequest request = new com.galvalio.brand.home.request.BrandCouponRequest();
        request.setDataCallback(callback);
        request.build().enqueue();
    }
    
    public static void loadHomeSectionConfig(DataCallback callback) {
        BrandFlashSaleRequest request = new BrandFlashSaleRequest();
        request.setDataCallback(callback);
        request.build().enqueue();
    }
    
    public static void loadHomeFooterConfig(DataCallback callback) {
        BrandHotTopicRequest request = new BrandHotTopicRequest();
        request.setDataCallback(callback);
        request.build().enqueue();
    }
    
    /**
     * Sends a request with no parameters. Its result type is fixed only by
     * BrandFlashBuyRecommendGoodsRequest, not by this raw callback.
     */
    public static void loadDefaultConfig(DataCallback dataCallback) {
        BrandFlashBuyRecommendGoodsRequest request = new BrandFlashBuyRecommendGoodsRequest();
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    public static void loadSecondaryConfig(DataCallback dataCallback) {
        BrandHomeBaseInfoRequest request = new BrandHomeBaseInfoRequest();
        request.setDataCallback(dataCallback);
        request.build().enqueue();
    }
    
    public static void loadTertiaryConfig(DataCallback dataCallback) {
        BrandTertiaryConfigRequest request = new BrandTertiaryConfigRequest();
        // This request registers its callback through setCallback rather than setDataCallback, as
        // BrandMemberApplyInfoRequest and BannerAllocationRequest also do.
        request.setCallback(dataCallback);
        request.build().enqueue();
    }

    public static BrandMemberCouponsResultModel fetchBrandMemberCoupons(String brandId, String couponCategoryId, int offset, int limit) {
        // offset and limit are forwarded as given, without the page-to-offset scaling done in
        // fetchBrandMemberApplyStores.
        assertNotOnMainThread();
        BrandMemberCouponsRequest request = new BrandMemberCouponsRequest();
        request.setBrandId(brandId).setOffset(offset).setLimit(limit);
        request.setCityId(couponCategoryId);
        HttpResponse<BrandMemberCouponsResultModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * The arguments come as pageSize then pageIndex, the reverse of the page, pageSize order used
     * by most methods here, so swapping them at a call site still compiles.
     */
    public static BrandMemberApplyStoreListResultModel fetchBrandMemberApplyStores(String brandId, String cityCode, int pageSize, int pageIndex) {
        assertNotOnMainThread();
        BrandMemberApplyStoreListRequest request = new BrandMemberApplyStoreListRequest();
        request.setBrandId(brandId);
        request.setCityId(cityCode);
        // Converts a zero-based page index into an item offset; for example, pageIndex 2 with
        // pageSize 20 gives offset 40. The int product wraps around if it exceeds
        // Integer.MAX_VALUE.
        request.setOffset(pageIndex * pageSize);
        request.setLimit(pageSize);
        // A null cityCode is replaced by the current city from PlazaManager, overwriting the null
        // set a few lines above. An empty string is not null and is sent as is.
        if (cityCode == null) request.setCityId(PlazaManager.getInstance().getCurrentCityId());
        HttpResponse<BrandMemberApplyStoreListResultModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }

    /**
     * 查询品牌商信息
     * @param brandId
     * @param callback
     */
    public static void loadBrandMemberRights(String brandId, DataCallback<BrandMemberRightsResultModel> callback) {
        // Fires an asynchronous rights query for the single brandId. Nothing is returned here, and
        // the result reaches callback after enqueue.
        BrandMemberRightsRequestBuilder builder = new BrandMemberRightsRequestBuilder();
        builder.setBrandId(brandId);
        builder.setDataCallback(callback);
        builder.build().enqueue();
    }

    /**
     * 获取品牌会员卡列表
     *
     * @param brandId
     * @param bizId
     * @param callback
     */
    public static void loadBrandMemberCard(String brandId, String bizId, DataCallback<BrandHomeGetMemberCardResultModel> callback) {
        // Both ids are copied onto the request before enqueue, and the card list result reaches
        // callback asynchronously.
        BrandHomeGetMemberCardRequest request = new BrandHomeGetMemberCardRequest();
        request.setBizId(brandId);
        request.setCardName(bizId);
        request.setDataCallback(callback);
        request.build().enqueue();
    }

    /**
     * 获取品牌详情会员卡信息
     *
     * @param brandId
     * @param bizId
     * @param callback
     */
    public static void loadBrandMemberCardDetails(String brandId, String bizId, DataCallback<BrandDetailsMemberCardResultModel> callback){
        // Both ids are set before build, and the details arrive through callback once the request
        // completes.
        BrandDetailsMemberCardRequest request = new BrandDetailsMemberCardRequest();
        request.setBrandId(brandId);
        request.setBizId(bizId);
        request.setDataCallback(callback);
        request.build().enqueue();
    }

    /**
     * 查询该品牌商是否有待申请会员卡激活的项.
     * @param brandId
     * @param callback
     */
    public static void loadBrandMemberApplyInfo(String brandId, DataCallback<BrandMemberApplyInfoResultModel> callback) {
        BrandMemberApplyInfoRequest request = new BrandMemberApplyInfoRequest();
        request.setBrandId(brandId);
        // Registers the callback with setCallback instead of setDataCallback. The
        // pending-application result is delivered there.
        request.setCallback(callback);
        request.build().enqueue();
    }
    
    /**
     * 用于会员卡激活时，提交申请会员卡的表单信息
     * @param brandId
     * @param params
     * @param callback
     */
    public static void submitBrandMemberInfo(String brandId, GsonRequestBuilder.Params params, DataCallback<BrandMemberInfoSubmitResultModel> callback) {
        // Attaches the form fields from params on top of the brand id. loadBrandMemberInfo builds
        // the same request type without them.
        BrandMemberCardActivateRequestBuilder builder = new BrandMemberCardActivateRequestBuilder();
        builder.setBrandId(brandId);
        builder.setExtraParams(params);
        builder.setDataCallback(callback);
        builder.build().enqueue();
    }
    
    /**
     * Uses the activation builder with only the brand id and no extra params. The result arrives
     * as the same model a submission returns.
     */
    public static void loadBrandMemberInfo(String brandId, DataCallback<BrandMemberInfoSubmitResultModel> callback) {
        BrandMemberCardActivateRequestBuilder builder = new BrandMemberCardActivateRequestBuilder();
        builder.setBrandId(brandId);
        builder.setDataCallback(callback);
        builder.build().enqueue();
    }
    
    /**
     * 故事频道
     * @param brandId
     */
    public static BrandStoryResultModel fetchBrandStory(String brandId,int page,int pageSize){
        
        // Paged with page and pageSize setters rather than offset and limit. Blocks like the other
        // fetches and returns null when no response arrives.
        assertNotOnMainThread();
        BrandStoryRequestBuilder request = new BrandStoryRequestBuilder();
        request.setBrandId(brandId).setPage(page).setPageSize(pageSize);
        HttpResponse<BrandStoryResultModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }
    
    /**
     * 品牌列表
     */
    public static BrandListResultModel fetchBrandList(String cityCode){
        
        // Takes no paging arguments. The list comes back from one blocking call, or null when
        // executeSync gives no response.
        assertNotOnMainThread();
        BrandListRequest request=new BrandListRequest();       
        request.setCategoryId(cityCode);
        HttpResponse<BrandListResultModel> response = request.build().executeSync();                
        return response == null ? null : response.getData();
    }
    /**
     * Reads the city id from PlazaManager when this method runs, so the request uses whatever city
     * is current at that moment. key is sent as the resource alias, and the banner data is
     * delivered to callback after enqueue.
     */
    public static void loadAdCommercial(final String key, DataCallback<AdCommercialResponseModel> callback) {
        BannerAllocationRequest request = new BannerAllocationRequest();
        request.setResourceAlias(key).setCityId(PlazaManager.getInstance().getCurrentCityId());
        request.setCallback(callback);
        request.build().enqueue();
    }

}
