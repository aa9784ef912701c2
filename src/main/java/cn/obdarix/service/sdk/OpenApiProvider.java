/*
 * Gives callers the shared OpenApiClient, typed only as TsmClient.
 */
package cn.obdarix.service.sdk;

import android.content.Context;

public class OpenApiProvider
{
  public static TsmClient getOpenApi(Context context)
  {
    return OpenApiClient.getInstance(context);
  }
}
