/*
 * A singleton that authorizes the SDK's TsmClient. setCallback stores the caller's AuthCallback
 * and starts requestAuthCode. That method takes the auth code from memory, then from the
 * "authCode" preference, and otherwise fetches it with UnicomAuthCodeRequest, and then calls
 * initService. Init results reach operatorCallback, are posted through ToastUtils2.runOnUiThread,
 * and handleOperatorCode treats 1000 as success, refetches the code, retries or reports an error.
 * retryCount limits attempts to three, after which reset() clears all state and drops the
 * singleton. setCallback must run before any init result arrives, because the handlers call
 * callback directly.
 */
package com.galvalio.ps.sub.buscard.util;

import android.text.TextUtils;

import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.UnicomAuthCodeModel;
import com.galvalio.ps.sub.buscard.request.UnicomAuthCodeRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import cn.obdarix.service.sdk.OpenApiProvider;
import cn.obdarix.service.sdk.TsmClient;
import cn.obdarix.service.sdk.listener.InitListener2;

public class UnicomAuthManager {
    /**
     * Counts init results since the last success or reset; it is compared against 3.
     */
    private int retryCount = 0;
    /**
     * Set to true only on result 1000, and cleared by reset().
     */
    private boolean authorized;
    /**
     * In-memory copy of the persisted code; "" means there is none yet.
     */
    private String authCode = "";
    private static UnicomAuthManager instance;
    private AuthCallback callback;
    /**
     * One listener reused by every initService call, so all results take the same handling path.
     */
    private InitListener2 operatorCallback;
    private TsmClient operatorClient;

    /**
     * Private so that only getInstance creates managers; the client and the listener exist from
     * the start.
     */
    private UnicomAuthManager() {
        operatorClient = OpenApiProvider.getOpenApi(AppContextHolder.getContext());
        initCallback();
    }

    public interface AuthCallback {

        void onAuthSuccess(TsmClient unopenApi);

        void onAuthError(String errorMsg);
    }

    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * After reset() sets instance to null, the next call builds a fresh manager, while earlier
     * holders keep the cleared object.
     */
    public static synchronized UnicomAuthManager getInstance() {
        if (instance == null) {
            instance = new UnicomAuthManager();
        }
        return instance;
    }

    /**
     * Rebuilds the client if reset() cleared it.
     */
    public synchronized TsmClient getOperatorClient() {
        if (null == operatorClient) {
            operatorClient = OpenApiProvider.getOpenApi(AppContextHolder.getContext());
        }
        return operatorClient;
    }

    private void initCallback() {
        operatorCallback = new InitListener2() {
            @Override
            public void onInitResult(final int errorCode) {
                dispatchOperatorCode(errorCode);
            }
        };
    }

