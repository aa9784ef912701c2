/*
 * Describes a face verification call with bizType M279. buildContent encrypts the name and ID
 * number with RsaUtils and passes the ID card image, photo and business type unchanged. The reply
 * is read as a SimpleResponse.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.request;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.MbpRequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.SimpleResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.framework.crypto.RsaUtils;

public final class FaceVerifyRequest extends MbpRequestTask
{
  public String businessType;
  public String idCardImg;
  public String idCardNo;
  public String name;
  public String photo;
  
  public final String getBizType()
  {
    return "M279";
  }
  
  protected final MbpMessage.MsgContent buildContent()
  {
    MbpMessage.MsgContent.Builder builder = new MbpMessage.MsgContent.Builder();
    builder.name(RsaUtils.encrypt(this.name));
    builder.idCardNo(RsaUtils.encrypt(this.idCardNo));
    builder.idCardImg(this.idCardImg);
    builder.photo(this.photo);
    builder.businessType(this.businessType);
    return builder.build();
  }
  
  public final Class getResponseClass()
  {
    return SimpleResponse.class;
  }
  
  /**
   * Returning 2 sets the bit that needsSign tests, so the header of this request gets signType 1
   * and a signature.
   */
  protected final int getFlags()
  {
    return 2;
  }
}
