/*
 * Base response holding the code, message and request id. Its applyResponse hook does nothing
 * here; subclasses override it to copy fields from a reply message.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.RequestTask;
import com.squareup.wire.Message;

public class BaseResponse2
{
  /**
   * Private and never changed in this class, so toString always prints it empty. LoginResponse
   * declares its own loginToken, which hides this one.
   */
  private String loginToken = "";
  public String requestId = "";
  public String responseCode = "";
  public String responseMsg = "";
  
  public void applyResponse(Message message, RequestTask task) {}
  
  public String toString()
  {
    return "BaseResponse{responseCode='" + this.responseCode + '\'' + ", responseMsg='" + this.responseMsg + '\'' + ", loginToken='" + this.loginToken + '\'' + ", requestId='" + this.requestId + '\'' + '}';
  }
}
