/*
 * Bridges network-layer outcomes back to the BaseRequest that created it. Successful responses are
 * handed unchanged to the owner's handleResponse. Each error class is mapped to a fixed local code
 * and a localized message, which reach the caller through onResponseCode together with the task's
 * request id.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.network.request;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;
import com.dalvonor.kuaiqian.framework.network.request.Requests;
import com.dalvonor.kuaiqian.framework.network.volley.NoConnectionError;
import com.dalvonor.kuaiqian.framework.network.volley.ParseError;
import com.dalvonor.kuaiqian.framework.network.volley.RejectError;
import com.dalvonor.kuaiqian.framework.network.volley.ServerError;
import com.dalvonor.kuaiqian.framework.network.volley.TimeoutError;
import com.dalvonor.kuaiqian.framework.network.volley.VolleyError;
import com.squareup.wire.Message;

final class ResponseListener implements Requests.Listener {

    /**
     * Gives access to the owner's task, for the request id, and to its callback.
     */
    final BaseRequest owner;

    ResponseListener(BaseRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(VolleyError volleyError) {
        String code;
        String msg;
        BaseRequest baseRequest = this.owner;
        BaseResponse2 baseResponse2 = new BaseResponse2();
        baseResponse2.requestId = baseRequest.request.getRequestId();
        // The first matching instanceof check decides the code. Any error type not listed here
        // falls back to E10000 with the default message.
        if (volleyError instanceof NoConnectionError) {
            msg = AppContextHolder.getInstance().context.getString(R.string.response_no_connection);
            code = "E10006";
        } else if (volleyError instanceof ParseError) {
            msg = AppContextHolder.getInstance().context.getString(R.string.response_parse_error);
            code = "E10002";
        } else if (volleyError instanceof ServerError) {
            msg = AppContextHolder.getInstance().context.getString(R.string.response_server_error);
            code = "E10003";
        } else if (volleyError instanceof TimeoutError) {
            msg = AppContextHolder.getInstance().context.getString(R.string.response_timeout_error);
            code = "E10004";
        } else if (volleyError instanceof RejectError) {
            msg = AppContextHolder.getInstance().context.getString(R.string.response_reject_error);
            code = "E10005";
        } else {
            msg = AppContextHolder.getInstance().context.getString(R.string.response_default_error);
            code = "E10000";
        }
        baseResponse2.responseCode = code;
        baseResponse2.responseMsg = msg;
        baseRequest.callback.onResponseCode(code, baseResponse2);
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast expects the network layer to deliver a wire Message. How its header and body
        // are read is left to the owner.
        owner.handleResponse((Message) obj);
    }
}
