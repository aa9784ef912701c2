package cn.obdarix.service.sdk;

import cn.obdarix.service.sdk.util.DebugLogger;

import com.remote.open.service.ResultCallbackStub;

final class InitCallbackAdapter extends ResultCallbackStub
{
  final OpenApiClient client;

  InitCallbackAdapter(OpenApiClient paramOpenApiClient)
  {
    this.client = paramOpenApiClient;
  }

  @Override
  public final void onStart()
  {
    DebugLogger.log(OpenApiClient.TAG, "init callback onstart");
  }

  @Override
  public final void onResult(int paramInt)
  {
    DebugLogger.log(OpenApiClient.TAG, "init callback result:" + paramInt);
    this.client.initListener.onInitResult(paramInt);
  }
}
