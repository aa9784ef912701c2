package com.dalvonor.kuaiqian.facedetectionsdk.api.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.squareup.wire.Message;

public class SimpleResponse
  extends BaseResponse2
{
  public final void applyResponse(Message paramMessage, RequestTask paramRequestTask)
  {
    MbpMessage localMbpMessage = (MbpMessage)paramMessage;
    super.applyResponse(localMbpMessage, paramRequestTask);
    this.requestId = localMbpMessage.header.requestId;
    this.responseCode = localMbpMessage.header.responseCode;
  }
}
