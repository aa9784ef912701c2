/*
 * Uploads a bitmap and reports the name the server returns for it. getRequestParams turns the
 * bitmap into a stream under imagebytes each time it is called. parseResponse wraps the reply and
 * exposes picName, which uses the same picname key that PicDeleteAPI sends.
 */
package com.mirero.app.cinema.net;

import android.graphics.Bitmap;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.utils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PicUploadAPI
    extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/pic/upload";

    public final Bitmap mPic;

    public PicUploadAPI(final Bitmap pic) {
        super(RELATIVE_URL);

        mPic = pic;
    }

    @Override
    public RequestParams getRequestParams() {
        final RequestParams ret = super.getRequestParams();
        // The stream is created from mPic when the parameters are built, so the bitmap must still
        // be usable at that moment rather than only at construction.
        ret.put("imagebytes", BitmapUtils.BitmapToInputStream(mPic));
        return ret;
    }

    @Override
    public UploadPicAPIResponse parseResponse(final JSONObject jsonObject) {
        UploadPicAPIResponse response = null;
        try {
            response = new UploadPicAPIResponse(jsonObject);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class UploadPicAPIResponse
        extends BasicResponse {

        public final String picName;

        public UploadPicAPIResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // optString gives an empty string, not null, when picname is missing.
            picName = jsonObject.optString("picname");
        }

        @Override
        public String toString() {
            // Appends the picture name directly after the base description, with no separator
            // between them.
            final String ret = super.toString();
            final StringBuilder sb = new StringBuilder();
            sb.append("picname = "); //$NON-NLS-1$
            sb.append(picName);
            return ret + sb.toString();
        }
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

}
