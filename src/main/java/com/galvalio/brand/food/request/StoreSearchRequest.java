/*
 * Searches catering stores together with header data, using many optional filters. Each filter is
 * a String set through a chaining setter and sent under its own key in setParams. City id from
 * getCityId() and uid from WandaAccountManager are added at build time. The constructor fixes the
 * method code and turns on caching, so every instance carries those settings.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class StoreSearchRequest extends ApiRequest<FoodKeyWordSearchModel> {

    /**
     * All filters are Strings, so callers format numbers and flags themselves, e.g.
     * setOffset("20") and setLimit("10"). A filter that is never set stays null.
     */
    private String isHeader;
    private String needQueue;
    private String plazaId;
    private String countyId;
    private String cateBizId;
    private String isCoupon;
    private String isActivity;
    private String isFlashpay;
    private String isFlashbuy;
    private String isQueue;
    private String isJifen;
    private String isOneFlash;
    private String priceFrom;
    private String priceTo;
    private String sort;
    private String offset;
    private String limit;
    private String longitude;
    private String latitude;

    /**
     * Forwards untyped callbacks to setResponseCallback, which writes through super so the call
     * does not loop back here.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    /**
     * Every setter only stores its value and returns this. Nothing is checked, so an empty string,
     * or a priceFrom above priceTo, is passed on exactly as given.
     */
    public StoreSearchRequest setIsJifen(String isJifen) {
        this.isJifen = isJifen;
        return this;

    }
    public StoreSearchRequest setNeedQueue(String needQueue) {
        this.needQueue = needQueue;
        return this;

    }


    public StoreSearchRequest setIsOneFlash(String isOneFlash) {
        this.isOneFlash = isOneFlash;
        return this;

    }

    public StoreSearchRequest setIsHeader(String isHeader) {
        this.isHeader = isHeader;
        return this;

    }

    public StoreSearchRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;

    }

    public StoreSearchRequest setCountyId(String countyId) {
        this.countyId = countyId;
        return this;

    }

    public StoreSearchRequest setCateBizId(String cateBizId) {
        this.cateBizId = cateBizId;
        return this;

    }

    public StoreSearchRequest setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
        return this;

    }

    public StoreSearchRequest setIsActivity(String isActivity) {
        this.isActivity = isActivity;
        return this;

    }

    public StoreSearchRequest setIsFlashpay(String isFlashpay) {
        this.isFlashpay = isFlashpay;
        return this;

    }

    public StoreSearchRequest setIsFlashbuy(String isFlashbuy) {
        this.isFlashbuy = isFlashbuy;
        return this;

    }

    public StoreSearchRequest setIsQueue(String isQueue) {
        this.isQueue = isQueue;
        return this;
    }

    public StoreSearchRequest setPriceFrom(String priceFrom) {
        this.priceFrom = priceFrom;
        return this;
    }

    public StoreSearchRequest setPriceTo(String priceTo) {
        this.priceTo = priceTo;
        return this;
    }


    public StoreSearchRequest setSort(String sort) {
        this.sort = sort;
        return this;

    }

    public StoreSearchRequest setOffset(String offset) {
        this.offset = offset;
        return this;

    }

    public StoreSearchRequest setLimit(String limit) {
        this.limit = limit;
        return this;

    }

    public StoreSearchRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;

    }

    public StoreSearchRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;

    }


    /**
     * Method code, caching flag and cache time are set once here. No setter on this class changes
     * them later.
     */
    public StoreSearchRequest() {
        setMethod(0);
        setNeedCache(true);
        // The cache time is passed to the base class as 600000L.
        setCacheTime(600000L);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/catering/v8/store/headerAndstore";
    }

    @Override
    protected Class<FoodKeyWordSearchModel> getResponseClass() {
        return FoodKeyWordSearchModel.class;
    }

    /**
     * 设置响应回调
     *
     * @param callback
     */
    public StoreSearchRequest setResponseCallback(DataCallback<FoodKeyWordSearchModel> callback) {
        super.setDataCallback(callback);
        return this;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // Keys mirror the field names except this one, which goes out as "isheader" in lower case.
        checkNullAndSet(params, "isheader", isHeader);
        checkNullAndSet(params, "needQueue", needQueue);
        // cityId is not a field. It is read from getCityId() on each build, so callers cannot set
        // it on this request.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "countyId", countyId);
        checkNullAndSet(params, "cateBizId", cateBizId);
        checkNullAndSet(params, "isCoupon", isCoupon);
        checkNullAndSet(params, "isActivity", isActivity);
        checkNullAndSet(params, "isFlashbuy", isFlashbuy);
        checkNullAndSet(params, "isFlashpay", isFlashpay);
        checkNullAndSet(params, "isQueue", isQueue);
        checkNullAndSet(params, "isJifen", isJifen);
        checkNullAndSet(params, "isOneFlash", isOneFlash);
        checkNullAndSet(params, "priceFrom", priceFrom);
        checkNullAndSet(params, "priceTo", priceTo);
        checkNullAndSet(params, "sort", sort);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        // latitude is added before longitude, the reverse of the setter order. Both values go out
        // exactly as the caller formatted them.
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
        // uid is read on every build whether or not a user is logged in, unlike
        // OneBuyGoodsListRequest, which checks isLogin first.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }
}
