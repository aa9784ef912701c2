package com.dalvonor.kuaiqian.facedetectionsdk.api.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.framework.crypto.RsaUtils;
import com.squareup.wire.Message;

public class LoginResponse
  extends BaseResponse2
{
  public String idCardNo;
  public String loginToken = "";
  public String name;
  private String publicKey;
  public String realNameFlag;
  public String reserved;
  private String reservedPrivate = "";
  public String status;
  
  public final void applyResponse(Message paramMessage, RequestTask paramRequestTask)
  {
    MbpMessage localMbpMessage = (MbpMessage)paramMessage;
    super.applyResponse(localMbpMessage, paramRequestTask);
    MbpMessage.MsgContent localMsgContent = localMbpMessage.msgContent;
    this.publicKey = localMsgContent.publicKey;
    this.realNameFlag = localMsgContent.realNameFlg;
    this.loginToken = localMbpMessage.header.loginToken;
    this.status = localMsgContent.status;
    this.idCardNo = localMsgContent.idCardNo;
    this.name = localMsgContent.name;
    RsaUtils.loadServerPublicKey(localMsgContent.publicKey);
  }
}
