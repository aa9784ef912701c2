package com.galvalio.o2o.business.mycomment.request;

import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one picture like PictureUploadRequest; the answer carries the stored picture's name,
 * which is what a comment refers to its pictures by.
 */
public class ImageUploadRequest extends PictureUploadRequest {

    public ImageUploadRequest(String imagePath) {
        super(imagePath);
    }

    /**
     * Returns null when json is null or has no data object.
     */
    @Override
    protected BasicResponse parseResponse(JSONObject json) throws JSONException {
        UploadResponse res = null;
        if (json != null && !json.isNull("data")) {
            try {
                res = new UploadResponse(json.getJSONObject("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    public static class UploadResponse extends BasicResponse {
        public String imageUrl = "";

        public UploadResponse(JSONObject json) throws JSONException {
            super(json);
            imageUrl = json.optString("name");
        }
    }
}
