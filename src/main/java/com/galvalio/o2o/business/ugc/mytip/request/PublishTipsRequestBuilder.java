/*
 * Builds the POST that publishes a tip for a store. Callers chain the setters, then setParams
 * copies the current account's user id and phone, plus the stored fields, into the request
 * parameters. The tip detail is converted when setActivityDetail is called into an inner object
 * holding the text and the list of image md5 strings, and that object is what goes out as
 * activityDetail. Replies are read as BaseErrorModel.
 */
package com.galvalio.o2o.business.ugc.mytip.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.ugc.mytip.model.TipsDetailModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * “我有料”发布请求
 */
public class PublishTipsRequestBuilder extends ApiRequest<BaseErrorModel> {
    private String storeId;
    private String headImg;
    private String title;
    private String startDate;
    private String endDate;
    private ActivityDetailModel activityDetail;

    public PublishTipsRequestBuilder() {
        // POST
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        // The path is appended to the base URL from ApiVersionProvider, so the host follows
        // whatever that provider returns.
        return ApiVersionProvider.getBaseUrl() + "/pservice/v1/activity/publish";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The parent's params go in first; the user id and phone are read from the account manager
        // when params are built, not when the setters run.
        super.setParams(params);
        checkNullAndSet(params,"userId", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params,"telephone", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "headImg", headImg);
        checkNullAndSet(params, "title", title);
        checkNullAndSet(params, "startDate", startDate);
        checkNullAndSet(params, "endDate", endDate);
        checkNullAndSet(params, "caller", "YOUR_CALLER_ID");
        checkNullAndSet(params, "activityDetail", activityDetail);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BaseErrorModel> callback) {
        return super.setDataCallback(callback);
    }

    public PublishTipsRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public PublishTipsRequestBuilder setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public PublishTipsRequestBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PublishTipsRequestBuilder setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public PublishTipsRequestBuilder setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public PublishTipsRequestBuilder setActivityDetail(TipsDetailModel tipsDetailModel) {
        // The model is converted right away, so images added to its list afterwards are not sent;
        // a model whose imgList is null throws here.
        this.activityDetail = new ActivityDetailModel(tipsDetailModel);
        return this;
    }

    /**
     * 用于描述 Gson 序列化 的 activityDetail 字段
     */
    @NBSInstrumented
    private class ActivityDetailModel implements Serializable {
        /**
         * These field names become the keys of the activityDetail JSON that Gson writes.
         */
        private String content;
        private List<String> imgList;

        ActivityDetailModel(TipsDetailModel tipsModel) {
            this.content = tipsModel.getContent();
            this.imgList = tipsModel.getStringList();
        }

        @Override
        public String toString() {
            Gson gson = GsonProvider.getGson();
            // For any non-null Gson the instanceof test is true, so serialization goes through the
            // NBSGsonInstrumentation wrapper.
            return !(gson instanceof Gson) ? gson.toJson(this) : NBSGsonInstrumentation.toJson(gson, this);
        }
    }
}
