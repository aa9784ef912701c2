/*
 * Extracts the operation result from a service reply. The reply's body value is read as text and
 * parsed again as JSON; oprDesc then goes to the shared ResultCodes.errorInfo and oprResult is
 * returned. The parsed body stays in a field of the single shared instance between parseJson and
 * parseResult.
 */
package cn.obdarix.service.sdk.json;

import cn.obdarix.service.sdk.util.Logger;
import cn.obdarix.service.sdk.util.ResultCodes;
import cn.obdarix.service.sdk.util.SdkParams;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResponseParser
{
  private JSONObject parsedJson;
  private String bodyKey = "body";

  private String resultKey = "oprResult";

  private String descKey = "oprDesc";
  static JsonResponseParser instance;

  private JsonResponseParser()
  {
  }

  public static JsonResponseParser getInstance()
  {
    if (instance == null)
      createInstance();
    return instance;
  }

  private static synchronized void createInstance()
  {
    if (instance == null)
      instance = new JsonResponseParser();
  }

  private void parseJson(String json)
  {
    // Reset first, so a failed outer parse leaves an empty object and parseResult returns an empty
    // string rather than reading a previous reply.
    this.parsedJson = new JSONObject();
    try
    {
    	Logger.log(SdkParams.logTag, "ParserJson：" + json);
      this.parsedJson = (JSONObject) new JSONTokener(json).nextValue();
      String json1 = parsedJson.getString(this.bodyKey);
      Logger.log(SdkParams.logTag, "json1：" + json1);
      this.parsedJson = (JSONObject) new JSONTokener(json1)
            .nextValue();
      // If oprDesc is missing, the exception skips the logging, but parsedJson already holds the
      // body, so parseResult can still read oprResult.
      ResultCodes.errorInfo=parsedJson.getString(this.descKey);
      Logger.log(SdkParams.logTag, "initJSONTokener ERROR_INFO："+ResultCodes.errorInfo);
      
      Logger.log(SdkParams.logTag, "initJSONTokener oprResult：" +parsedJson.getString(this.resultKey));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  public String parseResult(String json)
  {
    if (json == null)
      return null;
    String result = null;
    try
    {
    parseJson(json);
      result = this.parsedJson.getString(this.resultKey);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      result = "";
    }

    return result;
  }
}
