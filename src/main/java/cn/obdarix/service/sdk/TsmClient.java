package cn.obdarix.service.sdk;

import cn.obdarix.service.sdk.listener.DownloadListener2;
import cn.obdarix.service.sdk.listener.InitListener2;
import cn.obdarix.service.sdk.listener.RegisterListener;

public abstract interface TsmClient
{
  public abstract void downloadOsa(DownloadListener2 paramDownloadListener);

  public abstract String queryInfo(String paramString);

  public abstract void initService(String paramString1, String paramString2, InitListener2 paramInitListener);

  public abstract int getServiceVersion();

  public abstract void release();

  public abstract String queryWithParam(String paramString);

  public abstract String payWithParam(String paramString);
  
  public abstract void register(RegisterListener paramInitListener);
}
