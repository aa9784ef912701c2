package com.dalvonor.kuaiqian.facedetectionsdk.model.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.squareup.wire.Message;

/**
 * Verify state of the member: verified is "true" once the member has passed face verification.
 */
public class VerifyResponse extends VerifyResponseBase {

    public String verified;

    @Override
    public void applyResponse(Message message, RequestTask requestTask) {
        MbpMessage mbpMessage = (MbpMessage) message;
        super.applyResponse(mbpMessage, requestTask);
        this.requestId = mbpMessage.header.requestId;
        this.responseCode = mbpMessage.header.responseCode;
        this.verified = mbpMessage.msgContent.verified;
    }
}
