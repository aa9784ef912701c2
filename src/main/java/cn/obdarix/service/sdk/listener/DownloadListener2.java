package cn.obdarix.service.sdk.listener;

public abstract interface DownloadListener2
{
  public abstract void onProgress(int paramInt);

  public abstract void onFinished(int paramInt);
}
