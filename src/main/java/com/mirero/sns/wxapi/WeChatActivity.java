package com.mirero.sns.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirero.sns.SnsConfig;
import com.mirero.sns.oauth.WXOAuthCallback;
import com.mirero.sns.share.ShareListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the answers of the WeChat app (share and sign-in) and hands them to the listener set
 * before the request; the app's WXEntryActivity extends it. It closes itself after each answer.
 */
public class WeChatActivity extends Activity implements IWXAPIEventHandler {

    private static ShareListener shareListener;
    private static WXOAuthCallback oauthCallback;

    private IWXAPI api;

    public static void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    public static void setOAuthCallback(WXOAuthCallback callback) {
        oauthCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), SnsConfig.getWeChatAppId(getApplicationContext()), false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String message = getResultMessage(resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WXOAuthCallback callback = oauthCallback;
            oauthCallback = null;
            if (callback != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                    callback.OnComplete(resp.errCode, message, ((SendAuth.Resp) resp).code);
                } else {
                    callback.OnFailed(resp.errCode, message);
                }
            }
        } else {
            ShareListener listener = shareListener;
            shareListener = null;
            if (listener != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onSuccess(resp.errCode, message);
                } else {
                    listener.onFailure(resp.errCode, message);
                }
            }
        }
        finish();
    }

    /**
     * Text for the result code of WeChat; subclasses give their own texts.
     */
    protected String getResultMessage(int resultCode) {
        return defaultMessage(resultCode);
    }

    private static String defaultMessage(int resultCode) {
        return resultCode == BaseResp.ErrCode.ERR_OK ? "ok" : String.valueOf(resultCode);
    }
}
