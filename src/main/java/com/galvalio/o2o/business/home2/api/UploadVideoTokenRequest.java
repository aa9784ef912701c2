/*
 * Fetches the video upload credentials as UploadVideoTokenModel from the cms qnconfig endpoint
 * rather than the ffan paths used by the other requests. It needs no caller input: there are no
 * setters and no parameters beyond those inherited.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.UploadVideoTokenModel;

/**
 * 上传视频的凭证
 */
public class UploadVideoTokenRequest extends ApiRequest<UploadVideoTokenModel> {

    /**
     * constructor
     */
    public UploadVideoTokenRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cms/v1/upload/qnconfig";
    }

    @Override
    protected Class<UploadVideoTokenModel> getResponseClass() {
        return UploadVideoTokenModel.class;
    }

}
