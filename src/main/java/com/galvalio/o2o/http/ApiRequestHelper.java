/*
 * Static helpers that each build one typed request for a backend endpoint, fill it from their
 * arguments, send it with sendWithHandler and hand back the payload, or null when no response
 * object comes back. Most of them first call assertNotOnMainThread so that the waiting network
 * call cannot run on the UI thread. The class keeps no state of its own; any shared state sits in
 * the request builders' caches, the current plaza id from the plaza manager and the logged-in user
 * id from the account manager. A few methods write their result to the builder's cache, and
 * fetchMyMessages also reads it back. One method, fetchContributionImageDetailsAsync, sends
 * without waiting and delivers its result through a DataCallback instead.
 */
package com.galvalio.o2o.http;

import android.os.Looper;
import android.text.TextUtils;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel;
import com.galvalio.o2o.business.coin.model.CoinMissionResultModel;
import com.galvalio.o2o.business.coin.model.CoinSpendResultModel;
import com.galvalio.o2o.business.coin.model.CoinSpentResultModel;
import com.galvalio.o2o.business.coin.request.CoinDetailRequestBuilder;
import com.galvalio.o2o.business.coin.request.CoinExchangeHistoryRequestBuilder;
import com.galvalio.o2o.business.coin.request.CoinMissionRequestBuilder;
import com.galvalio.o2o.business.coin.request.CoinSpendRequestBuilder;
import com.galvalio.o2o.business.coin.request.CoinSpentRequestBuilder;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2o.business.coupon.request.PurchaseCouponRequest;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaListDataModel;
import com.galvalio.o2o.business.flashbuy.request.FlashBuyCityScreeningRequest;
import com.galvalio.o2o.business.home.model.BrandStoryResponseModel;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.RecommendFoodResponseModel;
import com.galvalio.o2o.business.home.model.StoreShoppingModel;
import com.galvalio.o2o.business.home.model.TopMasterResponseModel;
import com.galvalio.o2o.business.home.model.TopStoreResponseModel;
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home.request.BrandStoryRequestBuilder;
import com.galvalio.o2o.business.home.request.DishRequestBuilder;
import com.galvalio.o2o.business.home.request.FindFoodRequestBuilder;
import com.galvalio.o2o.business.home.request.HomeAdvertiseRequestBuilder;
import com.galvalio.o2o.business.home.request.RecommendFoodRequestBuilder;
import com.galvalio.o2o.business.home.request.RecommendRequestBuilder;
import com.galvalio.o2o.business.home.request.StoreShoppingRequestBuilder;
import com.galvalio.o2o.business.home.request.TopMasterRequestBuilder;
import com.galvalio.o2o.business.home.request.TopStoreRequestBuilder;
import com.galvalio.o2o.business.home.request.WifiParkingRequestBuilder;
import com.galvalio.o2o.business.member.model.CardAppliedPlazaResultModel;
import com.galvalio.o2o.business.member.model.FFMemberModel;
import com.galvalio.o2o.business.member.model.GrowthRecordDataModel;
import com.galvalio.o2o.business.member.model.PointDetailModel;
import com.galvalio.o2o.business.member.request.CardAppliedPlazaRequestBuilder;
import com.galvalio.o2o.business.member.request.FFMemberRequestBuilder;
import com.galvalio.o2o.business.member.request.GetMessageRequestBuilder;
import com.galvalio.o2o.business.member.request.GrowthRecordRequestBuilder;
import com.galvalio.o2o.business.member.request.PointDetailRequest;
import com.galvalio.o2o.business.movie.model.AdvertiseModel;
import com.galvalio.movie.api.AdvertiseMaterialsRequest;
import com.galvalio.o2o.business.mycomment.model.CommentListResponseModel;
import com.galvalio.o2o.business.mycomment.request.CommentListRequest;
import com.galvalio.o2o.business.mycontribution.model.ContributionSayListModel;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgDetailList;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgListModel;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponsModel;
import com.galvalio.o2o.business.mycontribution.request.ContributionSayListRequest;
import com.galvalio.o2o.business.mycontribution.request.ContributionUploadImgDetailRequest;
import com.galvalio.o2o.business.mycontribution.request.ContributionUploadImgListRequest;
import com.galvalio.o2o.business.mycontribution.request.ReportLineRequest;
import com.galvalio.o2o.business.profile.model.MessageDataModel;
import com.galvalio.o2o.business.profile.model.MyMessageResultModel;
import com.galvalio.o2o.business.profile.model.SubscribersModel;
import com.galvalio.o2o.business.profile.request.MyMessageRequestBuilder;
import com.galvalio.o2o.business.profile.request.SubscribersRequestBuilder;
import com.galvalio.o2o.business.recommend.model.RecommendAwardOverviewResultModel;
import com.galvalio.o2o.business.recommend.model.RecommendedListResultModel;
import com.galvalio.o2o.business.recommend.model.RecuritNewUserResultModel;
import com.galvalio.o2o.business.recommend.request.ActivityIntroduceRequest;
import com.galvalio.o2o.business.recommend.request.AwardOverviewRequest;
import com.galvalio.o2o.business.recommend.request.RecommendedListRequest;
import com.galvalio.o2o.business.safari.model.BrandDiscountListDataModel;
import com.galvalio.o2o.business.safari.request.BrandDiscountRequestBuilder;
import com.galvalio.o2o.business.sales.model.AutoScrollContentModel;
import com.galvalio.o2o.business.sales.model.ShakeConfigDataModel;
import com.galvalio.o2o.business.sales.model.ShakeRatesRemoteModel;
import com.galvalio.o2o.business.sales.request.AutoScrollRequestBuilder;
import com.galvalio.o2o.business.sales.request.ShakeConfigRequestBuilder;
import com.galvalio.o2o.business.sales.request.ShakeRatesRequestBuilder;
import com.galvalio.o2o.business.search.model.AppSearchModel;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.model.FoundListResponseModel;
import com.galvalio.o2o.business.search.request.AppSearchRequestBuilder;
import com.galvalio.o2o.business.search.request.FoundListRequestBuilder;
import com.galvalio.o2o.business.setting.model.CommonTypeQuestionsRemoteModel;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessListResultModel;
import com.galvalio.o2o.business.setting.model.FeelbackReplyResultModel;
import com.galvalio.o2o.business.setting.model.FeelbackResultModel;
import com.galvalio.o2o.business.setting.request.CommonTypeQuestionsRequest;
import com.galvalio.o2o.business.setting.request.FeedbackBusinessListRequest;
import com.galvalio.o2o.business.setting.request.FeedbackListRequest;
import com.galvalio.o2o.business.setting.request.FeedbackReplyRequest;
import com.galvalio.o2o.business.shopping.model.CreateFoodOrderResponseModel;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel;
import com.galvalio.o2o.business.shopping.model.MyTrialListResponseModel;
import com.galvalio.o2o.business.shopping.request.AllFreeTrialRequestBuilder;
import com.galvalio.o2o.business.shopping.request.CreateFoodOrderRequestBuilder;
import com.galvalio.o2o.business.shopping.request.FreeTrialListRequestBuilder;
import com.galvalio.o2o.business.shopping.request.MyTrialListRequestBuilder;
import com.galvalio.o2o.business.shopping.request.TrialListByStatusRequestBuilder;
import com.galvalio.o2o.business.sign.model.SignAwardResultModel;
import com.galvalio.o2o.business.sign.request.SignAwardRequest;
import com.galvalio.o2o.business.smartlife.model.ArticleListModel;
import com.galvalio.o2o.business.smartlife.model.CmsCateResultModel;
import com.galvalio.o2o.business.smartlife.model.CmsRemindResultModel;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavModel;
import com.galvalio.o2o.business.smartlife.network.ArticleListRequestBuilder;
import com.galvalio.o2o.business.smartlife.network.CmsCateRequestBuilder;
import com.galvalio.o2o.business.smartlife.network.CmsRemindRequestBuilder;
import com.galvalio.o2o.business.smartlife.network.SmartLifeNavRequestBuilder;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignResultDataModel;
import com.galvalio.o2o.business.supermarket.request.SuperMarketCampaignRequest;
import com.galvalio.o2o.business.trade.model.AddOnItemModel;
import com.galvalio.o2o.business.trade.model.FlashPayModel;
import com.galvalio.o2o.business.trade.request.AddOnItemRequestBuilder;
import com.galvalio.o2o.business.trade.request.FlashPayRequestBuilder;
import com.galvalio.o2o.business.plaza.request.PlazaCampaignRequestBuilder;
import com.galvalio.o2o.business.member.request.GetMessageRequestBuilder.MessageSystemArea;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.RpcRequest;

