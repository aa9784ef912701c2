/*
 * Reads the request id and response code from the reply header and the status from its content,
 * keeping both parts of the reply for the caller.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.squareup.wire.Message;

public class StatusResponse
  extends BaseResponse2
{
  public String status;
  
  public final void applyResponse(Message message, RequestTask task)
  {
    MbpMessage mbpMessage = (MbpMessage)message;
    super.applyResponse(mbpMessage, task);
    // status is the only field taken from the content; the other two come from the header.
    MbpMessage.MsgContent content = mbpMessage.msgContent;
    this.requestId = mbpMessage.header.requestId;
    this.responseCode = mbpMessage.header.responseCode;
    this.status = content.status;
  }
}
