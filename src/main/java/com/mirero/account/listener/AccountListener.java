package com.mirero.account.listener;

import com.mirero.account.model.WandaAccountModel;

/**
 * Events of WandaAccountManager. Every method has an empty default, so a listener overrides only
 * what it needs; the manager's event methods (onLogin, onUserNameChanged, onAccountCleared) pass
 * on to the login-result methods by default.
 */
public interface AccountListener {

    /**
     * Login succeeded.
     */
    default void onLogin(WandaAccountModel account) {
        onLoginSuccess(account);
    }

    /**
     * Login failed; the text is the failure message (may be empty).
     */
    default void onUserNameChanged(String userName) {
        onLoginFailed(userName);
    }

    /**
     * The stored account was removed (logout).
     */
    default void onAccountCleared() {
        onLogout();
    }

    default void onLogout() {
    }

    default void onTokenChanged(String message) {
    }

    default void onAccountUpdated(WandaAccountModel account) {
    }

    default void onPlatformChanged(String message) {
    }

    default void onLoginSuccess(WandaAccountModel account) {
    }

    default void onLoginFailed(String message) {
    }

    default void onLoginCancel() {
    }

    default void onLogoutFailed(String message) {
    }

    default void onAutoLoginSuccess(WandaAccountModel account) {
    }

    default void onAutoLoginFailed(String message) {
    }
}
