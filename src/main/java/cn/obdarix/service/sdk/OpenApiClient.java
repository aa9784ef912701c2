/*
 * Holds one process-wide client that binds to an external service and exchanges JSON requests with
 * it. getInstance must run first, because it sets the shared Context and the JSON builder, parser
 * and service-info helpers that the other methods use. initService stores the credentials in
 * SdkParams and binds; OpenServiceConnection then fills remoteService, sets connected and sends
 * the register request. The query, pay and release calls each build a request with their business
 * code, send it synchronously and turn the reply into the oprResult string.
 */
package cn.obdarix.service.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import cn.obdarix.service.sdk.json.JsonRequestBuilder;
import cn.obdarix.service.sdk.json.JsonResponseParser;
import cn.obdarix.service.sdk.listener.DownloadListener2;
import cn.obdarix.service.sdk.listener.InitListener2;
import cn.obdarix.service.sdk.listener.RegisterListener;
import cn.obdarix.service.sdk.util.Downloader;
import cn.obdarix.service.sdk.util.Logger;
import cn.obdarix.service.sdk.util.ResultCodes;
import cn.obdarix.service.sdk.util.SdkParams;
import cn.obdarix.service.sdk.util.ServiceInfo;

import com.remote.open.service.RemoteOpenService;
import com.remote.open.service.ResultCallback;

public class OpenApiClient implements TsmClient
{
  private static OpenApiClient instance = null;

  private static Context appContext = null;

  static JsonRequestBuilder jsonBuilder = null;

  static ServiceInfo serviceInfo = null;

  static JsonResponseParser responseParser = null;
  RemoteOpenService remoteService;
  /**
   * Set and cleared only by OpenServiceConnection. Every remote call checks it first, so a call
   * made before the connection arrives gets NOT_CONNECTED or, in release, does nothing.
   */
  boolean connected = false;

  /**
   * Business codes placed in the request body. queryInfo, queryWithParam, payWithParam and release
   * send 01 to 04, the initialization register request sends 11, and register sends 12.
   */
  private String queryCode = "01";

  private String queryWithParamCode = "02";

  private String payWithParamCode = "03";

  private String releaseCode = "04";

  private String extraCode05 = "05";

  private String extraCode06 = "06";

  private String extraCode07 = "07";

  private String extraCode08 = "08";

  private String extraCode09 = "09";

  private String extraCode10 = "10";

  String registerCode = "11";

  private String progressCode = "12";
  static String TAG = "IOSAA";

  private String servicePackage = "com.unicom.open.service";
  String serviceAction = "com.unicom.open.service.UnicomOpenMobileService";

  private String downloadUrl = "https://osa-download.example:19101/mwpay_osp_apkp/TSMServer/downloadosa.action?MOBILE=";

  private ServiceConnection serviceConnection = new OpenServiceConnection(this);
  ResultCallback registerCallback = new InitCallbackAdapter(this);
  InitListener2 initListener;

  private OpenApiClient()
  {
  }

  /**
   * Each call replaces the stored Context and helper references, so the latest caller's Context
   * supplies the package name in requests and is used for downloads.
   */
  public static OpenApiClient getInstance(Context context)
  {
    Logger.log(TAG, "==获取示例==");
    if (instance == null)
      createInstance();
    jsonBuilder = JsonRequestBuilder.getInstance(context);
    serviceInfo = ServiceInfo.getInstance(context);
    responseParser = JsonResponseParser.getInstance();
    appContext = context;
    return instance;
  }

  /**
   * The synchronized second null check stops two racing first calls from creating two clients.
   */
  private static synchronized void createInstance()
  {
    if (instance == null)
      instance = new OpenApiClient();
  }

  
  public int getServiceVersion()
  {
    return serviceInfo.getVersionCode(this.servicePackage);
  }

  public String queryInfo(String mobileNumber)
  {
    String result = null;
    if (!this.connected)
    {
      result = new StringBuilder(String.valueOf(ResultCodes.NOT_CONNECTED)).toString();
    }
    else
      try
      {
        // buildRequest copies msisdn into this one request and then clears it, so other requests
        // do not carry the number.
        SdkParams.msisdn=mobileNumber;
        // A null reply yields null. Otherwise the method returns the oprResult field of the reply
        // body, or an empty string when that field is missing.
        result = responseParser.parseResult(this.remoteService.sendRequest(jsonBuilder.buildRequest(this.queryCode, null)));
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
        result = new StringBuilder(String.valueOf(ResultCodes.SERVICE_ERROR)).toString();
      }
    return result;
  }

  
  public void downloadOsa(DownloadListener2 listener)
  {
    Downloader.getInstance(appContext).download(this.downloadUrl,"/mnt/sdcard","OpenServiceAPP.APK",listener);
  }

  public void register(RegisterListener callback) {
	    if (!this.connected)
	    {
	      callback.onResult(ResultCodes.NOT_CONNECTED);
	      return;
	    }
	    try
	    {
	      // Sends code 12 and reports through the caller's listener. A RemoteException is only
	      // printed, so the listener receives no call.
	      this.remoteService.sendRequestWithCallback(jsonBuilder.buildRequest(this.progressCode, null),new RegisterCallbackAdapter(this, callback));
	    }
	    catch (RemoteException e)
	    {
	      e.printStackTrace();
	    } 
	  }


  
  public void initService(String spid, String authcode, InitListener2 callback)
  {
    this.initListener = callback;
    SdkParams.spid=spid;
    SdkParams.authCode = authcode;
    Intent serviceIntent = new Intent();
    serviceIntent.setAction(this.serviceAction);
    serviceIntent.setPackage(this.servicePackage);
    try
    {
      // Flag 1 is Context.BIND_AUTO_CREATE. A false return means the bind failed, and the listener
      // gets SERVICE_ERROR at once.
      if (!appContext.bindService(serviceIntent, this.serviceConnection,1))
      {
        callback.onInitResult(ResultCodes.SERVICE_ERROR);
        return;
      }
      // On a first bind the connection arrives later and OpenServiceConnection sends the register
      // request. This branch covers a client that is already connected.
      if (this.connected)
        this.remoteService.sendRequestWithCallback(jsonBuilder.buildRequest(this.registerCode, null), this.registerCallback);
    }
    catch (Exception e)
    {
      callback.onInitResult(ResultCodes.SERVICE_ERROR);
    }
  }

  public String queryWithParam(String params)
  {
    String result = null;
    if (!this.connected)
    {
      result = new StringBuilder(String.valueOf(ResultCodes.NOT_CONNECTED)).toString();
    }
    else
      try
      {
        // Any exception leaves the result null, whereas queryInfo maps a RemoteException to
        // SERVICE_ERROR.
        result = responseParser.parseResult(this.remoteService.sendRequest(jsonBuilder.buildRequest(this.queryWithParamCode, params)));
      }
      catch (Exception e)
      {
      }

    return result;
  }

  public void release()
  {
    if (!this.connected)
      return;
    try
    {
      // The reply is not read, and a disconnected client sends nothing.
      this.remoteService.sendRequest(jsonBuilder.buildRequest(this.releaseCode, null));
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
  }

  public String payWithParam(String params)
  {
    String result = null;
    if (!this.connected)
    {
      result = new StringBuilder(String.valueOf(ResultCodes.NOT_CONNECTED)).toString();
    }
    else
      try
      {
        result = responseParser.parseResult(this.remoteService.sendRequest(jsonBuilder.buildRequest(this.payWithParamCode, params)));
      }
      catch (Exception e)
      {
      }
    return result;
  }
}
