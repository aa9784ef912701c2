package com.galvalio.account.entry;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galvalio.account.R;
import com.galvalio.account.controller.LoginController;
import com.galvalio.account.controller.ThirdLoginController;
import com.galvalio.account.h.WxAccessTokenRequest;
import com.galvalio.account.model.WxDataModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sns.SnsConfig;
import com.mirero.sns.oauth.WXOAuthCallback;
import com.mirero.sns.wxapi.WeChatActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Login entry of WeChat: asks the WeChat app for an authorization code, trades it for openid and
 * access token, and finishes the sign-in on the server.
 */
public class WechatLoginEntry implements LoginController, WXOAuthCallback {

    private transient Activity activity;

    public WechatLoginEntry(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login() {
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        IWXAPI api = WXAPIFactory.createWXAPI(context, SnsConfig.getWeChatAppId(context), true);
        if (!api.isWXAppInstalled()) {
            ToastUtils2.showToastRes(R.string.login_failed);
            return;
        }
        api.registerApp(SnsConfig.getWeChatAppId(context));
        WeChatActivity.setOAuthCallback(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    /**
     * WeChatActivity hands the authorization code over as the third argument.
     */
    @Override
    public void OnComplete(int errCode, String message, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showToastRes(R.string.login_failed);
            return;
        }
        new WxAccessTokenRequest().setCode(code).withCallback(new DataCallback<WxDataModel>() {
            @Override
            public void onDataCallback(WxDataModel model) {
                if (model == null || TextUtils.isEmpty(model.getOpenId()) || TextUtils.isEmpty(model.getAccessToken())) {
                    if (model != null && !TextUtils.isEmpty(model.getErrMsg())) {
                        ToastUtils2.showToast(model.getErrMsg());
                    } else {
                        ToastUtils2.showToastRes(R.string.login_failed);
                    }
                    return;
                }
                ThirdLoginController.login(ThirdLoginController.PLATFORM_WECHAT, model.getOpenId(), model.getAccessToken());
            }
        }).build().execute();
    }

    @Override
    public void OnFailed(int errCode, String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils2.showToast(errMsg);
        }
    }
}
