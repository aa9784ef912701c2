/*
 * Connects the Android bind lifecycle to OpenApiClient. On connect it wraps the binder, marks the
 * client connected and sends the register request, whose result reaches InitListener2 through
 * InitCallbackAdapter.
 */
package cn.obdarix.service.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import cn.obdarix.service.sdk.util.DebugLogger;

import com.remote.open.service.RemoteOpenServiceStub;

final class OpenServiceConnection
  implements ServiceConnection
{
  final OpenApiClient client;

  OpenServiceConnection(OpenApiClient client)
  {
    this.client = client;
  }

  public final void onServiceConnected(ComponentName name, IBinder service)
  {
    DebugLogger.log(OpenApiClient.TAG, "OSAA onServiceConnected");
    // remoteService is set before connected becomes true, so any call that sees the flag has a
    // service to use.
    this.client.remoteService = RemoteOpenServiceStub.asInterface(service);
    this.client.connected = true;
    try
    {
      this.client.remoteService.sendRequestWithCallback(OpenApiClient.jsonBuilder.buildRequest(this.client.registerCode, null), this.client.registerCallback);
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
  }

  public final void onServiceDisconnected(ComponentName name)
  {
    DebugLogger.log(OpenApiClient.TAG, "onServiceDisconnected");
    // Only the flag is cleared; remoteService keeps the old reference.
    this.client.connected = false;
  }
}
