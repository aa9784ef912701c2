/*
 * Holds the credentials for a captive-portal login and pulls the portal parameters out of the
 * redirect URL that the portal sends a browser to. buildPotalAuthParameters must run first: it
 * fills the QS string, the separator-free client MAC and a map of every query parameter.
 * getRequestParams and the getters then pass these values to the request or to
 * PortalAuthenticator's generated form.
 */
package com.mirero.app.wanhui.wifi.portal;

import android.net.Uri;
import android.text.TextUtils;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.RequestParams;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PortalAPILogin extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/u/";

    private final String mUserName;

    private final String mPassword;

    private String mMacAddress;

    private String mQSParams;

    /**
     * Every decoded query parameter of the redirect URL, keyed by name; a name that repeats keeps
     * its last value, because each later put replaces the earlier one.
     */
    private Map<String, String> mPortalRedirectParams = new HashMap<String, String>();

    public PortalAPILogin(String username, String password) {
        super(RELATIVE_URL);
        mUserName = username;
        mPassword = password;
    }

    /**
     * Parses the portal redirect url, which carries the QS parameters and the client MAC address
     * (CMAC or mac query parameter).
     * 
     * @param rzt_cb_url the portal redirect url
     * @return true if the QS parameters, the MAC address and the redirect parameters were found
     */
    public boolean buildPotalAuthParameters(String rzt_cb_url) {
        boolean succ = false;
        Uri uri = Uri.parse(rzt_cb_url);
        // Takes everything past the prefix's length without checking that the URL starts with it,
        // so the caller must pass a URL that begins with QS_PARAMETERS_BEGIN; a shorter string
        // throws StringIndexOutOfBoundsException.
        mQSParams = rzt_cb_url.substring(PortalAuthConstants.QS_PARAMETERS_BEGIN.length());
        mMacAddress = uri.getQueryParameter(PortalAuthConstants.CMAC_KEY);
        if (TextUtils.isEmpty(mMacAddress)) {
            mMacAddress = uri.getQueryParameter(PortalAuthConstants.MAC_KEY);
        }

        if (!TextUtils.isEmpty(mMacAddress)) {
            // Strips one kind of separator: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", and dashes
            // are treated the same way; a value holding both kinds loses only its colons.
            if (mMacAddress.contains(":")) {
                mMacAddress = mMacAddress.replace(":", "");
            } else if (mMacAddress.contains("-")) {
                mMacAddress = mMacAddress.replace("-", "");
            }

            // utility library of apache
            try {
                // If java.net.URI rejects the string, no entries are added, and an empty map makes
                // the method return false below.
                List<NameValuePair> params = URLEncodedUtils.parse(new URI(rzt_cb_url),
                        "UTF-8");
                for (NameValuePair namePair : params) {
                    mPortalRedirectParams.put(namePair.getName(), namePair.getValue());
                }
            } catch (URISyntaxException e) {
                // ignore
            }

            if (!TextUtils.isEmpty(mQSParams) && !TextUtils.isEmpty(mMacAddress)
                    && !mPortalRedirectParams.isEmpty()) {
                succ = true;
            }
        }

        return succ;
    }

    public String getUserName() {
        // Prefixes "@", so "alice" comes back as "@alice"; getRequestParams builds the same form
        // itself.
        return "@" + mUserName;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getCMAC() {
        return mMacAddress;
    }

    public String getQSParameters() {
        return mQSParams;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("username", "@" + mUserName);

        ret.put("password", mPassword);

        ret.put(PortalAuthConstants.CMAC_KEY, mMacAddress);
        ret.put("QS", mQSParams);

        // put other redirect parameters.
        Set<String> keys = mPortalRedirectParams.keySet();
        // These puts come last, so a redirect parameter named username, password, CMAC or QS
        // replaces the value set above.
        for (String key : keys) {
            ret.put(key, mPortalRedirectParams.get(key));
        }
        return ret;
    }

    @Override
    protected String getServerUrl() {
        return NetConstants.getPortalRadiusIp();
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }
}
