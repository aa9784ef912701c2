/*
 * Pages CMS news entries from /search/v1/common/cmsnews into HomeCmsNewsDataModel. Callers chain
 * setters for plaza, city, list type, start and size. setParams sends those five values and
 * nothing else of its own. The city comes only from setCityId, not from getCityId(), so a request
 * built without calling setCityId has a null city.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.HomeCmsNewsDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class HomeCmsNewsRequest extends ApiRequest<HomeCmsNewsDataModel> {

    private String plazaId;
    /**
     * Held separately from the base class's getCityId(); only setCityId changes it.
     */
    private String cityId;
    private String listType;
    /**
     * from and size both start at 0 until their setters run.
     */
    private int from;
    private int size;

    public HomeCmsNewsRequest()
    {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()
    {
        return getServerApiUrl() + "/search/v1/common/cmsnews";
    }

    @Override
    protected Class<HomeCmsNewsDataModel> getResponseClass()
    {
        return HomeCmsNewsDataModel.class;
    }

    /**
     * Only delegates; the override narrows the callback type to this response model.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<HomeCmsNewsDataModel> dataCallback) {
        return super.setDataCallback(dataCallback);
    }

    /**
     * Setters return this for chaining.
     */
    public HomeCmsNewsRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public HomeCmsNewsRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public HomeCmsNewsRequest setListType(String listType) {
        this.listType = listType;
        return this;
    }

    public HomeCmsNewsRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    public HomeCmsNewsRequest setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "listType", listType);
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);

    }
}
