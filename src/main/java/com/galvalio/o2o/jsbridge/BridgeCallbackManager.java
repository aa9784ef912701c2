/*
 * Keeps JS bridge callbacks by callback id so that results known later, such as share or login
 * outcomes, can be sent back to the page as JSON. Callbacks are held weakly in a static concurrent
 * map, so each owner must keep its callback alive. An empty, unknown or collected id makes each
 * send method return without responding. The two methods taking a BridgeMessage answer through the
 * callback passed in, without using the map.
 */
package com.galvalio.o2o.jsbridge;

import android.text.TextUtils;

import com.galvalio.o2o.jsbridge.model.feedback.CustomShareToModel;
import com.galvalio.o2o.jsbridge.model.feedback.ShareToModel;
import com.galvalio.o2o.jsbridge.model.feedback.UserInfoModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.model.BaseFeedbackModel;
import com.mirero.jsbridge.model.BridgeMessage;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class BridgeCallbackManager {

    private BridgeCallbackManager() {
    }

    private static class BridgeCallbackManagerHolder {
        private static final BridgeCallbackManager instance = new BridgeCallbackManager();
    }

    public static BridgeCallbackManager getInstance() {
        return BridgeCallbackManagerHolder.instance;
    }

    /**
     * Entries are kept after use; a collected callback leaves a reference whose get returns null,
     * which getCallback passes on.
     */
    private static Map<String, WeakReference<BridgeCallback>> callbacks = new ConcurrentHashMap<>();


    public BridgeCallback getCallback(String callbackId) {
        // An empty or null id, or an empty map, gives null without a lookup, so a null key never
        // reaches the ConcurrentHashMap.
        if(TextUtils.isEmpty(callbackId) || callbacks.isEmpty()) {
            return null;
        }
        WeakReference<BridgeCallback> callbackRef = callbacks.get(callbackId);
        return callbackRef != null ? callbackRef.get() : null;
    }

    public void registerCallback(String callbackId, WeakReference<BridgeCallback> callbackRef) {
        // A repeated id replaces the earlier callback; a null id or reference makes
        // ConcurrentHashMap throw NullPointerException.
        callbacks.put(callbackId, callbackRef);
    }

    public void sendShareResult(String callbackId, boolean success) {
        if(TextUtils.isEmpty(callbackId)) {
            return;
        }

        BridgeCallback callback = BridgeCallbackManager.getInstance()
                .getCallback(callbackId);
        if (callback == null) {
            return;
        }

        ShareToModel shareToModel;
        // Success builds the model with 200 and true, failure with -1 and false, then the shared
        // Gson serialises it.
        if(success) {
            shareToModel = new ShareToModel(200, true);
        }else {
            shareToModel = new ShareToModel(-1,false);
        }

        callback.respond(callbackId, GsonProvider.getGson().toJson(shareToModel));
    }

    public void sendCustomShareResult(String callbackId, boolean success,String message) {
        if(TextUtils.isEmpty(callbackId)) {
            return;
        }

        BridgeCallback callback = BridgeCallbackManager.getInstance()
                .getCallback(callbackId);
        if (callback == null) {
            return;
        }

        CustomShareToModel shareToModel;
        // The message is passed through on both outcomes; only the code differs, 200 or -1.
        if(success) {
            shareToModel = new CustomShareToModel(200,  message);
        }else {
            shareToModel = new CustomShareToModel(-1,message);
        }
        callback.respond(callbackId, GsonProvider.getGson().toJson(shareToModel));
    }

    public void onHandLoginComplete(String callbackId, boolean success) {
        if(TextUtils.isEmpty(callbackId)) {
            return;
        }

        BridgeCallback callback = BridgeCallbackManager.getInstance()
                .getCallback(callbackId);
        if (callback == null) {
            return;
        }

        // Success answers with a new UserInfoModel and failure with code -1 and the text login
        // error.
        if(success) {
            UserInfoModel userInfoModel = new UserInfoModel();
            callback.respond(callbackId, GsonProvider.getGson().toJson(userInfoModel));
        }else {
            BaseFeedbackModel baseFeedbackModel = new BaseFeedbackModel<>(-1, "login error");
            callback.respond(callbackId, GsonProvider.getGson().toJson(baseFeedbackModel));
        }
    }

    /**
     * A null message or callback turns this into a no-op.
     */
    public void sendUserInfo(BridgeMessage bridgeMessage, BridgeCallback bridgeCallback) {
        if(bridgeMessage != null && bridgeCallback != null){
            UserInfoModel userInfoModel = new UserInfoModel();
            bridgeCallback.respond(bridgeMessage.getCallbackId(), GsonProvider.getGson().toJson(userInfoModel));
        }
    }

    public void sendLoginError(BridgeMessage bridgeMessage, BridgeCallback bridgeCallback) {
        if(bridgeMessage != null && bridgeCallback != null){
            // Same error payload as the failure branch of onHandLoginComplete, addressed by the
            // message's own callback id.
            BaseFeedbackModel baseFeedbackModel = new BaseFeedbackModel<>(-1, "login error");
            bridgeCallback.respond(bridgeMessage.getCallbackId(), GsonProvider.getGson().toJson(baseFeedbackModel));
        }
    }

}
