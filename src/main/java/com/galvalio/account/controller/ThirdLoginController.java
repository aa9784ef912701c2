package com.galvalio.account.controller;

import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.activity.VerifyMobilePhoneActivity;
import com.galvalio.account.h.ThirdBindRequestBuilder;
import com.galvalio.account.model.ThirdBindDataModel;
import com.galvalio.account.model.ThirdStatusModel;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Sends the openId and token that a third-party sign-in returned to the server. A known account
 * becomes the logged-in account; an account not yet bound goes on to phone verification.
 */
public class ThirdLoginController {

    /** Platform id of QQ, as the sns module numbers it (QqAuthProvider). */
    public static final int PLATFORM_QQ = 0;

    /** Platform id of WeChat. Not confirmed by any caller: QQ's number plus one. */
    public static final int PLATFORM_WECHAT = 1;

    public static void login(final int thirdSignId, final String openId, String thirdToken) {
        new ThirdBindRequestBuilder()
                .setThirdSignId(thirdSignId)
                .setOpenId(openId)
                .setThirdToken(thirdToken)
                .withCallback(new DataCallback<ThirdStatusModel>() {
                    @Override
                    public void onDataCallback(ThirdStatusModel model) {
                        handleResult(model, thirdSignId, openId);
                    }
                }).build().execute();
    }

    private static void handleResult(ThirdStatusModel model, int thirdSignId, String openId) {
        if (model == null) {
            ToastUtils2.showToastRes(R.string.label_third_login_unknown_error);
            return;
        }
        if (!ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
            showError(model.getMessage());
            return;
        }
        if (model.getData().getStatus() != 0) {
            showError(model.getData().getMsg());
            return;
        }
        ThirdBindDataModel bound = model.getData().getData();
        if (bound == null || TextUtils.isEmpty(bound.getLoginToken()) || TextUtils.isEmpty(bound.getUid())) {
            // The third-party account has no account yet: bind it to a phone number first.
            VerifyMobilePhoneActivity.start(AppContextHolder.getContext(), openId, thirdSignId, null);
            return;
        }
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId(bound.getUid());
        account.setLoginToken(bound.getLoginToken());
        account.setPlatformUserId(bound.getPuid());
        account.setPlatformLoginToken(bound.getPloginToken());
        GalvalioMemberModel member = bound.getMember();
        if (member != null) {
            account.setUserNick(member.getNickName());
            account.setUserPhone(member.getMobile());
            account.setUserName(member.getMobile());
        }
        GalvalioAccountManager.getInstance().notifyBindSuccess(account);
    }

    private static void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showToast(message);
        } else {
            ToastUtils2.showToastRes(R.string.label_third_login_unknown_error);
        }
    }
}
