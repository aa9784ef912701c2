// Stand-in for the short-video SDK (not served by any registry): upload result listener.
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

public interface PLUploadResultListener {

    void onUploadVideoFailed(int statusCode, String responseData);

    void onUploadVideoSuccess(JSONObject response);
}
