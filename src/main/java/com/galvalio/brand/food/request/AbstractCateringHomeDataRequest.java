/*
 * Base request for the catering home data, whose reply is parsed as CateringHomeDataModel. Chained
 * setters store four section counts as strings. setParams adds those counts, plus a fixed cursor
 * of "0", after the parameters built by the parent class. Subclasses supply the URL, and the API
 * version comes from ApiVersionProvider.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.model.CateringHomeDataModel;
import com.galvalio.network.request.QuaternaryApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public abstract class AbstractCateringHomeDataRequest extends QuaternaryApiRequest<CateringHomeDataModel> {

    /**
     * Each count starts as "0", so a count that is never set is still sent as "0".
     */
    private String recStoreCount = "0";
    private String couponCount = "0";
    private String hotDishesCount = "0";
    private String excStoreCount = "0";

    public AbstractCateringHomeDataRequest() {
        setMethod(0);
    }


    public AbstractCateringHomeDataRequest setRecStoreCount(String recStoreCount) {
        this.recStoreCount = recStoreCount;
        return this;
    }

    public AbstractCateringHomeDataRequest setCouponCount(String couponCount) {
        this.couponCount = couponCount;
        return this;
    }

    public AbstractCateringHomeDataRequest setHotDishesCount(String hotDishesCount) {
        this.hotDishesCount = hotDishesCount;
        return this;
    }

    public AbstractCateringHomeDataRequest setExcStoreCount(String excStoreCount) {
        this.excStoreCount = excStoreCount;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public AbstractCateringHomeDataRequest withDataCallback(DataCallback<CateringHomeDataModel> callback) {
        // Stores the callback through the parent and returns this so it chains with the count
        // setters.
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected Class<CateringHomeDataModel> getResponseClass() {
        return CateringHomeDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Parent parameters are added first, then the cursor and the four counts, which are
        // non-null unless a setter was passed null.
        super.setParams(params);
        params.put("cursor", "0");
        params.put("recStoreCount", recStoreCount);
        params.put("couponCount", couponCount);
        params.put("hotDishesCount", hotDishesCount);
        params.put("excStoreCount", excStoreCount);
    }
}
