/*
 * Deletes the current user's comments. The caller sets the comment ids and a callback, and
 * setParams sends userId plus the ids as one JSON array string to the cancelComments endpoint. The
 * reply is parsed as CommentDeleteResponseModel.
 */
package com.galvalio.o2o.business.mycomment.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.mycomment.model.CommentDeleteResponseModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

import org.json.JSONArray;

/**
 * com.galvalio.o2o.business.mycomment.request.CommentCancelRequest
 * 取消评论(删除评论)
 *
 */
@NBSInstrumented
public class CommentCancelRequest extends ApiRequest<CommentDeleteResponseModel> {

    private List<String> commentIds;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public CommentCancelRequest() {
        super();

        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/comments/cancelComments";
    }

    @Override
    protected Class<CommentDeleteResponseModel> getResponseClass() {
        return CommentDeleteResponseModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        params.put("userId", getUid());
        // setCommentIds must be given a non-null list before parameters are built, because
        // toJsonArray iterates it directly.
        params.put("reviewIds", toJsonArray(commentIds));
    }

    public CommentCancelRequest setCallback(DataCallback<CommentDeleteResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public CommentCancelRequest setCommentIds(List<String> commentIds) {
        this.commentIds = commentIds;
        return this;
    }

    /**
     * Example: ids "a" and "b" give the string ["a","b"]; an empty list gives [].
     */
    private String toJsonArray(List<String> roomList) {
        JSONArray jsonArray = new JSONArray();
        for(String roomId : roomList){
            jsonArray.put(roomId);
        }
        return NBSJSONArrayInstrumentation.toString(jsonArray);
    }
}
