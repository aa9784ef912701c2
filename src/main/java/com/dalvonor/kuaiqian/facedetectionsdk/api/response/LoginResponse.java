/*
 * Fills a login result from an MbpMessage reply. The login token comes from the header, while
 * status, name, ID number, real-name flag and public key come from the content. That public key is
 * also passed to RsaUtils.loadServerPublicKey.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.framework.crypto.RsaUtils;
import com.squareup.wire.Message;

public class LoginResponse
  extends BaseResponse2
{
  public String idCardNo;
  /**
   * Hides the private loginToken of BaseResponse2, so the token set here is not the one printed by
   * the inherited toString.
   */
  public String loginToken = "";
  public String name;
  private String publicKey;
  public String realNameFlag;
  public String reserved;
  private String reservedPrivate = "";
  public String status;
  
  public final void applyResponse(Message message, RequestTask task)
  {
    // The cast throws ClassCastException if the reply is not an MbpMessage.
    MbpMessage mbpMessage = (MbpMessage)message;
    super.applyResponse(mbpMessage, task);
    MbpMessage.MsgContent content = mbpMessage.msgContent;
    this.publicKey = content.publicKey;
    this.realNameFlag = content.realNameFlg;
    this.loginToken = mbpMessage.header.loginToken;
    this.status = content.status;
    this.idCardNo = content.idCardNo;
    this.name = content.name;
    RsaUtils.loadServerPublicKey(content.publicKey);
  }
}
