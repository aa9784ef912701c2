package com.dalvonor.kuaiqian.facedetectionsdk.network.request;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.http.ProtoRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.facedetectionsdk.model.request.VerifyParams;
import com.dalvonor.kuaiqian.facedetectionsdk.model.response.VerifyResponseBase;

/**
 * Sends the verify-state query through MbpRequest. A "00" answer goes to onDataLoaded, every other
 * outcome to onLoadFailed with its code.
 */
public final class FaceVerifyRequest {

    private final MbpRequest request;

    public FaceVerifyRequest(VerifyParams params, Callback callback) {
        this.request = new MbpRequest(params, new ResultCallback(callback));
    }

    public final void send() {
        request.execute();
    }

    public final void cancel() {
        request.cancel();
    }

    public interface Callback {

        void onDataLoaded(VerifyResponseBase response);

        void onLoadFailed(String errorCode, VerifyResponseBase response);
    }

    private static final class ResultCallback implements ProtoRequest.ResponseCallback {

        private final Callback callback;

        ResultCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(BaseResponse2 response) {
            callback.onDataLoaded(toVerifyResponse(response));
        }

        @Override
        public void onResponseCode(String code, BaseResponse2 response) {
            callback.onLoadFailed(code, toVerifyResponse(response));
        }

        /** A failed call answers with a bare BaseResponse2: its code, message and request id are kept. */
        private static VerifyResponseBase toVerifyResponse(BaseResponse2 response) {
            if (response == null || response instanceof VerifyResponseBase) {
                return (VerifyResponseBase) response;
            }
            VerifyResponseBase result = new VerifyResponseBase();
            result.responseCode = response.responseCode;
            result.responseMsg = response.responseMsg;
            result.requestId = response.requestId;
            return result;
        }
    }
}