/**
 * Stateless holder of static request methods; callers use it directly and never instantiate it,
 * and the methods can run from any background thread in any order.
 */
public class ApiRequestHelper {

    /**
     * Guard that most methods here call before sending. It compares the main Looper with the
     * calling thread's Looper. A worker thread with no Looper gets null from myLooper, which never
     * equals the main Looper, so the check passes there. It throws IllegalStateException only when
     * called on the UI thread.
     */
    public static void assertNotOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot call in UI thread.");
        }
    }

    /**
     * Runs an app search and returns the parsed model, or null when sendWithHandler gives no
     * response. Paging, plaza filter, sort order and store zone are set in every case. The query
     * fields come only from queryModel, so with a null model the request carries paging and
     * filters alone.
     */
    public static AppSearchModel searchApps(AppSearchParamsModel queryModel, String plazaId, String subcatId, String storeZone, String appOrder, int pageSize, int page) {
        assertNotOnMainThread();
        AppSearchRequestBuilder builder = new AppSearchRequestBuilder();
        if (queryModel != null) {
            // Copies each query field from the model in one chain, including its timeout value, so
            // the search reuses whatever the caller put in the params model.
            builder.setQuery(queryModel.getQuery()).setQueryType(queryModel.getQueryType()).setArea(queryModel.getSearchArea()).setProductId(queryModel.getProductId())
                    .setResourceId(queryModel.getResourceId()).setIsSubcat(queryModel.getIsSubcat()).setStoreId(queryModel.getStoreId()).setSource(queryModel.getQsrc()).setTimeoutValue(queryModel.getTimeout());
            // Picks where subcatId goes. When the model has its own category id, subcatId becomes
            // the sub-category under it. Otherwise subcatId is promoted to the category and the
            // model's sub-category id fills the lower slot. For example, categoryId "" and
            // subcatId "12" sends category "12" with the model's sub-category.
            if (!TextUtils.isEmpty(queryModel.getCategoryId())) {
                builder.setCategoryId(queryModel.getCategoryId());
                builder.setSubCategoryId(subcatId);
            } else {
                builder.setCategoryId(subcatId);
                builder.setSubCategoryId(queryModel.getSubCategoryId());
            }
        }
        // These filters are applied after the optional model fields, so they are set even when
        // queryModel is null.
        builder.setLimit(pageSize).setPage(page).setPlazaIdFilter(plazaId).setSort(appOrder).setStoreZone(storeZone);
        // build() turns the builder into a request and sendWithHandler returns its response
        // object. The null check below is the only failure signal callers get from this method.
        HttpResponse<AppSearchModel> searchResponse = builder.build().sendWithHandler();
        return searchResponse == null ? null : searchResponse.getData();
    }

    /**
     * Fetches one page of plaza campaigns filtered by type, city, plaza and category. limit maps
     * to the request's size field and offset is passed through unchanged.
     */
    public static CampaignResultDataModel fetchPlazaCampaigns(String type, int offset, int limit, String cityId, String plazaId, String categoryId) {
        assertNotOnMainThread();
        PlazaCampaignRequestBuilder builder = new PlazaCampaignRequestBuilder();
        builder.setType(type).setOffset(offset).setSize(limit).setCityId(cityId).setPlazaId(plazaId).setCateId(categoryId);
        HttpResponse<CampaignResultDataModel> cs = builder.build().sendWithHandler();
        return cs == null ? null : cs.getData();
    }

    /**
     * Same shape as fetchPlazaCampaigns, but scoped to a store id instead of a plaza id and using
     * the supermarket campaign request and model.
     */
    public static SuperMarketCampaignResultDataModel fetchSuperMarketCampaigns(String type, int offset, int limit, String cityId, String storeId, String categoryId) {
        assertNotOnMainThread();
        SuperMarketCampaignRequest request = new SuperMarketCampaignRequest();
        request.setType(type).setOffset(offset).setSize(limit).setCityId(cityId).setStoreId(storeId).setCateId(categoryId);
        HttpResponse<SuperMarketCampaignResultDataModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads one page of the user's comments. level is sent as the tab value, so different levels
     * select different comment tabs on the server.
     */
    public static CommentListResponseModel fetchMyComments(int level, int page) {
        assertNotOnMainThread();
        CommentListRequest request = new CommentListRequest();
        request.setTab(level).setPage(page);
        HttpResponse<CommentListResponseModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads contribution images starting from startDate. The offset is computed as limit * page,
     * so pages are zero-based: limit 20 and page 0 give offset 0, and page 3 gives offset 60.
     */
    public static ContributionUploadImgListModel fetchContributionImages(int limit, int page, String startDate) {
        assertNotOnMainThread();
        ContributionUploadImgListRequest request = new ContributionUploadImgListRequest();
        request.setLimit(limit).setOffset(limit * page).setStartDay(startDate);
        HttpResponse<ContributionUploadImgListModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads one page of contribution posts of the given type; the server receives the page number
     * itself, not an offset.
     */
    public static ContributionSayListModel fetchContributionSays(int type, int page) {
        assertNotOnMainThread();
        ContributionSayListRequest request = new ContributionSayListRequest();
        request.setType(type).setPage(page);
        HttpResponse<ContributionSayListModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * The only asynchronous method here. It does not check the thread and does not return data;
     * the request is sent with send() and the result arrives through callback. The page size is
     * fixed at 20, and page is passed straight through as the offset without being multiplied,
     * unlike fetchContributionImages.
     */
    public static void fetchContributionImageDetailsAsync(String date, int page, String type, DataCallback<ContributionUploadImgDetailList> callback) {
        ContributionUploadImgDetailRequest request = new ContributionUploadImgDetailRequest();
        request.setLimit(20).setOffset(page).setDateType(type).setDate(date).setCallback(callback);
        request.build().send();
    }

    /**
     * Loads report lines with offset = limit * page, so page 0 is the first page. For example,
     * limit 10 and page 2 give offset 20.
     */
    public static ReportLineResponsModel fetchReportLines(int limit, int page) {
        assertNotOnMainThread();
        ReportLineRequest request = new ReportLineRequest();
        request.setLimit(limit).setOffset(limit * page);
        HttpResponse<ReportLineResponsModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Fetches the found list for a tab around a position given as double longitude and latitude.
     * type is sent as the tab value.
     */
    public static FoundListResponseModel fetchFoundList(int type, int page, double longitude, double latitude) {
        assertNotOnMainThread();
        FoundListRequestBuilder builder = new FoundListRequestBuilder();
        builder.setTab(type).setPage(page).setLongitude(longitude).setLatitude(latitude);
        HttpResponse<FoundListResponseModel> response = builder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Fetches store shopping data from the find parameters. It is the only method here that reads
     * the result with awaitData(30000L) instead of getData(). It still returns null when no
     * response object is produced.
     */
    public static StoreShoppingModel fetchStoreShopping(FindParamsModel model, int page, int size) {
        assertNotOnMainThread();
        HttpResponse<StoreShoppingModel> res = new StoreShoppingRequestBuilder().setFindParams(model).setPage(page).setSize(size).build().sendWithHandler();
        return res == null ? null : res.awaitData(30000L);
    }

    /**
     * Fetches the recommendation feed near a position, with latitude and longitude given as
     * strings. appId is sent as the page info and locationInfo as the action field, so callers
     * must pass them in that order.
     */
    public static RecommendResponseModel fetchRecommendations(String latitude, String longitude, int page, int size, String appId, String locationInfo) {
        assertNotOnMainThread();
        HttpResponse<RecommendResponseModel> res = new RecommendRequestBuilder().setLatitude(latitude).setLongitude(longitude).setPage(page).setSize(size).setPageInfo(appId).setAction(locationInfo).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads messages for one message system area with plain offset and limit paging.
     */
    public static MessageDataModel fetchMessages(MessageSystemArea messageSystemArea, int offset, int limit) {
        assertNotOnMainThread();
        GetMessageRequestBuilder builder = new GetMessageRequestBuilder();
        builder.setArea(messageSystemArea).setOffset(offset).setLimit(limit);
        HttpResponse<MessageDataModel> response = builder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Fetches the advertisement for the given alias name without touching any cache, unlike
     * fetchAdCommercial.
     */
    public static AdvertiseResponseModel fetchAdvertise(String alias) {
        assertNotOnMainThread();
        HttpResponse<AdvertiseResponseModel> res = new HomeAdvertiseRequestBuilder().setAliasName(alias).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Fetches the banner allocation for a resource alias. The request object is built before the
     * thread check, but nothing is sent until after it. On any non-null response the payload is
     * written to the request's cache before it is returned. If there is no response, null is
     * returned and the cache is left untouched.
     */
    public static AdCommercialResponseModel fetchAdCommercial(String resourceAlias) {
        AdCommercialResponseModel result = null;
        BannerAllocationRequest allocationRequest = new BannerAllocationRequest().setResourceAlias(resourceAlias);
        assertNotOnMainThread();
        HttpResponse<AdCommercialResponseModel> httpResponse = allocationRequest.build().sendWithHandler();
        if (httpResponse != null) {
            allocationRequest.storeCache(httpResponse.getData());
            result = httpResponse.getData();
        }
        return result;
    }

    /**
     * Same flow as fetchAdCommercial, but it uses a fixed resource alias and the plaza id the
     * plaza manager reports at call time. Switching plaza between calls therefore changes what is
     * fetched and what is cached.
     */
    public static AdCommercialResponseModel fetchCurrentPlazaAdCommercial() {
        AdCommercialResponseModel result = null;
        BannerAllocationRequest allocationRequest = new BannerAllocationRequest().
                setResourceAlias("8B5A6A87BCA73B2595FD3B062BBCBB14").
                setPlazaId(PlazaManager.getInstance().getCurrentPlazaId());
        assertNotOnMainThread();

        // sendWithHandler is only reached after the thread check above, so building the request on
        // the main thread is allowed but sending is not.
        HttpResponse<AdCommercialResponseModel> httpResponse = allocationRequest.build().sendWithHandler();
        // The cache is written only when a response object exists. Its data may still be null
        // here, and that value is cached and returned as is.
        if (httpResponse != null) {
            allocationRequest.storeCache(httpResponse.getData());
            result = httpResponse.getData();
        }
        return result;
    }

    /**
     * Fetches the smart-life navigation model and stores any returned payload in the builder's
     * cache before returning it.
     */
    public static SmartLifeNavModel fetchSmartLifeNav() {
        SmartLifeNavModel result = null;
        SmartLifeNavRequestBuilder requestBuilder = new SmartLifeNavRequestBuilder();
        ApiRequestHelper.assertNotOnMainThread();
        HttpResponse<SmartLifeNavModel> httpResponse = requestBuilder.build().sendWithHandler();

        if (httpResponse != null) {
            requestBuilder.storeCache(httpResponse.getData());
            result = httpResponse.getData();
        }
        return result;
    }

    /**
     * Fetches a page of articles for a category and city. The result is whatever getData returns,
     * or null when no response object comes back.
     */
    public static ArticleListModel fetchArticleList(int limit, int offset, String categoryId, String cityId) {
        ArticleListModel result = null;
        assertNotOnMainThread();
        HttpResponse<ArticleListModel> response = new ArticleListRequestBuilder().setCityId(cityId).setCateId(categoryId).setLimit(limit).setOffset(offset).build()
                .sendWithHandler();
        if (response != null) {
            ArticleListModel data = response.getData();
            result = data == null ? null : data;
        }
        return result;
    }

    /**
     * Fetches the CMS remind model. The request takes no parameters, so each call asks for the
     * same resource.
     */
    public static CmsRemindResultModel fetchCmsRemind() {
        CmsRemindRequestBuilder requestBuilder = new CmsRemindRequestBuilder();
        assertNotOnMainThread();
        HttpResponse<CmsRemindResultModel> httpResponse = requestBuilder.build().sendWithHandler();
        return httpResponse == null ? null : httpResponse.getData();
    }

    /**
     * Fetches the CMS category list. Like fetchCmsRemind, it takes no arguments and does no
     * caching.
     */
    public static CmsCateResultModel fetchCmsCategories() {
        CmsCateRequestBuilder requestBuilder = new CmsCateRequestBuilder();
        assertNotOnMainThread();
        HttpResponse<CmsCateResultModel> httpResponse = requestBuilder.build().sendWithHandler();
        return httpResponse == null ? null : httpResponse.getData();
    }

    /**
     * Fetches coupon purchase data for one search id and product id. Both are passed through the
     * request constructor rather than setters.
     */
    public static PurchaseCouponModel fetchPurchaseCoupon(String searchId, String productId) {
        assertNotOnMainThread();
        HttpResponse<PurchaseCouponModel> res = new PurchaseCouponRequest(searchId, productId).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads one page of subscribers for the user the account manager reports at call time. With no
     * user logged in, that id is whatever the account manager returns.
     */
    public static SubscribersModel fetchSubscribers(int offset, int limit) {
        assertNotOnMainThread();
        HttpResponse<SubscribersModel> res = new SubscribersRequestBuilder().setOffset(offset).setLimit(limit).setUserId(WandaAccountManager.getInstance().getUserId()).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads one page of the user's messages, preferring fresh data and falling back to the cache.
     * The error toast is turned off before the request is built, so a failed call stays silent and
     * the cached page is shown instead.
     */
    public static MyMessageResultModel fetchMyMessages(int pageSize, int page) {
        assertNotOnMainThread();
        MyMessageRequestBuilder requestBuilder = new MyMessageRequestBuilder().setPageSize(pageSize).setPage(page);
        requestBuilder.setIsNeedToastError(false);
        HttpResponse<MyMessageResultModel> response = requestBuilder.build().sendWithHandler();
        // Only a response that actually carries data refreshes the cache. A response with null
        // data goes to the cache branch, just like a missing response.
        if (response != null && response.getData() != null) {
            requestBuilder.storeCache(response.getData());
            return response.getData();
        } else {
            // No fresh data: fall back to the cached result
            return requestBuilder.fetchCache();
        }
    }

    /**
     * Loads point details for accountOwner with plain limit and offset paging; the offset is not
     * derived from a page number.
     */
    public static PointDetailModel fetchPointDetails(int limit, int offset, String accountOwner) {
        assertNotOnMainThread();
        PointDetailRequest request = new PointDetailRequest();
        request.setLimit(limit).setOffset(offset).setAccountOwner(accountOwner);
        HttpResponse<PointDetailModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads growth records for uid. Here limit and page are sent separately, so any offset math is
     * left to the server.
     */
    public static GrowthRecordDataModel fetchGrowthRecords(String uid, int limit, int page) {
        assertNotOnMainThread();
        GrowthRecordRequestBuilder builder = new GrowthRecordRequestBuilder();
        builder.setLimit(limit).setPage(page).setUid(uid);
        HttpResponse<GrowthRecordDataModel> response = builder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Fetches member info; the uid argument is sent as the request's biz id.
     */
    public static FFMemberModel fetchMemberInfo(String uid) {
        assertNotOnMainThread();
        FFMemberRequestBuilder builder = new FFMemberRequestBuilder();
        builder.setBizId(uid);
        HttpResponse<FFMemberModel> response = builder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads sign-in award records with plain offset and limit paging.
     */
    public static SignAwardResultModel fetchSignAward(int offset, int limit) {
        assertNotOnMainThread();
        SignAwardRequest request = new SignAwardRequest();
        request.setOffset(offset).setLimit(limit);
        HttpResponse<SignAwardResultModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Fetches flash pay results. The query fields, the latitude and longitude, and the store type
     * from category are set only when queryModel is non-null. With a null model, the position and
     * category arguments are ignored and only paging, plaza id and sort are sent.
     */
    public static FlashPayModel fetchFlashPay(AppSearchParamsModel queryModel, String plazaId, String category, String appOrder, double latitude, double longitude, int pageSize, int page) {
        assertNotOnMainThread();
        FlashPayRequestBuilder flashPayRequestBuilder = new FlashPayRequestBuilder();
        if (queryModel != null) {
            flashPayRequestBuilder.setQuery(queryModel.getQuery()).setArea(queryModel.getSearchArea()).setProductId(queryModel.getProductId()).setSubcat(queryModel.getIsSubcat())
                    .setStoreId(queryModel.getStoreId()).setLatitude(latitude).setLongitude(longitude);
            flashPayRequestBuilder.setStoreType(category);
        }
        // These paging and filter fields are applied in every case, after the optional block
        // above.
        flashPayRequestBuilder.setLimit(pageSize).setPage(page).setPlazaId(plazaId).setSort(appOrder);
        HttpResponse<FlashPayModel> flashPayRes = flashPayRequestBuilder.build().sendWithHandler();
        return flashPayRes == null ? null : flashPayRes.getData();
    }

    /**
     * Loads plazas where a card applies, paged by limit and page and keyed by bizId.
     */
    public static CardAppliedPlazaResultModel fetchCardAppliedPlazas(int limit, int page, String bizId) {
        assertNotOnMainThread();
        CardAppliedPlazaRequestBuilder builder = new CardAppliedPlazaRequestBuilder();
        builder.setLimit(limit).setPage(page).setBizId(bizId);
        HttpResponse<CardAppliedPlazaResultModel> requests = builder.build().sendWithHandler();
        return requests == null ? null : requests.getData();
    }


    /**
     * Fetches movie advertising materials for the given alias name, using the movie module's
     * request type.
     */
    public static AdvertiseModel fetchMovieAdvertise(String alias) {
        assertNotOnMainThread();
        HttpResponse<AdvertiseModel> response = new AdvertiseMaterialsRequest().setAliasName(alias).build().sendWithHandler();

        return response == null ? null : response.getData();
    }

    /**
     * Loads brand discounts. size is sent as the limit and paramType as the type.
     */
    public static BrandDiscountListDataModel fetchBrandDiscounts(int page, int size, String paramType) {
        assertNotOnMainThread();
        BrandDiscountRequestBuilder requestBuilder = new BrandDiscountRequestBuilder();
        requestBuilder.setPage(page).setLimit(size).setType(paramType);
        HttpResponse<BrandDiscountListDataModel> dataModelHttpResponse = requestBuilder.build().sendWithHandler();
        return dataModelHttpResponse == null ? null : dataModelHttpResponse.getData();
    }

    /**
     * Loads common questions of one type. count is sent as the limit and offset is passed through
     * unchanged.
     */
    public static CommonTypeQuestionsRemoteModel fetchCommonQuestions(String typeId, int offset, int count) {
        CommonTypeQuestionsRemoteModel result = null;
        assertNotOnMainThread();
        CommonTypeQuestionsRequest request = new CommonTypeQuestionsRequest();
        request.setTypeId(typeId).setOffset(offset).setLimit(count);
        HttpResponse<CommonTypeQuestionsRemoteModel> response = request.build().sendWithHandler();
        if (response != null) {
            CommonTypeQuestionsRemoteModel data = response.getData();
            result = data == null ? null : data;
        }
        return result;
    }

    /**
     * Loads flash-buy plazas in a city near a position. The page argument is sent as the offset
     * and limit as the page size. sort is sent through setGNum.
     */
    public static FlashBuyPlazaListDataModel fetchFlashBuyPlazaList(String cityId, int page, int limit, double longitude, double latitude, int sort) {
        FlashBuyPlazaListDataModel result = null;
        assertNotOnMainThread();
        FlashBuyCityScreeningRequest request = new FlashBuyCityScreeningRequest();
        request.setCityId(cityId).setOffset(page).setPageSize(limit).setLongitude(longitude).setLatitude(latitude).setGNum(sort);
        HttpResponse<FlashBuyPlazaListDataModel> response = request.build().sendWithHandler();
        if (response != null) {
            FlashBuyPlazaListDataModel data = response.getData();
            result = data == null ? null : data;
        }
        return result;
    }

    /**
     * Fetches shake rates without the thread check. The request is built first so that the retry
     * policy on the built RpcRequest can replace its default before sending. The toast flag is set
     * on the builder after build() has already run.
     */
    public static ShakeRatesRemoteModel fetchShakeRates() {
        ShakeRatesRequestBuilder requestBuilder = new ShakeRatesRequestBuilder();
        RpcRequest<ShakeRatesRemoteModel> request = requestBuilder.build();
        requestBuilder.setIsNeedToastError(false);
        // The policy is attached to this request only; other requests keep whatever policy they
        // are built with.
        request.setRetryPolicy(new com.mirero.volley.TimeoutRetryPolicy(6000, 15000, 0, 1.0f));
        HttpResponse<ShakeRatesRemoteModel> response = request.sendWithHandler();

        return response == null ? null : response.getData();
    }

    /**
     * Mirrors fetchShakeRates for the shake configuration, with the same retry policy values and
     * the same order of build, toast flag and policy.
     */
    public static ShakeConfigDataModel fetchShakeConfig() {
        ShakeConfigRequestBuilder requestBuilder = new ShakeConfigRequestBuilder();
        RpcRequest<ShakeConfigDataModel> request = requestBuilder.build();
        requestBuilder.setIsNeedToastError(false);
        request.setRetryPolicy(new com.mirero.volley.TimeoutRetryPolicy(6000, 15000, 0, 1.0f));
        HttpResponse<ShakeConfigDataModel> response = request.sendWithHandler();

        return response == null ? null : response.getData();
    }

    /**
     * Fetches auto-scroll content with the error toast off and without the thread check, so a
     * failure yields null silently.
     */
    public static AutoScrollContentModel fetchAutoScrollContent() {
        AutoScrollRequestBuilder requestBuilder = new AutoScrollRequestBuilder();
        requestBuilder.setIsNeedToastError(false);
        HttpResponse<AutoScrollContentModel> response = requestBuilder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads feedback entries. page is sent as the offset and size as the limit.
     */
    public static FeelbackResultModel fetchFeelback(int page, int size) {
        assertNotOnMainThread();
        FeedbackListRequest request = new FeedbackListRequest();
        request.setOffset(page).setLimit(size);
        HttpResponse<FeelbackResultModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads replies to one feedback entry by its id. The second argument goes to setOffset and the
     * third to setLimit, so callers must pass them in that order.
     */
    public static FeelbackReplyResultModel fetchFeelbackReplies(long id, int size, int page) {
        assertNotOnMainThread();
        FeedbackReplyRequest request = new FeedbackReplyRequest();
        request.setFbId(id).setOffset(size).setLimit(page);
        HttpResponse<FeelbackReplyResultModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads the feedback business list, mapping the first int to the offset and the second to the
     * size field.
     */
    public static FeelbackBusinessListResultModel fetchFeelbackBusinessList(int size, int page) {
        assertNotOnMainThread();
        FeedbackBusinessListRequest request = new FeedbackBusinessListRequest();
        request.setOffset(size).setSize(page);
        HttpResponse<FeelbackBusinessListResultModel> response = request.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads coin details with limit and offset, which are applied to the builder in
     * offset-then-limit order.
     */
    public static CoinDetailResultModel fetchCoinDetail(int limit, int offset){
        assertNotOnMainThread();
        CoinDetailRequestBuilder requestBuilder = new CoinDetailRequestBuilder();
        requestBuilder.setOffset(offset).setLimit(limit);
        HttpResponse<CoinDetailResultModel> coinResultModelHttpResponse = requestBuilder.build().sendWithHandler();
        return coinResultModelHttpResponse == null ? null : coinResultModelHttpResponse.getData();
    }

    /**
     * Loads coin exchange history using the same limit and offset paging as fetchCoinDetail.
     */
    public static CoinExchangeHistoryResultModel fetchCoinExchangeHistory(int limit,int offset) {
        assertNotOnMainThread();
        CoinExchangeHistoryRequestBuilder requestBuilder = new CoinExchangeHistoryRequestBuilder();
        requestBuilder.setOffset(offset).setLimit(limit);
        HttpResponse<CoinExchangeHistoryResultModel> response = requestBuilder.build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads coin spend records with plain limit and offset paging.
     */
    public static CoinSpendResultModel fetchCoinSpend(int limit,int offset){
        assertNotOnMainThread();
        CoinSpendRequestBuilder requestBuilder = new CoinSpendRequestBuilder();
        requestBuilder.setOffset(offset).setLimit(limit);
        HttpResponse<CoinSpendResultModel> coinSpendResultModelHttpResponse = requestBuilder.build().sendWithHandler();
        return coinSpendResultModelHttpResponse == null ? null : coinSpendResultModelHttpResponse.getData();
    }

    /**
     * Takes boxed Integers so that callers can pass null. Paging is set only when both values are
     * non-null; if either is null, neither is set and the builder's own values are kept. For
     * example, (10, null) sends no paging at all.
     */
    public static CoinSpentResultModel fetchCoinSpent(Integer limit,Integer offset){
        assertNotOnMainThread();
        CoinSpentRequestBuilder requestBuilder = new CoinSpentRequestBuilder();
        if (limit != null && offset != null){
            requestBuilder.setOffset(offset).setLimit(limit);
        }
        HttpResponse<CoinSpentResultModel> coinSpentResultModelHttpResponse = requestBuilder.build().sendWithHandler();
        return coinSpentResultModelHttpResponse == null ? null : coinSpentResultModelHttpResponse.getData();
    }

    /**
     * Fetches the coin mission list; the request carries no parameters.
     */
    public static CoinMissionResultModel fetchCoinMissions(){
        assertNotOnMainThread();
        CoinMissionRequestBuilder requestBuilder = new CoinMissionRequestBuilder();
        HttpResponse<CoinMissionResultModel> coinMissionResultModelHttpResponse = requestBuilder.build().sendWithHandler();
        return coinMissionResultModelHttpResponse == null ? null : coinMissionResultModelHttpResponse.getData();
    }

    /**
     * Fetches add-on items for a promotion. Note the mapping as written: productId goes to
     * setGoodsId, isCoin to setIsAcross, isBonus to setSource, and pageSize to setLimit.
     */
    public static AddOnItemModel fetchAddOnItem(int promotionId, String productId, String storeId, int isCoin, int isBonus, int page, int pageSize){
        assertNotOnMainThread();
        AddOnItemRequestBuilder requestBuilder = new AddOnItemRequestBuilder();
        requestBuilder
                .setPromotionId(promotionId)
                .setGoodsId(productId)
                .setStoreId(storeId)
                .setIsAcross(isCoin)
                .setSource(isBonus)
                .setPage(page)
                .setLimit(pageSize);
        HttpResponse<AddOnItemModel> addOnItemModelHttpResponse = requestBuilder.build().sendWithHandler();
        return addOnItemModelHttpResponse == null ? null : addOnItemModelHttpResponse.getData();
    }

    /**
     * Loads one page of recommended users for the current account user. stageId is sent as the
     * activity id.
     */
    public static RecommendedListResultModel fetchRecommendedList(String stageId, int offset, int limit) {
        assertNotOnMainThread();
        RecommendedListRequest recommendedListRequest = new RecommendedListRequest();
        HttpResponse<RecommendedListResultModel> httpResponse = recommendedListRequest.setUid(WandaAccountManager.getInstance().getUserId()).
                setOffset(offset).setLimit(limit).setActivityId(stageId).build().sendWithHandler();
        return httpResponse == null ? null : httpResponse.getData();
    }

    /**
     * Fetches the reward overview for the current account user, reading the user id at call time.
     */
    public static RecommendAwardOverviewResultModel fetchRecommendAwardOverview() {
        assertNotOnMainThread();
        AwardOverviewRequest request = new AwardOverviewRequest();
        HttpResponse<RecommendAwardOverviewResultModel> httpResponse = request.setUid(WandaAccountManager.getInstance().getUserId()).build().sendWithHandler();

        return httpResponse == null ? null : httpResponse.getData();
    }

    /**
     * Fetches the recruit-new-user activity data for the current account user.
     */
    public static RecuritNewUserResultModel fetchRecruitNewUsers() {
        assertNotOnMainThread();
        ActivityIntroduceRequest request = new ActivityIntroduceRequest();
        HttpResponse<RecuritNewUserResultModel> httpResponse = request.setUid(WandaAccountManager.getInstance().getUserId()).build().sendWithHandler();

        return httpResponse == null ? null : httpResponse.getData();
    }

    /**
     * Loads the user's trial list with the page index and size as strings, without the thread
     * check. Callers have to keep this off the UI thread themselves.
     */
    public static MyTrialListResponseModel fetchMyTrialList(String status, String pageIndex, String pageSize) {
        MyTrialListRequestBuilder requestBuilder = new MyTrialListRequestBuilder();
        HttpResponse<MyTrialListResponseModel> res = requestBuilder.setPageIndex(pageIndex).setPageSize(pageSize).setStatus(status).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Same request shape as fetchMyTrialList, but filtered by tabType instead of status; both
     * return MyTrialListResponseModel.
     */
    public static MyTrialListResponseModel fetchTrialListByStatus(String tabType, String pageIndex, String pageSize) {
        TrialListByStatusRequestBuilder requestBuilder = new TrialListByStatusRequestBuilder();
        HttpResponse<MyTrialListResponseModel> res = requestBuilder.setPageIndex(pageIndex).setPageSize(pageSize).setTabType(tabType).build().sendWithHandler();
        return res == null ? null : res.getData();
    }


    /**
     * Fetches wifi and parking recommendations for a position given as strings. It does not run
     * the thread check.
     */
    public static RecommendWifiParkingResponseModel fetchWifiParking(String latitude, String longitude) {
        WifiParkingRequestBuilder requestBuilder = new WifiParkingRequestBuilder();
        HttpResponse<RecommendWifiParkingResponseModel> res = requestBuilder.setLatitude(latitude).setLongitude(longitude).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads free trials. The status argument is sent as the page index and index as the page size,
     * so callers must pass the values in that order.
     */
    public static FreeTrialListResponseModel fetchFreeTrials(String status, String index) {
        FreeTrialListRequestBuilder requestBuilder = new FreeTrialListRequestBuilder();
        HttpResponse<FreeTrialListResponseModel> res = requestBuilder.setPageIndex(status).setPageSize(index).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Fetches every free trial with no paging or filter parameters.
     */
    public static FreeTrialListResponseModel fetchAllFreeTrials() {
        AllFreeTrialRequestBuilder requestBuilder = new AllFreeTrialRequestBuilder();
        HttpResponse<FreeTrialListResponseModel> res = requestBuilder.build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Creates a food order for an application id. This is the one request here whose name says it
     * creates something, and it has no thread check.
     */
    public static CreateFoodOrderResponseModel createFoodOrder(String id) {
        CreateFoodOrderRequestBuilder requestBuilder = new CreateFoodOrderRequestBuilder();
        HttpResponse<CreateFoodOrderResponseModel> res = requestBuilder.setApplyId(id).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads brand stories starting at from, with size items; from is sent as is, with no page
     * multiplication.
     */
    public static BrandStoryResponseModel fetchBrandStory(int from, int size) {
        BrandStoryRequestBuilder requestBuilder = new BrandStoryRequestBuilder();
        HttpResponse<BrandStoryResponseModel> res = requestBuilder.setFrom(from).setSize(size).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads top stores with the same from and size paging as fetchBrandStory.
     */
    public static TopStoreResponseModel fetchTopStores(int from, int size) {
        TopStoreRequestBuilder requestBuilder = new TopStoreRequestBuilder();
        HttpResponse<TopStoreResponseModel> response = requestBuilder.setFrom(from).setSize(size).build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads top masters with the same from and size paging.
     */
    public static TopMasterResponseModel fetchTopMasters(int from, int size) {
        TopMasterRequestBuilder requestBuilder = new TopMasterRequestBuilder();
        HttpResponse<TopMasterResponseModel> response = requestBuilder.setFrom(from).setSize(size).build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    /**
     * Loads one page of the find-food list near a position, filtered by a scene tag id.
     */
    public static FindFoodModel fetchFindFood(int index, String latitude, String longitude, String sceneTagId) {
        FindFoodRequestBuilder requestBuilder = new FindFoodRequestBuilder();
        HttpResponse<FindFoodModel> res = requestBuilder.setPage(index).setLatitude(latitude).setLongitude(longitude).setScenesTagId(sceneTagId).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads dishes near a position. pageSize is a string sent as the limit and order is sent
     * through setSeries.
     */
    public static DishResponseModel fetchDishes(int index, String pageSize, String latitude, String longitude, String order) {
        DishRequestBuilder requestBuilder = new DishRequestBuilder();
        HttpResponse<DishResponseModel> res = requestBuilder.setPage(index).setLimit(pageSize).setLatitude(latitude).setLongitude(longitude).setSeries(order).build().sendWithHandler();
        return res == null ? null : res.getData();
    }

    /**
     * Loads one page of recommended food near a position. Like the other home-feed methods at the
     * end of the class, it does not run the thread check.
     */
    public static RecommendFoodResponseModel fetchRecommendFood(int index, String latitude, String longitude) {
        RecommendFoodRequestBuilder requestBuilder = new RecommendFoodRequestBuilder();
        HttpResponse<RecommendFoodResponseModel> res = requestBuilder.setPage(index).setLatitude(latitude).setLongitude(longitude).build().sendWithHandler();
        return res == null ? null : res.getData();
    }
}
