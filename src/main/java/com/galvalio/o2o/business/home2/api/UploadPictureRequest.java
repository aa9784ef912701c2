/*
 * Uploads one image file to the picture endpoint through ProfileBaseRequest and returns the stored
 * file name. getRequestParams turns the path given to the constructor into a file part named
 * "image". parseResponse then takes the "data" object out of the reply and wraps it in an
 * UploadResponse.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.profile.request.ProfileBaseRequest;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPictureRequest extends ProfileBaseRequest{

	/**
	 * This is an inner, non-static class, so it can only be created through an
	 * UploadPictureRequest instance, as parseUploadData does.
	 */
	public class UploadResponse extends BasicResponse{
        public String fileName = "";
		public UploadResponse(JSONObject jsonObject) throws JSONException {
			super(jsonObject);
            // optString returns an empty string when "name" is missing, so fileName is not null
            // after construction.
            fileName = jsonObject.optString("name");
		}
		
	}
	
	private String filePath;
	public UploadPictureRequest(String path) {
		super("/ffan/v1/uploadpicture");
		filePath=path;
	}
	
	@Override
	protected RequestParams getRequestParams(){
		RequestParams params=super.getRequestParams();
	
		try {
			// A null or empty path sends the request without an image part. A file that cannot be
			// opened is logged and also leaves the part out.
			if (filePath != null && filePath.length() != 0) {
				params.put("image",new File(filePath));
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
	protected BasicResponse parseResponse(JSONObject jsonObject) throws JSONException {
		return parseUploadData(jsonObject);
	}

	protected UploadResponse parseUploadData(JSONObject jsonObject) throws JSONException {
		UploadResponse result = null;
		// isNull is true both when "data" is missing and when it is an explicit JSON null, and in
		// either case the method returns null.
		if (jsonObject == null || jsonObject.isNull("data")) {
			return result;
		}

		try {
			result = new UploadResponse(jsonObject.getJSONObject("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

}
