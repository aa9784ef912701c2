/*
 * Removes an item from the user's likes ("我喜欢"). It sends the item's kind, its likeId, a fixed
 * status of 2 and the current uid, and parses the reply into BaseErrorModel. Callers must call
 * setType and setLikeId before ApiRequest builds the params through setParams.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 删除我喜欢的内容
 */
public class MyLikeDeleteReqeustBuilder extends ApiRequest<BaseErrorModel> {

    /**
     * 1:品牌，2：主题，3:商品 4:门店
     */
    public enum MYLIKE_TYPE {
        BRAND(1),
        SUBJECT(2),
        PRODUCT(3),
        STORE(4);

        /**
         * The numeric code sent as the type parameter; setParams reads this field directly.
         */
        int value;

        MYLIKE_TYPE(int value) {
            this.value = value;
        }
    }

    private MYLIKE_TYPE type;
    private String likeId;

    public MyLikeDeleteReqeustBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/mylike/operate";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public MyLikeDeleteReqeustBuilder withDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // setType must have been called first; if type is still null, reading type.value throws
        // NullPointerException while the params are built. For example, SUBJECT sends type=2.
        checkNullAndSet(params, "type", type.value);
        checkNullAndSet(params, "likeId", likeId);
        // status is always sent as 2, whatever type is chosen.
        checkNullAndSet(params, "status", 2);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }

    /**
     * Returns void, unlike the chaining setters of the other builders.
     */
    public void setType(MYLIKE_TYPE type) {
        this.type = type;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
