/*
 * Asks /util/checkupdate whether a newer client exists, sending the caller's version code with
 * fixed platform and channel values of 2. parseResponse builds a UtilAPICheckUpdateResponse and
 * returns null if a required field is missing. For a non-zero status the response falls back to
 * the request's own version, with no changelog or url, and marks it compatible, so the latest
 * version equals the current one.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilAPICheckUpdate extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/util/checkupdate";

    private final int mPlatform = 2;
    private final String mChannelCode;
    private final int mVersion;

    public UtilAPICheckUpdate(int verCode) {
        super(RELATIVE_URL);
        mVersion = verCode;
        mChannelCode = Integer.toString(2);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // clienttype and platform both come from mPlatform. getUrl also appends clienttype to the
        // URL, with the same value 2.
        ret.put("clienttype", Integer.toString(mPlatform));
        ret.put("clientversion", Integer.toString(mVersion));
        ret.put("channelcode", mChannelCode);
        ret.put("platform", Integer.toString(mPlatform));
        return ret;
    }

    @Override
    public UtilAPICheckUpdateResponse parseResponse(JSONObject source) {
        UtilAPICheckUpdateResponse ret = null;
        try {
            ret = new UtilAPICheckUpdateResponse(source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public class UtilAPICheckUpdateResponse extends BasicResponse {

        public final int latestVersion;
        public final String changeLog;
        public final String url;
        public boolean isCompatible;

        public UtilAPICheckUpdateResponse(JSONObject source) throws JSONException {
            super(source);
            // status is the inherited field, read after super(source) has run.
            if (status == 0) {
                latestVersion = source.getInt("clientversion");
                changeLog = source.getString("changelog");
                url = source.getString("url");
                // Only the integer 1 counts as compatible; 0 or any other value gives false.
                isCompatible = source.getInt("iscompatible") == 1;
            } else {
                latestVersion = UtilAPICheckUpdate.this.mVersion;
                changeLog = null;
                url = null;
                isCompatible = true;
            }
        }
    }
}
