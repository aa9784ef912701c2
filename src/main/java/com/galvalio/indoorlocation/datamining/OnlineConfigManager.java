/*
 * Keeps the current online configuration and applies each model that its RxJava subscriber
 * receives. A model that differs from the current one is stored and then written to
 * SharedPreferences as JSON under the key "config". The subscriber sets the subscription field
 * back to null when the stream completes or fails. saveConfig calls prefs.edit(), so prefs must be
 * non-null before a changed model arrives.
 */
package com.galvalio.indoorlocation.datamining;

import android.content.SharedPreferences;

import com.galvalio.indoorlocation.datamining.log.DataMiningLog;
import com.galvalio.indoorlocation.datamining.model.OnlineConfigModel;
import com.galvalio.indoorlocation.datamining.model.OnlineConfigResponseModel;

import rx.Subscriber;
import rx.Subscription;

class OnlineConfigManager {
    private static final String tag = OnlineConfigManager.class.getSimpleName();

    private static OnlineConfigManager instance = new OnlineConfigManager();
    private Subscription subscription;
    private SharedPreferences prefs;
    private OnlineConfigModel config;

    private OnlineConfigManager() {
    }

    static OnlineConfigManager getInstance() {
        return instance;
    }

    private void setConfig(OnlineConfigModel onlineConfigModel) {
        // A model counts as changed when none is stored yet or when OnlineConfigModel.equals finds
        // a different string field. A repeated identical response is neither saved nor logged.
        boolean changed = config == null || !config.equals(onlineConfigModel);

        if (changed) {
            config = onlineConfigModel;
            saveConfig();
            DataMiningLog.info(tag, "setConfigModel, model=" + onlineConfigModel.toJson());
        }
    }

    private void saveConfig() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("config", config.toJson());
        // apply writes to disk in the background instead of blocking the caller as commit would.
        editor.apply();
    }

    private final Subscriber<OnlineConfigResponseModel> responseObserver = new Subscriber<OnlineConfigResponseModel>() {
        @Override
        public void onCompleted() {
            subscription = null;
        }

        @Override
        public void onError(Throwable e) {
            subscription = null;
        }

        @Override
        public void onNext(OnlineConfigResponseModel onlineConfigResponseModel) {
            // Unwraps the beaconUpload model nested in the response's data object.
            setConfig(onlineConfigResponseModel.getModel());
        }
    };
}
