/*
 * Lets a page send an in-process broadcast under the action galvalio.common.sendBroadcast. The
 * request's action string becomes the Intent action, and its extras map becomes String extras in a
 * Bundle. The broadcast goes through the app-wide LocalBroadcastManager, so only receivers
 * registered with it in this process see the intent.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.Map;

/**
 * 发送本地广播
 *
 */
public class SendLocalBroadcast extends JSMessageHandler<SendLocalBroadcast.RequestData, SendLocalBroadcast.ResponseData> {
    @Override
    public String getActionName() {
        return "galvalio.common.sendBroadcast";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        sendLocalBroadcast(requestData);
        // Success is reported whatever sendLocalBroadcast did, including its early return when
        // nothing was sent.
        respondSuccess(new ResponseData(true));
    }

    private void sendLocalBroadcast(RequestData requestData){
        // A null request, or a null or empty action, sends nothing.
        if(requestData == null || TextUtils.isEmpty(requestData.getAction())){
            return;
        }
        Intent intent = new Intent();
        intent.setAction(requestData.getAction());
        // A null or empty extras map yields null, and the intent then carries no extras.
        Bundle bundle = toBundle(requestData.getExtras());
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppContextHolder.getContext());
        localBroadcastManager.sendBroadcast(intent);
    }

    private Bundle toBundle(Map<String,String> maps){
        if(CollectionUtils.isEmpty(maps)){
            return null;
        }
        Bundle bundle = new Bundle();
        // Each entry becomes a String extra, with keys and values copied as given, null values
        // included.
        for(Map.Entry<String,String> entry : maps.entrySet()){
            bundle.putString(entry.getKey(),entry.getValue());
        }
        return bundle;
    }

    /**
     * Static nested type, so the request can be created without an enclosing handler instance.
     */
    public static class RequestData implements JSMessageHandler.RequestData {
        private String action;
        private Map<String,String> extras;

        public String getAction() {
            return action;
        }

        public Map<String, String> getExtras() {
            return extras;
        }
    }

    public static class ResponseData implements JSMessageHandler.ResponseData {
        private final boolean result;

        public ResponseData(boolean result) {
            this.result = result;
        }
    }
}
