/*
 * Uploads one image file through the base server API class. getRequestParams attaches the file and
 * fixed fields, getHttpRequestType returns 2, and parseResponse turns the reply's data object into
 * an UploadPictureResponse that holds the stored name.
 */
package com.galvalio.o2o.business.profile.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.deprecated.http.GalvaLioServerApi;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPictureRequest extends GalvaLioServerApi {
    private String imagePath;

    public UploadPictureRequest(String imagePath) {
        super("/ffan/v1/uploadpicture");
        this.imagePath = imagePath;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams mParams = super.getRequestParams();
        try {
            // With an empty or null path no file is attached, but paramname and appid are still
            // sent.
            if (!TextUtils.isEmpty(imagePath)) {
                // If this put throws FileNotFoundException, the catch only prints it, so paramname
                // is skipped while appid is still added.
                mParams.put("image", new File(imagePath));
            }
            mParams.put("paramname", "image");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mParams.put("appid", "YOUR_APP_ID");
        return mParams;
    }

    @Override
    protected String getServerUrl() {
        return ApiVersionProvider.getServerUrl();
    }
    

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    protected UploadPictureResponse parseDataResponse(JSONObject json) throws JSONException {
        UploadPictureResponse response = null;
        // Returns null when the reply is null, has no data, or has data that is not an object,
        // since that JSONException is caught here.
        if (json != null && !json.isNull("data")) {
            try {
                response = new UploadPictureResponse(json.getJSONObject("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Reads name with optString, so a missing name does not throw.
     */
    public class UploadPictureResponse extends BasicResponse {
        public String name;

        public UploadPictureResponse(JSONObject json) throws JSONException {
            super(json);
            name = json.optString("name");
        }
    }

    @Override
    protected BasicResponse parseResponse(JSONObject json) throws JSONException {
        return parseDataResponse(json);
    }

}
