/*
 * Base request for the cinema server: it fixes the server URL, domain and API version, and extends
 * the URL built by the superclass with a client id, a client type and an encrypted verify code.
 * Subclasses pass a relative path to a constructor and override getRequestParams, calling super
 * first and then adding their own fields. Each getUrl call runs getVerifyCodeAes, which creates
 * one static EncryptionAES on first use and encrypts the verify-code constant joined with the
 * current time in milliseconds.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.app.cinema.NetConstants;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.net.http.WandaServerAPI;
import com.mirero.sdk.safe.EncryptionAES;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CalvotorServerAPI extends WandaServerAPI {

    public CalvotorServerAPI(String relativeUrl, Map<String, Object> parameters,
            String[] requiredParameters) {
        super(relativeUrl, parameters, requiredParameters);
    }

    public CalvotorServerAPI(String relativeUrl) {
        super(relativeUrl);
    }

    @Override
    protected RequestParams getRequestParams() {
        return super.getRequestParams();
    }

    @Override
    protected String getServerUrl() {
        return "https://api.cinema.example/filmserver";
    }

    /**
     * Static, so every request object shares one cipher; getVerifyCodeAes creates it on first use
     * and reuses it afterwards.
     */
    public static EncryptionAES mAes;

    @Override
    public String getUrl() {
        String url = super.getUrl();
        // Append client id, client type and an encrypted, timestamped verify code
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append(url);
        // The separator depends on whether a query string already exists: "/a?x=1" becomes
        // "/a?x=1&clientid=...", while "/a" becomes "/a?clientid=...".
        if (url.contains("?")) {
            paramsBuilder.append("&");
        } else {
            paramsBuilder.append("?");
        }
        paramsBuilder.append("clientid=");
        paramsBuilder.append(Integer.toString(NetConstants.CLIENT_ID));
        paramsBuilder.append("&clienttype=");
        paramsBuilder.append(Integer.toString(2));
        paramsBuilder.append("&verifycode=");
        // Adding the timestamp makes the plaintext different on each call, so each URL carries a
        // new code.
        String aes = getVerifyCodeAes(NetConstants.VERIFY_CODE + System.currentTimeMillis());
        // If encryption returned null or "", nothing follows verifycode=. The result is
        // URL-encoded so that characters reserved in a query string are escaped.
        if (!TextUtils.isEmpty(aes)) {
            try {
                paramsBuilder.append(URLEncoder.encode(aes.trim(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return paramsBuilder.toString();
    }

    private String getVerifyCodeAes(String srcVerifyCode) {
        if (mAes == null) {
            try {
                mAes = new EncryptionAES(NetConstants.AES_KEY);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
        }
        try {
            // getBytes uses the platform default charset. Any of the listed crypto exceptions is
            // printed, and the method then returns null.
            return mAes.encrypt(srcVerifyCode.getBytes());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getServerAPIVersion() {
        return 2;
    }

    @Override
    public String getDomain() {
        return "api.cinema.example";
    }

}
