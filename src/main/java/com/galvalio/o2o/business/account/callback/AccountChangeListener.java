package com.galvalio.o2o.business.account.callback;

import com.mirero.account.model.WandaAccountModel;

/**
 * Told about a login the app started: onStart when the login screen opens, then onSuccess with
 * the account or onFailure with a message. Some listeners use the names onLoginSuccess and
 * onLoginFailed; the defaults pass the events on to them.
 */
public interface AccountChangeListener {

    default void onStart() {
    }

    default void onSuccess(WandaAccountModel account) {
        onLoginSuccess(account);
    }

    default void onFailure(String message) {
        onLoginFailed(message);
    }

    default void onLoginSuccess(WandaAccountModel account) {
    }

    default void onLoginFailed(String message) {
    }

    default void onLogout() {
    }
}
