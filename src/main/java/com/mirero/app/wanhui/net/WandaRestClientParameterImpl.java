/*
 * Supplies the client-wide values WandaRestClient asks for: the cookie key for the user id, a
 * device identifier, the client version code, the release flag and localized text for network
 * error codes. The version code is read once at construction, while the identifier is cached
 * lazily on first use after initialization.
 */
package com.mirero.app.wanhui.net;

import android.content.res.Resources;

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.openudid.OpenUDIDManager;
import com.mirero.sdk.utils.PackageUtils;

public class WandaRestClientParameterImpl implements WandaRestClient.WandaRestClientParameter {

    private String mUDID;

    private Resources mRes;

    private String mClientVersion;

    public WandaRestClientParameterImpl(Resources r) {
        mRes = r;

        // Read once from the installed package; a later change needs a new instance.
        mClientVersion = String.valueOf(PackageUtils.getVersionCode(MainApp.getInst()));
    }

    @Override
    public String getCookiePrimaryIDKey() {
        return "UID";
    }

    @Override
    public String getUDID() {
        // The identifier is cached only after OpenUDIDManager reports initialization; before that,
        // each call asks MainApp afresh, so no early value is pinned.
        if (mUDID != null) {
            return mUDID;
        }
        else {
            if (OpenUDIDManager.isInitialized()) {
                mUDID = MainApp.getInst().getUDID();
                return mUDID;
            }
            else {
                return MainApp.getInst().getUDID();
            }
        }
    }

    @Override
    public String getClientVersion() {
        return mClientVersion;
    }

    @Override
    public String getErrorMessage(int errorCode) {
        // Codes 0 to 4 map to string resources; any other code yields an empty string, never null.
        switch(errorCode) {
            case 0:
                return mRes.getString(R.string.errcode_network_unavailable);
            case 2:
                return mRes.getString(R.string.errcode_network_json_exception);
            case 4:
                return mRes.getString(R.string.errcode_network_cookie_required);
            case 3:
                return mRes.getString(R.string.errcode_network_response_no_data);
            case 1:
                return mRes.getString(R.string.errcode_network_response_timeout);
        }

        return "";
    }

    @Override
    public boolean isClientRelease() {
        // Fixed at true, so this client always reports itself as a release build.
        return true;
    }

}
