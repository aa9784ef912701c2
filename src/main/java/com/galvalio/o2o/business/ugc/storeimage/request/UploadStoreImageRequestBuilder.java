/*
 * Builds an API request that sends a store id, the current user's id and a list of image MD5
 * strings, serialized by Gson into one "data" parameter, and parses the reply as BaseErrorModel.
 * Callers fill the store id and images through the chained setters, because setParams reads both
 * fields when it builds the parameters.
 */
package com.galvalio.o2o.business.ugc.storeimage.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class UploadStoreImageRequestBuilder extends ApiRequest<BaseErrorModel> {

    private String storeId;
    private List<String> imageMd5s;

    public UploadStoreImageRequestBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiHost() + "/pservice/v1/image/muti";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        Gson gson = GsonProvider.getGson();
        UploadImagesModel uploadImagesModel = new UploadImagesModel(storeId, WandaAccountManager.getInstance().getUserId(), imageMd5s);
        // For any non-null gson the instanceof test holds, so the JSON is produced through
        // NBSGsonInstrumentation.toJson.
        checkNullAndSet(params, "data", !(gson instanceof Gson) ? gson.toJson(uploadImagesModel)
                : NBSGsonInstrumentation.toJson(gson, uploadImagesModel));
    }

    public UploadStoreImageRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    /**
     * Keeps only each item's MD5, in list order, and replaces any earlier list; a null data list
     * throws when the loop iterates it.
     */
    public UploadStoreImageRequestBuilder setImages(List<ImageItemWithMd5> data) {
        imageMd5s = new ArrayList<>();
        for (ImageItemWithMd5 imageItem : data) {
            imageMd5s.add(imageItem.getMd5());
        }
        return this;
    }

    /**
     * The shape of the data parameter: Gson writes the fields storeId, userId and picList by name,
     * so renaming a field changes the JSON sent.
     */
    public class UploadImagesModel implements Serializable {
        private String storeId;
        private String userId;

        public UploadImagesModel(String storeId, String userId, List<String> picList) {
            this.storeId = storeId;
            this.userId = userId;
            this.picList = picList;
        }

        private List<String> picList;
    }
}
