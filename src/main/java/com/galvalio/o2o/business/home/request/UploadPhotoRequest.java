/*
 * Uploads one image through the ServerApi path to the uploadpicture endpoint and turns the JSON
 * reply into UploadPhotoResponseModel. The caller sets the local image path with setImagePath;
 * getRequestParams attaches that file with a fixed appid, and parseResponse hands the reply to
 * parseUploadModel.
 */
package com.galvalio.o2o.business.home.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home.model.UploadPhotoResponseModel;
import com.galvalio.o2o.deprecated.api.ServerApi;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传照片
 */
public class UploadPhotoRequest extends ServerApi {

    public static String uploadPath = "/mall/v2/uploadpicture";
    private String imagePath;

    @Override
    protected BasicResponse parseResponse(JSONObject content) throws JSONException {
        return parseUploadModel(content);
    }

    public UploadPhotoRequest() {
        super(uploadPath);
    }

    @Override
    protected String getServerUrl() {
        return ApiVersionProvider.getServerUrl();
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams requestParams = super.getRequestParams();
        // If RequestParams.put throws FileNotFoundException for the image, the exception is
        // printed and paramname is not added, but appid still is and the request goes on.
        try {
            if (!TextUtils.isEmpty(imagePath)) {
                requestParams.put("image", new File(imagePath));
            }
            requestParams.put("paramname", "image");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        requestParams.put("appid", "YOUR_APP_ID");

        return requestParams;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returns null when content is null or the model constructor throws JSONException; the
     * exception is printed, not rethrown, so callers must handle a null result.
     */
    protected UploadPhotoResponseModel parseUploadModel(JSONObject content) throws JSONException {
        UploadPhotoResponseModel uploadResponseModel = null;
        if (content != null) {
            try {
                uploadResponseModel = new UploadPhotoResponseModel(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return uploadResponseModel;
    }
}
