/*
 * Lets JavaScript send an in-process broadcast. The request gives an action and an optional map of
 * string extras; the map is copied into a Bundle, attached to an Intent, and sent through
 * LocalBroadcastManager.
 */
package com.galvalio.pay.sub.common.jsbridge.api;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galvalio.pay.base.jsbridge.JSMessageHandler;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;

import java.util.Map;

/**
 * 通过LocalBroadcastManager发送本地广播
 */
public class SendLocalBroadcast
        extends JSMessageHandler<SendLocalBroadcast.RequestData, SendLocalBroadcast.ResponseData> {

    @Override
    public String getApiName() {
        return "galvalio.common.sendBroadcast";
    }

    @Override
    public void handleRequest(final RequestData data) {
        sendLocalBroadcast(data);
        // The true response is sent even when sendLocalBroadcast returned early because the action
        // was missing.
        sendResponse(new ResponseData(true));
    }

    /**
     * 发送广播
     */
    private void sendLocalBroadcast(RequestData data) {
        // A null request or an empty action sends nothing.
        if (data == null || TextUtils.isEmpty(data.getAction())) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(data.getAction());
        // toBundle returns null for a null or empty map, so the intent then carries no extras at
        // all.
        Bundle extras = toBundle(data.getExtras());
        if (extras != null) {
            intent.putExtras(extras);
        }

        // LocalBroadcastManager only delivers to receivers registered with it inside this process,
        // not to system-wide receivers.
        LocalBroadcastManager.getInstance(AppConfig.getContext()).sendBroadcast(intent);
    }

    /**
     * 把字符串map转为Bundle，map为空时返回null
     */
    private Bundle toBundle(Map<String, String> src) {
        Bundle bundle = null;
        if (!CollectionUtils.isEmpty(src)) {
            bundle = new Bundle();
            for (Map.Entry<String, String> entry : src.entrySet()) {
                // Each entry becomes a string extra, so {"id": "7"} yields getString("id") == "7"
                // on the receiving side.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        return bundle;
    }

    public static class RequestData implements JSMessageHandler.RequestData {
        /**
         * 广播的Action
         */
        private String action;

        /**
         * 广播的Extras
         */
        private Map<String, String> extras;

        public String getAction() {
            return action;
        }

        public Map<String, String> getExtras() {
            return extras;
        }
    }

    public static class ResponseData implements JSMessageHandler.ResponseData {
        /**
         * 结果
         */
        private final boolean result;

        public ResponseData(boolean result) {
            this.result = result;
        }
    }
}
