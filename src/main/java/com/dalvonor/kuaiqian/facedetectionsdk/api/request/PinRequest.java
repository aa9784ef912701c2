package com.dalvonor.kuaiqian.facedetectionsdk.api.request;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.MbpRequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.LoginResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.facedetectionsdk.util.RsaEncryptor;

public final class PinRequest extends MbpRequestTask
{
  public String globalMerchantId;
  public String pin = "";
  public String publicKey = "";
  public String signFlag = "";
  public String userMebCode;
  
  public final String getBizType()
  {
    return "M119";
  }
  
  protected final MbpMessage.MsgContent buildContent()
  {
    MbpMessage.MsgContent.Builder localBuilder = new MbpMessage.MsgContent.Builder();
    localBuilder.userMebCode(this.userMebCode);
    localBuilder.globalMerchantId(RsaEncryptor.encrypt(this.globalMerchantId));
    localBuilder.publicKey(this.publicKey);
    localBuilder.pin(this.pin);
    localBuilder.signFlag(this.signFlag);
    return localBuilder.build();
  }
  
  public final Class getResponseClass()
  {
    return LoginResponse.class;
  }
  
  protected final int getFlags()
  {
    return 0;
  }
}
