/*
 * Wraps a Wire proto message as a network request built on MessageRequest. parseNetworkResponse
 * decodes the reply bytes with Wire into the request message's own class, together with cache
 * headers from the response. deliverResponse then hands the decoded message to the listener given
 * at construction. ResponseCallback is a separate interface for receivers of BaseResponse2 results
 * and response codes.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.request.http;

import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.framework.network.request.MessageRequest;
import com.dalvonor.kuaiqian.framework.network.volley.NetworkResponse;
import com.dalvonor.kuaiqian.framework.network.volley.ParseError;
import com.dalvonor.kuaiqian.framework.network.volley.Response;
import com.dalvonor.kuaiqian.framework.network.volley.toolbox.HttpHeaderParser;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;

public final class ProtoRequest extends MessageRequest
{
  /**
   * This is the same listener passed to the superclass, kept here so deliverResponse can call it.
   */
  private MessageRequest.Listener callback;
  
  public ProtoRequest(Message requestMessage, String url, MessageRequest.Listener listener)
  {
    super(requestMessage, url, listener);
    this.callback = listener;
  }
  
  protected final void deliverResponse(Message response)
  {
    this.callback.onResponse(response);
  }
  
  // The response is parsed as the same proto type as the request message
  protected final Response parseNetworkResponse(NetworkResponse response)
  {
    Response result;
    try
    {
      result = Response.success(new Wire().parseFrom(response.data, this.requestMessage.getClass()), HttpHeaderParser.parseCacheHeaders(response));
    }
    catch (IOException e)
    {
      // A decode failure is returned as a ParseError response instead of being thrown.
      result = Response.error(new ParseError(e));
    }
    return result;
  }
  
  public static abstract interface ResponseCallback
  {
    public abstract void onResponse(BaseResponse2 response);
    
    public abstract void onResponseCode(String code, BaseResponse2 response);
  }
}
