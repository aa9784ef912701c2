/*
 * Relays the remote start and result events of one register() call to the RegisterListener passed
 * there, logging each one. Each call gets its own adapter and listener.
 */
package cn.obdarix.service.sdk;

import cn.obdarix.service.sdk.listener.RegisterListener;
import cn.obdarix.service.sdk.util.DebugLogger;

import com.remote.open.service.ResultCallbackStub;

final class RegisterCallbackAdapter extends ResultCallbackStub
{
  final OpenApiClient client;
  private final RegisterListener callback;

  RegisterCallbackAdapter(OpenApiClient client, RegisterListener callback)
  {
    this.client = client;
    this.callback = callback;
  }

  @Override
  public final void onStart()
  {
    DebugLogger.log(OpenApiClient.TAG, "register callback onstart");
    this.callback.onStart();
  }

  @Override
  public final void onResult(int result)
  {
    DebugLogger.log(OpenApiClient.TAG, "register callback result:" + result);
    this.callback.onResult(result);
  }
}