    private void dispatchOperatorCode(final int errorCode) {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleOperatorCode(errorCode);
            }
        });
    }

    /**
     * The count is raised before the checks, so it includes this result. For example, three 1012
     * results in a row raise it to 1 and 2, which each retry, and then to 3, which reports the
     * error and resets.
     */
    private void handleOperatorCode(final int errorCode) {
        retryCount++;
        if (errorCode == 1000) {
            authorized = true;
            retryCount = 0;
            callback.onAuthSuccess(operatorClient);
        } else if (errorCode == 1004 || errorCode == 1007 || errorCode == 1011 || errorCode == 1010) {
            clearAuthCode();
            requestAuthCode();
        } else if (errorCode == 1012) {
            retryAuth();
        } else {
            callback.onAuthError(AppContextHolder.getContext()
                    .getString(R.string.operator_interface_error));
        }
    }

    /**
     * Setting the callback starts authorization immediately, and a later call restarts it with the
     * new callback.
     */
    public void setCallback(AuthCallback callback) {
        this.callback = callback;
        requestAuthCode();
    }

    /**
     * Ready only when a client exists and its service version equals 1000.
     */
    public boolean isOperatorReady() {
        return getOperatorClient() != null
                && operatorClient.getServiceVersion() == 1000;
    }

    /**
     * Clears the preference too; otherwise requestAuthCode would reload the old code.
     */
    private void clearAuthCode() {
        authCode = "";
        RecommendPreferences.putString(AppContextHolder.getContext(), "authCode", "");
    }

    private void requestAuthCode() {
        if (TextUtils.isEmpty(authCode)) {
            authCode = RecommendPreferences.getString(AppContextHolder.getContext(), "authCode", "");
        }
        // A cached code skips the network request and goes straight to initService.
        if (!TextUtils.isEmpty(authCode)) {
            getOperatorClient().initService("YOUR_SP_ID", authCode,
                    operatorCallback);
        } else {
            if (retryCount >= 3) {
                callback.onAuthError(AppContextHolder.getContext()
                        .getString(R.string.operator_interface_error));
                reset();
            } else {
                // The SIM serial number is sent as the SE id, together with this app's package
                // name.
                new UnicomAuthCodeRequest().setSpId("YOUR_SP_ID")
                        .setSeId(SimCardUtil.getSimSerialNumber2(AppContextHolder.getContext()))
                        .setPackageName(AppContextHolder.getContext().getPackageName())
                        .enqueue(new DataCallback() {
                            @Override
                            public void onDataCallback(Object data) {
                                handleAuthResponse((UnicomAuthCodeModel) data);
                            }

                            public void handleAuthResponse(
                                    UnicomAuthCodeModel unicomAuthCodeModel) {
                                // A null model reports activate_fail, while a failed status
                                // reports sim_card_downloading_osa_error.
                                if (unicomAuthCodeModel == null) {
                                    callback.onAuthError(AppContextHolder.getContext()
                                            .getString(R.string.activate_fail));
                                } else if (ResponseUtils.isSuccess(unicomAuthCodeModel.getStatus())) {
                                    // authCode is assigned before it is validated, so a rejected
                                    // response still replaces the in-memory value.
                                    authCode = unicomAuthCodeModel.getData().getAuthCode();
                                    if ("0000".equals(unicomAuthCodeModel.getData().getStatus())
                                            && !TextUtils.isEmpty(authCode)) {
                                        // The code is persisted only when the data status is
                                        // "0000" and the code is non-empty, so that later calls
                                        // can skip the request.
                                        RecommendPreferences.putString(AppContextHolder.getContext(), "authCode", authCode);
                                        getOperatorClient().initService("YOUR_SP_ID", authCode,
                                                operatorCallback);
                                    } else {
                                        callback.onAuthError(AppContextHolder.getContext()
                                                .getString(R.string.operator_interface_error));
                                    }

                                } else {
                                    callback.onAuthError(AppContextHolder.getContext()
                                            .getString(R.string.sim_card_downloading_osa_error));
                                }
                            }
                        });
            }
        }
    }

    /**
     * Hands the wrapper to the current client's downloadOsa, so progress and finish events reach
     * the wrapped listener.
     */
    public void registerListener(WeakStatusListener listener) {
        operatorClient.downloadOsa(listener);
    }

    /**
     * Re-runs initService with the current authCode until retryCount reaches 3.
     */
    private void retryAuth() {
        if (retryCount >= 3) {
            callback.onAuthError(AppContextHolder.getContext()
                    .getString(R.string.operator_interface_error));
            reset();
            return;
        }
        operatorClient.initService("YOUR_SP_ID", authCode,
                operatorCallback);
    }

    /**
     * Clears the singleton reference as well as every field, so the next getInstance starts a
     * completely new authorization.
     */
    public void reset() {
        authorized = false;
        instance = null;
        retryCount = 0;
        operatorCallback = null;
        operatorClient = null;
        authCode = "";
        callback = null;
    }

    public interface StatusCallback {
        void onDataReady(int err);
    }

    /**
     * Receives download events through WeakStatusListener.
     */
    public interface OperatorStateListener {
        void onOperatorCodeUpdate(int code);

        void onOperatorFailure(int err);
    }

}
