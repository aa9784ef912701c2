package cn.obdarix.service.sdk;

import cn.obdarix.service.sdk.listener.RegisterListener;
import cn.obdarix.service.sdk.util.DebugLogger;

import com.remote.open.service.ResultCallbackStub;

final class RegisterCallbackAdapter extends ResultCallbackStub
{
  final OpenApiClient client;
  private final RegisterListener callback;

  RegisterCallbackAdapter(OpenApiClient paramOpenApiClient, RegisterListener paramRegisterListener)
  {
    this.client = paramOpenApiClient;
    this.callback = paramRegisterListener;
  }

  @Override
  public final void onStart()
  {
    DebugLogger.log(OpenApiClient.TAG, "register callback onstart");
    this.callback.onStart();
  }

  @Override
  public final void onResult(int paramInt)
  {
    DebugLogger.log(OpenApiClient.TAG, "register callback result:" + paramInt);
    this.callback.onResult(paramInt);
  }
}
