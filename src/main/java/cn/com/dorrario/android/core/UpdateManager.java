package cn.com.dorrario.android.core;

import android.content.Context;

import java.util.UUID;

import cn.com.dorrario.android.entity.FingerprintRequest;
import cn.com.dorrario.android.fingerprint.FingerprintCallback;
import cn.com.dorrario.android.generator.FingerprintGenerator;
import cn.com.dorrario.android.update.UpdateScheduler;
import cn.com.dorrario.android.util.Config;
import cn.com.dorrario.android.util.Logger;

/**
 * Builds and sends the fingerprint requests: the first one through generate, the scheduled ones
 * through update.
 */
public class UpdateManager {

    public static UpdateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Turns the scheduled self update on.
     */
    public void start(Context context) {
        UpdateScheduler.enabled = true;
        if (context != null) {
            UpdateScheduler.getInstance().init(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
    }

    /**
     * Cancels the pending update and turns the self update off.
     */
    public void stop() {
        UpdateScheduler.getInstance().cancelUpdate();
        UpdateScheduler.enabled = false;
    }

    public void generate(Context context, FingerprintCallback callback) {
        FingerprintGenerator generator = FingerprintGenerator.getInstance();
        generator.setCallback(callback);
        generator.setContext(context);
        generator.sendRequest(buildRequest(context));
    }

    /**
     * Sends a new request; the answer goes to the callback of the last generate.
     */
    public void update(Context context) {
        Logger.info("Start update");
        FingerprintGenerator generator = FingerprintGenerator.getInstance();
        generator.setContext(context);
        generator.sendRequest(buildRequest(context));
    }

    private FingerprintRequest buildRequest(Context context) {
        if (context == null || Config.partnerCode == null || Config.partnerCode.length() == 0) {
            return null;
        }
        FingerprintRequest request = new FingerprintRequest();
        request.setPartnerCode(Config.partnerCode);
        request.setSignature(Config.signature);
        request.setPlatform(Config.PLATFORM);
        request.setPackageStr(context.getPackageName());
        request.setNonceStr(UUID.randomUUID().toString().replace("-", ""));
        return request;
    }

    private static class SingletonHolder {
        public static final UpdateManager INSTANCE = new UpdateManager();
    }
}
