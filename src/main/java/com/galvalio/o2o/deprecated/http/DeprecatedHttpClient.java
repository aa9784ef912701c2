/*
 * Supplies the rest client with the device UDID, the app version code, readable texts for its
 * numeric error codes, and fixed cookie and release settings. The version is read once per
 * instance, while the UDID is looked up from the app context on every call.
 */
package com.galvalio.o2o.deprecated.http;

import android.content.res.Resources;

import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.SystemUtil;
import com.mirero.sdk.deprecated.http.WandaRestClient;
import com.mirero.udid.UDIDUtil;

/**
 * Client parameters for the wanda sdk's rest client.
 */
public class DeprecatedHttpClient implements WandaRestClient.WandaRestClientParameter {
    /**
     * Computed when the instance is created and reused by every getClientVersion call.
     */
    private String clientVersion = String.valueOf(SystemUtil.getVersionCode());

    @Override
    public String getUDID() {
        return UDIDUtil.getUdid(AppContextHolder.getContext());
    }

    @Override
    public String getClientVersion() {
        return clientVersion;
    }

    // Maps the rest client's status codes to readable messages.
    @Override
    public String getErrorMessage(int error) {
        Resources res = AppContextHolder.getContext().getResources();
        // Codes outside 0 to 4 match no case and return this empty string. For example, 3 yields
        // the no-data message.
        String errMsg = "";
        switch (error) {
        case 0:
            errMsg = res.getString(R.string.errcode_network_unavailable);
            break;

        case 1:
            errMsg = res.getString(R.string.errcode_network_response_timeout);
            break;

        case 2:
            errMsg = res.getString(R.string.errcode_network_json_exception);
            break;
        case 3:
            errMsg = res.getString(R.string.errcode_network_response_no_data);
            break;
        case 4:
            errMsg = res.getString(R.string.errcode_network_cookie_required);
            break;
        }
        return errMsg;
    }

    /**
     * Name of the cookie that holds the user id.
     */
    @Override
    public String getCookiePrimaryIDKey() {
        return "UID";
    }

    @Override
    public boolean isClientRelease() {
        // Returns true unconditionally.
        return true;
    }
}
