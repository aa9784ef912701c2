/*
 * Builds the JSON text sent to the remote service. The request is a body object holding the
 * business code, the command or parameters, the caller's package name and the credentials kept in
 * SdkParams. One shared instance is kept, and each getInstance call replaces its Context.
 */
package cn.obdarix.service.sdk.json;

import android.content.Context;

import cn.obdarix.service.sdk.util.Logger;
import cn.obdarix.service.sdk.util.SdkParams;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class JsonRequestBuilder
{
  private static JsonRequestBuilder instance = null;

  private static Context appContext = null;

  private JsonRequestBuilder()
  {
  }

  public static JsonRequestBuilder getInstance(Context context)
  {
    if (instance == null)
      createInstance();
    appContext = context;
    return instance;
  }

  private static synchronized void createInstance()
  {
    if (instance == null)
      instance = new JsonRequestBuilder();
  }

  public String buildRequest(String code, String params)
  {
    JSONObject json = new JSONObject();
    JSONObject bodyJson = new JSONObject();
    try
    {
      bodyJson.put("business", code);
      // Without parameters, a fixed command value is sent instead.
      if (params == null)
      {
        bodyJson.put("command", "123456");
     
      }
      else
      {
        bodyJson.put("command", params);
      }
		// Null SdkParams fields produce no key, because JSONObject.put with a null value removes
		// the mapping.
		bodyJson.put("packageName",appContext.getPackageName());
		bodyJson.put("sha1",SdkParams.sha1);
		bodyJson.put("spid",SdkParams.spid);
		bodyJson.put("authcode",SdkParams.authCode);
		bodyJson.put("msisdn",SdkParams.msisdn);
		
        json.put("body", bodyJson);
        // Clears the number set by queryInfo so it goes out in one request only. A JSONException
        // thrown earlier skips this line.
        SdkParams.msisdn=null;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    // the request carries the auth code, so only the business code is logged
    Logger.log(SdkParams.logTag, "createJson：" + code);
    return json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString();
  }
}
