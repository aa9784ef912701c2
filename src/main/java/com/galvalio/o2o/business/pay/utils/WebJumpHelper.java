/*
 * Two paths: the static jump hands a source string to the smart life service and picks its route
 * by login state, and the instance side fetches an openid over the network and loads the redirect
 * URL with it into a WebView. onSuccess repeats that load after an account change.
 */
package com.galvalio.o2o.business.pay.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.pay.request.OpenidRequest;
import com.galvalio.o2o.business.pay.model.ExOpenidModel;
import com.galvalio.o2o.business.pay.model.WebJumpModel;
import com.galvalio.o2o.business.pay.model.WebLoginMode;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.smartlife.SmartLifeService;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class WebJumpHelper implements AccountChangeListener {

    private Context context;
    private WebLoginMode loginMode;
    private WebView webView;

    public static void jump(Context context, WebJumpModel webJumpModel) {
        String wishdomSource = webJumpModel.getWishdomSource();

        // Logged out, the smart life service builds an intent from the source and the navigator
        // starts it; logged in, open is called with the same source.
        if (!WandaAccountManager.getInstance().isLogin()) {
            Intent loginIntent = SmartLifeService.getInstance().getSmartLife().createIntent(context,wishdomSource);
            ServiceLocator.getService().getNavigator().navigate(context, loginIntent);
        } else {
            SmartLifeService.getInstance().getSmartLife().open(context,wishdomSource);
        }
    }

    private void loadWithOpenid(final Context context, final WebLoginMode loginMode, final WebView webView) {
        new OpenidRequest().setAppId(loginMode.appid).setRedirectUrl(loginMode.redirect_url)
                .setDataCallback(new DataCallback<ExOpenidModel>() {

                    @Override
                    public void onDataCallback(ExOpenidModel exOpenidModel) {
                        handleResult(exOpenidModel);
                    }

                    public void handleResult(ExOpenidModel exOpenidModel) {
                        // A null model is ignored; on a non-success status only the server message
                        // is shown and the WebView is left unchanged.
                        if (exOpenidModel != null) {
                            if (ResponseUtils.isSuccess(exOpenidModel.getStatus())) {
                                // The openid is appended to the same redirect_url that was sent in
                                // the request.
                                String url = appendOpenid(loginMode.redirect_url, exOpenidModel.getData().openid);
                                webView.loadUrl(url);
                            } else {
                                ToastUtils2.showToast(exOpenidModel.getMessage());
                            }
                        }
                    }
                }).build().start();
    }

    @Override
    public void onSuccess(WandaAccountModel model) {
        // Without a WebView there is nothing to reload, so the account change is ignored.
        if (webView != null) {
            loadWithOpenid(context, loginMode, webView);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String s) {

    }

    /**
     * Adds openid as a query parameter: 'page' becomes 'page?openid=abc', 'page?x=1' becomes
     * 'page?x=1&openid=abc', and 'page?' becomes 'page?openid=abc'; an empty or null url gives an
     * empty string.
     */
    public String appendOpenid(String url, String openid) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (url.contains("?")) {
            if (url.endsWith("?")) {
                return url + "openid=" + openid;
            }
            return url + "&openid=" + openid;
        }
        return url + "?openid=" + openid;
    }
}
