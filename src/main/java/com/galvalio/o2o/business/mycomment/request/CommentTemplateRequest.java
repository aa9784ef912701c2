/*
 * Fetches a comment tag template by its template id. The type defaults to 2, but setParams forces
 * it to 1 whenever a parent comment id is set. The reply is parsed as
 * CommentTemplateResponseModel.
 */
package com.galvalio.o2o.business.mycomment.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.mycomment.model.CommentTemplateResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * com.galvalio.o2o.business.mycomment.request.CommentTemplateRequest
 * 1. 最初显示默认模板 模板类型type=2 必填项
 * 2. 回复某个评论，查询标签模板 模板类型type=1 必填项
 *     pid:此项不为空，模版类型非前端指定，同时标签也为对此评论的标签，否则为关于网点标签
 * 3. 设置标签模板ID 必填项
 */
public class CommentTemplateRequest extends ApiRequest<CommentTemplateResponseModel> {

    // 标签模板ID
    private String templateId;

    /**
     * When non-empty, this parent comment id is sent as pid and switches the type to 1.
     */
    private String parentId;
    // 模板类型
    private int type = 2;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public CommentTemplateRequest() {
        super();

        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/getCommentTemplate";
    }

    @Override
    protected Class<CommentTemplateResponseModel> getResponseClass() {
        return CommentTemplateResponseModel.class;
    }

    public CommentTemplateRequest setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    public CommentTemplateRequest setType(int type) {
        this.type = type;
        return this;
    }

    public CommentTemplateRequest setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public CommentTemplateRequest setCallback(DataCallback<CommentTemplateResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);

        // templateId is sent as cid even when it was never set.
        params.put("cid", templateId);

        if (!TextUtils.isEmpty(parentId)) {
            params.put("pid", parentId);
            // The forced value is written back into the field, so it stays 1 afterward even if
            // parentId is later cleared. Example: with parentId "77" the request sends pid=77 and
            // type=1; with parentId null or "", no pid is sent and type stays at its current
            // value, 2 by default.
            type = 1;
        }
        params.put("type", type);
    }
}
