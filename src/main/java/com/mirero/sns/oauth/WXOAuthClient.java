package com.mirero.sns.oauth;

import android.content.Context;
import android.widget.Toast;

import com.mirero.sns.SnsConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: asks the WeChat app for an authorization code. The answer arrives at
 * WeChatActivity, which hands it to the callback set with WeChatActivity.setOAuthCallback.
 */
public class WXOAuthClient {

    /** WeChat API level from which sign-in is supported. */
    private static final int MIN_OAUTH_SUPPORT_API = 0x21020001;

    private final Context mContext;

    public WXOAuthClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Returns false and shows the given toast (an id of 0 shows none) when WeChat is missing or
     * too old to sign in.
     */
    public boolean oauth(int notInstalledToastResId, int notSupportedToastResId) {
        String appId = SnsConfig.getWeChatAppId(mContext);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, true);
        if (!api.isWXAppInstalled()) {
            if (notInstalledToastResId != 0) {
                Toast.makeText(mContext, notInstalledToastResId, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (api.getWXAppSupportAPI() < MIN_OAUTH_SUPPORT_API) {
            if (notSupportedToastResId != 0) {
                Toast.makeText(mContext, notSupportedToastResId, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        return api.sendReq(req);
    }
}
