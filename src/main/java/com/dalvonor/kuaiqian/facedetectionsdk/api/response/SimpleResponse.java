/*
 * Keeps only the request id and response code from the reply header and ignores the message
 * content.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.squareup.wire.Message;

public class SimpleResponse
  extends BaseResponse2
{
  public final void applyResponse(Message message, RequestTask task)
  {
    MbpMessage mbpMessage = (MbpMessage)message;
    // The base hook does nothing, so the only fields set are the two assigned below.
    super.applyResponse(mbpMessage, task);
    this.requestId = mbpMessage.header.requestId;
    this.responseCode = mbpMessage.header.responseCode;
  }
}
