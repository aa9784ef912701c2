/*
 * Receives progress and completion codes from OpenApiClient.downloadOsa.
 */
package cn.obdarix.service.sdk.listener;

public abstract interface DownloadListener2
{
  public abstract void onProgress(int code);

  public abstract void onFinished(int code);
}
