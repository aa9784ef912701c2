/*
 * Gets an openid for a web page and reloads that page with it, sending the user through login
 * first when needed. For a user who is not logged in, login stores the mode and the WebView,
 * registers this object as an account listener and opens the login screen. onSuccess then runs the
 * same openid request that a logged-in user gets at once. fetchOpenidAndLoad sends the mode's app
 * id and redirect URL and, on success, loads the redirect URL with the openid appended by
 * appendOpenid. The one shared instance keeps the pending mode and WebView between login and its
 * callback.
 */
package com.galvalio.o2o.business.smartlife.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.business.smartlife.activity.WishdomAuthenJumpActivity;
import com.galvalio.o2o.business.smartlife.constants.SmartLifeConstants;
import com.galvalio.o2o.business.smartlife.model.ExOpenidModel;
import com.galvalio.o2o.business.smartlife.model.WebJumpModel;
import com.galvalio.o2o.business.smartlife.model.WebLoginMode;
import com.galvalio.o2o.business.smartlife.network.ExOpenidRequest;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 验证授权逻辑，
 * 1。 未登陆，跳转登陆，返回拿openid刷新页面。
 * 2。 已登陆，去拿openid，刷新页面。
 *
 */
public class WebLoginHelper implements AccountChangeListener{

    /**
     * Mode from the latest login call; read again in onSuccess.
     */
    private WebLoginMode loginMode;
    private static WebLoginHelper instance;
    /**
     * Set only while waiting for login, and cleared after success or failure so that a later
     * account callback does nothing.
     */
    private WebView webView;

    /**
     * Created on the first call and reused afterwards.
     */
    public static WebLoginHelper getInstance(){
        if(instance == null){
            instance = new WebLoginHelper();
            return instance;
        }else{
            return instance;
        }
    }

    /**
     * 打开授权页面
     */
    public static void openWishdomAuthen(Context context, WebJumpModel model) {
        // Both branches open WishdomAuthenJumpActivity with the source. A user who is not logged
        // in goes through the navigator with the source as an extra, and a logged-in user goes
        // through its start helper.
        String authenSource = model.getWishdomSource();
        // 未登录
        if (!WandaAccountManager.getInstance().isLogin()) {
            // 跳转中介登录
            Intent intent = new Intent(context, WishdomAuthenJumpActivity.class);
            intent.putExtra(SmartLifeConstants.authenSource, authenSource);
            ServiceLocator.getService().getNavigator().startActivity(context, intent);

        } else { // 已登录
            // 跳转中介
            WishdomAuthenJumpActivity.start(context, authenSource);
        }
    }

    public void login(Context context,WebLoginMode loginMode,WebView webView){
        this.loginMode = loginMode;

        if(!WandaAccountManager.getInstance().isLogin()){ //未登陆
            this.webView = webView;
            ServiceLocator.getService().getNavigator().addAccountListener(this);
            LoginActivity.start(context);
        }else{
            fetchOpenidAndLoad(loginMode,webView);
        }
    }

    private void fetchOpenidAndLoad(final WebLoginMode loginMode,final WebView webView) {
        ExOpenidRequest request = new ExOpenidRequest();
        // The response arrives in the data callback, where the cast expects an ExOpenidModel.
        request.setAppId(loginMode.appid).setRedirectUrl(loginMode.redirect_url).setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleOpenid((ExOpenidModel) data);
            }

            public void handleOpenid(ExOpenidModel model){
                // A null response is ignored without notice; a failed status shows the server
                // message as a toast.
                if(model==null)
                    return;

                if(ResponseUtils.isSuccess(model.getStatus())){
                    String url = appendOpenid(loginMode.redirect_url, model.getData().openid);
                    webView.loadUrl(url);
                }else{
                    ToastUtils2.show(model.getMessage());
                }
            }
        }).build().execute();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(WandaAccountModel success) {
        if(webView!=null){
            // Uses the mode and WebView saved by login; clearing the WebView afterwards stops a
            // repeated success callback from reloading the page.
            fetchOpenidAndLoad(loginMode,webView);
            webView = null;
        }
    }

    @Override
    public void onFailure(String error) {
        webView = null;
    }

    /**
     * Adds openid as a query parameter. With openid X, "/p" gives "/p?openid=X", "/p?" gives
     * "/p?openid=X" and "/p?a=1" gives "/p?a=1&openid=X"; a null or empty url gives "".
     */
    public String appendOpenid(String url, String openid) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                url += ("openid" + "=" + openid);
            } else {
                url += ("&" + "openid" + "=" + openid);
            }
        } else {
            url += ("?" + "openid" + "=" + openid);
        }
        return url;
    }
}
