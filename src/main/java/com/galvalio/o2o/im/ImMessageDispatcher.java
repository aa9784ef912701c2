/*
 * Receives new IM messages from the SDK and fans their custom elements out to registered handlers.
 * Each custom element's bytes are parsed as UTF-8 JSON with env, type and content fields. Elements
 * whose env is not the current environment are dropped, and the content string goes to every live
 * handler whose getType equals type. Handlers are held weakly, so a handler keeps receiving only
 * while something else still references it.
 */
package com.galvalio.o2o.im;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.mirero.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public class ImMessageDispatcher {
    /**
     * Weak references let handlers be collected; cleared entries are pruned during dispatch.
     */
    private List<WeakReference<MessageHandler>> handlers;

    public interface MessageHandler {
        String getType();
        void handleData(String json);
    }

    private ImMessageDispatcher(){
        handlers = new ArrayList<>();
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> timMessages) {
                dispatchMessages(timMessages);
                return false;
            }
        });
    }

    private static class ImMessageDispatcherHolder {
        static ImMessageDispatcher instance = new ImMessageDispatcher();
    }

    public static ImMessageDispatcher getInstance(){
        return ImMessageDispatcherHolder.instance;
    }

    public void registerHandler(MessageHandler handler) {
        handlers.add(new WeakReference<>(handler));
    }

    private void dispatchMessages(List<TIMMessage> messageList) {
        if(CollectionUtils.isEmpty(messageList)) {
            return;
        }
        // Walks the batch from last message to first; within a message elements go in order and
        // non-custom ones are ignored.
        for(int i = messageList.size() - 1; i >= 0; --i) {
            TIMMessage message =messageList.get(i);
            for(int j = 0; j < message.getElementCount(); j++) {
                if(message.getElement(j) == null) {
                    continue;
                }
                TIMElem element = message.getElement(j);
                TIMElemType elemType = element.getType();
                if(elemType == TIMElemType.Custom) {
                    dispatchElement(element);
                }
            }
        }
    }

    private void dispatchElement(TIMElem element) {
        try {
            byte[] data = ((TIMCustomElem) element).getData();
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            // A missing env, type or content key makes get throw, which the catch below swallows,
            // skipping the element.
            String env = jsonObject.get("env").toString();
            String type = jsonObject.get("type").toString();
            String content = jsonObject.get("content").toString();
            Log.e("imsdk", jsonObject.toString());

            // The check comes after parsing and logging, so every parsed custom element is logged
            // whatever its env.
            if(!EnvironmentChecker.isCurrentEnvironment(env) || CollectionUtils.isEmpty(handlers)) {
                return;
            }
            Iterator<WeakReference<MessageHandler>> iterator = handlers.iterator();
            while (iterator.hasNext()) {
                WeakReference<MessageHandler> weakReference = iterator.next();
                // Cleared references are removed through the iterator so the loop does not hit
                // ConcurrentModificationException.
                if(weakReference == null || weakReference.get() == null) {
                    iterator.remove();
                }else if(weakReference.get().getType().equals(type)){
                    weakReference.get().handleData(content);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
