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
  private MessageRequest.Listener callback;
  
  public ProtoRequest(Message paramMessage, String paramString, MessageRequest.Listener paramListener)
  {
    super(paramMessage, paramString, paramListener);
    this.callback = paramListener;
  }
  
  protected final void deliverResponse(Message paramMessage)
  {
    this.callback.onResponse(paramMessage);
  }
  
  // The response is parsed as the same proto type as the request message
  protected final Response parseNetworkResponse(NetworkResponse paramNetworkResponse)
  {
    Response localResponse;
    try
    {
      localResponse = Response.success(new Wire().parseFrom(paramNetworkResponse.data, this.requestMessage.getClass()), HttpHeaderParser.parseCacheHeaders(paramNetworkResponse));
    }
    catch (IOException localIOException)
    {
      localResponse = Response.error(new ParseError(localIOException));
    }
    return localResponse;
  }
  
  public static abstract interface ResponseCallback
  {
    public abstract void onResponse(BaseResponse2 paramBaseResponse2);
    
    public abstract void onResponseCode(String paramString, BaseResponse2 paramBaseResponse2);
  }
}
