/*
 * Carries one fingerprint round trip. sendRequest passes the request as JSON to the app's
 * RequestCallback, and the app later returns the server reply to handleResponse or a failure to
 * handleError. A valid reply updates the shared FingerprintResult, is saved through ResponseStore
 * and schedules the next refresh with UpdateScheduler. The callback and context set through the
 * setters are shared by every round trip; with no callback set, outcomes are not reported.
 */
package cn.com.dorrario.android.generator;

import android.content.Context;

import cn.com.dorrario.android.storage.ResponseStore;
import cn.com.dorrario.android.util.Config;
import cn.com.dorrario.android.util.Logger;
import cn.com.dorrario.android.util.ResponseParser;
import cn.com.dorrario.android.core.FingerprintResult;
import cn.com.dorrario.android.entity.FingerprintException;
import cn.com.dorrario.android.entity.FingerprintRequest;
import cn.com.dorrario.android.entity.FingerprintResponse;
import cn.com.dorrario.android.fingerprint.FingerprintCallback;
import cn.com.dorrario.android.fingerprint.FingerprintManager;
import cn.com.dorrario.android.update.UpdateScheduler;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

@NBSInstrumented
public class FingerprintGenerator {
    private FingerprintCallback callback;
    private Context context;

    public static FingerprintGenerator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }

    /**
     * There are three outcomes. A null request and a missing RequestCallback each report an error
     * to the callback; otherwise the app receives status 1, the request JSON and Config.serverUrl.
     */
    public void sendRequest(FingerprintRequest fingerprintRequest) {
        if (fingerprintRequest == null) {
            if (callback != null)
                callback.onError(new FingerprintException("requestBody is empty, generate failed"));
        } else if (FingerprintManager.getInstance().getRequestCallback() != null) {
            FingerprintManager.getInstance().getRequestCallback().onResponse(1, FingerprintRequest.toJsonObject(fingerprintRequest), Config.serverUrl);
        } else {
            if (callback != null)
                callback.onError(new FingerprintException("customer send is null, generate failed"));
        }
    }

    /**
     * Accepts the reply only if it parses, carries a fingerprint and has an update interval other
     * than -1 or 0. For example, an interval of 0 reports an error, and nothing is saved or
     * scheduled.
     */
    public void handleResponse(String content) {
        try {
            Logger.info(content);
            FingerprintResponse fingerprintResponse = ResponseParser.parse(NBSJSONObjectInstrumentation.init(content));
            if (fingerprintResponse != null && fingerprintResponse.getFingerprint() != null && fingerprintResponse.getUpdateInterval() != -1 && fingerprintResponse.getUpdateInterval() != 0) {
                FingerprintResult.getInstance().setFingerprint(fingerprintResponse.getFingerprint());
                FingerprintResult.getInstance().setDetail(fingerprintResponse.getDetail());
                ResponseStore.save(context, fingerprintResponse);
                if (UpdateScheduler.getInstance() != null) {
                    Logger.info("--- call manager ---");
                    // init must come before scheduling, since scheduleNextUpdate needs the context
                    // and the AlarmManager that init sets up.
                    UpdateScheduler.getInstance().init(context);
                    UpdateScheduler.getInstance().setIntervalMillis(fingerprintResponse.getUpdateInterval());
                    UpdateScheduler.getInstance().scheduleNextUpdate();
                    Logger.info("--- call done manager ---");
                } else {
                    Logger.warn("--- AlarmManager is null ---");
                }
                if (callback != null)
                    callback.onSuccess(FingerprintResult.getInstance());
            } else {
                if (callback != null)
                    callback.onError(new FingerprintException("fingerprint generate failed"));
            }
        } catch (Exception e) {
            if (callback != null)
                callback.onError(new FingerprintException("fingerprint generate failed"));
        }
    }

    /**
     * Reports the app's failure to the callback as a generic generation error.
     */
    public void handleError(String reason) {
        if (callback != null)
            callback.onError(new FingerprintException("fingerprint generate failed"));
    }

    private static class SingletonHolder {
        public static final FingerprintGenerator INSTANCE = new FingerprintGenerator();
    }
}
