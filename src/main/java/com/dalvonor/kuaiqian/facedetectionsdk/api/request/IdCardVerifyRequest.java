/*
 * Describes an ID number check with bizType M208 whose reply is read as a StatusResponse. Only the
 * ID number is encrypted with RsaUtils; the name and business type go into the content unchanged.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.request;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.MbpRequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.StatusResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.framework.crypto.RsaUtils;

public final class IdCardVerifyRequest extends MbpRequestTask
{
  public String businessType;
  public String idCardNo;
  public String name;
  
  public final String getBizType()
  {
    return "M208";
  }
  
  protected final MbpMessage.MsgContent buildContent()
  {
    MbpMessage.MsgContent.Builder builder = new MbpMessage.MsgContent.Builder();
    builder.name(this.name);
    builder.idCardNo(RsaUtils.encrypt(this.idCardNo));
    builder.businessType(this.businessType);
    return builder.build();
  }
  
  public final Class getResponseClass()
  {
    return StatusResponse.class;
  }
  
  /**
   * Returning 2 makes needsSign true, so this request is signed before it is sent.
   */
  protected final int getFlags()
  {
    return 2;
  }
}
