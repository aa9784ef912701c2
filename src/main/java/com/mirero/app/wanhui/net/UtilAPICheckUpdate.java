/*
 * Asks the server whether a newer client build exists by sending the platform and the caller's
 * version code to /checkupdate. The response class reads the result fields only when the base
 * response's status is 0. Otherwise it reports the caller's own version as the latest, with no URL
 * or change log and compatibility true. Its four protected getters expose these fields to
 * BaseCheckUpdateResponse.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.versionupdate.BaseCheckUpdateResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilAPICheckUpdate extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/checkupdate";

    private final int mPlatform;
    private final int mVersion;

    public UtilAPICheckUpdate(int version) {
        super(RELATIVE_URL);

        // Fixed platform code sent as clienttype; only the version varies between calls.
        mPlatform = 2;
        mVersion = version;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        // Both integers go out as decimal strings, e.g. version 35 is sent as "35".
        ret.put("clienttype", String.valueOf(mPlatform));
        ret.put("clientversion", String.valueOf(mVersion));

        return ret;
    }

    @Override
    public UtilAPICheckUpdateResponse parseResponse(JSONObject jsonData) {

        UtilAPICheckUpdateResponse ret = null;
        try {
            ret = new UtilAPICheckUpdateResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class UtilAPICheckUpdateResponse extends BaseCheckUpdateResponse {

        public final int latestVersion;

        public final String changeLog;

        public final String url;

        public boolean isCompatible;

        public UtilAPICheckUpdateResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            // status is set by the superclass constructor, so it is readable here; the final
            // fields must be assigned on both branches to compile.
            if (status == 0) {
                latestVersion = jsonData.getInt("clientversion");
                changeLog = jsonData.getString("changelog");
                url = jsonData.getString("url");
                // Any value other than 1, including 0 or 2, counts as incompatible.
                isCompatible = ((jsonData.getInt("iscompatible") == 1) ? true : false);
            }
            else {
                // Reads the enclosing request's version, reachable because this inner class is not
                // static.
                latestVersion = mVersion;
                changeLog = null;
                url = null;
                isCompatible = true;
            }
        }

        @Override
        protected int getLatestVersion() {
            return latestVersion;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected String getChangeLog() {
            return changeLog;
        }

        @Override
        protected boolean getIsCompatible() {
            return isCompatible;
        }
    }
}
