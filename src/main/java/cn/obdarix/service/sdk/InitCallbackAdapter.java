/*
 * Receives the remote service's reply to the register request sent on connection and passes the
 * result code to the InitListener2 stored by OpenApiClient.initService; the start event is only
 * logged.
 */
package cn.obdarix.service.sdk;

import cn.obdarix.service.sdk.util.DebugLogger;

import com.remote.open.service.ResultCallbackStub;

final class InitCallbackAdapter extends ResultCallbackStub
{
  final OpenApiClient client;

  InitCallbackAdapter(OpenApiClient client)
  {
    this.client = client;
  }

  @Override
  public final void onStart()
  {
    DebugLogger.log(OpenApiClient.TAG, "init callback onstart");
  }

  @Override
  public final void onResult(int result)
  {
    DebugLogger.log(OpenApiClient.TAG, "init callback result:" + result);
    this.client.initListener.onInitResult(result);
  }
}
