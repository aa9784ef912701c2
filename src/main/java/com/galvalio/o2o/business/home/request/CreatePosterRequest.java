/*
 * Builds the poster request. The constructor sets method code 1, and the URL is the server API
 * base plus a fixed screenshot path. setParams adds the optional recommendation id on top of the
 * parent's parameters, and the reply is parsed as CreatePosterResponseModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.CreatePosterResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 描述：
 *       
 *         海报刊登请求
 *         
 */
public class CreatePosterRequest extends ApiRequest<CreatePosterResponseModel> {

    /**
     * The key string is sent verbatim, so renaming it changes the request the server receives.
     */
    private final String recommentIdKey = "recommentId";
    private String recommentId;//推荐Id（有则带，可不传）


    public CreatePosterRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/pservice/v1/article/image/screenhot";
    }
    @Override
    protected Class<CreatePosterResponseModel> getResponseClass() {
        return CreatePosterResponseModel.class;
    }

    /**
     * If this is never called, setParams passes null for the recommentId key.
     */
    public void setRecommentId(String recommentId) {
        this.recommentId = recommentId;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Parent parameters are added first, then the recommendation id.
        super.setParams(params);
        checkNullAndSet(params, this.recommentIdKey, recommentId);
    }
    
}
