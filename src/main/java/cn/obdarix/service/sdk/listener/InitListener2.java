/*
 * Receives the outcome code of OpenApiClient.initService, including bind failures.
 */
package cn.obdarix.service.sdk.listener;

public abstract interface InitListener2
{
  public abstract void onInitResult(int errorCode);
}
