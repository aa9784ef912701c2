/*
 * Loads the current member's cart goods from the v2 list endpoint, reading the reply as
 * CartListModel. It uses method code 0 where the other cart requests use 1, with no cache and no
 * error toast. The only parameter beyond the base ones is memberId.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CartListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CartGoodsListRequest extends ApiRequest<CartListModel> {
    public CartGoodsListRequest() {
        setMethod(0);
        setNeedCache(false);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/cart/goods";
    }

    @Override
    protected Class<CartListModel> getResponseClass() {
        return CartListModel.class;
    }

    /**
     * Delegates unchanged to the base class; the override only pins the callback type to
     * CartListModel.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<CartListModel> callback) {
        return super.setDataCallback(callback);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
    }
}
