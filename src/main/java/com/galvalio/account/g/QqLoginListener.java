/*
 * Consumes the QQ SDK's login UI result. A null or empty JSON response shows a login-failed toast;
 * otherwise the token and openid are checked and handed to QqLoginController. SDK errors toast
 * their detail text, and cancellation is ignored.
 */
package com.galvalio.account.g;

import android.text.TextUtils;
import android.util.Pair;

import com.galvalio.account.R;
import com.galvalio.account.controller.QqLoginController;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.mirero.base.utils.ToastUtils2;

import org.json.JSONObject;

public class QqLoginListener implements IUiListener {
    @Override
    public void onComplete(Object o) {
        if (o == null) {
            ToastUtils2.showToast(R.string.login_failed);
        } else {
            // Throws ClassCastException if the SDK passes anything other than a JSONObject.
            JSONObject jo = (JSONObject) o;
            if (jo != null && jo.length() == 0) {
                ToastUtils2.showToast(R.string.login_failed);
            }else{
                handleLoginResult((JSONObject) o);
            }
        }
    }

    /**
     * optString returns an empty string for a missing key, so missing and empty fields both end in
     * the login-failed toast.
     */
    protected void handleLoginResult(JSONObject values){
        if (values == null) {
            ToastUtils2.showToast(R.string.errcode_unknown);
        } else {
            String accessToken = values.optString("access_token");
            String openId = values.optString("openid");
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
                ToastUtils2.showToast(R.string.login_failed);
            } else {
                // Pair order is openid first, access token second.
                QqLoginController.loginWithQq(new Pair<String, String>(openId, accessToken));
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils2.showToast(uiError.errorDetail);
    }

    @Override
    public void onCancel() {

    }
}
