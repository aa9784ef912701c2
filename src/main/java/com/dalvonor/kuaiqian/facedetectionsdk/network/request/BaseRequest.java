/*
 * Wraps one request task in a protobuf HTTP request and routes its outcome to a caller callback.
 * The constructor builds the message from the task, takes the URL from the subclass and attaches a
 * ResponseListener bound to this object. execute then either queues the request or reports a local
 * error directly. Subclasses supply getUrl and handleResponse, and handleResponse uses
 * createResult to turn a server message into a response.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.network.request;

import android.content.Context;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.api.request.http.ProtoRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;
import com.dalvonor.kuaiqian.framework.network.HttpClientFactory;
import com.dalvonor.kuaiqian.framework.network.volley.RequestQueue;
import com.dalvonor.kuaiqian.framework.support.NetworkUtils;
import com.squareup.wire.Message;

public abstract class BaseRequest {

    protected ProtoRequest volleyRequest;

    private RequestQueue requestQueue;

    RequestTask request;
    ProtoRequest.ResponseCallback callback;


    /**
     * getUrl is called from this constructor, before any subclass field initializers run, so an
     * override must not rely on subclass instance state.
     */
    public BaseRequest(RequestTask request, ProtoRequest.ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
        requestQueue = HttpClientFactory.defaultQueue;
        Message requestMessage = this.request.buildMessage();
        this.volleyRequest = new ProtoRequest(requestMessage, this.getUrl(), new ResponseListener(this));
        this.volleyRequest.cacheEnabled = false;
    }


    /**
     * The task's response class needs an accessible no-argument constructor. Any failure while
     * creating it or applying the message is printed, and the method then returns null.
     */
    private static BaseResponse2 newResultInstance(Message response, RequestTask request, Class clazz) {
        BaseResponse2 result = null;
        try {
            result = (BaseResponse2) clazz.newInstance();
            result.applyResponse(response, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only success builds the task's typed response, and failure uses a plain BaseResponse2. A
     * null from the reflective build is returned as is, without code, message or id.
     */
    final BaseResponse2 createResult(boolean isSuccess, Message mbpResponseMessage, String requestId, String code, String msg) {
        BaseResponse2 result;
        if (isSuccess) {
            result = newResultInstance(mbpResponseMessage, request, request.getResponseClass());
        } else {
            result = new BaseResponse2();
        }
        if (result != null) {
            result.responseCode = code;
            result.responseMsg = msg;
            result.requestId = requestId;
        }
        return result;
    }

    /**
     * No network reports E10001 with a localized message. An open queue takes the request, so the
     * answer later arrives through ResponseListener. A closed queue reports an empty code. Both
     * error paths call back synchronously on the calling thread.
     */
    public final void execute() {
        Context context = AppContextHolder.getInstance().context;
        if (!NetworkUtils.isConnected(context)) {
            BaseResponse2 baseResponse2 = new BaseResponse2();
            String errorMsg = AppContextHolder.getInstance().context.getString(R.string.network_not_connected);
            baseResponse2.responseCode = "E10001";
            baseResponse2.responseMsg = errorMsg;
            baseResponse2.requestId = this.request.getRequestId();
            callback.onResponseCode("E10001", baseResponse2);
        } else if (!requestQueue.closed) {
            requestQueue.add(volleyRequest);
        } else {
            BaseResponse2 baseResponse2 = new BaseResponse2();
            callback.onResponseCode("", baseResponse2);
        }
    }

    public final void cancel() {
        if (this.volleyRequest != null) {
            this.volleyRequest.canceled = true;
        }
    }


    protected abstract String getUrl();

    protected abstract void handleResponse(Message response);


}
