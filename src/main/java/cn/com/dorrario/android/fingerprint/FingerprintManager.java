/*
 * Public facade for requesting a device fingerprint and for starting or stopping periodic updates.
 * generate first loads the partner code and signature from the app's manifest meta-data. It then
 * fills the shared Config.serverUrl from the policy provider if that URL is still empty, and only
 * then hands off to UpdateManager; any failure goes to the callback instead. The app sends
 * requests itself through the registered RequestCallback and feeds the reply back with
 * setServerUrl or reportError, which forward to FingerprintGenerator.
 */
package cn.com.dorrario.android.fingerprint;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.com.dorrario.android.util.Config;
import cn.com.dorrario.android.util.Logger;
import cn.com.dorrario.android.policy.PolicyProvider;
import cn.com.dorrario.android.core.UpdateManager;
import cn.com.dorrario.android.entity.FingerprintException;
import cn.com.dorrario.android.fingerprint.callback.RequestCallback;
import cn.com.dorrario.android.generator.FingerprintGenerator;

public class FingerprintManager {
    private PolicyProvider policyProvider;
    private RequestCallback requestCallback;

    public static FingerprintManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns true only when Config.serverUrl ends up non-empty. The provider's URL is copied in
     * only when no URL is set yet and a provider was registered, so an existing URL is never
     * overwritten here.
     */
    private boolean loadFromPolicy() {
        Logger.debug("Start Load from policy");
        if ((Config.serverUrl == null || Config.serverUrl.equals(""))
                && policyProvider != null) {
            PolicyProvider policyProvider1 = getPolicyProvider();
            if (policyProvider1.getUrl() != null
                    && !policyProvider1.getUrl().equals("")) {
                Config.serverUrl = policyProvider1.getUrl();
            }
        }
        if (Config.serverUrl == null || Config.serverUrl.equals("")) {
            Logger.error("Url is null or empty string");
            return false;
        }
        return true;
    }

    /**
     * Requires both BS_KEY and BS_SIGNATURE entries in the application meta-data. Prefixing with
     * "" turns any stored value type, such as a number, into a String. The load succeeds only if
     * the server URL also resolves.
     */
    private boolean loadFromMetaData(Context context) {
        try {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai == null || ai.metaData == null || !ai.metaData.containsKey("BS_KEY") || !ai.metaData.containsKey("BS_SIGNATURE")) {
                    Logger.debug("Load From Meta Data Failed C2");
                    return false;
                }
                Config.partnerCode = "" + ai.metaData.get("BS_KEY");
                Config.signature = "" + ai.metaData.get("BS_SIGNATURE");
                if (Config.partnerCode == null || Config.partnerCode.equals("") || Config.signature == null || Config.signature.equals("")) {
                    Logger.debug("Load From Meta Data Failed C1");
                    return false;
                }
                if (!loadFromPolicy()) {
                    return false;
                }
            } catch (Exception e) {
                Logger.debug("Load From Meta Data Failed C3");
                return false;
            }
        } catch (Exception e) {
            Logger.error("Get CustomerID Failed");
            return false;
        }
        return true;
    }

    public RequestCallback getRequestCallback() {
        return requestCallback;
    }

    public void startUpdate(Context context) {
        UpdateManager.getInstance().start(context);
    }

    /**
     * With a null callback, a load failure is dropped without any report.
     */
    public void generate(Context context, FingerprintCallback callback) {
        if (loadFromMetaData(context)) {
            Logger.debug("Partner Code " + Config.partnerCode);
            Logger.debug("Signature loaded");
            UpdateManager.getInstance().generate(context, callback);
        } else
        if (callback != null) {
            callback.onError(new FingerprintException("Network Error", "Load Network Properties Error"));
        }
    }

    public void setPolicyProvider(PolicyProvider policyProvider) {
        this.policyProvider = policyProvider;
    }

    public void setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    /**
     * The string is passed to FingerprintGenerator.handleResponse, which parses it as the server's
     * JSON reply; Config.serverUrl is not changed here.
     */
    public void setServerUrl(String url) {
        FingerprintGenerator.getInstance().handleResponse(url);
    }

    public void setDebug(boolean debug) {
        Logger.setDebug(debug);
    }

    /**
     * When no provider was set, each call returns a new default PolicyProvider.
     */
    public PolicyProvider getPolicyProvider() {
        if (policyProvider != null) {
            return policyProvider;
        }
        return new PolicyProvider();
    }

    public void reportError(String reason) {
        FingerprintGenerator.getInstance().handleError(reason);
    }

    public void stopUpdate() {
        UpdateManager.getInstance().stop();
    }

    /**
     * The holder class defers creating the instance until getInstance is first called, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public static final FingerprintManager INSTANCE = new FingerprintManager();
    }
}
