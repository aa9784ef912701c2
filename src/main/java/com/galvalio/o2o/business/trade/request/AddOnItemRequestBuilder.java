/*
 * Builds the promotion-goods cart request. Callers chain the setters to fill the fields, and when
 * the request is built setParams copies them into the parameter map before handing the map on to
 * ApiRequest. The id strings go through putIfNotEmpty and are left out when null or empty. The int
 * fields are always sent, so an unset page or limit goes out as 0.
 */
package com.galvalio.o2o.business.trade.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.AddOnItemModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AddOnItemRequestBuilder extends ApiRequest<AddOnItemModel> {
    private int promotionId;
    private String goodsId;
    private String storeId;
    private int isAcross;
    private int source;
    private int page;
    private int limit;

	public AddOnItemRequestBuilder() {
		this.setMethod(0);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/cart/promotionGoods";
    }

    @Override
    protected Class<AddOnItemModel> getResponseClass() {
        return AddOnItemModel.class;
    }

    /**
     * The untyped override only forwards to withDataCallback. Both entry points therefore register
     * the callback through super.setDataCallback and return this same builder.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    public AddOnItemRequestBuilder withDataCallback(DataCallback<AddOnItemModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        params.put("promotionId",this.promotionId);
        putIfNotEmpty(params,"goodsId", this.goodsId);
        // cityId is not a field; it comes from getCityId at the moment the parameters are built.
        params.put("cityId", getCityId());

        putIfNotEmpty(params,"storeId", this.storeId);
        params.put("isAcross", this.isAcross);
        params.put("source", this.source);
        params.put("page", this.page);
        params.put("limit", this.limit);
        // The parent receives the map only after every field has been added here.
        super.setParams(params);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a goodsId of "" adds no goodsId key at
     * all.
     */
    private void putIfNotEmpty(GsonRequestBuilder.Params params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * 加价购活动ID
     */
    public AddOnItemRequestBuilder setPromotionId(int promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    /**
     * 商品ID
     */
    public AddOnItemRequestBuilder setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    /**
     * 门店id
     */
    public AddOnItemRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public AddOnItemRequestBuilder setIsAcross(int isAcross) {
        this.isAcross = isAcross;
        return this;
    }

    public AddOnItemRequestBuilder setSource(int source) {
        this.source = source;
        return this;
    }

    /**
     * 当前分页数
     */
    public AddOnItemRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * 每页个数
     */
    public AddOnItemRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
