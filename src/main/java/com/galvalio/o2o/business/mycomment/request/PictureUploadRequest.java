/*
 * Uploads a local image file to the uploadpicture path and reads back the stored picture name.
 * getRequestParams attaches the file under the key image. parseResponse returns an UploadResult
 * built from the reply's data object, or null when that object is absent.
 */
package com.galvalio.o2o.business.mycomment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.profile.request.ProfileBaseRequest;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片上传
 *
 */
public class PictureUploadRequest extends ProfileBaseRequest{
    private String imagePath;

    public PictureUploadRequest(String imagePath) {
        super("/ffan/v1/uploadpicture");
        
        this.imagePath = imagePath;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams params = super.getRequestParams();

        // If the file is missing, the exception is only printed and the params are returned
        // without the image.
        try {
            params.put("image", new File(imagePath));
            params.put("paramname", "image");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return params;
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
    protected BasicResponse parseResponse(JSONObject json) throws JSONException {
        return parseUploadResult(json);
    }
    
    protected UploadResult parseUploadResult(JSONObject json) throws JSONException {
        UploadResult res = null;

        // Returns null when json is null or data is missing or JSON null; a data value that is not
        // an object throws, is caught, and also yields null.
        if (json != null && !json.isNull("data")) {
            try {
                res = new UploadResult(json.getJSONObject("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return res;
    }
    
    /**
     * Built from the data object, not the whole reply, so the base BasicResponse also reads only
     * that object.
     */
    public class UploadResult extends BasicResponse {
        
        public String name = "";

        public UploadResult(JSONObject json) throws JSONException {
            super(json);

            // optString gives an empty string when name is absent, so name is never null here.
            name = json.optString("name");
        }
        
    }
}
