package com.galvalio.account.listener;

import com.mirero.account.model.WandaAccountModel;

/**
 * Told about logins and logouts of the app's account. Listeners name the same event in several
 * ways, so every method has a default that passes the event on to the next name; the manager
 * calls the first of each chain (onLoginSuccess, onLoginFailed, onLogout), and whichever name a
 * listener overrides is reached.
 */
public interface LoginListener {

    default void onLoginSuccess(WandaAccountModel account) {
        onLoginSucceed(account);
    }

    default void onLoginSucceed(WandaAccountModel account) {
        onLogin(account);
    }

    default void onLogin(WandaAccountModel account) {
        onSuccess(account);
    }

    default void onSuccess(WandaAccountModel account) {
    }

    default void onLoginFailed(String message) {
        onLoginFailure(message);
    }

    default void onLoginFailure(String message) {
        onLoginFail(message);
    }

    default void onLoginFail(String message) {
        onLoginError(message);
    }

    default void onLoginError(String message) {
        onFailure(message);
    }

    default void onFailure(String message) {
    }

    default void onLoginCancel() {
        onLoginCanceled();
    }

    default void onLoginCanceled() {
        onCancel();
    }

    default void onCancel() {
    }

    default void onLogout() {
        onLoginOut();
    }

    default void onLoginOut() {
    }
}
