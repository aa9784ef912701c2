package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.deprecated.http.GalvaLioServerApi;
import com.mirero.sdk.deprecated.http.RequestParams;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Multipart upload of one comment picture; the response gives the picture's address.
 */
public class UploadPictureRequest extends GalvaLioServerApi {

    private String imagePath;

    public UploadPictureRequest(String imagePath) {
        super("/ffan/v1/uploadpicture");
        this.imagePath = imagePath;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams params = super.getRequestParams();
        try {
            if (!TextUtils.isEmpty(imagePath)) {
                params.put("image", new File(imagePath));
                params.put("paramname", "image");
            }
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
        return json == null ? null : new UploadPictureResponse(json);
    }

    public class UploadPictureResponse extends BasicResponse {
        public String url;

        /** Status and message come from the answer, the address from its "data". */
        public UploadPictureResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data = json.optJSONObject("data");
            url = data == null ? null : data.optString("url");
        }
    }
}
