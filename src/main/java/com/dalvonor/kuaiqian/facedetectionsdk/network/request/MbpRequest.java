/*
 * Sends request tasks to a single management endpoint and interprets the MbpMessage header that
 * comes back. It first refreshes the shared login token in CipherHolder when the server sends one
 * whose timestamp is not older than the stored one. It then builds the result and reports code 00
 * through onResponse and any other code through onResponseCode.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.network.request;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.api.request.http.ProtoRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.LoginResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.config.SdkFlags;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.facedetectionsdk.util.CipherHolder;
import com.dalvonor.kuaiqian.facedetectionsdk.util.SdkUtils;
import com.dalvonor.kuaiqian.framework.support.Logger;
import com.squareup.wire.Message;

public final class MbpRequest extends BaseRequest {

    public MbpRequest(RequestTask request, ProtoRequest.ResponseCallback callback) {
        super(request, callback);
    }

    @Override
    protected final String getUrl() {
        // The endpoint depends only on the SdkFlags switch. It is read once, when the base
        // constructor builds the request.
        String serverAddress;
        if (SdkFlags.enabled) {
            Logger.warn("Request Urlhttps://mbp.facesdk.example/mbp-common-sdk/manage");
            serverAddress = "https://mbp.facesdk.example/mbp-common-sdk/manage";
        } else {
            serverAddress = "https://192.168.8.33/mbp-common-sdk/manage";
            Logger.warn("Request Url" + serverAddress);
        }
        return serverAddress;
    }

    @Override
    protected final void handleResponse(Message response) {
        MbpMessage mbpMessageFromServer = (MbpMessage) response;
        Logger.warn("Response message for [" + mbpMessageFromServer.header.bizType + "] code " + mbpMessageFromServer.header.responseCode);
        String serverTime = mbpMessageFromServer.header.responseTime;
        String loginToken = mbpMessageFromServer.header.loginToken;
        // The cipher's reserved field holds the server time of the last accepted token, so a
        // response stamped earlier cannot overwrite a newer token. isNotBefore returns true when
        // either time is empty, so the first token is always stored, while an unparsable time
        // rejects the token.
        if (!TextUtils.isEmpty(loginToken)) {
            LoginResponse oldCipher = CipherHolder.getCipher();
            if (SdkUtils.isNotBefore(serverTime, oldCipher.reserved)) {
                oldCipher.reserved = serverTime;
                oldCipher.loginToken = loginToken;
                CipherHolder.setCipher(oldCipher);
            }
        }
        String code = mbpMessageFromServer.header.responseCode;
        String msg = mbpMessageFromServer.header.responseMsg;
        String requestId = mbpMessageFromServer.header.requestId;

        // Success here means only that a body is present. A body with a non-00 code still gets the
        // typed response, and a 00 code without a body gets a plain BaseResponse2.
        boolean isSuccess = false;
        if (mbpMessageFromServer.msgContent != null) {
            isSuccess = true;
        }


        BaseResponse2 result;
        // Both branches build the result the same way and differ only in which callback method
        // receives it.
        if (("00").equals(code)) {
            result = super.createResult(isSuccess, mbpMessageFromServer, requestId, code, msg);
            this.callback.onResponse(result);
        } else {
            result = super.createResult(isSuccess, mbpMessageFromServer, requestId, code, msg);
            this.callback.onResponseCode(code, result);
        }
    }
}
