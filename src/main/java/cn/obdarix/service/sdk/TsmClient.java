/*
 * Lists what an app does with the external service through OpenApiClient: initialization, queries,
 * payment, registration, release, version lookup and downloading the service app.
 */
package cn.obdarix.service.sdk;

import cn.obdarix.service.sdk.listener.DownloadListener2;
import cn.obdarix.service.sdk.listener.InitListener2;
import cn.obdarix.service.sdk.listener.RegisterListener;

public abstract interface TsmClient
{
  public abstract void downloadOsa(DownloadListener2 listener);

  public abstract String queryInfo(String mobileNumber);

  public abstract void initService(String spid, String authcode, InitListener2 callback);

  public abstract int getServiceVersion();

  public abstract void release();

  public abstract String queryWithParam(String params);

  public abstract String payWithParam(String params);
  
  public abstract void register(RegisterListener callback);
}
