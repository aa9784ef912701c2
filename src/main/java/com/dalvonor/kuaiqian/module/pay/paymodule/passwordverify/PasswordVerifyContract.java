/*
 * Declares the callback through which PasswordVerifier reports loading state and the three
 * verification outcomes. It extends LoadingHost so that one object can take both kinds of call.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import com.dalvonor.kuaiqian.framework.business.foundation.context.LoadingHost;

public interface PasswordVerifyContract {

    interface PasswordVerifyCallback extends LoadingHost {
        void onPasswordRequestSms(String message);

        void onPasswordError(String message);

        /**
         * 密码验证成功
         *
         * @param passwordEntered 用户输入
         */
        void onPasswordSubmitted(String passwordEntered);
    }
}
