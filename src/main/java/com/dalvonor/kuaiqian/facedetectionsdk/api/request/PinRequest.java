/*
 * Describes a PIN call with bizType M119 whose reply is a LoginResponse, which loads the public
 * key returned by the server into RsaUtils. Here the merchant id is encrypted with RsaEncryptor,
 * not RsaUtils, and the other fields are passed unchanged.
 */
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
    MbpMessage.MsgContent.Builder builder = new MbpMessage.MsgContent.Builder();
    builder.userMebCode(this.userMebCode);
    builder.globalMerchantId(RsaEncryptor.encrypt(this.globalMerchantId));
    builder.publicKey(this.publicKey);
    builder.pin(this.pin);
    builder.signFlag(this.signFlag);
    return builder.build();
  }
  
  public final Class getResponseClass()
  {
    return LoginResponse.class;
  }
  
  /**
   * With 0 the sign bit is clear, so needsSign is false and the header carries neither signType
   * nor sign.
   */
  protected final int getFlags()
  {
    return 0;
  }
}
