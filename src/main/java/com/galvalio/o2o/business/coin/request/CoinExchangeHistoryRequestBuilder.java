/*
 * Builds the paged query for the user's exchange history on the v2 coupon-item path. Unlike the
 * coin requests that share one path, paging goes out as plain limit and offset parameters rather
 * than a JSON arg. The platform login token is read from the account manager when parameters are
 * built. The reply is parsed into CoinExchangeHistoryResultModel.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 兑换记录接口
 */
public class CoinExchangeHistoryRequestBuilder extends ApiRequest<CoinExchangeHistoryResultModel> {

    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/member/whalecoin/couponitem";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<CoinExchangeHistoryResultModel> getResponseClass() {
        return CoinExchangeHistoryResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinExchangeHistoryRequestBuilder() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // Both fields are primitive ints, so skipping a setter leaves 0 in place rather than null.
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params,"ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }

    /**
     * 设置请求成功的回调函数
     */
    public CoinExchangeHistoryRequestBuilder setResultCallback(DataCallback<CoinExchangeHistoryResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Forwards the untyped callback to setResultCallback, which in turn calls the super
        // method, so both entry points register the same callback.
        return setResultCallback(dataCallback);
    }

    private String type = "";
    private int offset;//当前页码，提交时以0开始，因此第一页offset=0
    private int limit;//每页加载的个数

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public CoinExchangeHistoryRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CoinExchangeHistoryRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
