/*
 * Reads status, message and the data object from a JSON reply, then takes name from data when that
 * object is present.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.sdk.net.http.BasicResponse;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 上传图片服务
 *
 */
public class UploadPhotoResponseModel extends BasicResponse implements Serializable {

    public String name;
    public int status;
    public String message;
    public JSONObject data;

    public UploadPhotoResponseModel(JSONObject dataJson) throws JSONException {
        super(dataJson);
        // The opt getters return defaults instead of throwing when a key is missing; name stays
        // null when data is absent.
        status = dataJson.optInt("status");
        message = dataJson.optString("message");
        data = dataJson.optJSONObject("data");
        if (data != null) {
            name = data.optString("name");
        }
    }
}
