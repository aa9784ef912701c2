/*
 * Builds the paged coin-detail query on the shared member coin path, where the fixed key 2 is what
 * sets it apart from the other requests on that path. Callers chain setOffset, setLimit and
 * setTypes. The base class then calls setParams, which reads those fields through buildArg and
 * packs them as one JSON string under arg, next to the login token. The reply is parsed into
 * CoinDetailResultModel and handed to the typed callback.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.ArgModel;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 金币中心
 */
public class CoinDetailRequestBuilder extends ApiRequest<CoinDetailResultModel> {

    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/whalecoin";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<CoinDetailResultModel> getResponseClass() {
        return CoinDetailResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinDetailRequestBuilder() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params,"key","2");
        // buildArg runs here, when parameters are built, so setters called after that point are
        // not reflected in the request.
        checkNullAndSet(params,"arg",buildArg());
        checkNullAndSet(params,"ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }

    /**
     * 设置请求成功的回调函数
     */
    public CoinDetailRequestBuilder setResultCallback(DataCallback<CoinDetailResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResultCallback(dataCallback);
    }

    /**
     * 生成请求中的Arg
     */
    private String buildArg(){
        ArgModel argModel = new ArgModel();
        argModel.setLimit(limit);
        argModel.setOffset(offset);
        argModel.setTypes(types);
        // Gson turns the model into one JSON object, so offset 20, limit 10 and a types string all
        // travel inside the single arg value; ints never set go out as their default 0.
        return GsonProvider.getGson().toJson(argModel);
    }


    private int offset;//当前页码，提交时以0开始，因此第一页offset=0
    private int limit;//每页加载的个数
    private String types;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public CoinDetailRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CoinDetailRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public CoinDetailRequestBuilder setTypes(String types) {
        this.types = types;
        return this;
    }
}
