package com.dalvonor.kuaiqian.facedetectionsdk.api.request;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.MbpRequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.SimpleResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.framework.crypto.RsaUtils;

public final class FaceVerifyRequest extends MbpRequestTask
{
  private String businessType;
  private String idCardImg;
  public String idCardNo;
  public String name;
  public String photo;
  
  public final String getBizType()
  {
    return "M279";
  }
  
  protected final MbpMessage.MsgContent buildContent()
  {
    MbpMessage.MsgContent.Builder localBuilder = new MbpMessage.MsgContent.Builder();
    localBuilder.name(RsaUtils.encrypt(this.name));
    localBuilder.idCardNo(RsaUtils.encrypt(this.idCardNo));
    localBuilder.idCardImg(this.idCardImg);
    localBuilder.photo(this.photo);
    localBuilder.businessType(this.businessType);
    return localBuilder.build();
  }
  
  public final Class getResponseClass()
  {
    return SimpleResponse.class;
  }
  
  protected final int getFlags()
  {
    return 2;
  }
}
