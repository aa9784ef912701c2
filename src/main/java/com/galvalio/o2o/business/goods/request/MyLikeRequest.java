/*
 * Describes the request that sets a user's like state on an item through the shopping3 myLike
 * endpoint and parses the reply into MyLikeDataModel. It is used the same way as
 * GoodsContentRequest: the setters fill the ids, type and status, withDataCallback attaches the
 * typed callback, and build().execute() sends it.
 */
package com.galvalio.o2o.business.goods.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.goods.model.MyLikeDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyLikeRequest extends ApiRequest<MyLikeDataModel> {

    private String cityId;

    private String plazaId;

    private String storeId;

    private String likeId;

    /**
     * Item kind code; the fragment always passes 3.
     */
    private int type;

    /**
     * Requested like state; the fragment passes 1 to like and 2 to unlike.
     */
    private int status;

    private String uid;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Routes an untyped callback through withDataCallback, which calls the superclass setter
        // directly and so does not loop back here.
        return withDataCallback(dataCallback);
    }

    public MyLikeRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        checkNullAndSet(params,"cityId",cityId);
        checkNullAndSet(params,"plazaId",plazaId);
        checkNullAndSet(params,"storeId",storeId);
        // The likeId field is sent under the lowercase key likeid.
        checkNullAndSet(params,"likeid",likeId);
        checkNullAndSet(params,"uid",uid);
        // status and type are put directly rather than through checkNullAndSet, so both are always
        // sent; if left unset, each goes out as 0.
        params.put("status",status);
        params.put("type",type);
        super.setParams(params);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/ffan/v1/shopping3/myLike";
    }

    @Override
    protected Class<MyLikeDataModel> getResponseClass() {
        return MyLikeDataModel.class;
    }

    public MyLikeRequest withDataCallback(DataCallback<MyLikeDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
