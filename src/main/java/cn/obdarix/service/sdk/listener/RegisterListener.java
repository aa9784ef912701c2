/*
 * Receives start and result events for OpenApiClient.register calls.
 */
package cn.obdarix.service.sdk.listener;

public abstract interface RegisterListener
{
  public abstract void onStart();
  public abstract void onResult(int result);
}
