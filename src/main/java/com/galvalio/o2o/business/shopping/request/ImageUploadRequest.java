/*
 * Uploads one picture file to the uploadpicture path on the base URL and turns the data object of
 * the reply into an UploadResult carrying the returned name. The file goes under the image key
 * together with paramname and appid entries added to the base parameters.
 */
package com.galvalio.o2o.business.shopping.request;

import android.text.TextUtils;
import android.util.Log;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.deprecated.http.GalvaLioServerApi;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 照片上传请求实现
 */
public class ImageUploadRequest extends GalvaLioServerApi {

    private String filePath;

    @Override
    protected BasicResponse parseResponse(JSONObject o) throws JSONException {
        return parseUploadResult(o);
    }

    public ImageUploadRequest(String filePath) {
        super("/ffan/v1/uploadpicture");
        this.filePath = filePath;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams requestParam = super.getRequestParams();
        // If adding the file throws FileNotFoundException, the paramname entry after it is skipped
        // and the request goes on with appid and the base parameters only. An empty path skips
        // just the image and still adds paramname.
        try {
            if (!TextUtils.isEmpty(filePath)) {
                
                Log.d("zhangsan", "上传时图片大小为" + new File(filePath).length());
                requestParam.put("image", new File(filePath));
            }
            requestParam.put("paramname", "image");
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        requestParam.put("appid", "YOUR_APP_ID");
        return requestParam;
    }

    @Override
    protected String getServerUrl() {
        return ApiVersionProvider.getBaseUrl();
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    protected UploadResult parseUploadResult(JSONObject obj) throws JSONException {
        // Returns null when the reply is null, when it has no data or a null data, or when
        // building UploadResult throws, since that exception is caught here. Callers must check
        // for null.
        UploadResult result = null;
        if (obj != null && !obj.isNull("data")) {
            try {
                result = new UploadResult(obj.getJSONObject("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Inner class, so each instance holds a reference to its enclosing request; optString gives
     * name an empty string when the reply has no name key.
     */
    public class UploadResult extends BasicResponse {
        public String name = null;

        public UploadResult(JSONObject json) throws JSONException {
            super(json);
            name = json.optString("name");

        }
    }

}
