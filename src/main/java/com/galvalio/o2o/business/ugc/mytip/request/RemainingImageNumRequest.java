/*
 * Uploads one image file for a store and parses the reply into an UploadPicResponseModel.
 * getRequestParams attaches the file when a path is given, along with the user id, store id and
 * app id. parseResponse simply hands the JSON to parseUploadPicResponse.
 */
package com.galvalio.o2o.business.ugc.mytip.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.ugc.mytip.model.UploadPicResponseModel;
import com.galvalio.o2o.deprecated.http.GalvaLioServerApi;
import com.mirero.account.WandaAccountManager;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片的请求
 */
public class RemainingImageNumRequest extends GalvaLioServerApi {
    private String imagePath;
    private String storeId;

    @Override
    protected BasicResponse parseResponse(JSONObject object) throws JSONException {
        return parseUploadPicResponse(object);
    }

    public RemainingImageNumRequest(String path, String storeId) {
        super("/pservice/v1/image/upload");
        this.imagePath = path;
        this.storeId = storeId;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams params = super.getRequestParams();
        try {
            // A null or empty path sends no image. If the file is missing, FileNotFoundException
            // is only printed, and userId and storeId are then skipped because they follow in the
            // same try.
            if (!TextUtils.isEmpty(this.imagePath)) {
                params.put("image", new File(imagePath));
            }
            params.put("userId", WandaAccountManager.getInstance().getUserId());
            params.put("storeId",storeId);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // appid is added outside the try, so it is sent even when attaching the file failed.
        params.put("appid", "YOUR_APP_ID");
        return params;
    }

    @Override
    protected String getServerUrl() {
        return ApiVersionProvider.getBaseUrl();
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    protected UploadPicResponseModel parseUploadPicResponse(JSONObject response) throws JSONException {
        try {
            // A null response gives null rather than an exception, and a JSONException from the
            // model constructor is printed and also gives null.
            if (response != null) {
                return new UploadPicResponseModel(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }
}
