/*
 * Builds the paged coin goods listing on the shared member coin path, marked by the fixed key 3.
 * Callers chain setOffset and setLimit. setParams then serializes them through buildArg into the
 * arg JSON string and adds the login token. The reply is parsed into CoinMainResultModel for the
 * typed callback.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.ArgModel;
import com.galvalio.o2o.business.coin.model.CoinMainResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 金币商品展示接口
 */
public class CoinMainRequest extends ApiRequest<CoinMainResultModel>{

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
    protected Class<CoinMainResultModel> getResponseClass() {
        return CoinMainResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinMainRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params,"key","3");
        // The arg string is built when parameters are built, so the paging setters must run before
        // that point to take effect.
        checkNullAndSet(params,"arg",buildArg());
        checkNullAndSet(params,"ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }

    /**
     * 生成请求中的Arg
     */
    private String buildArg(){
        // A fresh model per call keeps each request's arg separate. Only limit and offset are set,
        // unlike the detail request, which also sends types.
        final ArgModel argModel = new ArgModel();
        argModel.setLimit(limit);
        argModel.setOffset(offset);
        return GsonProvider.getGson().toJson(argModel);
    }

    /**
     * 设置请求成功的回调函数
     */
    public CoinMainRequest setResultCallback(DataCallback<CoinMainResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Routes through setResultCallback so that a raw callback and a typed one end up
        // registered in the same place.
        return setResultCallback(dataCallback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    private int offset;//当前页码，提交时以0开始，因此第一页offset=0
    private int limit;//每页加载的个数

    public CoinMainRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CoinMainRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
