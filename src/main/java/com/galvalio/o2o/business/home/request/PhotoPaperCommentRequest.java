/*
 * Posts a comment to the cms comment endpoint and parses the reply into
 * UploadPhotoPaperResponseModel. The caller fills a PhotoPaperRequestModel and hands it over with
 * setRequest before sending; setParams then copies its article id, content, image, location and
 * address into the parameters, adding the user id and fixed type and channel values.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.PhotoPaperRequestModel;
import com.galvalio.o2o.business.home.model.UploadPhotoPaperResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PhotoPaperCommentRequest extends ApiRequest<UploadPhotoPaperResponseModel> {
    private final String contentKey = "content";
    private final String locationKey = "location";
    private final String addressKey = "address";
    private final String uidKey = "uid";
    private final String articleIdKey = "articleId";
    private final String imgKey = "img";
    private final String typeKey = "type";
    private final String channelKey = "channel";

    /**
     * Must be set before setParams runs: setParams reads its fields with no null check, so a
     * missing model ends in a NullPointerException.
     */
    private PhotoPaperRequestModel request;

    public PhotoPaperCommentRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cms/v1/comment";
    }

    @Override
    protected Class<UploadPhotoPaperResponseModel> getResponseClass() {
        return UploadPhotoPaperResponseModel.class;
    }

    public void setRequest(PhotoPaperRequestModel request) {
        this.request = request;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, articleIdKey, request.articleId);
        checkNullAndSet(params, contentKey, request.content);
        checkNullAndSet(params, uidKey, getUid());
        checkNullAndSet(params, imgKey, request.img);
        // type and channel are the same constant strings for every comment this class sends.
        checkNullAndSet(params, typeKey, "2");
        checkNullAndSet(params, channelKey, "1");
        checkNullAndSet(params, locationKey, request.location);
        checkNullAndSet(params, addressKey, request.address);
    }
}
