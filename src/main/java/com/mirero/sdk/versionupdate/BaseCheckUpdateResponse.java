/*
 * Abstract update-check response: subclasses parse the JSON body through the BasicResponse
 * constructor and expose the change log, latest version code, download URL and compatibility flag,
 * which BaseVersionUpdateService reads after a status 0 reply.
 */
package com.mirero.sdk.versionupdate;

import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCheckUpdateResponse extends BasicResponse {

    public BaseCheckUpdateResponse(JSONObject body) throws JSONException {
        super(body);
    }

    protected abstract String getChangeLog();

    protected abstract int getLatestVersion();

    protected abstract String getUrl();

    protected abstract boolean getIsCompatible();

}
